import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class WeaponCanvas extends Canvas
{
    private AssaultTeam3D acikmidletim_0;

    public WeaponCanvas(AssaultTeam3D acikmidlet)
    {
        this.acikmidletim_0 = acikmidlet;
    }

    public final void paint(Graphics g)
    {
    }
}
