/*
 * Shows a scrollable help page of fixed text lines in a framed box over a tiled background,
 * drawing each character by cutting its glyph out of a bitmap font sheet described by the midlet.
 * resetBriefing loads the images and text through resetResources and has to run before the canvas
 * is painted. paint then draws the window of lines that starts at scrollLine, and keyPressed moves
 * that window or, on FIRE, hands the display back to the main menu and restores its layout offset.
 * showNotify and hideNotify start and stop the shared music player, except when the screen is left
 * through FIRE.
 */
import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Help screen: scrollable text with the mission briefing and the controls
public final class BriefingCanvas extends Canvas
{
    private Display display;
    /**
     * Canvas width, refreshed at the start of every paint; yukseklik below holds the height the
     * same way.
     */
    private int genislik;
    private int yukseklik;
    /**
     * Top-left corner of the black text box. Together with textMarginX and textMarginY it fixes
     * textX and textY in the constructor, so changing these fields later does not move the text.
     */
    private int boxX;
    private int boxY;
    /**
     * Box size, recomputed in paint as 20 pixels narrower and 50 pixels shorter than the canvas,
     * which leaves room for the bar drawn at the bottom.
     */
    private int boxWidth;
    private int boxHeight;
    private int textX;
    private int textY;
    private int textMarginX;
    private int textMarginY;
    /**
     * Space kept below the last text row when working out how many rows fit in the box.
     */
    private int bottomMargin;
    private int lineHeight;
    /**
     * Index of the first line shown. keyPressed keeps it between 0 and lineCount - visibleLines,
     * and resetBriefing sets it back to 0.
     */
    private int scrollLine;
    /**
     * Number of rows drawn per paint, capped at lineCount. keyPressed reads the value left by the
     * last paint.
     */
    private int visibleLines;
    /**
     * Must equal the number of entries resetResources fills, because paint reads every index up to
     * scrollLine + visibleLines - 1.
     */
    private int lineCount;
    /**
     * Glyph cell size in the font sheet and the number of glyphs per sheet row, all copied from
     * the midlet.
     */
    private int charWidth;
    private int charHeight;
    private int charsPerRow;
    private Image arkaplanresmi_0;
    private Image altcubukresmi_0;
    private Image silahresmi_0;
    private Image fontImage;
    public AssaultTeam3D acikmidletim_0 = null;
    /**
     * First-item offset of the main menu. It is written back into the menu's firstItemOffset and
     * itemOffset when this screen is left by FIRE.
     */
    public int menuOffset;
    /**
     * Set just before leaving for the menu so that hideNotify keeps the music playing; hideNotify
     * and resetBriefing clear it.
     */
    private boolean cikiskontrolu;
    /**
     * While true, showNotify neither starts the music nor repaints.
     */
    public boolean suppressNotify;
    private String title;
    /**
     * Character order of the font sheet: a character's index in this string is its glyph's
     * position in the sheet, counted row by row.
     */
    private String karakterler_0;
    private String[] lines;

    /**
     * Reads the menu's firstItemOffset and the midlet's font data, so the midlet's mainMenu and
     * font fields must already be set. Images and text are not loaded here.
     */
    public BriefingCanvas(AssaultTeam3D acikmidlet)
    {
        this.acikmidletim_0 = acikmidlet;
        this.display = Display.getDisplay(acikmidlet);
        this.menuOffset = this.acikmidletim_0.mainMenu.firstItemOffset;
        this.suppressNotify = false;
        this.lineCount = 53;
        this.lines = new String[this.lineCount];
        this.boxX = 10;
        this.boxY = 10;
        this.textMarginX = 10;
        this.textMarginY = 25;
        this.bottomMargin = 5;
        this.textX = this.boxX + this.textMarginX;
        this.textY = this.boxY + this.textMarginY;
        this.lineHeight = 15;
        this.karakterler_0 = this.acikmidletim_0.font1harfleri;
        this.charWidth = this.acikmidletim_0.font1genisligi;
        this.charHeight = this.acikmidletim_0.font1yuksekligi;
        this.charsPerRow = this.acikmidletim_0.font1satirindakiharfadedi;
    }

    /**
     * Prepares the screen each time it is opened: it reloads images and text, scrolls back to the
     * top and asks for a repaint.
     */
    public final void resetBriefing()
    {
        this.cikiskontrolu = false;
        this.resetResources();
        this.suppressNotify = false;
        this.scrollLine = 0;
        this.repaint();
    }

