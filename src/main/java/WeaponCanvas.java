/*
 * Lets the player pick a weapon from GameCanvas.SILAHLAR while the game waits; the choice lives in
 * secilen and reaches the game's silah only on FIRE, so LEFT and RIGHT alone leave the game's
 * weapon unchanged. resetWeapons starts the choice at the current weapon and must run before
 * painting.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Weapon screen: the weapons with their ammunition; LEFT and RIGHT choose, FIRE returns to the
// game with the chosen one
public final class WeaponCanvas extends Canvas
{
    private AssaultTeam3D acikmidletim_0;
    private Image[] resimler;
    public int secilen;

    public WeaponCanvas(AssaultTeam3D acikmidlet)
    {
        this.acikmidletim_0 = acikmidlet;
    }

    public final void resetWeapons()
    {
        this.secilen = this.acikmidletim_0.gameScreen.silah;
        this.resimler = IntroCanvas.resimleriYukle(this.acikmidletim_0, this.getWidth());
        this.repaint();
    }

    public final void paint(Graphics g)
    {
        int genislik = this.getWidth();
        int yukseklik = this.getHeight();
        IntroCanvas.zeminCiz(g, this.resimler, genislik, yukseklik);
        IntroCanvas.kutuCiz(g, 10, 10, genislik - 20, yukseklik - 50);
        IntroCanvas.ortaYaziCiz(g, this.acikmidletim_0, this.resimler, "ORUXIE", genislik, 15);
        for (int n = 0; n < GameCanvas.SILAHLAR.length; ++n)
        {
            // Each row shows a weapon's name and its ammunition from the game's cephane; the
            // chosen row is framed by dashes.
            String yazi = GameCanvas.SILAHLAR[n] + " " + this.acikmidletim_0.gameScreen.cephane[n];
            IntroCanvas.ortaYaziCiz(g, this.acikmidletim_0, this.resimler, n == this.secilen ? "- " + yazi + " -" : yazi, genislik, 45 + n * 20);
        }
        IntroCanvas.okCiz(g, genislik, yukseklik);
    }

    public final void keyPressed(int keyCode)
    {
        switch (this.getGameAction(keyCode))
        {
            case Canvas.LEFT:
                // Adding length - 1 instead of subtracting 1 keeps the value non-negative: with
                // three weapons, 0 becomes (0 + 2) % 3 = 2.
                this.secilen = (this.secilen + GameCanvas.SILAHLAR.length - 1) % GameCanvas.SILAHLAR.length;
                this.repaint();
                break;
            case Canvas.RIGHT:
                // Wraps from the last weapon back to 0.
                this.secilen = (this.secilen + 1) % GameCanvas.SILAHLAR.length;
                this.repaint();
                break;
            case Canvas.FIRE:
                this.acikmidletim_0.gameScreen.silah = this.secilen;
                this.acikmidletim_0.gameScreen.setFullScreenMode(true);
                Display.getDisplay(this.acikmidletim_0).setCurrent(this.acikmidletim_0.gameScreen);
                // startGame follows setCurrent, as on the map and pause screens.
                this.acikmidletim_0.gameScreen.startGame();
                break;
            default:
                break;
        }
    }
}
