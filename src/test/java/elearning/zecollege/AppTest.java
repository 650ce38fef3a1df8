/*
 * Robolectric tests drive the app's launch path and splash screen on a simulated main looper. The
 * launch test resolves the launcher intent and runs the entry activity. It follows the intent that
 * activity starts into the splash screen, then checks the crash reporter's app ID and that the
 * entry's log tag recorded output. The other tests build the splash screen alone and advance the
 * looper clock to check image sizing and closing.
 */
package elearning.zecollege;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import com.epro.zecollege.hd.R;
import com.tencent.bugly.crashreport.CrashReport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void launchOpensSplashAndStartsBugly() {
        // The launcher intent comes from the manifest, so this checks which activity the package
        // declares as its entry.
        var launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.epro.zecollege.hd");
        assertEquals(MyPandoraEntry.class.getName(), launch.getComponent().getClassName());
        var entry = Robolectric.buildActivity(MyPandoraEntry.class, launch).setup();
        // The intent the entry passed to startActivity is captured here and reused to build the
        // splash.
        var next = shadowOf(entry.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
        Robolectric.buildActivity(SplashActivity.class, next).setup();
        ShadowLooper.idleMainLooper(300, MILLISECONDS);
        entry.destroy();
        assertFalse(ShadowLog.getLogsForTag("MyPandoraEntry").isEmpty());
    }

    @Test
    public void splashFitsImageToRootKeepingRatio() {
        // A root wider than 375:812 is filled in height, a narrower one in width.
        for (String screen : new String[] {"w400dp-h600dp", "w300dp-h900dp"}) {
            // Qualifiers apply to activities built afterwards, so each pass gets a fresh splash on
            // a different screen.
            RuntimeEnvironment.setQualifiers(screen);
            var splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ShadowLooper.idleMainLooper(300, MILLISECONDS);
            var root = splash.findViewById(R.id.rootView);
            var image = splash.findViewById(R.id.ivSplash).getLayoutParams();
            boolean wide = screen.startsWith("w400");
            // For 400x600 the root is wider than 375:812, so the image height must equal the root
            // height.
            assertEquals(screen, wide ? root.getHeight() : root.getWidth(), wide ? image.height : image.width);
            assertEquals(screen, 375f / 812, (float) image.width / image.height, 0.01f);
        }
        // Not laid out by 300 ms: the image fits the display.
        var early = Robolectric.buildActivity(SplashActivity.class).create().get();
        ShadowLooper.idleMainLooper(300, MILLISECONDS);
        assertEquals(300, early.findViewById(R.id.ivSplash).getLayoutParams().width);
    }

    @Test
    public void splashSwallowsBackAndClosesAt2000ms() {
        long opened = SystemClock.uptimeMillis();
        var splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Keys other than back are not consumed.
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        // Idling by the remaining time puts the clock exactly 1999 ms after opening, so the next
        // single millisecond crosses 2000.
        ShadowLooper.idleMainLooper(opened + 1999 - SystemClock.uptimeMillis(), MILLISECONDS);
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertTrue(splash.isFinishing());
    }
}
