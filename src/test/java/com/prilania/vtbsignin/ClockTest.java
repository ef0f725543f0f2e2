package com.prilania.vtbsignin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.vtbsignin.entitys.ClockEntity;
import com.prilania.vtbsignin.greendao.daoUtils.ClockDaoUtil;
import com.prilania.vtbsignin.ui.mime.clock.ClockDetailsActivity;
import com.prilania.vtbsignin.ui.mime.clock.ClockNewActivity;
import com.prilania.vtbsignin.ui.mime.main.MainActivity;
import com.prilania.vtbsignin.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.vtbsignin.widget.view.CustomCircleProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 8-10 from the clock tab: new clock, run it (finish and pause branches), delete it.
 * Results go back through ShadowActivity.receiveResult, which finds ThreeMainFragment by the
 * "who" recorded when the fragment started the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockTest {
    static final String T = "http://aod.cos.tx.xmcdn.com/group3";
    static final String[] URL = {T + "3/M07/5E/4B/wKgJUVoAS6zRYKuaABTCdu7z7Ds575.mp3",
            T + "1/M09/BC/A3/wKgJSVpcc73AYS80ADGyVbRUGF4206.mp3", T + "4/M07/7D/0C/wKgJYFnu8gnB9nmbABsNkKuHjx8076.mp3"};
    MainActivity main;
    Intent req;
    final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void start() {
        for (String u : URL) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(u), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(s));
        main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tv_tab_three).performClick();
        Util.idle();
    }

    View tab(int id) {
        for (android.app.Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof ThreeMainFragment) return f.getView().findViewById(id);
        }
        throw new AssertionError();
    }

    View item(int i) {
        return ((RecyclerView) tab(R.id.recycler)).getChildAt(i);
    }

    String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    void back(Activity a) {
        shadowOf(main).receiveResult(req, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        Util.idle();
    }

    ClockNewActivity open() {
        tab(R.id.iv_add).performClick();
        req = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ClockNewActivity.class, req).setup().get();
    }

    /** Picks the minutes: each tap below the PickerView's centre takes the next item. */
    void pick(Activity a, int taps) {
        a.findViewById(R.id.con_time).performClick();
        Util.idle();
        View pop = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        View pv = pop.findViewById(R.id.pv_one);
        for (int i = 0; i < taps; i++) {
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                long t = SystemClock.uptimeMillis();
                pv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, pv.getWidth() / 2f, pv.getHeight() - 1, 0));
            }
        }
        pop.findViewById(R.id.tv_ok).performClick();
    }

    void add(int taps) {
        ClockNewActivity a = open();
        ((EditText) a.findViewById(R.id.et_title)).setText("读书");
        pick(a, taps);
        a.findViewById(R.id.tv_title_right).performClick();
        back(a);
    }

    ActivityController<ClockDetailsActivity> run() {
        item(0).performClick();
        req = shadowOf(main).getNextStartedActivity();
        ActivityController<ClockDetailsActivity> c = Robolectric.buildActivity(ClockDetailsActivity.class, req).setup();
        c.get().findViewById(R.id.tv_button).performClick();
        return c;
    }

    void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void newClockRefusesEmptyTitleAndMissingTimeThenSaves() {
        ClockNewActivity a = open();
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("目标不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_title)).setText("读书");
        a.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请先选择时间", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        pick(a, 1);
        assertEquals("15 分钟", text(a.getWindow().getDecorView(), R.id.tv_time));
        a.findViewById(R.id.tv_title_right).performClick();
        assertTrue(a.isFinishing());
        assertEquals(1, shadowOf(a).getResultCode());
        back(a);
        assertEquals("读书", text(item(0), R.id.tv_name));
        assertEquals("已完成0/15分钟", text(item(0), R.id.tv_progress));
        assertEquals(View.GONE, tab(R.id.ll_warn).getVisibility());
    }

    @Test
    public void runCountsSecondsAndPlaysTracks() {
        add(0);
        ActivityController<ClockDetailsActivity> c = run();
        ClockDetailsActivity d = c.get();
        CustomCircleProgressBar bar = d.findViewById(R.id.progress);
        assertEquals(60, bar.getMaxProgress());
        Util.idle();
        ShadowMediaPlayer p = players.get(0);
        assertEquals(DataSource.toDataSource(URL[0]), p.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, p.getState());
        ((RadioButton) d.findViewById(R.id.rb_two)).setChecked(true);
        idle(3);
        assertEquals("00:00:03", text(d.getWindow().getDecorView(), R.id.tv_time));
        assertEquals(3, bar.getProgress());
        assertEquals("暂停", text(d.getWindow().getDecorView(), R.id.tv_button));
        assertEquals(DataSource.toDataSource(URL[1]), p.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, p.getState());
        c.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, p.getState());
    }

    @Test
    public void deleteAsksFirst() {
        add(0);
        item(0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        Util.idle();
        assertEquals(1, new ClockDaoUtil(main).getClockAll().size());
        assertEquals(1, ((RecyclerView) tab(R.id.recycler)).getChildCount());
        item(0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        Util.idle();
        assertEquals(0, new ClockDaoUtil(main).getClockAll().size());
        assertEquals(0, ((RecyclerView) tab(R.id.recycler)).getChildCount());
        assertEquals(View.VISIBLE, tab(R.id.ll_warn).getVisibility());
    }

    @Test
    public void finishSavesCompletedAndRestartCountsFromZero() {
        add(0);
        ClockDetailsActivity d = run().get();
        View v = d.getWindow().getDecorView();
        idle(60);
        assertEquals("00:01:00", text(v, R.id.tv_time));
        assertEquals(60, ((CustomCircleProgressBar) d.findViewById(R.id.progress)).getProgress());
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_ok).getVisibility());
        assertEquals("重新开始", text(v, R.id.tv_button));
        ClockEntity e = new ClockDaoUtil(d).getClockAll().get(0);
        assertTrue(e.getIsCompleted());
        assertEquals(60, e.getCompletedTime());
        d.findViewById(R.id.tv_button).performClick();
        idle(1);
        assertEquals("00:00:01", text(v, R.id.tv_time));
        assertEquals(View.GONE, d.findViewById(R.id.tv_ok).getVisibility());
        assertEquals("暂停", text(v, R.id.tv_button));
    }

    @Test
    public void pauseSavesElapsedSecondsShownAfterReload() {
        add(1);
        ClockDetailsActivity d = run().get();
        View v = d.getWindow().getDecorView();
        idle(61);
        d.findViewById(R.id.tv_button).performClick();
        assertEquals("开始", text(v, R.id.tv_button));
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.get(0).getState());
        idle(5);
        assertEquals("00:01:01", text(v, R.id.tv_time));
        assertEquals(61, new ClockDaoUtil(d).getClockAll().get(0).getCompletedTime());
        d.findViewById(R.id.tv_button).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        idle(1);
        assertEquals("00:01:02", text(v, R.id.tv_time));
        d.findViewById(R.id.iv_title_back).performClick();
        back(d);
        assertEquals("已完成1/15分钟", text(item(0), R.id.tv_progress));
    }
}
