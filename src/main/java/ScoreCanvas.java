import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class ScoreCanvas extends Canvas
{
    private AssaultTeam3D acikmidletim_0;
    public int hallMenuOffset;

    public ScoreCanvas(AssaultTeam3D acikmidlet)
    {
        this.acikmidletim_0 = acikmidlet;
    }

    public final void resetHallOfFame()
    {
    }

    public final void paint(Graphics g)
    {
    }
}
