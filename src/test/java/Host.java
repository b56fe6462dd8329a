import java.io.File;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Starts the real MIDlet in MicroEmulator's headless host and presses keys on its screens. Record
// stores are files under target/home, so they outlive a restart of the MIDlet. Each test ends the
// MIDlet it started.
abstract class Host
{
    protected AssaultTeam3D m;

    @After
    public void kapat() throws Exception
    {
        if (MIDletBridge.getCurrentMIDlet() == m)
        {
            m.mainMenu.keyPressed(Canvas.KEY_POUND);
        }
    }

    static final File KAYITLAR = new File("target/home/.microemulator/suite-null");

    static AssaultTeam3D basla(boolean temiz, String... ekler) throws Exception
    {
        System.setProperty("java.awt.headless", "true");
        System.setProperty("user.home", new File("target/home").getAbsolutePath());
        File[] dosyalar = KAYITLAR.listFiles();
        for (int i = 0; temiz && dosyalar != null && i < dosyalar.length; i++)
        {
            dosyalar[i].delete();
        }
        String[] args = new String[5 + ekler.length];
        System.arraycopy(new String[] {"--rms", "file", "--appclassloader", "system", "AssaultTeam3D"}, 0, args, 0, 5);
        System.arraycopy(ekler, 0, args, 5, ekler.length);
        Headless.main(args);
        AssaultTeam3D m = (AssaultTeam3D) MIDletBridge.getCurrentMIDlet();
        bekle(m, IntroCanvas.class);
        return m;
    }

    // Waits up to five seconds for a screen of the given class to be current.
    static <T> T bekle(AssaultTeam3D m, Class<T> sinif) throws InterruptedException
    {
        for (int i = 0; i < 100 && !sinif.isInstance(Display.getDisplay(m).getCurrent()); i++)
        {
            Thread.sleep(50);
        }
        Displayable d = Display.getDisplay(m).getCurrent();
        if (!sinif.isInstance(d))
        {
            throw new AssertionError("expected " + sinif.getName() + ", shown: " + d);
        }
        return sinif.cast(d);
    }

    // Presses a key code, or a game action when the value is one of Canvas's, on the current
    // screen, in the host's event thread after the events already queued (shows, hides, paints).
    static void tus(final AssaultTeam3D m, int... tuslar) throws Exception
    {
        for (int i = 0; i < tuslar.length; i++)
        {
            final int tus = tuslar[i];
            sirayla(m, new Runnable()
            {
                public void run()
                {
                    Canvas c = (Canvas) Display.getDisplay(m).getCurrent();
                    int kod = tus > 0 && tus <= Canvas.GAME_D ? c.getKeyCode(tus) : tus;
                    try
                    {
                        c.getClass().getMethod("keyPressed", int.class).invoke(c, kod);
                    }
                    catch (Exception e)
                    {
                        throw new RuntimeException(e);
                    }
                }
            });
        }
    }

    // Waits up to five seconds for a condition that the game's thread brings about.
    static void kosul(java.util.function.BooleanSupplier k) throws InterruptedException
    {
        for (int i = 0; i < 100 && !k.getAsBoolean(); i++)
        {
            Thread.sleep(50);
        }
        if (!k.getAsBoolean())
        {
            throw new AssertionError("the condition did not come about");
        }
    }

    static void sirayla(AssaultTeam3D m, Runnable r) throws InterruptedException
    {
        final java.util.concurrent.CountDownLatch bitti = new java.util.concurrent.CountDownLatch(1);
        Display.getDisplay(m).callSerially(new Runnable()
        {
            public void run()
            {
                try
                {
                    r.run();
                }
                finally
                {
                    bitti.countDown();
                }
            }
        });
        if (!bitti.await(5, java.util.concurrent.TimeUnit.SECONDS))
        {
            throw new AssertionError("the host's event thread did not answer");
        }
    }

    static void ciz(Canvas c)
    {
        try
        {
            c.getClass().getMethod("paint", javax.microedition.lcdui.Graphics.class).invoke(c, Image.createImage(240, 320).getGraphics());
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    // From the intro, opens the menu and chooses the item at the given row and column.
    static void menuSec(AssaultTeam3D m, int satir, int sutun) throws Exception
    {
        if (Display.getDisplay(m).getCurrent() instanceof IntroCanvas)
        {
            tus(m, Canvas.FIRE);
        }
        MenuCanvas menu = bekle(m, MenuCanvas.class);
        tus(m, Canvas.UP, Canvas.UP, Canvas.LEFT, Canvas.LEFT);
        for (int i = 0; i < satir; i++)
        {
            tus(m, Canvas.DOWN);
        }
        for (int i = 0; i < sutun; i++)
        {
            tus(m, Canvas.RIGHT);
        }
        ciz(menu);
        tus(m, Canvas.FIRE);
    }

    static Object alan(Object o, String isim) throws Exception
    {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(isim);
        f.setAccessible(true);
        return f.get(o);
    }
}
