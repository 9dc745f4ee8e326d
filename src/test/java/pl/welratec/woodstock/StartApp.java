package pl.welratec.woodstock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher would, under Robolectric: the manifest's Application, its launcher
 * activity, and the activity that one starts. Leaves target/screen.txt (the visible views) and
 * target/screen.png. Run: mvn test -Dtest=StartApp [-Dfirebase.data=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    @Test
    public void start() throws Exception {
        Activity screen = launchJustStarted();
        // Relative paths, so both files land under target in the working directory that Maven runs
        // in.
        try (PrintWriter out = new PrintWriter("target/screen.txt", "UTF-8")) {
            out.print(dump(screen.getWindow().getDecorView()));
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            // Quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Started " + screen.getClass().getName() + "; views in target/screen.txt, picture in target/screen.png");
    }

    @After
    public void tearDown() {
        close();
    }

    /** Launches the manifest's launcher activity and follows the activity that it starts. */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // null when the manifest has no launcher activity; start then throws.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity first = start(launcher);
        // Only the first activity that the launcher starts is followed; a longer chain stops at
        // the second.
        Intent next = shadowOf(first).getNextStartedActivity();
        return next == null ? first : start(next);
    }

    /**
     * Launches with frames drawn only as the clock moves on, and leaves the screen as it is a second
     * after the start; otherwise Robolectric runs the posters' endless animator (which it stops after
     * one repeat) for 18 s of frames while the activity becomes visible, and the posters have moved on.
     */
    public static Activity launchJustStarted() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity screen = launch();
        // 20 × 50 ms moves the main looper clock on by 1 s; the 20 ms sleeps give background
        // threads real time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return screen;
    }

    public static Activity start(Intent intent) throws Exception {
        // Needs an explicit component; an intent with only an action throws a NullPointerException
        // here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup().visible();
        // Recorded so that tearDown destroys the activity even when the test fails later.
        STARTED.add(controller);
        idle();
        return controller.get();
    }

    /** Destroys the activities started so far, so that their timers end with the test. */
    public static void close() {
        for (ActivityController<?> controller : STARTED) controller.close();
        STARTED.clear();
    }

    /** The visible views below root, one a line: class, #id, "text" and [description]. */
    public static String dump(View root) {
        java.io.StringWriter text = new java.io.StringWriter();
        dump(root, "", new PrintWriter(text));
        return text.toString();
    }

    /** The shown view whose text is the given one, for a test to click or read. */
    public static View findText(View root, String text) {
        // contentEquals compares characters, so styled Spanned text still matches a plain string.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Depth-first and the first match wins; a hidden parent hides its whole subtree.
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs what the main looper has queued, as after a user's action, a few times over, so that
     * results that the presenters' background threads post back are shown too.
     */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of throwing, so the caller can still see the
                // interruption.
                Thread.currentThread().interrupt();
            }
        }
    }

    static void dump(View view, String indent, PrintWriter out) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids without a resource entry, such as generated
                // ones; the name is then left out.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
            }
        }
        // Empty text is left out rather than printed as "".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getContentDescription() != null) {
            line.append(" [").append(view.getContentDescription()).append(']');
        }
        out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
