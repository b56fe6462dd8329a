/*
 * Draws the main menu as three rows of 48-pixel icons over a tiled background, moves a highlight
 * among them and shows the selected item's caption in the bitmap font. FIRE opens the matching
 * screen or closes the application. The layout state is shared: firstItemOffset drops the first
 * top-row icon, and paint rewrites itemOffset and rowShift, which keyPressed then uses to turn row
 * and column into an item index from 0 to 7. Images are loaded on a paint after resetMenu or
 * showNotify sets reloadImages, and hideNotify releases them. The cikiskontrolu and resumed flags
 * decide whether music stops when the menu hides and restarts when it returns.
 */
import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

// Main menu: a grid of icons (continue, new game, settings, help, about, exit, records, hall of fame)
public final class MenuCanvas extends Canvas
{
    /**
     * Canvas size, read at construction and again at every paint.
     */
    private int genislik;
    private int yukseklik;
    /**
     * Selected column and row. The row runs from 0 to 2 and the column from 0 to 2, limited to 0
     * to 1 on rows that hold only two items.
     */
    private int column;
    private int row;
    private int previousRow;
    /**
     * While true, the next paint loads every image before drawing.
     */
    private boolean reloadImages;
    private boolean resetSelection;
    /**
     * Set when FIRE leaves for another screen, so hideNotify keeps the music playing.
     */
    private boolean cikiskontrolu;
    /**
     * Set by screens that return here. It makes showNotify restart stopped music instead of
     * resetting the menu, and the first paint after resetMenu clears it.
     */
    public boolean resumed;
    /**
     * One vertical strip per row, each holding three 48x48 icons stacked at y = 0, 48 and 96.
     * selectedIcons holds the highlighted versions in the same layout.
     */
    private Image[] menuIcons;
    private Image[] selectedIcons;
    private Image arkaplanresmi_0;
    private Image altcubukresmi_0;
    private Image silahresmi_0;
    private Image fontImage;
    private Display display;
    private AssaultTeam3D acikmidletim_0;
    /**
     * Soft key codes found by detectSoftKeys. They are static, so every instance shares them.
     */
    private static int leftSoftKey;
    private static int rightSoftKey;
    /**
     * 1 while the highlight is on a top row that starts with its second item, otherwise 0. paint
     * sets it and keyPressed reads it.
     */
    public int itemOffset;
    /**
     * 1 when the top row skips its first item, and 0 once paint finds durdurmakaydi equal to "1".
     * Other screens receive this value and write it back.
     */
    public int firstItemOffset;
    /**
     * Extra x offset for the highlight: 26 on a shortened top row, otherwise 0.
     */
    public int rowShift;
    /**
     * Horizontal shift of the bottom row. While it is positive, the bottom row allows only two
     * selectable items.
     */
    public int lastRowShift;
    /**
     * Paints since the last reset. The first paint clears resumed, and the second ends the
     * fresh-selection state.
     */
    private int paintCount;
    private int charWidth;
    private int charHeight;
    private int charsPerRow;
    private String karakterler_0;
    /**
     * Captions in item-index order, where the index is itemOffset + row * 3 + column.
     */
    private String[] menuLabels;

    /**
     * Sets only the starting layout and the captions. paint loads the images later, and resetMenu
     * finds the soft keys.
     */
    public MenuCanvas(AssaultTeam3D acikmidlet1)
    {
        this.genislik = this.getWidth();
        this.yukseklik = this.getHeight();
        this.column = 0;
        this.row = 0;
        this.previousRow = 0;
        this.resetSelection = true;
        this.resumed = false;
        this.acikmidletim_0 = acikmidlet1;
        this.display = Display.getDisplay(acikmidlet1);
        this.itemOffset = 1;
        this.firstItemOffset = this.itemOffset;
        this.menuIcons = new Image[3];
        this.selectedIcons = new Image[3];
        this.rowShift = 27;
        this.lastRowShift = 27;
        this.karakterler_0 = this.acikmidletim_0.font1harfleri;
        this.charWidth = this.acikmidletim_0.font1genisligi;
        this.charHeight = this.acikmidletim_0.font1yuksekligi;
        this.charsPerRow = this.acikmidletim_0.font1satirindakiharfadedi;
        this.menuLabels = new String[8];
        this.menuLabels[0] = "PRODOLXIT<";
        this.menuLabels[1] = "NOVAQ IGRA";
        this.menuLabels[2] = "NASTROYKI";
        this.menuLabels[3] = "POMOJ<";
        this.menuLabels[4] = "OB IGRE";
        this.menuLabels[5] = "V%YTI";
        this.menuLabels[6] = "REKORD%";
        this.menuLabels[7] = "ZAL SLAV%";
    }

