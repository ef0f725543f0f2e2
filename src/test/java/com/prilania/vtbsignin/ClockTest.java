/*
 * Drives the clock tab end to end under Robolectric: creating, running, pausing, finishing,
 * restarting and deleting a clock. Setup registers the test tracks with the shadow media player,
 * records every player created, and opens the main activity on the clock tab. The helpers chain
 * the screens: open starts the new-clock screen, pick sets its time, add saves a clock and returns
 * its result to the tab, and run opens the first row's details and presses its button.
 */
package com.prilania.vtbsignin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.*;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.vtbsignin.greendao.daoUtils.ClockDaoUtil;
import com.prilania.vtbsignin.ui.mime.clock.ClockDetailsActivity;
import com.prilania.vtbsignin.ui.mime.clock.ClockNewActivity;
import com.prilania.vtbsignin.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.vtbsignin.widget.view.CustomCircleProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** From the clock tab: new clock, run it (finish and pause branches), delete it. */
public class ClockTest extends Util {
    static final String T = "http://aod.cos.tx.xmcdn.com/group3";
    /**
     * Three tracks for the run test: the first plays on start, and the second once rb_two is
     * checked.
     */
    static final String[] URL = {T + "3/M07/5E/4B/wKgJUVoAS6zRYKuaABTCdu7z7Ds575.mp3",
            T + "1/M09/BC/A3/wKgJSVpcc73AYS80ADGyVbRUGF4206.mp3", T + "4/M07/7D/0C/wKgJYFnu8gnB9nmbABsNkKuHjx8076.mp3"};
    Activity main;
    View tab;
    /**
     * Every shadow player in creation order, so index 0 is the first run's player and index 1 is
     * one made later.
     */
    final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void start() {
        for (String u : URL) {
            // A 1000 ms track with no preparation delay, so the async prepare completes when the
            // looper idles.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(u), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(s));
        main = mainOn(R.id.tv_tab_three);
        tab = fragment(main, ThreeMainFragment.class);
    }

    /** Hands a's result back to ThreeMainFragment. */
    void back(Activity a) {
        shadowOf(main).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        idle();
    }

    ClockNewActivity open() {
        click(tab, R.id.iv_add);
        return next(main, ClockNewActivity.class).get();
    }

    /**
     * Each touch on the picker shifts the picked time. Going by the assertions, zero touches give
     * a one-minute clock (60 seconds) and one touch gives 15 minutes.
     */
    void pick(Activity a, int taps) {
        click(a, R.id.con_time);
        idle();
        for (int i = 0; i < taps; i++) {
            touch(pop(R.id.pv_one), 1, 1);
        }
        clickPop(R.id.tv_ok);
    }

    void add(int taps) {
        ClockNewActivity a = open();
        type(a, R.id.et_title, "读书");
        pick(a, taps);
        click(a, R.id.tv_title_right);
        back(a);
    }

    ActivityController<ClockDetailsActivity> run() {
        row(tab, 0).performClick();
        // The controller is returned so a test can drive the details screen's lifecycle.
        var c = next(main, ClockDetailsActivity.class);
        click(c.get(), R.id.tv_button);
        return c;
    }

    @Test
    public void newClockRefusesEmptyTitleAndMissingTimeThenSaves() {
        ClockNewActivity a = open();
        // Saving is refused first for an empty title, then for an unset time, and the screen stays
        // open both times.
        save(a, "目标不能为空");
        type(a, R.id.et_title, "读书");
        save(a, "请先选择时间");
        assertFalse(a.isFinishing());
        pick(a, 1);
        assertEquals("15 分钟", text(a, R.id.tv_time));
        click(a, R.id.tv_title_right);
        assertTrue(a.isFinishing());
        // Result code 1 is what back hands to the tab.
        assertEquals(1, shadowOf(a).getResultCode());
        back(a);
        assertEquals("读书", text(row(tab, 0), R.id.tv_name));
        assertEquals("已完成0/15分钟", text(row(tab, 0), R.id.tv_progress));
        assertEquals(View.GONE, find(tab, R.id.ll_warn).getVisibility());
    }

    @Test
    public void runCountsSecondsAndPlaysTracks() {
        add(0);
        var c = run();
        ClockDetailsActivity d = c.get();
        CustomCircleProgressBar bar = find(d, R.id.progress);
        // The default one-minute clock counts to 60 seconds.
        assertEquals(60, bar.getMaxProgress());
        idle();
        ShadowMediaPlayer p = players.get(0);
        assertEquals(DataSource.toDataSource(URL[0]), p.getDataSource());
        // The tracks are plain http, so the app must allow cleartext traffic.
        assertNotEquals("http tracks allowed", 0, d.getApplicationInfo().flags & ApplicationInfo.FLAG_USES_CLEARTEXT_TRAFFIC);
        assertEquals(STARTED, p.getState());
        ((RadioButton) find(d, R.id.rb_two)).setChecked(true);
        // Three idle seconds add three seconds to both the timer text and the ring.
        idle(3);
        assertEquals("00:00:03", text(d, R.id.tv_time));
        assertEquals(3, bar.getProgress());
        assertEquals("暂停", text(d, R.id.tv_button));
        assertEquals(DataSource.toDataSource(URL[1]), p.getDataSource());
        assertEquals(STARTED, p.getState());
        c.pause().stop().destroy();
        // Destroying the screen releases its player.
        assertEquals(END, p.getState());
    }

    @Test
    public void deleteAsksFirst() {
        add(0);
        for (int button : new int[]{R.id.tv_dialog_cancel, R.id.tv_dialog_confirm}) {
            click(row(tab, 0), R.id.iv_delete);
            click(dialog(), button);
            idle();
            // Cancel keeps the one clock in both the database and the list; confirm removes it
            // from both.
            int left = button == R.id.tv_dialog_cancel ? 1 : 0;
            assertEquals(left, new ClockDaoUtil(main).getClockAll().size());
            assertEquals(left, ((RecyclerView) find(tab, R.id.recycler)).getChildCount());
        }
        // An empty list shows the warning view.
        assertEquals(View.VISIBLE, find(tab, R.id.ll_warn).getVisibility());
    }

    @Test
    public void finishSavesCompletedAndRestartCountsFromZeroAlsoAfterReopening() {
        add(0);
        ClockDetailsActivity d = run().get();
        // Sixty seconds reach the one-minute target, and the clock is stored as completed with 60
        // seconds.
        idle(60);
        assertEquals("00:01:00", text(d, R.id.tv_time));
        assertEquals(60, ((CustomCircleProgressBar) find(d, R.id.progress)).getProgress());
        assertEquals(View.VISIBLE, find(d, R.id.tv_ok).getVisibility());
        assertEquals("重新开始", text(d, R.id.tv_button));
        var e = new ClockDaoUtil(d).getClockAll().get(0);
        assertTrue(e.getIsCompleted());
        assertEquals(60, e.getCompletedTime());
        // Restart counts from zero again and hides the done mark.
        click(d, R.id.tv_button);
        idle(1);
        assertEquals("00:00:01", text(d, R.id.tv_time));
        assertEquals(View.GONE, find(d, R.id.tv_ok).getVisibility());
        assertEquals("暂停", text(d, R.id.tv_button));
        click(d, R.id.iv_title_back);
        back(d);
        // Reopening the finished clock makes a second player and starts over.
        d = run().get();
        idle(1);
        assertEquals("a reopened finished clock restarts with a player", STARTED, players.get(1).getState());
        assertEquals("00:00:01", text(d, R.id.tv_time));
    }

    @Test
    public void pauseSavesElapsedSecondsAndReopeningGoesOn() {
        add(1);
        ClockDetailsActivity d = run().get();
        idle(61);
        // Pausing at 61 seconds pauses the track, holds the timer through five idle seconds, and
        // stores 61.
        click(d, R.id.tv_button);
        assertEquals("开始", text(d, R.id.tv_button));
        assertEquals(PAUSED, players.get(0).getState());
        idle(5);
        assertEquals("00:01:01", text(d, R.id.tv_time));
        assertEquals(61, new ClockDaoUtil(d).getClockAll().get(0).getCompletedTime());
        click(d, R.id.tv_button);
        assertEquals(STARTED, players.get(0).getState());
        idle(1);
        assertEquals("00:01:02", text(d, R.id.tv_time));
        click(d, R.id.iv_title_back);
        back(d);
        // The row shows whole minutes done against the 15-minute target.
        assertEquals("已完成1/15分钟", text(row(tab, 0), R.id.tv_progress));
        d = run().get();
        idle(1);
        assertEquals("goes on from the saved seconds", "00:01:02", text(d, R.id.tv_time));
        // After reopening, a pause stores 62 seconds, so the count went on from the earlier total
        // rather than from zero.
        click(d, R.id.tv_button);
        assertEquals(62, new ClockDaoUtil(d).getClockAll().get(0).getCompletedTime());
    }
}
