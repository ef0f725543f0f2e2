/*
 * Hosts the four tab fragments in one container and switches between them. onCreate fills two
 * parallel arrays indexed alike, tab views and fragments, and adds each fragment under the tag
 * "tab" plus its index unless the FragmentManager already holds one under that tag. It then shows
 * tab 0. A tab click maps the view back to its index, and showTab marks that tab selected, shows
 * its fragment and hides the other three, so hidden fragments keep their views and state.
 */
package com.prilania.vtbsignin.ui.mime.main;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.ui.mime.main.fra.MineMainFragment;
import com.prilania.vtbsignin.ui.mime.main.fra.OneMainFragment;
import com.prilania.vtbsignin.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.vtbsignin.ui.mime.main.fra.TwoMainFragment;

/**
 * Start screen: the four tabs (goals, timetable, clocks, settings) above a bottom tab bar. All four
 * fragments are added once (a re-created activity reuses those the FragmentManager restored); a tab
 * tap shows its fragment and hides the others.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.tv_tab_one)
    TextView tvTabOne;
    @BindView(R.id.tv_tab_two)
    TextView tvTabTwo;
    @BindView(R.id.tv_tab_three)
    TextView tvTabThree;
    @BindView(R.id.tv_tab_four)
    TextView tvTabFour;

    private TextView[] tabs;
    private Fragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        tabs = new TextView[]{tvTabOne, tvTabTwo, tvTabThree, tvTabFour};
        fragments = new Fragment[]{OneMainFragment.newInstance(), TwoMainFragment.newInstance(),
                ThreeMainFragment.newInstance(), MineMainFragment.newInstance()};
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Restored fragments carry these tags. Without this lookup, a re-created activity
            // would add a second copy of each fragment on top of the restored one.
            Fragment restored = getFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            } else {
                transaction.add(R.id.fl_container, fragments[i], "tab" + i);
            }
            tabs[i].setOnClickListener(this);
        }
        // The add and showTab's show/hide are two transactions on the same manager, and they run
        // in that order.
        transaction.commit();
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        // Matches by identity, so a view outside tabs selects nothing.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Only the tapped tab is marked selected: for example, index 2 selects the third tab
            // and clears the other three.
            tabs[i].setSelected(i == index);
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }
}
