import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Intro screen: the title over the background; any key opens the main menu. Its static helpers
// draw the look that the other new screens share with the menu, the help and the options.
public final class IntroCanvas extends Canvas
{
    private AssaultTeam3D acikmidletim_0;
    private Image[] resimler;
    private String[] yazilar;

    public IntroCanvas(AssaultTeam3D acikmidlet)
    {
        this.acikmidletim_0 = acikmidlet;
        this.yazilar = new String[3];
        this.yazilar[0] = "$TURMOVAQ GRUPPA";
        this.yazilar[1] = "3D";
        this.yazilar[2] = "NAXMITE KLAVI$U";
    }

    public final void init()
    {
        this.resimler = resimleriYukle(this.acikmidletim_0, this.getWidth());
        this.repaint();
    }

    public final void paint(Graphics g)
    {
        int genislik = this.getWidth();
        int yukseklik = this.getHeight();
        zeminCiz(g, this.resimler, genislik, yukseklik);
        kutuCiz(g, 10, yukseklik / 2 - 40, genislik - 20, 70);
        for (int n = 0; n < this.yazilar.length; ++n)
        {
            ortaYaziCiz(g, this.acikmidletim_0, this.resimler, this.yazilar[n], genislik, yukseklik / 2 - 30 + n * 20);
        }
    }

    public final void keyPressed(int keyCode)
    {
        menuyeDon(this.acikmidletim_0, this.acikmidletim_0.mainMenu.firstItemOffset, false);
    }

    /**
     * Loads the background tile, the bottom bar stretched to the given width, the soldier image
     * and both font sheets, in that order.
     */
    public static Image[] resimleriYukle(AssaultTeam3D oyun, int genislik)
    {
        Image[] r = new Image[5];
        try
        {
            r[0] = Image.createImage(oyun.arkaplanresmi);
            r[1] = Image.createImage(oyun.altcubuk2resmi);
            r[2] = Image.createImage(oyun.silahnamlusuresmi);
            r[3] = Image.createImage(oyun.font1resmi);
            r[4] = Image.createImage(oyun.font2resmi);
            r[1] = MenuCanvas.scaleImage(r[1], genislik, r[1].getHeight());
        }
        catch (IOException e)
        {
            System.out.println("error1:" + e);
        }
        return r;
    }

    // Tiled background, the bottom bar and the soldier resting on it, as the menu draws them.
    public static void zeminCiz(Graphics g, Image[] r, int genislik, int yukseklik)
    {
        for (int x = 0; x < genislik / r[0].getWidth() + 1; ++x)
        {
            for (int y = 0; y < yukseklik / r[0].getHeight() + 1; ++y)
            {
                g.drawImage(r[0], x * r[0].getWidth(), y * r[0].getHeight(), Graphics.LEFT | Graphics.TOP);
            }
        }
        g.drawImage(r[1], 0, yukseklik, Graphics.LEFT | Graphics.BOTTOM);
        g.drawImage(r[2], genislik + 10, yukseklik - r[1].getHeight(), Graphics.RIGHT | Graphics.BOTTOM);
    }

    // A black box with a grey frame.
    public static void kutuCiz(Graphics g, int x, int y, int w, int h)
    {
        g.setColor(0, 0, 0);
        g.fillRect(x, y, w, h);
        g.setColor(96, 96, 96);
        g.drawRect(x, y, w, h);
    }

    /**
     * Draws text with a bitmap font sheet from resimleriYukle, font2 when ikinci is true, else
     * font1. Each character is looked up in that font's character string.
     */
    public static void yaziCiz(Graphics g, AssaultTeam3D oyun, Image[] r, boolean ikinci, String yazi, int x, int y)
    {
        Image font = r[ikinci ? 4 : 3];
        String harfler = ikinci ? oyun.font2harfleri : oyun.font1harfleri;
        int w = ikinci ? oyun.font2genisligi : oyun.font1genisligi;
        int h = ikinci ? oyun.font2yuksekligi : oyun.font1yuksekligi;
        int satirdaki = ikinci ? oyun.font2satirindakiharfadedi : oyun.font1satirindakiharfadedi;
        for (int n = 0; n < yazi.length(); ++n)
        {
            int charIndex = harfler.indexOf(yazi.substring(n, n + 1).toUpperCase());
            g.drawRegion(font, charIndex % satirdaki * w, charIndex / satirdaki * h, w, h, 0, x + n * w, y, Graphics.LEFT | Graphics.TOP);
        }
    }

    public static void ortaYaziCiz(Graphics g, AssaultTeam3D oyun, Image[] r, String yazi, int genislik, int y)
    {
        yaziCiz(g, oyun, r, false, yazi, (genislik - yazi.length() * oyun.font1genisligi) / 2, y);
    }

    // The "OK" footer in the system font, as the help and options screens draw it.
    public static void okCiz(Graphics g, int genislik, int yukseklik)
    {
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(255, 255, 255);
        g.drawString("OK", genislik / 2, yukseklik - 2, Graphics.HCENTER | Graphics.BOTTOM);
        g.setColor(96, 96, 96);
        g.drawString(" - ", genislik / 2 - Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL).stringWidth("OK") / 2, yukseklik - 2, Graphics.RIGHT | Graphics.BOTTOM);
        g.drawString(" - ", genislik / 2 + Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL).stringWidth("OK") / 2, yukseklik - 2, Graphics.LEFT | Graphics.BOTTOM);
    }

    /**
     * Returns to the main menu the way the help screen's FIRE branch does: the menu is reset and
     * shown, then it gets the top-row offset back and, when resumed, keeps its selection.
     */
    public static void menuyeDon(AssaultTeam3D oyun, int menuOffset, boolean resumed)
    {
        oyun.mainMenu.resetMenu();
        oyun.mainMenu.setFullScreenMode(true);
        Display.getDisplay(oyun).setCurrent(oyun.mainMenu);
        oyun.mainMenu.firstItemOffset = menuOffset;
        oyun.mainMenu.itemOffset = menuOffset;
        oyun.mainMenu.resumed = resumed;
    }
}
