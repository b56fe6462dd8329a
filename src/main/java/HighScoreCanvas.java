import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class HighScoreCanvas extends Canvas
{
    private AssaultTeam3D acikmidletim_0;
    public int recordsMenuOffset;
    public boolean recordsOpenedFromMenu;

    public HighScoreCanvas(AssaultTeam3D acikmidlet)
    {
        this.acikmidletim_0 = acikmidlet;
    }

    public final void resetRecords()
    {
    }

    public final void paint(Graphics g)
    {
    }
}
