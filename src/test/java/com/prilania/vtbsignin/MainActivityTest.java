package com.prilania.vtbsignin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.view.View;

import com.prilania.vtbsignin.ui.mime.main.MainActivity;
import com.prilania.vtbsignin.ui.mime.main.fra.MineMainFragment;
import com.prilania.vtbsignin.ui.mime.main.fra.OneMainFragment;
import com.prilania.vtbsignin.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.vtbsignin.ui.mime.main.fra.TwoMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 1: the app opens on MainActivity with four tabs, and each tab shows its fragment.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        int[] tabs = {R.id.tv_tab_one, R.id.tv_tab_two, R.id.tv_tab_three, R.id.tv_tab_four};
        Class<?>[] kinds = {OneMainFragment.class, TwoMainFragment.class, ThreeMainFragment.class, MineMainFragment.class};
        List<Fragment> fragments = activity.getFragmentManager().getFragments();
        assertEquals(4, fragments.size());
        for (int t = 0; t < tabs.length; t++) {
            activity.findViewById(tabs[t]).performClick();
            Util.idle();
            for (Fragment fragment : fragments) {
                boolean shown = kinds[t].isInstance(fragment);
                assertEquals(shown, fragment.isVisible());
                assertEquals(shown ? View.VISIBLE : View.GONE, fragment.getView().getVisibility());
            }
            assertTrue(activity.findViewById(tabs[t]).isSelected());
        }
        assertFalse(activity.findViewById(tabs[0]).isSelected());
    }
}
