import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class LoadingCanvas extends Canvas
{
    private AssaultTeam3D acikmidletim_0;
    public boolean newGameOpenedFromMenu;

    public LoadingCanvas(AssaultTeam3D acikmidlet)
    {
        this.acikmidletim_0 = acikmidlet;
    }

    public final void resetNewGame()
    {
    }

    public final void paint(Graphics g)
    {
    }
}
