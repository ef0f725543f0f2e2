package com.prilania.vtbsignin;

import static org.junit.Assert.*;

import android.view.View;

import com.prilania.vtbsignin.ui.mime.main.fra.MineMainFragment;
import com.prilania.vtbsignin.ui.mime.main.fra.OneMainFragment;
import com.prilania.vtbsignin.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.vtbsignin.ui.mime.main.fra.TwoMainFragment;

import org.junit.Test;

/** Job 1: the app opens on MainActivity with four tabs, and each tab shows its fragment. */
public class MainActivityTest extends Util {

    @Test
    public void eachTabShowsItsFragment() {
        var activity = mainOn(R.id.tv_tab_one);
        int[] tabs = {R.id.tv_tab_one, R.id.tv_tab_two, R.id.tv_tab_three, R.id.tv_tab_four};
        Class<?>[] kinds = {OneMainFragment.class, TwoMainFragment.class, ThreeMainFragment.class, MineMainFragment.class};
        var fragments = activity.getFragmentManager().getFragments();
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
        assertFalse(find(activity, tabs[0]).isSelected());
    }
}
