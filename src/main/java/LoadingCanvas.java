import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Loading screen before each level: prepares a new game screen for the level and, after a short
// show, hands over to the map of that level
public final class LoadingCanvas extends Canvas implements Runnable
{
    private AssaultTeam3D acikmidletim_0;
    private Image[] resimler;
    /**
     * True from the menu's new game: level 1 with a fresh score. False after a cleared level: the
     * next level, with the score, kills and ammunition kept.
     */
    public boolean newGameOpenedFromMenu;

    public LoadingCanvas(AssaultTeam3D acikmidlet)
    {
        this.acikmidletim_0 = acikmidlet;
    }

    public final void resetNewGame()
    {
        GameCanvas onceki = this.acikmidletim_0.gameScreen;
        GameCanvas yeni = new GameCanvas(this.acikmidletim_0);
        if (this.newGameOpenedFromMenu)
        {
            yeni.seviyeKur(0, 0, 0, null);
        }
        else
        {
            yeni.seviyeKur(onceki.seviye + 1, onceki.puan, onceki.oldurulen, onceki.cephane);
        }
        this.acikmidletim_0.gameScreen = yeni;
        this.resimler = IntroCanvas.resimleriYukle(this.acikmidletim_0, this.getWidth());
        this.repaint();
        new Thread(this).start();
    }

    public final void run()
    {
        try
        {
            Thread.sleep(700);
        }
        catch (InterruptedException e)
        {
        }
        this.acikmidletim_0.mapScreen.resetMap();
        this.acikmidletim_0.mapScreen.setFullScreenMode(true);
        Display.getDisplay(this.acikmidletim_0).setCurrent(this.acikmidletim_0.mapScreen);
    }

    public final void paint(Graphics g)
    {
        int genislik = this.getWidth();
        int yukseklik = this.getHeight();
        IntroCanvas.zeminCiz(g, this.resimler, genislik, yukseklik);
        IntroCanvas.kutuCiz(g, 10, yukseklik / 2 - 30, genislik - 20, 50);
        IntroCanvas.ortaYaziCiz(g, this.acikmidletim_0, this.resimler, "ZAGRUZKA...", genislik, yukseklik / 2 - 20);
        IntroCanvas.ortaYaziCiz(g, this.acikmidletim_0, this.resimler, "UROVEN< " + (this.acikmidletim_0.gameScreen.seviye + 1), genislik, yukseklik / 2);
    }
}
