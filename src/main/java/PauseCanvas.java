/*
 * Shows a pause box over the shared background and leaves the game object as it is, so FIRE can
 * show it again and restart its loop, while key code -6 returns to the main menu.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Pause screen: FIRE goes back to the game where it was, SOFT1 to the menu, which then offers to
// continue the saved game
public final class PauseCanvas extends Canvas
{
    private AssaultTeam3D acikmidletim_0;
    private Image[] resimler;
    private String[] yazilar;

    public PauseCanvas(AssaultTeam3D acikmidlet)
    {
        this.acikmidletim_0 = acikmidlet;
        this.yazilar = new String[3];
        this.yazilar[0] = "PAUZA";
        this.yazilar[1] = "OK: PRODOLXIT<";
        this.yazilar[2] = "SOFT1: MENW";
    }

    public final void paint(Graphics g)
    {
        int genislik = this.getWidth();
        int yukseklik = this.getHeight();
        // Images are loaded on the first paint, because no reset method fills them on this screen.
        if (this.resimler == null)
        {
            this.resimler = IntroCanvas.resimleriYukle(this.acikmidletim_0, genislik);
        }
        IntroCanvas.zeminCiz(g, this.resimler, genislik, yukseklik);
        IntroCanvas.kutuCiz(g, 10, yukseklik / 2 - 40, genislik - 20, 70);
        for (int n = 0; n < this.yazilar.length; ++n)
        {
            IntroCanvas.ortaYaziCiz(g, this.acikmidletim_0, this.resimler, this.yazilar[n], genislik, yukseklik / 2 - 30 + n * 20);
        }
        IntroCanvas.okCiz(g, genislik, yukseklik);
    }

    public final void keyPressed(int keyCode)
    {
        // Checked before the game action, so key code -6 goes to the menu whatever action a device
        // maps to it.
        if (keyCode == -6)
        {
            // Offset 0 and not resumed: the menu opens at its top row.
            IntroCanvas.menuyeDon(this.acikmidletim_0, 0, false);
        }
        else if (this.getGameAction(keyCode) == Canvas.FIRE)
        {
            this.acikmidletim_0.gameScreen.setFullScreenMode(true);
            Display.getDisplay(this.acikmidletim_0).setCurrent(this.acikmidletim_0.gameScreen);
            this.acikmidletim_0.gameScreen.startGame();
        }
    }
}
