/*
 * Drives the MIDlet through Host helpers and the MicroEmulator bridge, and checks the intro, the
 * main menu and each screen the menu opens. Each test keeps its MIDlet in the inherited field m.
 * The tests that check saved state first press the pound key on mainMenu, then call
 * Host.basla(false) and read the values back from the new instance.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletBridge;

// The start, the menu and the screens it opens: options, help, about, exit.
public class MenuTest extends Host
{
    @Test
    public void anyKeyOnTheIntroOpensTheMenu() throws Exception
    {
        m = Host.basla(true);
        Host.tus(m, '5');
        Host.ciz(Host.bekle(m, MenuCanvas.class));
        // The digit 5 stands for any key here; RecordsTest checks the same offset of 1 after a
        // lost game returns to the menu.
        assertEquals(1, m.mainMenu.firstItemOffset);
    }

    @Test
    public void aMenuImageThatFailsToLoadIsReported() throws Exception
    {
        m = Host.basla(true);
        // The path is set before the key press that leaves the intro, so the menu is built from a
        // path with no file behind it; the test passes once an Alert appears.
        m.arkaplanresmi = "/resimler/yok.png";
        Host.tus(m, '5');
        Host.bekle(m, Alert.class);
    }

    @Test
    public void optionsAreSavedAndReadAtTheNextStart() throws Exception
    {
        m = Host.basla(true);
        assertTrue(m.efektdurumu);
        Host.menuSec(m, 0, 1);
        Host.ciz(Host.bekle(m, OptionsCanvas.class));
        // The expected results, effects off and zorlukdurumu 2, hold only for this exact sequence;
        // the final FIRE is what returns to the menu.
        Host.tus(m, Canvas.DOWN, Canvas.RIGHT, Canvas.DOWN, Canvas.DOWN, Canvas.RIGHT, Canvas.FIRE);
        Host.bekle(m, MenuCanvas.class);
        assertFalse(m.efektdurumu);
        // Pound on the main menu ends the MIDlet, as the exit test shows, so the next basla reads
        // the saved options in a fresh instance.
        m.mainMenu.keyPressed(Canvas.KEY_POUND);
        m = Host.basla(false);
        assertFalse(m.efektdurumu);
        assertEquals(2, m.zorlukdurumu);
    }

    @Test
    public void optionsStartAndStopTheMusic() throws Exception
    {
        m = Host.basla(true);
        Host.menuSec(m, 0, 1);
        Host.bekle(m, OptionsCanvas.class);
        // The same LEFT, FIRE pair toggles the music: the first pass turns it on and starts the
        // player, and the second pass turns it off.
        Host.tus(m, Canvas.LEFT, Canvas.FIRE);
        Host.bekle(m, MenuCanvas.class);
        assertTrue(m.muzikdurumu);
        assertEquals(Player.STARTED, m.musicPlayer.getState());
        Host.menuSec(m, 0, 1);
        Host.bekle(m, OptionsCanvas.class);
        Host.tus(m, Canvas.LEFT, Canvas.FIRE);
        Host.bekle(m, MenuCanvas.class);
        assertFalse(m.muzikdurumu);
        // Stopping an MMAPI player returns it to PREFETCHED, so this state shows the player was
        // stopped rather than closed.
        assertEquals(Player.PREFETCHED, m.musicPlayer.getState());
    }

    @Test
    public void helpScrollsAndReturnsToTheMenu() throws Exception
    {
        m = Host.basla(true);
        Host.menuSec(m, 1, 0);
        BriefingCanvas yardim = Host.bekle(m, BriefingCanvas.class);
        Host.ciz(yardim);
        Host.tus(m, Canvas.DOWN, Canvas.DOWN, Canvas.UP);
        assertEquals(1, Host.alan(yardim, "scrollLine"));
        Host.tus(m, Canvas.UP, Canvas.UP);
        // Two ups from 1 must stop at 0, so scrolling never goes above the first line.
        assertEquals(0, Host.alan(yardim, "scrollLine"));
        Host.tus(m, Canvas.FIRE);
        Host.bekle(m, MenuCanvas.class);
    }

    @Test
    public void aboutShowsTheSuiteProperties() throws Exception
    {
        // The descriptor is written under target so basla can load it through the --propertiesjad
        // option; its three keys fill bilgiler.
        File jad = new File("target/test.jad");
        FileWriter w = new FileWriter(jad);
        w.write("MIDlet-Name: Test suite\nMIDlet-Version: 1.2\nMIDlet-Vendor: Testers\n");
        w.close();
        m = Host.basla(true, "--propertiesjad", jad.getPath());
        Host.menuSec(m, 1, 1);
        CreditsCanvas hakkinda = Host.bekle(m, CreditsCanvas.class);
        Host.ciz(hakkinda);
        assertEquals("Test suite", hakkinda.bilgiler[0]);
        // The version gains a v prefix, so 1.2 is shown as v1.2.
        assertEquals("v1.2", hakkinda.bilgiler[1]);
        assertEquals("Testers", hakkinda.bilgiler[2]);
        Host.tus(m, Canvas.FIRE);
        Host.bekle(m, MenuCanvas.class);
    }

    @Test
    public void theExitItemAndTheHashKeyEndTheMidlet() throws Exception
    {
        m = Host.basla(true);
        Host.menuSec(m, 1, 2);
        // After the exit item, the bridge no longer reports m as the current MIDlet.
        assertNotSame(m, MIDletBridge.getCurrentMIDlet());
        m = Host.basla(false);
        Host.tus(m, Canvas.FIRE);
        Host.bekle(m, MenuCanvas.class);
        // The pound key on the menu ends the MIDlet in the same way.
        Host.tus(m, '#');
        assertNotSame(m, MIDletBridge.getCurrentMIDlet());
    }
}
