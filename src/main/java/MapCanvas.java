/*
 * Draws the current level's map from GameCanvas.HARITALAR on the shared screen look, and on FIRE
 * shows and starts the game screen that LoadingCanvas prepared; resetMap must run before the
 * screen is shown, since paint uses the images it loads.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Map of the level about to be played: its walls, the player and the enemies as green dots; FIRE
// starts the game
public final class MapCanvas extends Canvas
{
    private AssaultTeam3D acikmidletim_0;
    private Image[] resimler;

    public MapCanvas(AssaultTeam3D acikmidlet)
    {
        this.acikmidletim_0 = acikmidlet;
    }

    public final void resetMap()
    {
        this.resimler = IntroCanvas.resimleriYukle(this.acikmidletim_0, this.getWidth());
        this.repaint();
    }

    public final void paint(Graphics g)
    {
        int genislik = this.getWidth();
        int yukseklik = this.getHeight();
        GameCanvas oyun = this.acikmidletim_0.gameScreen;
        String[] harita = GameCanvas.HARITALAR[oyun.seviye];
        // One square size serves both axes and comes from the row count; on a 240x320 screen with
        // a 20-row map, min(200, 210) / 20 = 10 pixels.
        int kare = Math.min(genislik - 40, yukseklik - 110) / harita.length;
        // Centres the map across the screen: with those numbers, (240 - 200) / 2 = 20.
        int x0 = (genislik - kare * harita.length) / 2;
        int y0 = 45;
        IntroCanvas.zeminCiz(g, this.resimler, genislik, yukseklik);
        IntroCanvas.kutuCiz(g, 10, 10, genislik - 20, yukseklik - 50);
        IntroCanvas.ortaYaziCiz(g, this.acikmidletim_0, this.resimler, "KARTA - UROVEN< " + (oyun.seviye + 1), genislik, 20);
        for (int y = 0; y < harita.length; ++y)
        {
            for (int x = 0; x < harita[y].length(); ++x)
            {
                // The square's character only picks the colour, 'K' brown and other walls grey,
                // while duvar decides whether anything is drawn; free squares stay black.
                boolean kutu = harita[y].charAt(x) == 'K';
                if (oyun.duvar(x, y))
                {
                    g.setColor(kutu ? 120 : 128, kutu ? 80 : 128, kutu ? 40 : 128);
                    g.fillRect(x0 + x * kare, y0 + y * kare, kare, kare);
                }
            }
        }
        g.setColor(0, 255, 0);
        for (int i = 0; i < oyun.dusmanlar.length; ++i)
        {
            // Enemy coordinates are in squares, so multiplying by kare gives pixels; the -2
            // centres the 5-pixel dot on the point.
            g.fillArc(x0 + (int) (oyun.dusmanlar[i][0] * kare) - 2, y0 + (int) (oyun.dusmanlar[i][1] * kare) - 2, 5, 5, 0, 360);
        }
        g.setColor(255, 255, 255);
        // The player's larger white dot, centred by -3 on its 7 pixels.
        g.fillArc(x0 + (int) (oyun.px * kare) - 3, y0 + (int) (oyun.py * kare) - 3, 7, 7, 0, 360);
        IntroCanvas.okCiz(g, genislik, yukseklik);
    }

    public final void keyPressed(int keyCode)
    {
        if (this.getGameAction(keyCode) == Canvas.FIRE)
        {
            this.acikmidletim_0.gameScreen.setFullScreenMode(true);
            Display.getDisplay(this.acikmidletim_0).setCurrent(this.acikmidletim_0.gameScreen);
            this.acikmidletim_0.gameScreen.startGame();
        }
    }
}