    /**
     * Called before the menu is shown again: it finds the soft keys, clears the exit flag and
     * makes the next paint reload images with the paint count starting over.
     */
    public final void resetMenu()
    {
        this.detectSoftKeys();
        this.cikiskontrolu = false;
        this.reloadImages = true;
        this.paintCount = 0;
        this.repaint();
    }

    public final void paint(Graphics g)
    {
        // With durdurmakaydi equal to "1", the top row shows all three items, so item 0 becomes
        // selectable.
        if (this.acikmidletim_0.durdurmakaydi.equals("1"))
        {
            this.firstItemOffset = 0;
            this.itemOffset = 0;
            this.rowShift = 0;
        }
        this.genislik = this.getWidth();
        this.yukseklik = this.getHeight();
        // Three icons at a 53-pixel pitch span 2 * 53 + 48 = 154 pixels, so this centres the grid;
        // a 176-pixel width gives 11.
        int iconsX = (this.genislik - 154) / 2;
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.setColor(0, 0, 0);

        if (this.reloadImages)
        {
            try
            {
                this.menuIcons[0] = Image.createImage("/resimler/menutuslari00.png");
                this.menuIcons[1] = Image.createImage("/resimler/menutuslari01.png");
                this.menuIcons[2] = Image.createImage("/resimler/menutuslari02.png");
                this.selectedIcons[0] = Image.createImage("/resimler/menutuslari10.png");
                this.selectedIcons[1] = Image.createImage("/resimler/menutuslari11.png");
                this.selectedIcons[2] = Image.createImage("/resimler/menutuslari12.png");
                this.arkaplanresmi_0 = Image.createImage(this.acikmidletim_0.arkaplanresmi);
                this.altcubukresmi_0 = Image.createImage(this.acikmidletim_0.altcubuk2resmi);
                this.silahresmi_0 = Image.createImage(this.acikmidletim_0.silahnamlusuresmi);
                this.fontImage = Image.createImage(this.acikmidletim_0.font1resmi);
            }
            catch (IOException e)
            {
                Alert alert1 = new Alert("Error:", "Can't open image file.(1)", null, null);
                // The alert stays until the user dismisses it.
                alert1.setTimeout(Alert.FOREVER);
                this.display.setCurrent(alert1);
                // Nothing is drawn with images that did not load; the next paint tries again.
                return;
            }

            // The bar is stretched to the full width at its own height.
            this.altcubukresmi_0 = scaleImage(this.altcubukresmi_0, this.genislik, this.altcubukresmi_0.getHeight());
            this.reloadImages = false;
        }

        // The caption box is 90 by 15 pixels inside a one-pixel frame, centred and placed 12
        // pixels above the bar.
        int labelX = (this.genislik - 90) / 2;
        int labelY = this.yukseklik - this.altcubukresmi_0.getHeight() - 15 + 3;
        // Fills with black, the colour set above, before tiling the background.
        g.fillRect(0, 0, this.genislik, this.yukseklik);

        for (int x = 0; x < this.genislik / this.arkaplanresmi_0.getWidth() + 1; ++x)
        {
            for (int y = 0; y < this.yukseklik / this.arkaplanresmi_0.getHeight() + 1; ++y)
            {
                g.drawImage(this.arkaplanresmi_0, x * this.arkaplanresmi_0.getWidth(), y * this.arkaplanresmi_0.getHeight(), Graphics.LEFT | Graphics.TOP);
            }
        }

        // The bar hangs upward from the bottom edge.
        g.drawImage(this.altcubukresmi_0, 0, this.yukseklik, Graphics.LEFT | Graphics.BOTTOM);
        // The image's right edge is placed at x = width + 10.
        g.drawImage(this.silahresmi_0, this.genislik + 10, this.yukseklik - this.altcubukresmi_0.getHeight(), Graphics.RIGHT | Graphics.BOTTOM);
        ++this.paintCount;
        g.fillRect(labelX - 1, labelY - 1, 92, 17);
        g.setColor(192, 192, 192);
        g.drawRect(labelX - 1, labelY - 1, 92, 17);

        if (!this.resetSelection)
        {
            this.itemOffset = 0;
        }

        // the top row skips its first icon and is centred when there is no saved game
        for (int col = this.firstItemOffset; col < 3; ++col)
        {
            // With firstItemOffset 1, only icons 1 and 2 are drawn. Each moves back one pitch and
            // forward half a pitch (53 * 1 / 2 = 26), so the pair sits centred over the three
            // icons below.
            g.drawRegion(this.menuIcons[0], 0, col * 48, 48, 48, 0, iconsX + (col - this.firstItemOffset) * 53 + this.firstItemOffset * 53 / 2, 5, Graphics.LEFT | Graphics.TOP);
        }

        for (int col = 0; col < 3; ++col)
        {
            g.drawRegion(this.menuIcons[1], 0, col * 48, 48, 48, 0, iconsX + col * 53, 5 + 52, Graphics.LEFT | Graphics.TOP);
        }

        for (int col = 0; col < 3; ++col)
        {
            // The bottom row is pushed right by lastRowShift.
            g.drawRegion(this.menuIcons[2], 0, col * 48, 48, 48, 0, iconsX + col * 53 + this.lastRowShift, 5 + 104, Graphics.LEFT | Graphics.TOP);
        }

        // The first paint after a reset clears resumed, and from the second paint on the selection
        // is no longer treated as fresh.
        if (this.paintCount < 2)
        {
            this.resumed = false;
        }

        if (this.paintCount > 1)
        {
            this.reloadImages = false;
            this.resetSelection = false;
        }

        // These offsets are recomputed from the current selection on every paint, and keyPressed
        // reads them, so the FIRE index matches what was drawn last.
        this.itemOffset = 0;
        this.rowShift = 0;
        // On a shortened top row the highlight uses the strip cell one further along and moves
        // right by 26. For example, column 1 there uses cell 2 and shows caption 2.
        if (this.firstItemOffset == 1 && this.row == 0)
        {
            this.rowShift = 26;
            this.itemOffset = this.firstItemOffset;
        }

        int shift = 0;
        if (this.row == 2)
        {
            shift = this.lastRowShift;
        }

        // The highlighted icon is drawn over the plain one at the same grid position.
        g.drawRegion(this.selectedIcons[this.row], 0, (this.column + this.itemOffset) * 48, 48, 48, 0, iconsX + this.column * 53 + this.itemOffset * this.rowShift + shift, 5 + this.row * 52, Graphics.LEFT | Graphics.TOP);
        // Item index examples: row 1, column 2 gives 5, and row 2, column 1 gives 7.
        String label = this.menuLabels[this.itemOffset + this.row * 3 + this.column];
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL));
        // The caption is centred by its glyph count and drawn glyph by glyph from the font sheet.
        int textX = (this.genislik - label.length() * this.charWidth) / 2;
        int textY = labelY + 4;

        for (int n = 0; n < label.length(); ++n)
        {
            // Upper-cases the character, finds its index in the font order and splits that index
            // into the sheet column and row of its cell.
            int charIndex = this.karakterler_0.indexOf(label.substring(n, n + 1).toUpperCase());
            int charColumn = charIndex % this.charsPerRow;
            int charRow = charIndex / this.charsPerRow;
            g.drawRegion(this.fontImage, charColumn * this.charWidth, charRow * this.charHeight, this.charWidth, this.charHeight, 0, textX + n * this.charWidth, textY, Graphics.LEFT | Graphics.TOP);
        }
    }

    /**
     * The left soft key and the '*' key act as FIRE.
     */
    public final void keyPressed(int keyCode)
    {
        // Soft keys may map to no game action, so they are matched by raw key code.
        int gameAction = this.getGameAction(keyCode);
        if (keyCode == leftSoftKey || keyCode == Canvas.KEY_STAR)
        {
            gameAction = Canvas.FIRE;
        }

        // The right soft key and the '#' key leave the application at once, stopping the music
        // first if it is playing.
        if (keyCode == rightSoftKey || keyCode == Canvas.KEY_POUND)
        {
            // The music player is stopped, closed and released only when music is on. Exceptions
            // from the player or from shutting down are ignored.
            if (this.acikmidletim_0.muzikdurumu)
            {
                try
                {
                    this.acikmidletim_0.musicPlayer.stop();
                    this.acikmidletim_0.musicPlayer.close();
                    this.acikmidletim_0.musicPlayer = null;
                    this.acikmidletim_0.muzikdurumu = false;
                }
                catch (Exception e)
                {
                }
            }

            try
            {
                // The midlet's destroyApp runs before notifyDestroyed tells the platform the
                // midlet has ended.
                this.acikmidletim_0.destroyApp(false);
                this.acikmidletim_0.notifyDestroyed();
            }
            catch (Exception e)
            {
            }

            // Returns so the same key is not also handled as a game action.
            return;
        }

        switch (gameAction)
        {
            case Canvas.UP:
                this.previousRow = this.row;
                // Clamped at the top row.
                --this.row;
                if (this.row < 0)
                {
                    this.row = 0;
                }

                // Moving into a top row that skips its first item limits the column to 1, since
                // that row holds only two items.
                if (this.row == 0 && this.firstItemOffset == 1 && this.column > 1)
                {
                    this.column = 1;
                }

                this.repaint();
                break;
            case Canvas.LEFT:
                this.previousRow = this.row;
                // Clamped at the first column.
                --this.column;
                if (this.column < 0)
                {
                    this.column = 0;
                }

                this.repaint();
                break;
            case Canvas.RIGHT:
                this.previousRow = this.row;
                ++this.column;
                if (this.column > 2)
                {
                    this.column = 2;
                }

                if (this.row == 0 && this.firstItemOffset == 1 && this.column > 1)
                {
                    this.column = 1;
                }

                // While the bottom row is shifted it allows only two items, so index 7, the last
                // caption, is the highest that can be reached.
                if (this.row == 2 && this.lastRowShift > 0 && this.column > 1)
                {
                    this.column = 1;
                }

                this.repaint();
                break;
            case Canvas.DOWN:
                this.previousRow = this.row;
                ++this.row;
                if (this.row > 2)
                {
                    this.row = 2;
                }

                // The same column limits apply when moving down onto a two-item row.
                if (this.row == 0 && this.firstItemOffset == 1 && this.column > 1)
                {
                    this.column = 1;
                }
                else if (this.row == 2 && this.column > 1 && this.lastRowShift > 0)
                {
                    this.column = 1;
                }

                this.repaint();
                break;
            case Canvas.FIRE:
                // The index uses the itemOffset left by the last paint. Each branch sets
                // cikiskontrolu before switching, so hideNotify keeps the music playing.
                if (Math.abs(this.itemOffset + (this.row * 3 + this.column)) == 0)
                {
                    this.cikiskontrolu = true;
                    // Each continue creates a new GameCanvas.
                    this.acikmidletim_0.gameScreen = new GameCanvas(this.acikmidletim_0);
                    this.acikmidletim_0.gameScreen.gameOpenedFromMenu = true;
                    this.acikmidletim_0.gameScreen.setFullScreenMode(true);
                    Display.getDisplay(this.acikmidletim_0).setCurrent(this.acikmidletim_0.gameScreen);
                    this.acikmidletim_0.gameScreen.startGame();
                    this.acikmidletim_0.gameScreen.resumeSavedGame = true;
                    this.previousRow = this.row;
                    this.resetSelection = true;
                }

                if (Math.abs(this.itemOffset + (this.row * 3 + this.column)) == 1)
                {
                    this.cikiskontrolu = true;
                    // New game resets durdurmakaydi to "0" before showing the loading screen.
                    this.acikmidletim_0.durdurmakaydi = "0";
                    this.acikmidletim_0.loadingScreen.newGameOpenedFromMenu = true;
                    this.acikmidletim_0.loadingScreen.setFullScreenMode(true);
                    Display.getDisplay(this.acikmidletim_0).setCurrent(this.acikmidletim_0.loadingScreen);
                    this.acikmidletim_0.loadingScreen.resetNewGame();
                    this.previousRow = this.row;
                    this.resetSelection = true;
                }

                if (Math.abs(this.itemOffset + (this.row * 3 + this.column)) == 2)
                {
                    this.cikiskontrolu = true;
                    this.acikmidletim_0.optionsScreen.reset();
                    this.acikmidletim_0.optionsScreen.setFullScreenMode(true);
                    Display.getDisplay(this.acikmidletim_0).setCurrent(this.acikmidletim_0.optionsScreen);
                    // Sub-screens receive firstItemOffset so they can restore the menu layout when
                    // they return.
                    this.acikmidletim_0.optionsScreen.settingsMenuOffset = this.firstItemOffset;
                    this.previousRow = this.row;
                    this.resetSelection = true;
                }

                if (Math.abs(this.itemOffset + (this.row * 3 + this.column)) == 3)
                {
                    this.cikiskontrolu = true;
                    this.acikmidletim_0.briefingScreen.resetBriefing();
                    this.acikmidletim_0.briefingScreen.setFullScreenMode(true);
                    Display.getDisplay(this.acikmidletim_0).setCurrent(this.acikmidletim_0.briefingScreen);
                    this.acikmidletim_0.briefingScreen.menuOffset = this.firstItemOffset;
                    this.previousRow = this.row;
                    this.resetSelection = true;
                }

                if (Math.abs(this.itemOffset + (this.row * 3 + this.column)) == 4)
                {
                    this.cikiskontrolu = true;
                    this.acikmidletim_0.creditsScreen.resetAbout();
                    this.acikmidletim_0.creditsScreen.setFullScreenMode(true);
                    Display.getDisplay(this.acikmidletim_0).setCurrent(this.acikmidletim_0.creditsScreen);
                    this.acikmidletim_0.creditsScreen.aboutMenuOffset = this.firstItemOffset;
                    this.previousRow = this.row;
                    this.resetSelection = true;
                }

                if (Math.abs(this.itemOffset + (this.row * 3 + this.column)) == 5)
                {
                    this.cikiskontrolu = true;

                    try
                    {
                        // Exit stops and drops the music, pauses the midlet and then ends the
                        // application; exceptions at each step are ignored.
                        this.acikmidletim_0.musicPlayer.stop();
                        this.acikmidletim_0.musicPlayer.close();
                        this.acikmidletim_0.musicPlayer = null;
                    }
                    catch (Exception e)
                    {
                    }

                    this.acikmidletim_0.pauseApp();

                    try
                    {
                        this.acikmidletim_0.destroyApp(false);
                        this.acikmidletim_0.notifyDestroyed();
                    }
                    catch (Exception e)
                    {
                    }

                    this.resetSelection = true;
                }

                if (Math.abs(this.itemOffset + (this.row * 3 + this.column)) == 6)
                {
                    this.cikiskontrolu = true;
                    // The records screen is also told it was opened from the menu.
                    this.acikmidletim_0.highScoreScreen.resetRecords();
                    this.acikmidletim_0.highScoreScreen.setFullScreenMode(true);
                    Display.getDisplay(this.acikmidletim_0).setCurrent(this.acikmidletim_0.highScoreScreen);
                    this.acikmidletim_0.highScoreScreen.recordsMenuOffset = this.firstItemOffset;
                    this.acikmidletim_0.highScoreScreen.recordsOpenedFromMenu = true;
                    this.previousRow = this.row;
                    this.resetSelection = true;
                }

                if (Math.abs(this.itemOffset + (this.row * 3 + this.column)) == 7)
                {
                    this.cikiskontrolu = true;
                    // Shows the hall of fame after resetting it.
                    this.acikmidletim_0.scoreScreen.resetHallOfFame();
                    this.acikmidletim_0.scoreScreen.setFullScreenMode(true);
                    Display.getDisplay(this.acikmidletim_0).setCurrent(this.acikmidletim_0.scoreScreen);
                    this.acikmidletim_0.scoreScreen.hallMenuOffset = this.firstItemOffset;
                    this.previousRow = this.row;
                    this.resetSelection = true;
                }
                break;
            default:
                break;
        }
    }

    // Looks up the soft key codes by their key names, falling back to -6 and -7
    private void detectSoftKeys() {
        // The defaults remain when no key name matches.
        leftSoftKey = -6;
        rightSoftKey = -7;

        for (int i = -127; i < 127; ++i) {
            boolean valid = true;

            // getKeyName throws for codes the device does not use, which marks those codes as
            // invalid.
            try {
                this.getKeyName(i);
            } catch (Exception e) {
                valid = false;
            }

            if (valid && this.getKeyName(i).toUpperCase().indexOf("SOFT") >= 0) {
                // A name containing "SOFT" and "1" gives the left key, and one containing "2"
                // gives the right key; later matches replace earlier ones.
                if (this.getKeyName(i).indexOf("1") >= 0) {
                    leftSoftKey = i;
                } else if (this.getKeyName(i).indexOf("2") >= 0) {
                    rightSoftKey = i;
                }
            }
        }

    }

    /**
     * Nearest-neighbour resize: each target pixel copies the source pixel at the proportional
     * position, and alpha is kept. For example, when stretching from 100 to 200 pixels wide, x =
     * 150 reads source column 150 * 100 / 200 = 75.
     */
    public static Image scaleImage(Image source, int newWidth, int newHeight)
    {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int[] sourcePixels = new int[sourceWidth * sourceHeight];
        source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        int[] scaledPixels = new int[newWidth * newHeight];

        for (int y = 0; y < newHeight; ++y)
        {
            int targetRow = y * newWidth;
            // The source row number is computed first and then turned into an array offset. For
            // example, y = 5 when scaling a height of 10 to 20 reads source row 2.
            int sourceRow = y * sourceHeight / newHeight * sourceWidth;

            for (int x = 0; x < newWidth; ++x)
            {
                scaledPixels[targetRow + x] = sourcePixels[sourceRow + x * sourceWidth / newWidth];
            }
        }

        return Image.createRGBImage(scaledPixels, newWidth, newHeight, true);
    }

    /**
     * There are two cases. On a return from a sub-screen (resumed), only music that was stopped is
     * restarted; on a fresh show, the menu is reset and the music is started.
     */
    public final void showNotify()
    {
        // PREFETCHED is the state a player stopped by hideNotify returns to.
        // setLoopCount(-1) makes the music loop indefinitely.
        if (this.resumed && this.acikmidletim_0.muzikdurumu && this.acikmidletim_0.musicPlayer.getState() == Player.PREFETCHED)
        {
            try
            {
                this.acikmidletim_0.musicPlayer.setLoopCount(-1);
                this.acikmidletim_0.musicPlayer.start();
            }
            catch (Exception e)
            {
            }
        }

        if (!this.resumed)
        {
            // A fresh show forces an image reload and a fresh selection, and restarts the paint
            // count.
            this.previousRow = this.row;
            this.reloadImages = true;
            this.resetSelection = true;
            this.paintCount = 0;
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
     * Music stops only when the menu is hidden by something other than its own FIRE exit. All
     * images are dropped, so the menu must not be painted again until resetMenu or a fresh
     * showNotify sets reloadImages.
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

        this.arkaplanresmi_0 = null;
        this.altcubukresmi_0 = null;
        this.silahresmi_0 = null;
        this.menuIcons[0] = null;
        this.menuIcons[1] = null;
        this.menuIcons[2] = null;
        this.selectedIcons[0] = null;
        this.selectedIcons[1] = null;
        this.selectedIcons[2] = null;
        this.fontImage = null;
        this.cikiskontrolu = false;
    }
}
