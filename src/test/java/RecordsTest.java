/*
 * Plays through the end of a game and the two score screens, then checks what survives a restart.
 * Scores enter either by forcing a running GameCanvas into a lost state or by calling sonucEkle
 * and sonucuGoster directly. After that, the pound key on mainMenu ends the MIDlet and
 * Host.basla(false) reopens it, so the stored lists and totals can be read back.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

// The end of a game, the records and the hall of fame, kept across a restart.
public class RecordsTest extends Host
{
    @Test
    public void aLostGameEndsOnTheEndScreenAndTheRecordsHoldItsScore() throws Exception
    {
        m = Host.basla(true);
        Host.menuSec(m, 0, 0);
        Host.bekle(m, MapCanvas.class);
        Host.tus(m, Canvas.FIRE);
        GameCanvas oyun = Host.bekle(m, GameCanvas.class);
        // Both fields change under the canvas lock, so code that synchronizes on the same canvas
        // sees the score and the zero health together; the zero health is what ends the game here.
        synchronized (oyun)
        {
            oyun.puan = 700;
            oyun.saglik = 0;
        }
        GameOverCanvas son = Host.bekle(m, GameOverCanvas.class);
        assertFalse(son.kazandi);
        assertEquals(700, son.puan);
        assertEquals("0", m.durdurmakaydi);
        assertFalse(m.yenioyunbasladi);
        Host.tus(m, Canvas.FIRE);
        HighScoreCanvas rekorlar = Host.bekle(m, HighScoreCanvas.class);
        // Each record is a pair: a score followed by the second value passed in, here 1.
        assertArrayEquals(new int[] {700, 1}, rekorlar.rekorlar);
        assertEquals(0, rekorlar.yeniSira);
        Host.tus(m, Canvas.FIRE);
        Host.ciz(Host.bekle(m, MenuCanvas.class));
        assertEquals(1, m.mainMenu.firstItemOffset);
    }

    @Test
    public void theRecordsKeepTheBestFiveInOrderAcrossARestart() throws Exception
    {
        m = Host.basla(true);
        Host.menuSec(m, 2, 0);
        assertEquals(0, Host.bekle(m, HighScoreCanvas.class).rekorlar.length);
        // Six scores go in with second values 1 to 6, but only five are kept, so 50 is the one
        // that must drop out.
        int[] puanlar = {300, 100, 500, 200, 400, 50};
        for (int i = 0; i < puanlar.length; i++)
        {
            m.highScoreScreen.sonucEkle(puanlar[i], i + 1);
        }
        m.mainMenu.keyPressed(Canvas.KEY_POUND);
        m = Host.basla(false);
        Host.menuSec(m, 2, 0);
        HighScoreCanvas rekorlar = Host.bekle(m, HighScoreCanvas.class);
        // Pairs are sorted by score, highest first, each with the i+1 it was added with: 500/3,
        // 400/5, 300/1, 200/4, 100/2; 50/6 is dropped as the sixth.
        assertArrayEquals(new int[] {500, 3, 400, 5, 300, 1, 200, 4, 100, 2}, rekorlar.rekorlar);
        Host.tus(m, Canvas.FIRE);
        Host.bekle(m, MenuCanvas.class);
    }

    @Test
    public void theHallOfFameTotalsAddUpOverTwoGames() throws Exception
    {
        m = Host.basla(true);
        Host.menuSec(m, 2, 1);
        assertArrayEquals(new int[] {0, 0, 0}, Host.bekle(m, ScoreCanvas.class).toplamlar);
        m.gameOverScreen.sonucuGoster(false, 100, 2, 1);
        // Each result is followed by FIRE on the end screen, as a player would leave it, before
        // the next result is shown.
        m.gameOverScreen.keyPressed(m.gameOverScreen.getKeyCode(Canvas.FIRE));
        m.gameOverScreen.sonucuGoster(true, 900, 10, 3);
        m.gameOverScreen.keyPressed(m.gameOverScreen.getKeyCode(Canvas.FIRE));
        m.mainMenu.keyPressed(Canvas.KEY_POUND);
        m = Host.basla(false);
        Host.menuSec(m, 2, 1);
        // The middle total, 12, is the sum of the third arguments, 2 and 10.
        assertArrayEquals(new int[] {2, 12, 3}, Host.bekle(m, ScoreCanvas.class).toplamlar);
        Host.tus(m, Canvas.FIRE);
        Host.bekle(m, MenuCanvas.class);
    }
}
