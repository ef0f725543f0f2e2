/*
 * Exercises the course timetable on MainActivity's second tab. Its RecyclerView has one item per
 * section, and cells tv_one, tv_two and so on pair with weekday buttons rb_one, rb_two and so on.
 * Courses arrive either inserted into the database before open or through CurriculumDialog,
 * reached from a cell's popup, where two pickers set a section range. Each entry then adds a name
 * and weekday, and OK saves the list. Where the table's text only appears after queued work runs,
 * waitFor drains the looper until it does.
 */
package com.prilania.vtbsignin;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.vtbsignin.entitys.CurriculumEntity;
import com.prilania.vtbsignin.greendao.daoUtils.CurriculumDaoUtil;
import com.prilania.vtbsignin.ui.mime.main.fra.TwoMainFragment;

import org.junit.Test;

/** Add courses in CurriculumDialog, delete one, clear all; then the dialog's refusals. */
public class TimetableTest extends Util {
    /**
     * getCurriculumList(n) gives the stored courses of section n, checked against what the table
     * shows.
     */
    final CurriculumDaoUtil dao = new CurriculumDaoUtil(null);
    /**
     * Set by open, which must run before section or colour.
     */
    RecyclerView recycler;

    void open() {
        recycler = find(fragment(mainOn(R.id.tv_tab_two), TwoMainFragment.class), R.id.recycler);
    }

    /**
     * Measures and lays out v at exactly width by 1000 pixels, so its children exist and have
     * positions the assertions can read.
     */
    static void layout(View v, int width) {
        v.measure(makeMeasureSpec(width, EXACTLY), makeMeasureSpec(1000, EXACTLY));
        v.layout(0, 0, width, 1000);
    }

    View section(int s) {
        layout(recycler, 700);
        // Sections count from 1 and adapter positions from 0. The result is null for a section not
        // laid out within the 1000-pixel height.
        return recycler.getLayoutManager().findViewByPosition(s - 1);
    }

    int colour(int s, int id) {
        // The cell's background must be a ColorDrawable or the cast fails.
        return ((ColorDrawable) find(section(s), id).getBackground()).getColor();
    }

    void seedAndOpen() {
        // The assertions read these as sections 1 and 2 of the first weekday, both shown under
        // tv_one.
        App.getDaoSession().getCurriculumEntityDao().insertInTx(new CurriculumEntity("数学", 1, 1),
                new CurriculumEntity("数学", 1, 2));
        open();
        waitFor(() -> text(section(1), R.id.tv_one).equals("数学"));
    }

    Dialog openDialog() {
        open();
        click(section(1), R.id.tv_one);
        // In a fresh database the tapped cell is empty, so its popup hides delete and only edit
        // leads on to the dialog.
        assertEquals(View.INVISIBLE, pop(R.id.tv_delete).getVisibility());
        clickPop(R.id.tv_edit);
        idle();
        return dialog();
    }

    static void entry(Dialog d, String name, int weekday) {
        type(d, R.id.et_content, name);
        ((RadioButton) find(d, weekday)).setChecked(true);
        click(d, R.id.tc_add);
    }

    @Test
    public void addsCoursesOneColourPerName() {
        Dialog d = openDialog();
        // The start picker gets a tap one row below centre and the end picker a drag two rows
        // upward. The assertions below expect sections 2 to 3.
        touch(find(d, R.id.pv_one), 1, 1);
        touch(find(d, R.id.pv_two), 0, -2);
        entry(d, "数学", R.id.rb_two);
        entry(d, "英语", R.id.rb_three);
        RecyclerView list = find(d, R.id.recycler);
        // At 2000 pixels both entries share a line. One pixel narrower than the second entry's
        // right edge, the second wraps below, so entries flow like text.
        layout(list, 2000);
        assertEquals(2, list.getChildCount());
        assertEquals(list.getChildAt(0).getTop(), list.getChildAt(1).getTop());
        layout(list, list.getChildAt(1).getRight() - 1);
        assertTrue(list.getChildAt(1).getTop() > list.getChildAt(0).getTop());
        click(d, R.id.tv_ok);
        assertFalse(d.isShowing());
        // The second run repeats the checks on a freshly opened tab, so the courses were stored
        // and load again.
        for (int run = 0; run < 2; run++) {
            waitFor(() -> text(section(3), R.id.tv_two).equals("数学"));
            assertEquals("数学", text(section(2), R.id.tv_two));
            // The same name keeps one colour across sections, and a different name gets another
            // colour.
            assertEquals(colour(2, R.id.tv_two), colour(3, R.id.tv_two));
            assertEquals("英语", text(section(3), R.id.tv_three));
            assertNotEquals(colour(3, R.id.tv_two), colour(3, R.id.tv_three));
            assertEquals("", text(section(1), R.id.tv_two));
            assertEquals(2, dao.getCurriculumList(2).size());
            open();
        }
    }

    @Test
    public void deletesTappedCourse() {
        seedAndOpen();
        click(section(1), R.id.tv_one);
        clickPop(R.id.tv_delete);
        assertEquals("", text(section(1), R.id.tv_one));
        assertEquals("数学", text(section(2), R.id.tv_one));
        assertTrue(dao.getCurriculumList(1).isEmpty());
        assertEquals(1, dao.getCurriculumList(2).size());
    }

    @Test
    public void clearsAllOnlyAfterConfirm() {
        seedAndOpen();
        for (int button : new int[]{R.id.tv_dialog_cancel, R.id.tv_dialog_confirm}) {
            click(recycler.getRootView(), R.id.tv_clear);
            click(dialog(), button);
            // Length 2 is the course name still there after cancel, and 0 is the emptied cell
            // after confirm.
            waitFor(() -> text(section(2), R.id.tv_one).length() == (button == R.id.tv_dialog_cancel ? 2 : 0));
            assertEquals(button == R.id.tv_dialog_cancel ? 1 : 0, dao.getCurriculumList(1).size());
        }
    }

    @Test
    public void dialogRefusesBadEntries() {
        Dialog d = openDialog();
        RecyclerView list = find(d, R.id.recycler);
        // A blank name is refused first, and OK with no entries is refused too.
        entry(d, "  ", R.id.rb_one);
        assertEquals("请先输入课程名称", toast());
        click(d, R.id.tv_ok);
        assertEquals("请先添加排班", toast());
        // With only the start picker tapped the range is invalid, and nothing is added.
        touch(find(d, R.id.pv_one), 1, 1);
        entry(d, "数学", R.id.rb_one);
        assertEquals("请正确选择课程范围", toast());
        assertEquals(0, list.getAdapter().getItemCount());
        touch(find(d, R.id.pv_two), 0, -1);
        entry(d, "数学", R.id.rb_one);
        entry(d, "语文", R.id.rb_one);
        click(d, R.id.tv_ok);
        // Two courses on the same weekday and section make OK name the clash and keep the dialog
        // open. Deleting the second lets OK save the first.
        assertEquals("周一,第2节课出现重复请先进行删除", toast());
        assertTrue(d.isShowing());
        layout(list, 2000);
        click(list.getChildAt(1), R.id.iv_delete);
        click(d, R.id.tv_ok);
        waitFor(() -> text(section(2), R.id.tv_one).equals("数学"));
        assertEquals(1, dao.getCurriculumList(2).size());
    }
}
