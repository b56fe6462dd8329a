/*
 * Shows the result of the game that has just ended. sonucuGoster has to be called before the
 * canvas is shown: it stores the result and loads the images that paint hands to IntroCanvas. On
 * FIRE, keyPressed passes the kills and level to scoreScreen and the score and level to
 * highScoreScreen, then shows the records marked as not opened from the menu. Every key except
 * FIRE is ignored.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// End of a game, won or lost, with the score, kills and level reached; FIRE stores the result and
// shows the records
public final class GameOverCanvas extends Canvas
{
    private AssaultTeam3D acikmidletim_0;
    private Image[] resimler;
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
        // The caller passes the level already counted from 1 (seviye + 1 in GameCanvas), so it is
        // shown unchanged.
        this.seviye = sonSeviye;
        this.resimler = IntroCanvas.resimleriYukle(this.acikmidletim_0, this.getWidth());
        this.repaint();
    }

    public final void paint(Graphics g)
    {
        int genislik = this.getWidth();
        int yukseklik = this.getHeight();
        IntroCanvas.zeminCiz(g, this.resimler, genislik, yukseklik);
        // The 90-pixel box starts 50 pixels above the middle. The four lines sit at -40, -15, 0
        // and +15 around the middle.
        IntroCanvas.kutuCiz(g, 10, yukseklik / 2 - 50, genislik - 20, 90);
        IntroCanvas.ortaYaziCiz(g, this.acikmidletim_0, this.resimler, this.kazandi ? "POBEDA" : "PORAXENIE", genislik, yukseklik / 2 - 40);
        IntroCanvas.ortaYaziCiz(g, this.acikmidletim_0, this.resimler, "OCKI: " + this.puan, genislik, yukseklik / 2 - 15);
        IntroCanvas.ortaYaziCiz(g, this.acikmidletim_0, this.resimler, "UBITO: " + this.oldurulen, genislik, yukseklik / 2);
        IntroCanvas.ortaYaziCiz(g, this.acikmidletim_0, this.resimler, "UROVEN<: " + this.seviye, genislik, yukseklik / 2 + 15);
        IntroCanvas.okCiz(g, genislik, yukseklik);
    }

    public final void keyPressed(int keyCode)
    {
        if (this.getGameAction(keyCode) == Canvas.FIRE)
        {
            // The kills and the level go to scoreScreen; the score and the level go to the records
            // list.
            this.acikmidletim_0.scoreScreen.oyunEkle(this.oldurulen, this.seviye);
            this.acikmidletim_0.highScoreScreen.sonucEkle(this.puan, this.seviye);
            // Marks the records as not opened from the menu, so leaving them returns to menu
            // offset 1.
            this.acikmidletim_0.highScoreScreen.recordsOpenedFromMenu = false;
            this.acikmidletim_0.highScoreScreen.setFullScreenMode(true);
            Display.getDisplay(this.acikmidletim_0).setCurrent(this.acikmidletim_0.highScoreScreen);
        }
    }
}
