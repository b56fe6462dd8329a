import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

// Records screen: the five best scores with the level each reached, kept in the Rekorlar record
// store; a result that has just been stored is marked
public final class HighScoreCanvas extends Canvas
{
    private AssaultTeam3D acikmidletim_0;
    private Image[] resimler;
    public int recordsMenuOffset;
    public boolean recordsOpenedFromMenu;
    /**
     * The best scores, highest first, each followed by the level reached.
     */
    public int[] rekorlar;
    /**
     * The place of the result stored by sonucEkle, or -1.
     */
    public int yeniSira;

    public HighScoreCanvas(AssaultTeam3D acikmidlet)
    {
        this.acikmidletim_0 = acikmidlet;
        this.recordsMenuOffset = this.acikmidletim_0.mainMenu.firstItemOffset;
        this.yeniSira = -1;
    }

    public final void resetRecords()
    {
        double[] s = GameCanvas.sayilariAyir(kayitOku("Rekorlar"));
        this.rekorlar = new int[s.length];
        for (int i = 0; i < s.length; ++i)
        {
            this.rekorlar[i] = (int) s[i];
        }
        this.yeniSira = -1;
        this.resimler = IntroCanvas.resimleriYukle(this.acikmidletim_0, this.getWidth());
        this.repaint();
    }

    // Puts a finished game's score in its place among the five best and stores the list.
    public final void sonucEkle(int puan, int seviye)
    {
        this.resetRecords();
        int sayi = this.rekorlar.length / 2;
        int sira = 0;
        while (sira < sayi && this.rekorlar[sira * 2] >= puan)
        {
            ++sira;
        }
        if (sira >= 5)
        {
            return;
        }
        int[] yeni = new int[Math.min(sayi + 1, 5) * 2];
        System.arraycopy(this.rekorlar, 0, yeni, 0, sira * 2);
        yeni[sira * 2] = puan;
        yeni[sira * 2 + 1] = seviye;
        System.arraycopy(this.rekorlar, sira * 2, yeni, sira * 2 + 2, yeni.length - sira * 2 - 2);
        this.rekorlar = yeni;
        this.yeniSira = sira;
        String veri = "";
        for (int i = 0; i < yeni.length; ++i)
        {
            veri = veri + (i > 0 ? "," : "") + yeni[i];
        }
        kayitYaz("Rekorlar", veri);
    }

    public final void paint(Graphics g)
    {
        int genislik = this.getWidth();
        int yukseklik = this.getHeight();
        IntroCanvas.zeminCiz(g, this.resimler, genislik, yukseklik);
        IntroCanvas.kutuCiz(g, 10, 10, genislik - 20, yukseklik - 50);
        IntroCanvas.ortaYaziCiz(g, this.acikmidletim_0, this.resimler, "REKORD%", genislik, 15);
        for (int i = 0; i < 5; ++i)
        {
            String yazi = (i + 1) + ". " + (i * 2 < this.rekorlar.length ? this.rekorlar[i * 2] + " UROVEN< " + this.rekorlar[i * 2 + 1] : "-");
            IntroCanvas.ortaYaziCiz(g, this.acikmidletim_0, this.resimler, i == this.yeniSira ? "* " + yazi : yazi, genislik, 45 + i * 20);
        }
        IntroCanvas.okCiz(g, genislik, yukseklik);
    }

    // From a finished game there is no saved game left, so the menu hides its first item.
    public final void keyPressed(int keyCode)
    {
        if (this.getGameAction(keyCode) == Canvas.FIRE)
        {
            IntroCanvas.menuyeDon(this.acikmidletim_0, this.recordsOpenedFromMenu ? this.recordsMenuOffset : 1, this.recordsOpenedFromMenu);
        }
    }

    // The single record of a store, or "" while the store does not exist.
    static String kayitOku(String ad)
    {
        try
        {
            RecordStore kayit = RecordStore.openRecordStore(ad, false);
            byte[] data = kayit.getRecord(1);
            kayit.closeRecordStore();
            return new String(data, 0, data.length);
        }
        catch (RecordStoreException e)
        {
            return "";
        }
    }

    static void kayitYaz(String ad, String veri)
    {
        try
        {
            RecordStore kayit = RecordStore.openRecordStore(ad, true);
            byte[] rec = veri.getBytes();
            if (kayit.getNumRecords() == 0)
            {
                kayit.addRecord(rec, 0, rec.length);
            }
            else
            {
                kayit.setRecord(1, rec, 0, rec.length);
            }
            kayit.closeRecordStore();
        }
        catch (RecordStoreException e)
        {
            System.out.println("error1:" + e);
        }
    }
}
