/*
 * Drives the goal screens through Robolectric. Goals and progress are inserted straight into the
 * database. The home fragment of one shared MainActivity is then read with rows, other days are
 * chosen in its CalendarView with pick, and add follows the add button into NewlyAddedActivity and
 * CustomActivity. home builds that activity on first use and returns a fresh view on every call,
 * so tests call it again after each change. After saving or checking in elsewhere, tests run
 * main.pause().resume() before reading home, and the list then shows what was stored.
 */
package com.prilania.vtbsignin;

import static java.util.Calendar.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/** The home goal list, new goals from a preset or from scratch, the daily check-in. */
@Config(qualifiers = "h2000dp")
public class GoalsTest extends Util {
    /**
     * Stays null until the first home() call, then is reused by every later step of the same test.
     */
    ActivityController<MainActivity> main;

    /**
     * Calendar.add rolls over month and year ends, so day(-1) on the 1st is the last day of the
     * previous month.
     */
    static Calendar day(int offset) {
        var c = Calendar.getInstance();
        c.add(DAY_OF_MONTH, offset);
        return c;
    }

    /** Today's token in repeatSearch for weekly goals, e.g. ",周一,". */
    static String week() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so minus one indexes the seven-character string
        // from its start; a Wednesday gives 4 - 1 = 3.
        return ",周" + "日一二三四五六".charAt(day(0).get(DAY_OF_WEEK) - 1) + ",";
    }

    /**
     * Sets only the name, the repeat tag and both dates. Calendar months are 0-based, hence the +
     * 1, so May is stored as 5.
     */
    static LabelEntity label(String name, int tag, Calendar start, Calendar end) {
        var e = new LabelEntity();
        e.setName(name);
        e.setRepeatTag(tag);
        e.setStartYear(start.get(YEAR));
        e.setStartMonth(start.get(MONTH) + 1);
        e.setStartDay(start.get(DAY_OF_MONTH));
        e.setEndYear(end.get(YEAR));
        e.setEndMonth(end.get(MONTH) + 1);
        e.setEndDay(end.get(DAY_OF_MONTH));
        return e;
    }

    /**
     * Stores a goal with a prompt of name plus "!", which the check-in test expects back as the
     * reward text. It also gets an empty repeat time list and the search string that days are
     * matched against.
     */
    static void goal(String name, int tag, String search, Calendar start, Calendar end, int target) {
        LabelEntity e = label(name, tag, start, end);
        e.setPromptLanguage(name + "!");
        e.setTargetCount(target);
        e.setRepeatSearch(search);
        e.setRepeatTime(new ArrayList<>());
        new LabelDaoUtil(null).insertLabel(e);
    }

    /**
     * Before handing out the first fragment's view, waits until the latest dialog is no longer
     * showing, so nothing modal covers the list.
     */
    View home() {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup();
        }
        waitFor(() -> !dialog().isShowing());
        return main.get().getFragmentManager().getFragments().get(0).getView();
    }

    View pick(Calendar c) {
        CalendarView cv = find(home(), R.id.calendarView);
        // c's 0-based month against the selected 1-12 month, kept non-negative: same month gives
        // 0, next gives 1, previous gives 11. For example, January selected and c in December
        // gives (11 + 13 - 1) % 12 = 11, so it scrolls back.
        int diff = (c.get(MONTH) + 13 - cv.getSelectedCalendar().getMonth()) % 12;
        if (diff == 1) cv.scrollToNext();
        if (diff == 11) cv.scrollToPre();
        String day = "" + c.get(DAY_OF_MONTH);
        // Row 0 of the grid holds the weekday names, so the search starts at row 1. Blank cells
        // before the 1st have empty text and never match.
        for (int r = 1; r < cv.getChildCount(); r++) {
            for (int i = 0; i < 7; i++) {
                TextView t = (TextView) ((ViewGroup) cv.getChildAt(r)).getChildAt(i);
                if (t.getText().toString().equals(day)) {
                    t.performClick();
                    return home();
                }
            }
        }
        // Reached when no cell shows the day number, as when c lies more than one month from the
        // selected month.
        throw new AssertionError("no day " + day);
    }

    /**
     * Each laid-out row as "name progress" in on-screen order. The tall h2000dp screen leaves room
     * for these short lists.
     */
    static List<String> rows(View root) {
        RecyclerView r = find(root, R.id.recycler);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < r.getChildCount(); i++) {
            list.add(text(r.getChildAt(i), R.id.tv_name) + " " + text(r.getChildAt(i), R.id.tv_progress));
        }
        return list;
    }

    Activity add() {
        click(home(), R.id.iv_add);
        return next(main.get(), NewlyAddedActivity.class).get();
    }

    @Test
    public void homeListsTheGoalsOfThePickedDay() {
        // A weekly goal active only today, with target 2. The progress row below links to label id
        // 1, which the test takes as this first goal's id, with today's date in the same unpadded
        // form.
        goal("A", 1, week(), day(0), day(0), 2);
        var p = new LabelProgressEntity();
        p.setLabelId(1L);
        p.setTime(new SimpleDateFormat("yyyy-M-d").format(new Date()));
        p.setCount(1);
        new LabelProgressDaoUtil(null).insertOrUpLabel(p);
        View home = home();
        assertEquals(List.of("A 已完成1/2次"), rows(home));
        assertEquals(View.GONE, find(home, R.id.ll_warn).getVisibility());
        // On the 1st it takes tomorrow, otherwise yesterday, so the picked day is outside the
        // goal's one-day range but still in the shown month.
        home = pick(day(day(0).get(DAY_OF_MONTH) == 1 ? 1 : -1));
        assertEquals(List.of(), rows(home));
        assertEquals(View.VISIBLE, find(home, R.id.ll_warn).getVisibility());
    }

    @Test
    public void presetGoalIsSavedAndListedToday() {
        Activity added = add();
        // The first preset opens CustomActivity already filled in with a title and an open-ended
        // end.
        row(added, 0).performClick();
        Activity custom = next(added, CustomActivity.class).get();
        assertEquals("早起", text(custom, R.id.et_title));
        assertEquals("无限期目标", text(custom, R.id.tv_end));
        save(custom, "保存成功");
        assertTrue(custom.isFinishing());
        main.pause().resume();
        assertEquals(List.of("早起 已完成0/1次"), rows(home()));
    }

    @Test
    public void customGoalThroughTheThreePopupsOrWithoutTheRepeatOne() {
        Activity added = add();
        // Saving is tried after each field, walking through the refusals in the order the activity
        // checks them.
        click(added, R.id.tv_submit);
        Activity c = next(added, CustomActivity.class).get();
        save(c, "标题不能为空.");
        type(c, R.id.et_title, "跑步");
        type(c, R.id.et_reward, "冰淇淋");
        save(c, "请选择开始时间");
        click(c, R.id.con_time_start);
        clickPop(R.id.tv_ok);
        save(c, "请选择结束时间");
        click(c, R.id.con_time_end);
        // Choosing infinite before OK makes the goal open-ended.
        clickPop(R.id.tv_infinite, R.id.tv_ok);
        assertEquals("无限期目标", text(c, R.id.tv_end));
        click(c, R.id.con_count);
        // Two taps on the right arrow take the count from 1 to 3.
        clickPop(R.id.iv_right, R.id.iv_right, R.id.tv_ok);
        assertEquals("3次", text(c, R.id.tv_count));
        click(c, R.id.con_repeat);
        clickPop(R.id.rb_two);
        // Idling lets the monthly list lay out before a row is fetched. Index day-of-month minus 1
        // is taken as today's entry.
        idle();
        row(popup().getContentView(), day(0).get(DAY_OF_MONTH) - 1).performClick();
        clickPop(R.id.tv_ok);
        assertEquals("每月 1天", text(c, R.id.tv_repeat));
        assertFalse(c.isFinishing());
        save(c, "保存成功");
        main.pause().resume();
        assertEquals(List.of("跑步 已完成0/3次"), rows(home()));
        // A CustomActivity started with no intent saves once the three popups are confirmed as
        // shown, without the repeat popup ever being opened.
        Activity plain = Robolectric.buildActivity(CustomActivity.class).setup().get();
        type(plain, R.id.et_title, "散步");
        for (int row : new int[]{R.id.con_time_start, R.id.con_time_end, R.id.con_count}) {
            click(plain, row);
            clickPop(R.id.tv_ok);
        }
        save(plain, "保存成功");
    }

    @Test
    public void checkInCountsUpToTheTargetShowsTheRewardAndHomeFollows() {
        // Active from three days ago to three days ahead, with target 2, on today's weekday.
        goal("B", 1, week(), day(-3), day(3), 2);
        row(home(), 0).performClick();
        Activity p = next(main.get(), ProgressActivity.class).get();
        assertEquals("B", text(p, R.id.tv_name));
        assertEquals("0/2", text(p, R.id.tv_progress));
        click(p, R.id.tv_button);
        assertEquals("1/2", text(p, R.id.tv_progress));
        assertNull(popup());
        click(p, R.id.tv_button);
        // The check-in that reaches the target shows the goal's prompt in a popup.
        assertEquals("B!", text(popup().getContentView(), R.id.tv_text));
        // A further tap leaves 2/2, so the count stops at the target.
        click(p, R.id.tv_button);
        assertEquals("2/2", text(p, R.id.tv_progress));
        p.finish();
        main.pause().resume();
        View home = home();
        assertEquals(List.of("B 已完成2/2次"), rows(home));
        ImageView status = find(row(home, 0), R.id.iv_status);
        // Reads through the drawable's shadow which resource it was created from.
        assertEquals(R.mipmap.ic_complete, shadowOf(status.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void weeklyAndMonthlyGoalsMatchOnlyTheirOwnDaysInsideTheirRange() {
        // w is today's weekday token and d is today's date wrapped in commas, such as ",7," on the
        // 7th.
        String w = week(), d = "," + day(0).get(DAY_OF_MONTH) + ",";
        // Tag 1 goals are matched on the weekday token and tag 2 goals on the date token, only
        // between their start and end. The extra ",x," and ",32," show that a match anywhere in
        // the list counts.
        goal("W", 1, ",x," + w, day(0), day(0), 1);
        goal("weekly by date", 1, d, day(-1), day(1), 1);
        goal("M", 2, d + ",32,", day(-1), day(1), 1);
        goal("monthly by weekday", 2, w, day(-1), day(1), 1);
        // ",1" plus d without its first comma gives ",17," on the 7th, which must not match.
        goal("monthly 1d", 2, ",1" + d.substring(1), day(-1), day(1), 1);
        goal("ended", 1, w, day(-5), day(-1), 1);
        goal("later", 1, w, day(1), day(5), 1);
        assertEquals(List.of("W 已完成0/1次", "M 已完成0/1次"), rows(home()));
    }

    @Test
    public void aDayBeforeTodayShowsItsGoalsOverdueAndTheyDoNotOpen() {
        // Joining with ",," and wrapping in commas gives each entry of getListOne its own
        // ",entry," token. The range spans forty days either side of today.
        goal("Old", 1, "," + String.join(",,", DataProvider.getListOne()) + ",", day(-40), day(40), 1);
        View home = pick(day(-1));
        assertEquals(List.of("Old 已完成0/1次"), rows(home));
        // A row on a past day shows tv_status, and tapping it starts no activity.
        assertEquals(View.VISIBLE, find(row(home, 0), R.id.tv_status).getVisibility());
        row(home, 0).performClick();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void customActivityRefusesAnEndBeforeTheStartAndACountBelowOneAndKeepsItsDates() {
        Activity c = null;
        // The start is 10 May 2030 (GregorianCalendar months are 0-based, so 4 is May). The three
        // earlier ends are refused. The same-day end passes that check and fails on the count,
        // since label sets no target count.
        for (int[] end : new int[][]{{2029, 12, 31}, {2030, 4, 20}, {2030, 5, 9}, {2030, 5, 10}}) {
            LabelEntity e = label("C", 1, new GregorianCalendar(2030, 4, 10),
                    new GregorianCalendar(end[0], end[1] - 1, end[2]));
            e.setRepeatTime(List.of("周一"));
            e.setStartWeek("五");
            // CustomActivity fills its form from the entity passed in the "label" extra.
            c = Robolectric.buildActivity(CustomActivity.class, new Intent().putExtra("label", e)).setup().get();
            save(c, end[2] == 10 ? "每日目标不能为0" : "结束时间不能在开始时间之前");
            assertFalse(c.isFinishing());
        }
        click(c, R.id.con_count);
        // A count of 0 brings a toast and keeps the popup open.
        type(popup().getContentView(), R.id.et_count, "0");
        clickPop(R.id.tv_ok);
        assertEquals("打卡次数不能为0", toast());
        assertTrue(popup().isShowing());
        // None of the refused saves wrote a goal.
        assertEquals(0, App.getDaoSession().getLabelEntityDao().count());
        click(c, R.id.con_time_start);
        clickPop(R.id.tv_ok);
        // The start shows the entity's date with the weekday given by setStartWeek.
        assertEquals("OK keeps the shown date", "2030-5-10 五", text(c, R.id.tv_start));
    }
}
