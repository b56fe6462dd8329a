import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameOverCanvas extends Canvas
{
    private AssaultTeam3D acikmidletim_0;
    public boolean kazandi;
    public int puan;
    public int oldurulen;
    public int seviye;

    public GameOverCanvas(AssaultTeam3D acikmidlet)
    {
        this.acikmidletim_0 = acikmidlet;
    }

    // The result of the game that has just ended: won or lost, score, kills and the level reached.
    public final void sonucuGoster(boolean sonKazandi, int sonPuan, int sonOldurulen, int sonSeviye)
    {
        this.kazandi = sonKazandi;
        this.puan = sonPuan;
        this.oldurulen = sonOldurulen;
        this.seviye = sonSeviye;
    }

    public final void paint(Graphics g)
    {
    }
}
