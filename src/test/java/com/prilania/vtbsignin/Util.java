/*
 * Shared helpers for the Robolectric tests. They find views by id in an activity, dialog or view,
 * click and type into them, and read toasts, the latest popup and the latest dialog from
 * Robolectric's shadows. Queued UI work runs only when idle or waitFor drains the main looper.
 * next turns the last intent an activity started into a set-up activity of the expected class,
 * which is how the tests move between screens.
 */
package com.prilania.vtbsignin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.vtbsignin.ui.mime.main.MainActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** Base of the tests: runs them with Robolectric and holds the steps they share. */
@RunWith(RobolectricTestRunner.class)
public abstract class Util {

    static void idle() {
        // Runs the tasks on the main looper that are due now, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idle(int seconds) {
        // Moves the looper clock forward by seconds and runs the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Drains the looper, then checks the condition every 5 ms of real time, draining again each
     * round. It fails once 5 wall-clock seconds have passed.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        for (idle(); !condition.getAsBoolean(); idle()) {
            assertTrue("condition not reached in time", System.currentTimeMillis() < end);
            LockSupport.parkNanos(5_000_000);
        }
    }

    /**
     * A new MainActivity with the given tab tapped and the switch run.
     */
    static MainActivity mainOn(int tab) {
        var main = Robolectric.setupActivity(MainActivity.class);
        click(main, tab);
        idle();
        return main;
    }

    /**
     * The view of the first fragment of that class; the test fails, naming the class, if there is
     * none.
     */
    static View fragment(Activity main, Class<?> kind) {
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(kind);
    }

    /** Sets up the activity that from started last, which must be a cls. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each started activity is taken
        // once.
        var intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    static PopupWindow popup() {
        // Null until a popup has been shown, which tests use to assert that none appeared.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static View pop(int id) {
        return popup().getContentView().findViewById(id);
    }

    /**
     * Each id is looked up in the latest popup at its own turn, so a click that opens another
     * popup moves the remaining ids onto it.
     */
    static void clickPop(int... ids) {
        for (int id : ids) {
            pop(id).performClick();
        }
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The view with that id in an Activity, a Dialog or a View. */
    static <T extends View> T find(Object in, int id) {
        if (in instanceof Activity) {
            return ((Activity) in).findViewById(id);
        }
        if (in instanceof Dialog) {
            return ((Dialog) in).findViewById(id);
        }
        // An object that is neither an Activity nor a Dialog must be a View, or the cast fails.
        return ((View) in).findViewById(id);
    }

    static void click(Object in, int id) {
        find(in, id).performClick();
    }

    static String text(Object in, int id) {
        return ((TextView) find(in, id)).getText().toString();
    }

    static void type(Object in, int id, String text) {
        ((TextView) find(in, id)).setText(text);
    }

    /**
     * Child i among the laid-out children of the R.id.recycler list in that container.
     */
    static View row(Object in, int i) {
        return ((RecyclerView) find(in, R.id.recycler)).getChildAt(i);
    }

    static void save(Activity a, String toast) {
        // Clicks the title bar's right button and asserts the latest toast, which carries both
        // success and refusal messages.
        click(a, R.id.tv_title_right);
        assertEquals(toast, toast());
    }

    /** Finger down on a picker at its centre + from rows, up at centre + to rows (equal: a tap). */
    static void touch(View v, float from, float to) {
        // r is 40 dp, taken as one picker row, and c is the vertical centre. DOWN (action 0) lands
        // at c + r * from, and MOVE and UP at c + r * to, all at x = 10. For example, from 0 to -2
        // at density 1 drags from c up to c - 80.
        float r = 40 * v.getResources().getDisplayMetrics().density, c = v.getHeight() / 2f;
        for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 10, c + r * (a == 0 ? from : to), 0));
        }
    }
}
