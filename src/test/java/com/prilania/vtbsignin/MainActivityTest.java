/*
 * Checks MainActivity's tab switching, on first setup and again after recreate. After each tab is
 * tapped, exactly the fragment of that tab's class is visible with its view VISIBLE, every other
 * fragment is hidden with its view GONE, and the tapped tab is selected.
 */
package com.prilania.vtbsignin;

import static org.junit.Assert.*;

import android.view.View;

import com.prilania.vtbsignin.ui.mime.main.MainActivity;
import com.prilania.vtbsignin.ui.mime.main.fra.MineMainFragment;
import com.prilania.vtbsignin.ui.mime.main.fra.OneMainFragment;
import com.prilania.vtbsignin.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.vtbsignin.ui.mime.main.fra.TwoMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app opens on MainActivity with four tabs, and each tab shows its fragment, also after
 * the activity is re-created (as on a rotation).
 */
public class MainActivityTest extends Util {

    @Test
    public void eachTabShowsItsFragment() {
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        eachTabShowsItsFragment(controller.get());
        // recreate builds a new activity instance, so the same checks run against its fragment
        // manager.
        eachTabShowsItsFragment(controller.recreate().get());
    }

    private void eachTabShowsItsFragment(MainActivity activity) {
        // Tab one is tapped first, so each run starts from the same tab whatever state the
        // activity kept.
        click(activity, R.id.tv_tab_one);
        idle();
        int[] tabs = {R.id.tv_tab_one, R.id.tv_tab_two, R.id.tv_tab_three, R.id.tv_tab_four};
        Class<?>[] kinds = {OneMainFragment.class, TwoMainFragment.class, ThreeMainFragment.class, MineMainFragment.class};
        var fragments = activity.getFragmentManager().getFragments();
        // The four fragments are all added at once; tapping a tab only changes which one shows.
        assertEquals(4, fragments.size());
        for (int t = 0; t < tabs.length; t++) {
            click(activity, tabs[t]);
            idle();
            for (var fragment : fragments) {
                boolean shown = kinds[t].isInstance(fragment);
                assertEquals(shown, fragment.isVisible());
                assertEquals(shown ? View.VISIBLE : View.GONE, fragment.getView().getVisibility());
            }
            assertTrue(find(activity, tabs[t]).isSelected());
        }
        // After the last tab is tapped, the first tab is no longer selected.
        assertFalse(find(activity, tabs[0]).isSelected());
    }
}