    public final void paint(Graphics g)
    {
        // Sizes are recomputed on every paint so the layout follows the current canvas size.
        this.genislik = this.getWidth();
        this.yukseklik = this.getHeight();
        this.boxWidth = this.getWidth() - 20;
        this.boxHeight = this.getHeight() - 50;
        // Example: a 208-pixel screen gives boxHeight 158 and (158 - 25 - 5) / 15 = 8 visible lines.
        this.visibleLines = (this.boxHeight - this.textMarginY - this.bottomMargin) / this.lineHeight;
        // When there are fewer lines than rows that fit, only the existing lines are drawn, so
        // lines[] is never read past its end.
        if (this.lineCount < this.visibleLines)
        {
            this.visibleLines = this.lineCount;
        }

        // One extra tile per axis covers the remainder. For example, a 176-pixel width with
        // 40-pixel tiles draws 5 columns, which reach 200.
        for (int x = 0; x < this.genislik / this.arkaplanresmi_0.getWidth() + 1; ++x)
        {
            for (int y = 0; y < this.yukseklik / this.arkaplanresmi_0.getHeight() + 1; ++y)
            {
                g.drawImage(this.arkaplanresmi_0, x * this.arkaplanresmi_0.getWidth(), y * this.arkaplanresmi_0.getHeight(), Graphics.LEFT | Graphics.TOP);
            }
        }

        g.drawImage(this.altcubukresmi_0, 0, this.yukseklik, Graphics.LEFT | Graphics.BOTTOM);
        // The image is anchored by its right edge at width + 10, so 10 pixels of it fall past the
        // right edge; its bottom rests on the top of the bar.
        g.drawImage(this.silahresmi_0, this.genislik + 10, this.yukseklik - this.altcubukresmi_0.getHeight(), Graphics.RIGHT | Graphics.BOTTOM);
        g.setColor(0, 0, 0);
        // A black box with a grey outline. drawRect covers one pixel more than fillRect on the
        // right and bottom edges.
        g.fillRect(this.boxX, this.boxY, this.boxWidth, this.boxHeight);
        g.setColor(96, 96, 96);
        g.drawRect(this.boxX, this.boxY, this.boxWidth, this.boxHeight);
        // A small, bold, proportional font for the softkey captions at the bottom.
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(192, 192, 192);
        // The title is centred by its glyph count. With charWidth 8 on a 176-pixel screen, a
        // 6-character title starts at (176 - 48) / 2 = 64.
        int titleX = (this.genislik - this.title.length() * this.charWidth) / 2;
        int titleY = this.boxY + 5;

        for (int n = 0; n < this.title.length(); ++n)
        {
            // Each character is upper-cased and looked up in the font order. Its index is split
            // into a sheet column and row, and that cell is copied with drawRegion; for example,
            // index 13 with 10 glyphs per row gives column 3, row 1.
            int charIndex = this.karakterler_0.indexOf(this.title.substring(n, n + 1).toUpperCase());
            int charColumn = charIndex % this.charsPerRow;
            int charRow = charIndex / this.charsPerRow;
            g.drawRegion(this.fontImage, charColumn * this.charWidth, charRow * this.charHeight, this.charWidth, this.charHeight, 0, titleX + n * this.charWidth, titleY, Graphics.LEFT | Graphics.TOP);
        }

        // Draws rows scrollLine through scrollLine + visibleLines - 1, each one lineHeight pixels
        // below the one before.
        for (int line = 0; line < this.visibleLines; ++line)
        {
            int x = this.textX;
            int y = this.textY + this.lineHeight * line;

            for (int n = 0; n < this.lines[this.scrollLine + line].length(); ++n)
            {
                int charIndex = this.karakterler_0.indexOf(this.lines[this.scrollLine + line].substring(n, n + 1).toUpperCase());
                int charColumn = charIndex % this.charsPerRow;
                int charRow = charIndex / this.charsPerRow;
                g.drawRegion(this.fontImage, charColumn * this.charWidth, charRow * this.charHeight, this.charWidth, this.charHeight, 0, x + n * this.charWidth, y, Graphics.LEFT | Graphics.TOP);
            }
        }

        g.setColor(255, 255, 255);
        // "OK" is centred on the bottom edge, with a dash on each side of it.
        g.drawString("OK", this.genislik / 2, this.yukseklik - 2, Graphics.HCENTER | Graphics.BOTTOM);
        g.setColor(96, 96, 96);
        // The dashes sit flush against each side of the caption, offset by half the caption's
        // width measured in the same font.
        g.drawString(" - ", this.genislik / 2 - Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL).stringWidth("OK") / 2, this.yukseklik - 2, Graphics.RIGHT | Graphics.BOTTOM);
        g.drawString(" - ", this.genislik / 2 + Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL).stringWidth("OK") / 2, this.yukseklik - 2, Graphics.LEFT | Graphics.BOTTOM);
        // scroll hints are bright only when scrolling in that direction is possible
        int downShade = 96;
        // Scrolling down is possible only when the text is longer than the rows that fit and the
        // last line is not yet shown. For example, 53 lines with 8 visible allow scrollLine up to
        // 45.
        if (this.lineCount > (this.boxHeight - this.textMarginY - this.bottomMargin) / this.lineHeight && this.scrollLine < this.lineCount - this.visibleLines)
        {
            downShade = 255;
        }

        g.setColor(downShade, downShade, downShade);
        // This hint is right-aligned at the left end of the " - OK - " group and takes the down
        // shade.
        g.drawString("\u0432\u043d\u0438\u0437", this.genislik / 2 - Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL).stringWidth(" - OK - ") / 2, this.yukseklik - 2, Graphics.RIGHT | Graphics.BOTTOM);
        int upShade = 96;
        if (this.scrollLine > 0)
        {
            upShade = 255;
        }

        g.setColor(upShade, upShade, upShade);
        // This hint is left-aligned at the right end of the group and takes the up shade.
        g.drawString("\u0432\u0432\u0435\u0440\u0445", this.genislik / 2 + Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL).stringWidth(" - OK - ") / 2, this.yukseklik - 2, Graphics.LEFT | Graphics.BOTTOM);
    }

    /**
     * Loads fresh images from the midlet's resource names and fills the title and every entry of
     * lines.
     */
    private void resetResources() {
        try {
            this.arkaplanresmi_0 = Image.createImage(this.acikmidletim_0.arkaplanresmi);
            this.altcubukresmi_0 = Image.createImage(this.acikmidletim_0.altcubuk2resmi);
            this.silahresmi_0 = Image.createImage(this.acikmidletim_0.silahnamlusuresmi);
            this.fontImage = Image.createImage(this.acikmidletim_0.font1resmi);
            // The bar is stretched to the canvas width at its own height, so scaleImage maps its
            // rows one to one.
            this.altcubukresmi_0 = MenuCanvas.scaleImage(this.altcubukresmi_0, this.getWidth(), this.altcubukresmi_0.getHeight());
        } catch (IOException e) {
            // If a load fails, the alert replaces this screen and the images that did not load
            // keep their earlier values; the text below is still assigned.
            Alert alert1 = new Alert("Error:", "Can\'t open image file.(1)", null, null);
            alert1.setTimeout(Alert.FOREVER);
            this.display.setCurrent(alert1);
        }

        // The text is written in the font sheet's own character set, so each character used here
        // has to appear in karakterler_0.
        this.title = "POMOJ<";
        // There are exactly lineCount entries, indices 0 to 52, so adding a line also means
        // raising lineCount in the constructor. Blank rows hold a single space.
        this.lines[0] = "}EL<";
        this.lines[1] = "M% V ZONE";
        this.lines[2] = "INTENSIVNOGO";
        this.lines[3] = "KONFLIKTA,";
        this.lines[4] = "PRODOLXAWJEGOSQ";
        this.lines[5] = "V BAGDADE.";
        this.lines[6] = " ";
        this.lines[7] = "KAK CLEN";
        this.lines[8] = "$TURMOVOY";
        this.lines[9] = "GRUPP%, V%";
        this.lines[10] = "DOLXN% ATAKOVAT<";
        this.lines[11] = "PODRAZDELENIQ";
        this.lines[12] = "PROTIVNIKA I";
        this.lines[13] = "UBIT< VSEH EGO";
        this.lines[14] = "SOLDAT. POSLE";
        this.lines[15] = "UNICTOXENIQ";
        this.lines[16] = "VRAGOV V% DOLXN%";
        this.lines[17] = "POPOLNIT< SVOI";
        this.lines[18] = "BOEPRIPAS% I";
        this.lines[19] = "SOHRANIT< IH DLQ";
        this.lines[20] = "SLEDUWJEGO";
        this.lines[21] = "SRAXENIQ.";
        this.lines[22] = " ";
        this.lines[23] = "V% VIDITE SVOE";
        this.lines[24] = "NAPRAVLENIE";
        this.lines[25] = "DVIXENIQ V VIDE";
        this.lines[26] = "SEROY STRELKI NA";
        this.lines[27] = "RADARE,";
        this.lines[28] = "NAPRAVLENIE";
        this.lines[29] = "DVIXENIQ";
        this.lines[30] = "PROTIVNIKA";
        this.lines[31] = "KRASNOY STRELKOY";
        this.lines[32] = "I ZELEN%MI";
        this.lines[33] = "TOCKAMI OTMECEN%";
        this.lines[34] = "MESTA";
        this.lines[35] = "RASPOLOXENIQ";
        this.lines[36] = "VRAXESKIH";
        this.lines[37] = "SOLDAT.";
        this.lines[38] = " ";
        this.lines[39] = "V% DOLXN% NAYTI";
        this.lines[40] = "SOLDAT VRAGA,";
        this.lines[41] = "UNICTOXIT< IH";
        this.lines[42] = "VSEH I SPASTI";
        this.lines[43] = "BAGDAD!";
        this.lines[44] = " ";
        this.lines[45] = "KLAV";
        this.lines[46] = "OK: OGON<";
        this.lines[47] = "STRELKI: PEREMEJENIE";
        this.lines[48] = "1: BINOKL<";
        this.lines[49] = "3: SMENA ORUXIQ";
        this.lines[50] = "SOFT1: MENW";
        this.lines[51] = "SOFT2: V%YTI";
        this.lines[52] = " ";
    }

    /**
     * Acts on game actions only. UP and DOWN move the window by one line and repaint, and FIRE
     * returns to the menu.
     */
    public final void keyPressed(int keyCode)
    {
        switch (this.getGameAction(keyCode))
        {
            case Canvas.UP:
                if (this.scrollLine > 0)
                {
                    --this.scrollLine;
                    this.repaint();
                }
                break;
            case Canvas.DOWN:
                // This is the same test paint uses to brighten the down hint, so the hint and the
                // key agree; both read values left by the last paint.
                if (this.lineCount > (this.boxHeight - this.textMarginY - this.bottomMargin) / this.lineHeight && this.scrollLine < this.lineCount - this.visibleLines)
                {
                    ++this.scrollLine;
                    this.repaint();
                }
                break;
            case Canvas.FIRE:
                // Marks the exit before the display changes, so hideNotify leaves the music
                // running.
                this.cikiskontrolu = true;
                // resetMenu runs before setCurrent so that the menu reloads its images on its next
                // paint.
                this.acikmidletim_0.mainMenu.resetMenu();
                this.acikmidletim_0.mainMenu.setFullScreenMode(true);
                Display.getDisplay(this.acikmidletim_0).setCurrent(this.acikmidletim_0.mainMenu);
                // Restores the menu's first-row layout saved in menuOffset.
                this.acikmidletim_0.mainMenu.firstItemOffset = this.menuOffset;
                this.acikmidletim_0.mainMenu.itemOffset = this.menuOffset;
                // Tells the menu it is returning from a sub-screen, which its showNotify handles
                // differently from a fresh show.
                this.acikmidletim_0.mainMenu.resumed = true;
                // Drops the images, since resetBriefing loads new ones on the next visit.
                this.arkaplanresmi_0 = null;
                this.altcubukresmi_0 = null;
                this.silahresmi_0 = null;
                this.fontImage = null;
                break;
            default:
                break;
        }
    }

    /**
     * Unless suppressNotify is set, restarts the shared music looping without end when music is
     * on, then repaints. Any exception from the player is ignored.
     */
    public final void showNotify()
    {
        if (!this.suppressNotify)
        {
            if (this.acikmidletim_0.muzikdurumu)
            {
                try
                {
                    this.acikmidletim_0.musicPlayer.setLoopCount(-1);
                    this.acikmidletim_0.musicPlayer.start();
                    this.acikmidletim_0.muzikdurumu = true;
                }
                catch (Exception e)
                {
                }
            }

            this.repaint();
        }
    }

    /**
     * Stops the music when the screen is hidden for any reason other than the FIRE exit, then
     * clears the exit flag for next time.
     */
    public final void hideNotify()
    {
        if (this.acikmidletim_0.muzikdurumu && !this.cikiskontrolu)
        {
            try
            {
                this.acikmidletim_0.musicPlayer.stop();
            }
            catch (Exception e)
            {
            }
        }

        this.cikiskontrolu = false;
    }
}
