/*
 * Drives the real MIDlet through Host: each test enters a running level from the menu, then sets
 * or reads the game's fields and presses keys. Writes the game's thread could also touch are made
 * under the game's lock, and waits use Host.kosul because the game moves on its own thread.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

// A new game, play, pause and continue, from the menu as the program joins them.
public class GameTest extends Host
{
    // NOVAQ IGRA, the loading screen, the map, FIRE: the running game.
    private GameCanvas oyunaGir() throws Exception
    {
        // true clears the record stores, so no saved game exists and item 0,0 starts a new one.
        m = Host.basla(true);
        Host.menuSec(m, 0, 0);
        Host.bekle(m, MapCanvas.class);
        Host.tus(m, Canvas.FIRE);
        return Host.bekle(m, GameCanvas.class);
    }

    // Puts the player on a free square beside enemy i, facing it.
    private static void nisanAl(GameCanvas oyun, int i)
    {
        synchronized (oyun)
        {
            double[] d = oyun.dusmanlar[i];
            // Each row is a square offset and the angle that faces back toward the enemy: from x-1
            // the angle is 0, from x+1 180, from y-1 90, from y+1 270.
            int[][] yonler = {{-1, 0, 0}, {1, 0, 180}, {0, -1, 90}, {0, 1, 270}};
            for (int k = 0; k < 4; k++)
            {
                char c = GameCanvas.HARITALAR[oyun.seviye][(int) d[1] + yonler[k][1]].charAt((int) d[0] + yonler[k][0]);
                // Takes the first neighbour that is neither '#' nor 'K'; with an enemy at (5.5,
                // 3.5) and square (4, 3) free, the player stands at (4.5, 3.5) facing 0. If no
                // neighbour is free the player stays.
                if (c != '#' && c != 'K')
                {
                    oyun.px = d[0] + yonler[k][0];
                    oyun.py = d[1] + yonler[k][1];
                    oyun.aci = yonler[k][2];
                    return;
                }
            }
        }
    }

    // The game that PRODOLXIT< opens, in the state it rebuilt.
    private String devamEt() throws Exception
    {
        GameCanvas devam = Host.bekle(m, GameCanvas.class);
        // The rebuilt game is read only once it is ready and no longer flagged to resume, so
        // durumYaz sees the restored state.
        Host.kosul(() -> devam.hazir && !devam.resumeSavedGame);
        synchronized (devam)
        {
            return devam.durumYaz();
        }
    }

    @Test
    public void aNewGameReachesARunningLevel() throws Exception
    {
        GameCanvas oyun = oyunaGir();
        assertEquals(0, oyun.seviye);
        assertEquals(4, oyun.dusmanlar.length);
        assertTrue(m.yenioyunbasladi);
        double x = oyun.px;
        Host.tus(m, Canvas.UP);
        // UP walks forward, so the starting angle must point toward growing x; releasing UP
        // afterwards stops the walk.
        Host.kosul(() -> oyun.px > x + 0.3);
        oyun.keyReleased(oyun.getKeyCode(Canvas.UP));
    }

    @Test
    public void aShotKillsAnEnemyAndRaisesTheScore() throws Exception
    {
        GameCanvas oyun = oyunaGir();
        nisanAl(oyun, 0);
        Host.tus(m, Canvas.FIRE, Canvas.FIRE, Canvas.FIRE);
        // Three shots bring health from 100 to 25, so each costs 25; the fourth kills, scores 100,
        // leaves 26 rounds and drops one ammunition item.
        assertEquals(25, oyun.dusmanlar[0][2], 0);
        Host.tus(m, Canvas.FIRE);
        assertEquals(0, oyun.dusmanlar[0][2], 0);
        assertEquals(1, oyun.oldurulen);
        assertEquals(100, oyun.puan);
        assertEquals(26, oyun.cephane[0]);
        assertEquals(1, oyun.cephaneler.size());
    }

    @Test
    public void walkingOverAFallenEnemysAmmunitionPicksItUp() throws Exception
    {
        GameCanvas oyun = oyunaGir();
        // Health 25 lets one shot kill; entries 2 and 3 of the drop are the weapon index and the
        // amount added on pickup.
        oyun.dusmanlar[1][2] = 25;
        nisanAl(oyun, 1);
        Host.tus(m, Canvas.FIRE);
        double[] cephane = (double[]) oyun.cephaneler.elementAt(0);
        int once = oyun.cephane[(int) cephane[2]];
        Host.tus(m, Canvas.UP);
        Host.kosul(() -> oyun.cephaneler.isEmpty());
        oyun.keyReleased(oyun.getKeyCode(Canvas.UP));
        assertEquals(once + (int) cephane[3], oyun.cephane[(int) cephane[2]]);
    }

    @Test
    public void theWeaponScreenChangesTheWeapon() throws Exception
    {
        GameCanvas oyun = oyunaGir();
        // Key '3' opens the weapon screen; RIGHT then FIRE picks weapon 1, whose single shot
        // leaves 19 rounds and takes 50 health.
        Host.tus(m, '3');
        Host.bekle(m, WeaponCanvas.class);
        Host.tus(m, Canvas.RIGHT, Canvas.FIRE);
        Host.bekle(m, GameCanvas.class);
        assertEquals(1, oyun.silah);
        nisanAl(oyun, 0);
        Host.tus(m, Canvas.FIRE);
        assertEquals(19, oyun.cephane[1]);
        assertEquals(50, oyun.dusmanlar[0][2], 0);
    }

    @Test
    public void pauseResumesAndTheMenuContinuesTheSavedGame() throws Exception
    {
        GameCanvas oyun = oyunaGir();
        Host.tus(m, -6);
        Host.bekle(m, PauseCanvas.class);
        Host.tus(m, Canvas.FIRE);
        Host.bekle(m, GameCanvas.class);
        double x = oyun.px;
        Host.tus(m, Canvas.UP);
        Host.kosul(() -> oyun.px > x);
        oyun.keyReleased(oyun.getKeyCode(Canvas.UP));
        Host.tus(m, -6);
        Host.bekle(m, PauseCanvas.class);
        // The pause data from the second pause must equal what the menu's first item later
        // rebuilds.
        String durum = m.toplamdurdurmaverisi;
        Host.tus(m, -6);
        Host.ciz(Host.bekle(m, MenuCanvas.class));
        assertEquals(0, m.mainMenu.firstItemOffset);
        Host.menuSec(m, 0, 0);
        assertEquals(durum, devamEt());
    }

    @Test
    public void leavingMidGameSavesItAndTheNextStartContinuesIt() throws Exception
    {
        GameCanvas oyun = oyunaGir();
        synchronized (oyun)
        {
            oyun.aci = 90;
            oyun.silah = 1;
            oyun.puan = 300;
            oyun.cephane[0] = 7;
            oyun.dusmanlar[2][2] = 0;
        }
        String durum = oyun.durumYaz();
        // Key code -7 ends the MIDlet mid-game; basla(false) keeps the record stores, so the next
        // start continues the saved state.
        Host.tus(m, -7);
        assertFalse(MIDletBridge.getCurrentMIDlet() == m);
        m = Host.basla(false);
        Host.menuSec(m, 0, 0);
        assertEquals(durum, devamEt());
    }

    @Test
    public void aClearedLevelLeadsToTheNext() throws Exception
    {
        GameCanvas oyun = oyunaGir();
        synchronized (oyun)
        {
            oyun.puan = 400;
            for (int i = 0; i < oyun.dusmanlar.length; i++)
            {
                // Health 0 for every enemy clears the level; the game passes through loading to
                // the next map with the score kept.
                oyun.dusmanlar[i][2] = 0;
            }
        }
        Host.bekle(m, LoadingCanvas.class);
        Host.bekle(m, MapCanvas.class);
        assertEquals(1, m.gameScreen.seviye);
        assertEquals(400, m.gameScreen.puan);
        Host.tus(m, Canvas.FIRE);
        Host.bekle(m, GameCanvas.class);
    }

    @Test
    public void wallsBlockTheWay() throws Exception
    {
        GameCanvas oyun = oyunaGir();
        synchronized (oyun)
        {
            oyun.aci = 225;
            // Twenty steps of 0.12 at 225 degrees would cover 2.4 squares, but the walls stop the
            // player between 1.25 and 1.4 on both axes.
            for (int i = 0; i < 20; i++)
            {
                oyun.yuru(0.12);
            }
            assertTrue(oyun.px >= 1.25 && oyun.px < 1.4);
            assertTrue(oyun.py >= 1.25 && oyun.py < 1.4);
        }
    }

    @Test
    public void noShotWithoutAmmunition() throws Exception
    {
        GameCanvas oyun = oyunaGir();
        oyun.cephane[0] = 0;
        nisanAl(oyun, 0);
        Host.tus(m, Canvas.FIRE);
        assertEquals(0, oyun.cephane[0]);
        assertEquals(100, oyun.dusmanlar[0][2], 0);
    }

    @Test
    public void anEnemyThatSeesThePlayerShootsAndAHitCostsHealth() throws Exception
    {
        GameCanvas oyun = oyunaGir();
        nisanAl(oyun, 0);
        Host.kosul(() -> oyun.saglik < 100);
        // The loss must be a whole number of 7-point hits.
        assertEquals(0, (100 - oyun.saglik) % 7);
    }
}
