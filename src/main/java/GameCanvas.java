import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas
{
    private AssaultTeam3D acikmidletim_0;
    public boolean gameOpenedFromMenu;
    public boolean resumeSavedGame;

    public GameCanvas(AssaultTeam3D acikmidlet)
    {
        this.acikmidletim_0 = acikmidlet;
    }

    public final void startGame()
    {
    }

    public final void pauseGame()
    {
    }

    public final void paint(Graphics g)
    {
    }
}
