/*
 * Reads the totals from the Toplamlar record, shows them, and adds each finished game through
 * oyunEkle; the record holds three comma-separated numbers. resetHallOfFame must run before
 * painting, because paint uses both toplamlar and the images it sets.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Hall of fame: the totals over all games played, kept in the Toplamlar record store
public final class ScoreCanvas extends Canvas
{
    private AssaultTeam3D acikmidletim_0;
    private Image[] resimler;
    public int hallMenuOffset;
    /**
     * Games played, enemies killed and the highest level reached.
     */
    public int[] toplamlar;

    public ScoreCanvas(AssaultTeam3D acikmidlet)
    {
        this.acikmidletim_0 = acikmidlet;
        // Taken once at construction, so mainMenu must exist by then; FIRE returns the menu to
        // this offset with its selection kept.
        this.hallMenuOffset = this.acikmidletim_0.mainMenu.firstItemOffset;
    }

    public final void resetHallOfFame()
    {
        this.oku();
        this.resimler = IntroCanvas.resimleriYukle(this.acikmidletim_0, this.getWidth());
        this.repaint();
    }

    private void oku()
    {
        double[] s = GameCanvas.sayilariAyir(HighScoreCanvas.kayitOku("Toplamlar"));
        this.toplamlar = new int[3];
        // Copies as many numbers as the record gives; any not given stay 0, as in a fresh array.
        for (int i = 0; i < s.length; ++i)
        {
            this.toplamlar[i] = (int) s[i];
        }
    }

    // Adds a finished game to the totals and stores them.
    public final void oyunEkle(int oldurulen, int seviye)
    {
        // Reads the stored record again first, so the sums build on what is saved and not on the
        // values last shown; for example "3,10,2" plus a game of 4 kills at level 1 is stored as
        // "4,14,2".
        this.oku();
        this.toplamlar[0] += 1;
        this.toplamlar[1] += oldurulen;
        this.toplamlar[2] = Math.max(this.toplamlar[2], seviye);
        HighScoreCanvas.kayitYaz("Toplamlar", this.toplamlar[0] + "," + this.toplamlar[1] + "," + this.toplamlar[2]);
    }

    public final void paint(Graphics g)
    {
        int genislik = this.getWidth();
        int yukseklik = this.getHeight();
        IntroCanvas.zeminCiz(g, this.resimler, genislik, yukseklik);
        IntroCanvas.kutuCiz(g, 10, 10, genislik - 20, yukseklik - 50);
        IntroCanvas.ortaYaziCiz(g, this.acikmidletim_0, this.resimler, "ZAL SLAV%", genislik, 15);
        IntroCanvas.ortaYaziCiz(g, this.acikmidletim_0, this.resimler, "IGR%: " + this.toplamlar[0], genislik, 45);
        IntroCanvas.ortaYaziCiz(g, this.acikmidletim_0, this.resimler, "UBITO VRAGOV: " + this.toplamlar[1], genislik, 65);
        IntroCanvas.ortaYaziCiz(g, this.acikmidletim_0, this.resimler, "MAKS. UROVEN<: " + this.toplamlar[2], genislik, 85);
        IntroCanvas.okCiz(g, genislik, yukseklik);
    }

    public final void keyPressed(int keyCode)
    {
        if (this.getGameAction(keyCode) == Canvas.FIRE)
        {
            IntroCanvas.menuyeDon(this.acikmidletim_0, this.hallMenuOffset, true);
        }
    }
}
