/*
 * Runs one level at a time. seviyeKur builds the level from a map in HARITALAR, and startGame
 * starts a thread whose run loop calls adim about every 50 ms and then asks for a repaint.
 * keyPressed marks arrows as held in basili, which adim reads, and sends FIRE to ates. pauseGame
 * writes the state with durumYaz into the midlet's fields; when resumeSavedGame is set, the
 * thread's next adim reads it back with durumOku. adim, ates, paint and pauseGame all synchronize
 * on the canvas, so a step, a shot and a frame never interleave. seviyeBitti chooses the next
 * screen when a level ends.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;

// The game: a first-person view of a walled grid map, drawn by casting one ray for every two
// columns, with enemy soldiers, ammunition on the floor, a radar and the HUD. A thread moves the
// player while the arrows are held, lets the enemies that see the player close in and shoot, and
// ends the level when all of them are dead.
public final class GameCanvas extends Canvas implements Runnable
{
    /**
     * '#' is a wall, 'K' a crate (there only with sabitcisimdurumu), 'P' the player's start, facing
     * east and out of every enemy's sight, and 'E' an enemy's place. Enemy place i is used when
     * i % 3 is at most zorlukdurumu.
     */
    static final String[][] HARITALAR =
    {
        {"################", "#P.....#.......#", "#......#..E....#", "#..K...#.......#",
         "#......###..####", "#..............#", "####..#####....#", "#.....#...#..E.#",
         "#..E..#.K.#....#", "#.....#...#....#", "#.....##.##....#", "#..............#",
         "#..K......E....#", "#.........K....#", "#...E......E...#", "################"},
        {"################", "#....#.....#...#", "#.P..#..E..#.E.#", "#....#.....#...#",
         "#..K.##.####...#", "#.............K#", "###.####.#######", "#.E.#......#...#",
         "#...#..K...#.E.#", "#...#......#...#", "#.......E......#", "#####.#######..#",
         "#.....#.....#..#", "#..E..#..E..K..#", "#.........#....#", "################"},
        {"################", "#......#.......#", "#.E..K.#...E...#", "#......#.......#",
         "###.####..K....#", "#.........######", "#.######.......#", "#.#P...#...E...#",
         "#.#....#.......#", "#.##.###..#.K..#", "#.........#....#", "#..E....E.#.E..#",
         "#.........#....#", "####.######.####", "#.E............#", "################"}
    };
    /**
     * One wall colour for each level, indexed by seviye.
     */
    private static final int[][] DUVARRENKLERI = {{150, 140, 110}, {120, 130, 150}, {150, 110, 100}};
    private static final int[] KUTURENGI = {120, 80, 40};
    static final String[] SILAHLAR = {"PISTOLET", "AVTOMAT"};
    /**
     * Damage per shot, indexed like SILAHLAR: the pistol needs 4 hits on an enemy's 100 health,
     * the automatic 2.
     */
    static final int[] SILAHHASARI = {25, 50};
    private static final int[] BASLANGICCEPHANESI = {30, 20};
    /**
     * Ammunition dropped by a killed enemy, chosen by the parity of the enemy's index, so even
     * indices drop 10 pistol rounds and odd ones 6 automatic rounds.
     */
    private static final int[] BIRAKILANCEPHANE = {10, 6};
    /**
     * Steps between an enemy's shots. At about 50 ms per step this is roughly 1.5 s of continuous
     * sight.
     */
    private static final int ATESARASI = 30;

    private AssaultTeam3D acikmidletim_0;
    public boolean gameOpenedFromMenu;
    /**
     * Set after startGame when the game continues a saved one: the thread's next step rebuilds
     * the state from toplamdurdurmaverisi before anything moves.
     */
    public boolean resumeSavedGame;
    /**
     * Set by seviyeKur. Until then adim and paint do nothing beyond the black fill.
     */
    public boolean hazir;
    /**
     * The run loop continues only while this is true. It is cleared by pause, by the weapon screen
     * and by the end of a level.
     */
    private boolean calisiyor;
    /**
     * run compares itself with this field, so a thread that has been replaced leaves its loop.
     */
    private Thread oyunThread;
    private Image[] resimler;
    public int seviye;
    public int puan;
    public int oldurulen;
    public int saglik;
    public int silah;
    public int[] cephane;
    /**
     * Position in map squares; the centre of square (x, y) is (x + 0.5, y + 0.5).
     */
    public double px;
    public double py;
    /**
     * Heading in degrees, 0 to 359; 0 faces +x (east), and because y grows downward, increasing
     * angles turn clockwise on screen.
     */
    public int aci;
    public boolean durbun;
    /**
     * One entry per enemy: x, y, health and the steps left until it shoots again. Health 0 or less
     * is a dead enemy.
     */
    public double[][] dusmanlar;
    /**
     * Ammunition on the floor, each entry x, y, weapon and amount.
     */
    public Vector cephaneler;
    /**
     * Indexed by game action code and set or cleared by keyPressed and keyReleased.
     */
    private boolean[] basili;
    /**
     * Perpendicular wall distance for each view column. Only even columns are filled; nesneleriCiz
     * uses them to hide objects behind walls.
     */
    private double[] derinlikler;
    private int kareSayisi;
    private int fpsDegeri;
    private long fpsZamani;

    public GameCanvas(AssaultTeam3D acikmidlet)
    {
        this.acikmidletim_0 = acikmidlet;
        this.cephane = new int[SILAHLAR.length];
        this.cephaneler = new Vector();
        // An empty array lets adim, paint and hudCiz loop safely before the first level exists.
        this.dusmanlar = new double[0][];
        this.basili = new boolean[16];
    }

    /**
     * Prepares level yeniSeviye with the score, kills and ammunition carried over; ammunition null
     * gives each weapon its starting amount.
     */
    public final void seviyeKur(int yeniSeviye, int yeniPuan, int yeniOldurulen, int[] yeniCephane)
    {
        this.seviye = yeniSeviye;
        this.puan = yeniPuan;
        this.oldurulen = yeniOldurulen;
        // An array that is passed in is kept by reference, not copied. Only null gets a fresh
        // array of the starting amounts.
        this.cephane = yeniCephane != null ? yeniCephane : new int[] {BASLANGICCEPHANESI[0], BASLANGICCEPHANESI[1]};
        this.saglik = 100;
        this.silah = 0;
        this.aci = 0;
        Vector yeniler = new Vector();
        String[] harita = HARITALAR[this.seviye];
        for (int y = 0; y < harita.length; ++y)
        {
            for (int x = 0; x < harita[y].length(); ++x)
            {
                if (harita[y].charAt(x) == 'P')
                {
                    this.px = x + 0.5;
                    this.py = y + 0.5;
                }
                if (harita[y].charAt(x) == 'E')
                {
                    // Each enemy starts with 100 health and a full shot interval, so its first
                    // shot comes ATESARASI steps after it first sees the player.
                    yeniler.addElement(new double[] {x + 0.5, y + 0.5, 100, ATESARASI});
                }
            }
        }
        // Enemies are numbered in row-by-row map order. Level 0 has six places: difficulty 0 keeps
        // indices 0 and 3, difficulty 1 keeps 0, 1, 3 and 4, and difficulty 2 keeps all six.
        int n = 0;
        for (int i = 0; i < yeniler.size(); ++i)
        {
            if (i % 3 <= this.acikmidletim_0.zorlukdurumu)
            {
                // In-place compaction: n never exceeds i, so no element is overwritten before it
                // is read.
                yeniler.setElementAt(yeniler.elementAt(i), n++);
            }
        }
        yeniler.setSize(n);
        this.dusmanlar = new double[n][];
        yeniler.copyInto(this.dusmanlar);
        // The floor ammunition is cleared here, so durumOku can add the saved entries without
        // duplicates.
        this.cephaneler.removeAllElements();
        this.hazir = true;
    }

    public final void startGame()
    {
        this.acikmidletim_0.yenioyunbasladi = true;
        // The images are loaded once, for the width at the first start.
        if (this.resimler == null)
        {
            this.resimler = IntroCanvas.resimleriYukle(this.acikmidletim_0, this.getWidth());
        }
        // A second start while the thread is still running does not create another thread.
        if (!this.calisiyor)
        {
            this.calisiyor = true;
            this.oyunThread = new Thread(this);
            this.oyunThread.start();
        }
    }

    /**
     * Stops the thread and writes the whole state into toplamdurdurmaverisi, with the marker that
     * the menu offers to continue.
     */
    public final synchronized void pauseGame()
    {
        this.calisiyor = false;
        // Before any level has been set up there is nothing to save.
        if (this.hazir)
        {
            this.acikmidletim_0.toplamdurdurmaverisi = this.durumYaz();
            this.acikmidletim_0.durdurmakaydi = "1";
        }
    }

    // Level, score, kills, health, weapon, ammunition, position, angle, then the enemies and the
    // ammunition on the floor, each with its count first, all separated by commas.
    final String durumYaz()
    {
        // Example for a new level 0 with the player at square (1, 1):
        // "0,0,0,100,0,30,20,1.5,1.5,0,2,..." followed by the enemy and floor records. Doubles are
        // written in Java's text form, which Double.valueOf reads back.
        StringBuffer s = new StringBuffer();
        s.append(this.seviye).append(',').append(this.puan).append(',').append(this.oldurulen).append(',').append(this.saglik).append(',').append(this.silah);
        for (int i = 0; i < this.cephane.length; ++i)
        {
            s.append(',').append(this.cephane[i]);
        }
        s.append(',').append(this.px).append(',').append(this.py).append(',').append(this.aci);
        s.append(',').append(this.dusmanlar.length);
        for (int i = 0; i < this.dusmanlar.length; ++i)
        {
            for (int k = 0; k < 4; ++k)
            {
                s.append(',').append(this.dusmanlar[i][k]);
            }
        }
        s.append(',').append(this.cephaneler.size());
        for (int i = 0; i < this.cephaneler.size(); ++i)
        {
            for (int k = 0; k < 4; ++k)
            {
                s.append(',').append(((double[]) this.cephaneler.elementAt(i))[k]);
            }
        }
        return s.toString();
    }

    private void durumOku(String veri)
    {
        double[] s = sayilariAyir(veri);
        // seviyeKur resets the map, the floor list and a fresh ammunition array of SILAHLAR.length
        // entries. Every field is then overwritten from the saved numbers.
        this.seviyeKur((int) s[0], (int) s[1], (int) s[2], null);
        this.saglik = (int) s[3];
        this.silah = (int) s[4];
        int n = 5;
        for (int i = 0; i < this.cephane.length; ++i)
        {
            this.cephane[i] = (int) s[n++];
        }
        this.px = s[n++];
        this.py = s[n++];
        this.aci = (int) s[n++];
        // The enemy list is rebuilt entirely from the saved count, so it does not depend on the
        // difficulty filter in seviyeKur.
        this.dusmanlar = new double[(int) s[n++]][4];
        for (int i = 0; i < this.dusmanlar.length; ++i)
        {
            for (int k = 0; k < 4; ++k)
            {
                this.dusmanlar[i][k] = s[n++];
            }
        }
        // A count comes first, then four numbers per entry, so n advances by 4 on each pass.
        for (int i = (int) s[n++]; i > 0; --i, n += 4)
        {
            this.cephaneler.addElement(new double[] {s[n], s[n + 1], s[n + 2], s[n + 3]});
        }
    }

    // The numbers of a comma-separated list; an empty string has none.
    static double[] sayilariAyir(String veri)
    {
        Vector sayilar = new Vector();
        // A trailing comma adds no field: "1,2," gives {1, 2}. An empty or non-numeric field makes
        // Double.valueOf throw NumberFormatException.
        for (int bas = 0; bas < veri.length();)
        {
            int son = veri.indexOf(',', bas);
            son = son < 0 ? veri.length() : son;
            sayilar.addElement(Double.valueOf(veri.substring(bas, son)));
            bas = son + 1;
        }
        double[] s = new double[sayilar.size()];
        for (int i = 0; i < s.length; ++i)
        {
            s[i] = ((Double) sayilar.elementAt(i)).doubleValue();
        }
        return s;
    }

    public final void run()
    {
        // The identity check makes a thread that is no longer current exit.
        while (this.calisiyor && this.oyunThread == Thread.currentThread())
        {
            long basla = System.currentTimeMillis();
            int sonuc = this.adim();
            if (sonuc != 0)
            {
                this.calisiyor = false;
                // 1 means the level was cleared, 2 means the player died.
                this.seviyeBitti(sonuc == 1);
                return;
            }
            this.repaint();
            try
            {
                // Aims at 50 ms per pass. If the step took 15 ms the thread sleeps 35 ms; past 40
                // ms it still sleeps the 10 ms minimum.
                Thread.sleep(Math.max(10, 50 - (System.currentTimeMillis() - basla)));
            }
            catch (InterruptedException e)
            {
            }
        }
    }

    /**
     * One step of play: moves and turns the player by the held arrows, lets each living enemy that
     * sees the player come closer and shoot, and picks up the ammunition the player stands on.
     * Gives 1 when every enemy is dead, 2 when the player is, else 0.
     */
    final synchronized int adim()
    {
        // The restore runs inside the synchronized step, on the game thread, before anything
        // moves.
        if (this.resumeSavedGame)
        {
            this.durumOku(this.acikmidletim_0.toplamdurdurmaverisi);
            this.resumeSavedGame = false;
        }
        // After pauseGame clears calisiyor, a pending step changes nothing.
        if (!this.hazir || !this.calisiyor)
        {
            return 0;
        }
        if (this.basili[Canvas.UP])
        {
            // 0.12 squares per step forward and backward.
            this.yuru(0.12);
        }
        if (this.basili[Canvas.DOWN])
        {
            this.yuru(-0.12);
        }
        if (this.basili[Canvas.LEFT])
        {
            // Adding 354 is a 6-degree left turn that keeps the remainder non-negative, for
            // example 0 becomes 354.
            this.aci = (this.aci + 354) % 360;
        }
        if (this.basili[Canvas.RIGHT])
        {
            this.aci = (this.aci + 6) % 360;
        }
        int yasayan = 0;
        for (int i = 0; i < this.dusmanlar.length; ++i)
        {
            double[] d = this.dusmanlar[i];
            if (d[2] <= 0)
            {
                continue;
            }
            ++yasayan;
            double dx = this.px - d[0];
            double dy = this.py - d[1];
            double uzaklik = Math.sqrt(dx * dx + dy * dy);
            // An enemy acts only within 10 squares and with a clear line of sight. Its shot
            // counter runs down only while both hold.
            if (uzaklik < 10 && this.gorur(d[0], d[1], this.px, this.py))
            {
                // Each axis is tried separately, 0.04 squares per step, so an enemy slides along
                // walls. It stops closing in at 1.5 squares.
                if (uzaklik > 1.5 && !this.carpar(d[0] + dx / uzaklik * 0.04, d[1]))
                {
                    d[0] += dx / uzaklik * 0.04;
                }
                if (uzaklik > 1.5 && !this.carpar(d[0], d[1] + dy / uzaklik * 0.04))
                {
                    d[1] += dy / uzaklik * 0.04;
                }
                if (--d[3] <= 0)
                {
                    d[3] = ATESARASI;
                    // The damage per shot is 4, 7 or 10 at difficulty 0, 1 or 2, so full health
                    // lasts 25, 15 or 10 hits.
                    this.saglik -= 4 + 3 * this.acikmidletim_0.zorlukdurumu;
                    if (this.acikmidletim_0.titresimdurumu)
                    {
                        Display.getDisplay(this.acikmidletim_0).vibrate(200);
                    }
                }
            }
        }
        // The loop runs backwards so that removing an entry does not skip the next one.
        for (int i = this.cephaneler.size() - 1; i >= 0; --i)
        {
            double[] c = (double[]) this.cephaneler.elementAt(i);
            // A pickup happens within half a square on both axes; c[2] is the weapon index and
            // c[3] the amount.
            if (Math.abs(c[0] - this.px) < 0.5 && Math.abs(c[1] - this.py) < 0.5)
            {
                this.cephane[(int) c[2]] += (int) c[3];
                this.cephaneler.removeElementAt(i);
            }
        }
        // Death is checked first, so dying on the step that kills the last enemy still counts as a
        // loss.
        return this.saglik <= 0 ? 2 : yasayan == 0 ? 1 : 0;
    }

    // Moves along the heading; each axis moves only when the player's square stays off the walls.
    final void yuru(double adim)
    {
        double nx = this.px + Math.cos(Math.toRadians(this.aci)) * adim;
        double ny = this.py + Math.sin(Math.toRadians(this.aci)) * adim;
        // x is tried first, and the y test uses the updated px, so a blocked diagonal move still
        // slides along the free axis.
        if (!this.carpar(nx, this.py))
        {
            this.px = nx;
        }
        if (!this.carpar(this.px, ny))
        {
            this.py = ny;
        }
    }

    private boolean carpar(double x, double y)
    {
        // The player is treated as a 0.5-square box, and each of its four corners must lie outside
        // walls.
        return this.duvar(x - 0.25, y - 0.25) || this.duvar(x + 0.25, y - 0.25) || this.duvar(x - 0.25, y + 0.25) || this.duvar(x + 0.25, y + 0.25);
    }

    // A wall, or a crate while the static objects option places them; the map screen draws the same.
    final boolean duvar(double x, double y)
    {
        // Coordinates are truncated to a square. Every map is bounded by '#' on all sides, so rays
        // and movement stop before leaving the grid.
        char c = HARITALAR[this.seviye][(int) y].charAt((int) x);
        return c == '#' || c == 'K' && this.acikmidletim_0.sabitcisimdurumu;
    }

    private boolean gorur(double x1, double y1, double x2, double y2)
    {
        // Samples eight points per square between the two ends, without the ends themselves. For a
        // distance of 3, n is 25 and k runs from 1 to 24.
        int n = (int) (Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1)) * 8) + 1;
        for (int k = 1; k < n; ++k)
        {
            if (this.duvar(x1 + (x2 - x1) * k / n, y1 + (y2 - y1) * k / n))
            {
                return false;
            }
        }
        return true;
    }

    // Shoots the current weapon: the nearest living enemy in the sights and in sight is hit.
    private synchronized void ates()
    {
        // With no ammunition there is no shot and no sound.
        if (this.cephane[this.silah] <= 0)
        {
            return;
        }
        --this.cephane[this.silah];
        if (this.acikmidletim_0.efektdurumu)
        {
            try
            {
                // Plays MIDI note 72 for the pistol and 60, an octave lower, for the automatic,
                // for 80 ms at volume 90. Any failure to play is ignored.
                Manager.playTone(72 - this.silah * 12, 80, 90);
            }
            catch (Exception e)
            {
            }
        }
        double cos = Math.cos(Math.toRadians(this.aci));
        double sin = Math.sin(Math.toRadians(this.aci));
        int hedef = -1;
        double enYakin = 1000;
        for (int i = 0; i < this.dusmanlar.length; ++i)
        {
            double dx = this.dusmanlar[i][0] - this.px;
            double dy = this.dusmanlar[i][1] - this.py;
            // derinlik is the distance along the heading. The next test also needs the sideways
            // offset to be under 0.3 squares, and the nearest such living enemy in sight is hit.
            double derinlik = dx * cos + dy * sin;
            if (this.dusmanlar[i][2] > 0 && derinlik > 0.2 && derinlik < enYakin && Math.abs(dy * cos - dx * sin) < 0.3 && this.gorur(this.px, this.py, this.dusmanlar[i][0], this.dusmanlar[i][1]))
            {
                hedef = i;
                enYakin = derinlik;
            }
        }
        if (hedef >= 0)
        {
            double[] d = this.dusmanlar[hedef];
            d[2] -= SILAHHASARI[this.silah];
            if (d[2] <= 0)
            {
                ++this.oldurulen;
                // A kill scores 100 times the 1-based level: 300 on the third map.
                this.puan += 100 * (this.seviye + 1);
                this.cephaneler.addElement(new double[] {d[0], d[1], hedef % 2, BIRAKILANCEPHANE[hedef % 2]});
            }
        }
    }

    // A cleared level leads through the loading screen to the next; the last one, or the player's
    // death, ends the game.
    private void seviyeBitti(boolean temizlendi)
    {
        // A cleared level other than the last one goes to the loading screen. A cleared last level
        // or a death ends the game.
        if (temizlendi && this.seviye < HARITALAR.length - 1)
        {
            this.acikmidletim_0.loadingScreen.newGameOpenedFromMenu = false;
            this.acikmidletim_0.loadingScreen.setFullScreenMode(true);
            Display.getDisplay(this.acikmidletim_0).setCurrent(this.acikmidletim_0.loadingScreen);
            this.acikmidletim_0.loadingScreen.resetNewGame();
            return;
        }
        this.acikmidletim_0.yenioyunbasladi = false;
        this.acikmidletim_0.oyunoynaniyor = false;
        // The saved-game marker and data are cleared, so the ended game cannot be continued.
        this.acikmidletim_0.durdurmakaydi = "0";
        this.acikmidletim_0.toplamdurdurmaverisi = "";
        this.acikmidletim_0.gameOverScreen.sonucuGoster(temizlendi, this.puan, this.oldurulen, this.seviye + 1);
        this.acikmidletim_0.gameOverScreen.setFullScreenMode(true);
        Display.getDisplay(this.acikmidletim_0).setCurrent(this.acikmidletim_0.gameOverScreen);
    }

    public final void keyPressed(int keyCode)
    {
        if (keyCode == -6)
        {
            // The state is saved before the pause screen is shown.
            this.pauseGame();
            this.acikmidletim_0.pauseScreen.setFullScreenMode(true);
            Display.getDisplay(this.acikmidletim_0).setCurrent(this.acikmidletim_0.pauseScreen);
        }
        else if (keyCode == -7)
        {
            try
            {
                this.acikmidletim_0.destroyApp(false);
                this.acikmidletim_0.notifyDestroyed();
            }
            catch (Exception e)
            {
            }
        }
        else if (keyCode == '1')
        {
            this.durbun = !this.durbun;
        }
        else if (keyCode == '3')
        {
            // The thread stops without saving. hazir stays true, so startGame can start the thread
            // again on the same state.
            this.calisiyor = false;
            this.acikmidletim_0.weaponScreen.resetWeapons();
            this.acikmidletim_0.weaponScreen.setFullScreenMode(true);
            Display.getDisplay(this.acikmidletim_0).setCurrent(this.acikmidletim_0.weaponScreen);
        }
        else if (this.getGameAction(keyCode) == Canvas.FIRE)
        {
            this.ates();
        }
        else
        {
            // Any other key marks its game action as held until keyReleased clears it.
            this.basili[this.getGameAction(keyCode)] = true;
        }
    }

    public final void keyReleased(int keyCode)
    {
        this.basili[this.getGameAction(keyCode)] = false;
    }

    public final synchronized void paint(Graphics g)
    {
        int genislik = this.getWidth();
        int yukseklik = this.getHeight();
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, genislik, yukseklik);
        // Until a level and the images exist, only the black screen is drawn.
        if (!this.hazir || this.resimler == null)
        {
            return;
        }
        // The bottom 40 pixels are kept for the HUD.
        int hudY = yukseklik - 40;
        // The half-size view sits in the middle of the tiled background.
        int vw = genislik;
        int vh = hudY;
        if (!this.acikmidletim_0.ekrandurumu)
        {
            IntroCanvas.zeminCiz(g, this.resimler, genislik, hudY);
            vw = genislik / 2;
            vh = hudY / 2;
        }
        int vx = (genislik - vw) / 2;
        int vy = (hudY - vh) / 2;
        // f is half the width of the camera plane: 0.66 gives about a 67-degree view and 0.25, the
        // zoom, about 28 degrees.
        double f = this.durbun ? 0.25 : 0.66;
        double dirX = Math.cos(Math.toRadians(this.aci));
        double dirY = Math.sin(Math.toRadians(this.aci));
        double planeX = -dirY * f;
        double planeY = dirX * f;
        // A wall at distance 1 is olcek pixels tall. With vw 176 and f 0.66 that is 88 / 0.66,
        // about 133.
        double olcek = vw / 2 / f;
        int ufuk = vy + vh / 2;
        g.setColor(60, 70, 90);
        g.fillRect(vx, vy, vw, vh / 2);
        g.setColor(70, 60, 45);
        g.fillRect(vx, ufuk, vw, vh - vh / 2);
        // The buffer is reallocated only when the view width changes.
        if (this.derinlikler == null || this.derinlikler.length != vw)
        {
            this.derinlikler = new double[vw];
        }
        g.setClip(vx, vy, vw, vh);
        // One ray per two columns, each drawn as a 2-pixel-wide bar.
        for (int x = 0; x < vw; x += 2)
        {
            double kamera = 2.0 * x / vw - 1;
            double rx = dirX + planeX * kamera;
            double ry = dirY + planeY * kamera;
            int hx = (int) this.px;
            int hy = (int) this.py;
            // A zero ray component gives Infinity in double arithmetic, so that axis is never
            // stepped.
            double ddx = Math.abs(1 / rx);
            double ddy = Math.abs(1 / ry);
            int adimX = rx < 0 ? -1 : 1;
            int adimY = ry < 0 ? -1 : 1;
            double sx = (rx < 0 ? this.px - hx : hx + 1 - this.px) * ddx;
            double sy = (ry < 0 ? this.py - hy : hy + 1 - this.py) * ddy;
            int yan = 0;
            // Steps square by square, always to the nearer grid line, until the ray reaches a wall
            // or an active crate.
            while (!this.duvar(hx, hy))
            {
                if (sx < sy)
                {
                    sx += ddx;
                    hx += adimX;
                    yan = 0;
                }
                else
                {
                    sy += ddy;
                    hy += adimY;
                    yan = 1;
                }
            }
            // The perpendicular distance prevents fisheye bulging, and the 0.05 floor keeps the
            // height finite.
            double uzaklik = Math.max(0.05, yan == 0 ? sx - ddx : sy - ddy);
            this.derinlikler[x] = uzaklik;
            int h = (int) (olcek / uzaklik);
            int[] renk = HARITALAR[this.seviye][hy].charAt(hx) == 'K' ? KUTURENGI : DUVARRENKLERI[this.seviye];
            // Distance 5 gives k = 156 for x-side faces and 117 for y-side faces, which are
            // darkened to three quarters. The floor of 50 keeps far walls from going black.
            int k = Math.max(50, 256 - (int) (uzaklik * 20)) * (yan == 0 ? 4 : 3) / 4;
            g.setColor(renk[0] * k / 256, renk[1] * k / 256, renk[2] * k / 256);
            g.fillRect(vx + x, ufuk - h / 2, 2, h);
        }
        this.nesneleriCiz(g, vx, vy, vw, vh, dirX, dirY, planeX, planeY, f, olcek);
        g.setClip(0, 0, genislik, yukseklik);
        g.setColor(255, 0, 0);
        g.drawLine(vx + vw / 2 - 4, ufuk, vx + vw / 2 + 4, ufuk);
        g.drawLine(vx + vw / 2, ufuk - 4, vx + vw / 2, ufuk + 4);
        if (this.durbun)
        {
            g.setColor(0, 0, 0);
            g.drawRect(vx + 1, vy + 1, vw - 3, vh - 3);
        }
        this.hudCiz(g, genislik, hudY);
    }

    // Living enemies and ammunition, from the farthest, only in the columns where no wall is nearer.
    private void nesneleriCiz(Graphics g, int vx, int vy, int vw, int vh, double dirX, double dirY, double planeX, double planeY, double f, double olcek)
    {
        Vector nesneler = new Vector();
        for (int i = 0; i < this.dusmanlar.length + this.cephaneler.size(); ++i)
        {
            boolean dusman = i < this.dusmanlar.length;
            double[] o = dusman ? this.dusmanlar[i] : (double[]) this.cephaneler.elementAt(i - this.dusmanlar.length);
            double dx = o[0] - this.px;
            double dy = o[1] - this.py;
            double derinlik = dx * dirX + dy * dirY;
            if (derinlik > 0.2 && (!dusman || o[2] > 0))
            {
                int k = 0;
                while (k < nesneler.size() && ((double[]) nesneler.elementAt(k))[0] > derinlik)
                {
                    ++k;
                }
                // The second value is the position across the view, -1 at the left edge and 1 at
                // the right. A point at depth d with offset d*f along the plane gives d*f*f /
                // (f*f*d) = 1.
                nesneler.insertElementAt(new double[] {derinlik, (dx * planeX + dy * planeY) / (f * f * derinlik), dusman ? 1 : 0}, k);
            }
        }
        for (int i = 0; i < nesneler.size(); ++i)
        {
            double[] o = (double[]) nesneler.elementAt(i);
            int h = (int) (olcek / o[0]);
            // A soldier is 2/5 of its height wide; an ammunition box is 1/6.
            int w = o[2] > 0 ? h * 2 / 5 : h / 6;
            int sx = vx + (int) (vw / 2 * (1 + o[1]));
            int alt = vy + vh / 2 + h / 2;
            int son = Math.min(vw, sx - vx + w / 2 + 1);
            int bas = -1;
            // The start is rounded down to an even column because only even columns have a depth.
            // The loop runs past son so that the last visible run is closed and drawn.
            for (int x = Math.max(0, sx - vx - w / 2) & ~1; x < son + 2; x += 2)
            {
                boolean gorunur = x < son && this.derinlikler[x] > o[0];
                if (gorunur && bas < 0)
                {
                    bas = x;
                }
                if (gorunur || bas < 0)
                {
                    continue;
                }
                // The whole sprite is drawn once for each run of visible columns, clipped to that
                // run.
                g.setClip(vx + bas, vy, x - bas, vh);
                bas = -1;
                if (o[2] > 0)
                {
                    g.setColor(40, 60, 30);
                    // Legs, then torso, then head, stacked upward from alt.
                    g.fillRect(sx - w / 2, alt - h * 2 / 5, w, h * 2 / 5);
                    g.setColor(90, 100, 50);
                    g.fillRect(sx - w / 2, alt - h * 3 / 4, w, h * 7 / 20);
                    g.setColor(200, 160, 120);
                    g.fillArc(sx - w / 3, alt - h * 19 / 20, w * 2 / 3, w * 2 / 3, 0, 360);
                }
                else
                {
                    g.setColor(200, 180, 40);
                    g.fillRect(sx - w / 2, alt - w, w, w);
                }
            }
        }
    }

    // Radar, health, ammunition, score, level and frames per second under the view.
    private void hudCiz(Graphics g, int genislik, int hudY)
    {
        // The radar disc has radius 18, centred 22 pixels from the left edge, inside the HUD.
        int rx = 22;
        int ry = hudY + 20;
        g.setColor(0, 60, 0);
        g.fillArc(rx - 18, ry - 18, 36, 36, 0, 360);
        g.setColor(96, 96, 96);
        g.drawArc(rx - 18, ry - 18, 36, 36, 0, 360);
        g.setColor(160, 160, 160);
        oklukCiz(g, rx, ry, Math.cos(Math.toRadians(this.aci)), Math.sin(Math.toRadians(this.aci)), 12);
        double enYakin = 1000;
        double[] yakin = null;
        for (int i = 0; i < this.dusmanlar.length; ++i)
        {
            double dx = this.dusmanlar[i][0] - this.px;
            double dy = this.dusmanlar[i][1] - this.py;
            double d = Math.sqrt(dx * dx + dy * dy);
            // Two pixels per square: the 8-square range reaches at most 16 pixels, inside the
            // 18-pixel disc.
            if (this.dusmanlar[i][2] > 0 && d < 8)
            {
                g.setColor(0, 255, 0);
                g.fillRect(rx + (int) (dx * 2) - 1, ry + (int) (dy * 2) - 1, 3, 3);
            }
            // The red arrow points at the nearest living enemy at any distance, even when it is
            // off the radar.
            if (this.dusmanlar[i][2] > 0 && d < enYakin)
            {
                enYakin = d;
                yakin = new double[] {dx / d, dy / d};
            }
        }
        if (yakin != null)
        {
            g.setColor(255, 0, 0);
            oklukCiz(g, rx, ry, yakin[0], yakin[1], 16);
        }
        IntroCanvas.yaziCiz(g, this.acikmidletim_0, this.resimler, true, "XIZN< " + this.saglik, 48, hudY + 4);
        IntroCanvas.yaziCiz(g, this.acikmidletim_0, this.resimler, true, "PATRON% " + this.cephane[this.silah], 48, hudY + 16);
        IntroCanvas.yaziCiz(g, this.acikmidletim_0, this.resimler, true, "OCKI " + this.puan, 48, hudY + 28);
        IntroCanvas.yaziCiz(g, this.acikmidletim_0, this.resimler, true, "UROVEN< " + (this.seviye + 1), genislik - 80, hudY + 4);
        // Counts paints, so the value shown is the number of frames drawn in the last full second.
        ++this.kareSayisi;
        if (System.currentTimeMillis() - this.fpsZamani >= 1000)
        {
            this.fpsDegeri = this.kareSayisi;
            this.kareSayisi = 0;
            this.fpsZamani = System.currentTimeMillis();
        }
        if (this.acikmidletim_0.fpsdurumu)
        {
            IntroCanvas.yaziCiz(g, this.acikmidletim_0, this.resimler, true, "FPS " + this.fpsDegeri, genislik - 80, hudY + 16);
        }
    }

    // An arrow from the radar's centre along (ux, uy).
    private static void oklukCiz(Graphics g, int x, int y, double ux, double uy, int boy)
    {
        int ux2 = x + (int) (ux * boy);
        int uy2 = y + (int) (uy * boy);
        g.drawLine(x, y, ux2, uy2);
        // Each barb steps 5 pixels back along the arrow and 3 pixels to one side.
        g.drawLine(ux2, uy2, ux2 - (int) (ux * 5 - uy * 3), uy2 - (int) (uy * 5 + ux * 3));
        g.drawLine(ux2, uy2, ux2 - (int) (ux * 5 + uy * 3), uy2 - (int) (uy * 5 - ux * 3));
    }
}
