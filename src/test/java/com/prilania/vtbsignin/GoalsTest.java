package com.prilania.vtbsignin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.prilania.vtbsignin.common.DataProvider;
import com.prilania.vtbsignin.entitys.LabelEntity;
import com.prilania.vtbsignin.entitys.LabelProgressEntity;
import com.prilania.vtbsignin.greendao.daoUtils.LabelDaoUtil;
import com.prilania.vtbsignin.greendao.daoUtils.LabelProgressDaoUtil;
import com.prilania.vtbsignin.ui.mime.custom.CustomActivity;
import com.prilania.vtbsignin.ui.mime.main.MainActivity;
import com.prilania.vtbsignin.ui.mime.newlyAdded.NewlyAddedActivity;
import com.prilania.vtbsignin.ui.mime.progress.ProgressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Jobs 2-5: the home goal list, new goals from a preset or from scratch, the daily check-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GoalsTest {
    ActivityController<MainActivity> main;

    static Calendar day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c;
    }

    /** The weekly token that pop_repeat offers for that day, e.g. "周一". */
    static String week(Calendar c) {
        return "周" + "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1);
    }

    static void goal(String name, int tag, String search, Calendar start, Calendar end, int target) {
        LabelEntity e = new LabelEntity();
        e.setName(name);
        e.setPromptLanguage(name + "!");
        e.setStartYear(start.get(Calendar.YEAR));
        e.setStartMonth(start.get(Calendar.MONTH) + 1);
        e.setStartDay(start.get(Calendar.DAY_OF_MONTH));
        e.setEndYear(end.get(Calendar.YEAR));
        e.setEndMonth(end.get(Calendar.MONTH) + 1);
        e.setEndDay(end.get(Calendar.DAY_OF_MONTH));
        e.setTargetCount(target);
        e.setRepeatTag(tag);
        e.setRepeatSearch(search);
        e.setRepeatTime(new ArrayList<>());
        new LabelDaoUtil(null).insertLabel(e);
    }

    View home() {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup();
        }
        Util.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return main.get().getFragmentManager().getFragments().get(0).getView();
    }

    /** Taps that day on the home calendar (changing month first if needed). */
    View pick(Calendar c) {
        CalendarView cv = home().findViewById(R.id.calendarView);
        int diff = (c.get(Calendar.MONTH) + 13 - cv.getSelectedCalendar().getMonth()) % 12;
        if (diff == 1) cv.scrollToNext();
        if (diff == 11) cv.scrollToPre();
        tapDay(cv, c.get(Calendar.DAY_OF_MONTH));
        return home();
    }

    static void tapDay(CalendarView cv, int day) {
        for (int r = 1; r < cv.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) cv.getChildAt(r);
            for (int i = 0; i < 7; i++) {
                TextView t = (TextView) row.getChildAt(i);
                if (t.getText().toString().equals("" + day)) {
                    t.performClick();
                    return;
                }
            }
        }
        fail("no day " + day);
    }

    /** The rows of a list as "name progress" texts. */
    static List<String> rows(View root) {
        RecyclerView r = root.findViewById(R.id.recycler);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < r.getChildCount(); i++) {
            View v = r.getChildAt(i);
            list.add(((TextView) v.findViewById(R.id.tv_name)).getText() + " "
                    + ((TextView) v.findViewById(R.id.tv_progress)).getText());
        }
        return list;
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static View pop(int id) {
        return popup().getContentView().findViewById(id);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void save(Activity custom, String toast) {
        custom.findViewById(R.id.tv_title_right).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    View row(View home, int i) {
        return ((RecyclerView) home.findViewById(R.id.recycler)).getChildAt(i);
    }

    @Test
    public void homeListsTheGoalsOfThePickedDay() {
        goal("A", 1, "," + week(day(0)) + ",", day(0), day(0), 2);
        LabelProgressEntity p = new LabelProgressEntity();
        p.setLabelId(1L);
        p.setTime(new SimpleDateFormat("yyyy-M-d").format(new Date()));
        p.setCount(1);
        new LabelProgressDaoUtil(null).insertOrUpLabel(p);
        View home = home();
        assertEquals(List.of("A 已完成1/2次"), rows(home));
        assertEquals(View.GONE, home.findViewById(R.id.ll_warn).getVisibility());
        home = pick(day(day(0).get(Calendar.DAY_OF_MONTH) == 1 ? 1 : -1));
        assertEquals(List.of(), rows(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_warn).getVisibility());
    }

    @Test
    public void presetGoalIsSavedAndListedToday() {
        home().findViewById(R.id.iv_add).performClick();
        Activity added = next(main.get(), NewlyAddedActivity.class);
        row(added.getWindow().getDecorView(), 0).performClick();
        Activity custom = next(added, CustomActivity.class);
        assertEquals("早起", text(custom, R.id.et_title));
        assertEquals("无限期目标", text(custom, R.id.tv_end));
        save(custom, "保存成功");
        assertTrue(custom.isFinishing());
        main.pause().resume();
        assertEquals(List.of("早起 已完成0/1次"), rows(home()));
    }

    @Test
    public void customGoalThroughTheThreePopups() {
        home().findViewById(R.id.iv_add).performClick();
        Activity added = next(main.get(), NewlyAddedActivity.class);
        added.findViewById(R.id.tv_submit).performClick();
        Activity c = next(added, CustomActivity.class);
        save(c, "标题不能为空.");
        ((TextView) c.findViewById(R.id.et_title)).setText("跑步");
        ((TextView) c.findViewById(R.id.et_reward)).setText("冰淇淋");
        save(c, "请选择开始时间");
        c.findViewById(R.id.con_time_start).performClick();
        pop(R.id.tv_ok).performClick();
        save(c, "请选择结束时间");
        c.findViewById(R.id.con_time_end).performClick();
        pop(R.id.tv_infinite).performClick();
        pop(R.id.tv_ok).performClick();
        assertEquals("无限期目标", text(c, R.id.tv_end));
        c.findViewById(R.id.con_count).performClick();
        pop(R.id.iv_right).performClick();
        pop(R.id.iv_right).performClick();
        pop(R.id.tv_ok).performClick();
        assertEquals("3次", text(c, R.id.tv_count));
        c.findViewById(R.id.con_repeat).performClick();
        pop(R.id.rb_two).performClick();
        Util.idle();
        row(pop(R.id.recycler).getRootView(), day(0).get(Calendar.DAY_OF_MONTH) - 1).performClick();
        pop(R.id.tv_ok).performClick();
        assertEquals("每月 1天", text(c, R.id.tv_repeat));
        assertFalse(c.isFinishing());
        save(c, "保存成功");
        main.pause().resume();
        assertEquals(List.of("跑步 已完成0/3次"), rows(home()));
    }

    @Test
    public void checkInCountsUpToTheTargetShowsTheRewardAndHomeFollows() {
        goal("B", 1, "," + week(day(0)) + ",", day(-3), day(3), 2);
        row(home(), 0).performClick();
        Activity p = next(main.get(), ProgressActivity.class);
        assertEquals("B", text(p, R.id.tv_name));
        assertEquals("0/2", text(p, R.id.tv_progress));
        View button = p.findViewById(R.id.tv_button);
        button.performClick();
        assertEquals("1/2", text(p, R.id.tv_progress));
        assertNull(popup());
        button.performClick();
        assertEquals("B!", ((TextView) pop(R.id.tv_text)).getText().toString());
        button.performClick();
        assertEquals("2/2", text(p, R.id.tv_progress));
        p.finish();
        main.pause().resume();
        View home = home();
        assertEquals(List.of("B 已完成2/2次"), rows(home));
        ImageView status = row(home, 0).findViewById(R.id.iv_status);
        assertEquals(R.mipmap.ic_complete, shadowOf(status.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void weeklyAndMonthlyGoalsMatchOnlyTheirOwnDaysInsideTheirRange() {
        String w = "," + week(day(0)) + ",", d = "," + day(0).get(Calendar.DAY_OF_MONTH) + ",";
        goal("W", 1, ",x," + w, day(0), day(0), 1);
        goal("weekly by date", 1, d, day(-1), day(1), 1);
        goal("M", 2, d + ",32,", day(-1), day(1), 1);
        goal("monthly by weekday", 2, w, day(-1), day(1), 1);
        goal("monthly 1d", 2, ",1" + d.substring(1), day(-1), day(1), 1);
        goal("ended", 1, w, day(-5), day(-1), 1);
        goal("later", 1, w, day(1), day(5), 1);
        assertEquals(List.of("W 已完成0/1次", "M 已完成0/1次"), rows(home()));
    }

    @Test
    public void aDayBeforeTodayShowsItsGoalsOverdueAndTheyDoNotOpen() {
        goal("Old", 1, "," + String.join(",,", DataProvider.getListOne()) + ",", day(-40), day(40), 1);
        View home = pick(day(-1));
        assertEquals(List.of("Old 已完成0/1次"), rows(home));
        TextView status = row(home, 0).findViewById(R.id.tv_status);
        assertEquals(View.VISIBLE, status.getVisibility());
        row(home, 0).performClick();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void customActivityRefusesAnEndBeforeTheStartAndACountBelowOne() {
        LabelEntity e = new LabelEntity();
        e.setName("C");
        e.setStartYear(2030);
        e.setStartMonth(5);
        e.setStartDay(10);
        e.setRepeatTag(1);
        e.setRepeatTime(List.of("周一"));
        int[][] ends = {{2029, 12, 31}, {2030, 4, 20}, {2030, 5, 9}, {2030, 5, 10}};
        Activity c = null;
        for (int[] end : ends) {
            e.setEndYear(end[0]);
            e.setEndMonth(end[1]);
            e.setEndDay(end[2]);
            c = Robolectric.buildActivity(CustomActivity.class,
                    new Intent().putExtra("label", e)).setup().get();
            save(c, end[2] == 10 ? "每日目标不能为0" : "结束时间不能在开始时间之前");
            assertFalse(c.isFinishing());
        }
        c.findViewById(R.id.con_count).performClick();
        ((TextView) pop(R.id.et_count)).setText("0");
        pop(R.id.tv_ok).performClick();
        assertEquals("打卡次数不能为0", ShadowToast.getTextOfLatestToast());
        assertTrue(popup().isShowing());
        assertEquals(0, App.getDaoSession().getLabelEntityDao().count());
    }
}
