/*
 * Draws a static about screen and waits for FIRE. resetAbout has to run before the first paint: it
 * loads the images that paint hands to IntroCanvas and fills the three text lines that paint
 * prints. The menu offset used on return is read once, when the canvas is built. Every key except
 * FIRE is ignored.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// About screen: the title in the bitmap font, the suite's name, version and vendor from the
// application properties in the system font
public final class CreditsCanvas extends Canvas
{
    private AssaultTeam3D acikmidletim_0;
    private Image[] resimler;
    public int aboutMenuOffset;
    public String[] bilgiler;

    public CreditsCanvas(AssaultTeam3D acikmidlet)
    {
        this.acikmidletim_0 = acikmidlet;
        // The int is copied at construction, so later changes to mainMenu.firstItemOffset do not
        // reach this screen.
        this.aboutMenuOffset = this.acikmidletim_0.mainMenu.firstItemOffset;
        this.bilgiler = new String[3];
    }

    public final void resetAbout()
    {
        this.resimler = IntroCanvas.resimleriYukle(this.acikmidletim_0, this.getWidth());
        // getAppProperty gives null when the suite has no descriptor or manifest.
        this.bilgiler[0] = "" + this.acikmidletim_0.getAppProperty("MIDlet-Name");
        // String concatenation turns a null property into the text "null" instead of throwing, so
        // a missing version shows as "vnull".
        this.bilgiler[1] = "v" + this.acikmidletim_0.getAppProperty("MIDlet-Version");
        this.bilgiler[2] = "" + this.acikmidletim_0.getAppProperty("MIDlet-Vendor");
        this.repaint();
    }

    public final void paint(Graphics g)
    {
        int genislik = this.getWidth();
        int yukseklik = this.getHeight();
        IntroCanvas.zeminCiz(g, this.resimler, genislik, yukseklik);
        IntroCanvas.kutuCiz(g, 10, 10, genislik - 20, yukseklik - 50);
        g.setColor(192, 192, 192);
        IntroCanvas.ortaYaziCiz(g, this.acikmidletim_0, this.resimler, "OB IGRE", genislik, 15);
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
        for (int n = 0; n < this.bilgiler.length; ++n)
        {
            // The three lines are centred at y 45, 65 and 85, below the title drawn at y 15.
            g.drawString(this.bilgiler[n], genislik / 2, 45 + n * 20, Graphics.HCENTER | Graphics.TOP);
        }
        IntroCanvas.okCiz(g, genislik, yukseklik);
    }

    public final void keyPressed(int keyCode)
    {
        if (this.getGameAction(keyCode) == Canvas.FIRE)
        {
            // Only FIRE leaves the screen, and it returns to the offset stored in the constructor.
            IntroCanvas.menuyeDon(this.acikmidletim_0, this.aboutMenuOffset, true);
        }
    }
}
