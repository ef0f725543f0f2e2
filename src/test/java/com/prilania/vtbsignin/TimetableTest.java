package com.prilania.vtbsignin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.vtbsignin.entitys.CurriculumEntity;
import com.prilania.vtbsignin.greendao.daoUtils.CurriculumDaoUtil;
import com.prilania.vtbsignin.ui.mime.main.MainActivity;
import com.prilania.vtbsignin.ui.mime.main.fra.TwoMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 6 and 7: add courses in CurriculumDialog, delete one, clear all; then the dialog's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class TimetableTest {
    private final CurriculumDaoUtil dao = new CurriculumDaoUtil(RuntimeEnvironment.getApplication());
    private RecyclerView recycler;

    private void open() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.tv_tab_two).performClick();
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (f instanceof TwoMainFragment) {
                recycler = f.getView().findViewById(R.id.recycler);
            }
        }
    }

    private static void layout(View v, int width) {
        v.measure(makeMeasureSpec(width, EXACTLY), makeMeasureSpec(1000, EXACTLY));
        v.layout(0, 0, width, 1000);
    }

    private TextView cell(int section, int id) {
        layout(recycler, 700);
        return recycler.getLayoutManager().findViewByPosition(section - 1).findViewById(id);
    }

    private static int colour(TextView v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private void seedAndOpen() {
        App.getDaoSession().getCurriculumEntityDao().insertInTx(new CurriculumEntity("数学", 1, 1),
                new CurriculumEntity("数学", 1, 2));
        open();
        Util.waitFor(() -> cell(1, R.id.tv_one).getText().toString().equals("数学"));
    }

    private View pop(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private Dialog openDialog() {
        Util.idle();
        cell(1, R.id.tv_one).performClick();
        assertEquals(View.INVISIBLE, pop(R.id.tv_delete).getVisibility());
        pop(R.id.tv_edit).performClick();
        Util.idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Finger down at the centre + from rows, up at the centre + to rows (equal: a tap). */
    private static void touch(View v, float from, float to) {
        float r = 40 * v.getResources().getDisplayMetrics().density, c = v.getHeight() / 2f;
        for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 10, c + r * (a == 0 ? from : to), 0));
        }
    }

    private static void entry(Dialog d, String name, int weekday) {
        ((EditText) d.findViewById(R.id.et_content)).setText(name);
        ((RadioButton) d.findViewById(weekday)).setChecked(true);
        d.findViewById(R.id.tc_add).performClick();
    }

    @Test
    public void addsCoursesOneColourPerName() {
        open();
        Dialog d = openDialog();
        touch(d.findViewById(R.id.pv_one), 1, 1);
        touch(d.findViewById(R.id.pv_two), 0, -2);
        entry(d, "数学", R.id.rb_two);
        entry(d, "英语", R.id.rb_three);
        RecyclerView list = d.findViewById(R.id.recycler);
        layout(list, 2000);
        assertEquals(2, list.getChildCount());
        assertEquals(list.getChildAt(0).getTop(), list.getChildAt(1).getTop());
        layout(list, list.getChildAt(1).getRight() - 1);
        assertTrue(list.getChildAt(1).getTop() > list.getChildAt(0).getTop());
        d.findViewById(R.id.tv_ok).performClick();
        assertFalse(d.isShowing());
        for (int run = 0; run < 2; run++) {
            Util.waitFor(() -> cell(3, R.id.tv_two).getText().toString().equals("数学"));
            assertEquals("数学", cell(2, R.id.tv_two).getText().toString());
            assertEquals(colour(cell(2, R.id.tv_two)), colour(cell(3, R.id.tv_two)));
            assertEquals("英语", cell(3, R.id.tv_three).getText().toString());
            assertNotEquals(colour(cell(3, R.id.tv_two)), colour(cell(3, R.id.tv_three)));
            assertEquals("", cell(1, R.id.tv_two).getText().toString());
            assertEquals(2, dao.getCurriculumList(2).size());
            open();
        }
    }

    @Test
    public void deletesTappedCourse() {
        seedAndOpen();
        cell(1, R.id.tv_one).performClick();
        pop(R.id.tv_delete).performClick();
        assertEquals("", cell(1, R.id.tv_one).getText().toString());
        assertEquals("数学", cell(2, R.id.tv_one).getText().toString());
        assertTrue(dao.getCurriculumList(1).isEmpty());
        assertEquals(1, dao.getCurriculumList(2).size());
    }

    @Test
    public void clearsAllOnlyAfterConfirm() {
        seedAndOpen();
        for (int button : new int[]{R.id.tv_dialog_cancel, R.id.tv_dialog_confirm}) {
            recycler.getRootView().findViewById(R.id.tv_clear).performClick();
            ShadowDialog.getLatestDialog().findViewById(button).performClick();
            Util.waitFor(() -> cell(2, R.id.tv_one).getText().length() == (button == R.id.tv_dialog_cancel ? 2 : 0));
            assertEquals(button == R.id.tv_dialog_cancel ? 1 : 0, dao.getCurriculumList(1).size());
        }
    }

    @Test
    public void dialogRefusesBadEntries() {
        open();
        Dialog d = openDialog();
        RecyclerView list = d.findViewById(R.id.recycler);
        entry(d, "  ", R.id.rb_one);
        assertEquals("请先输入课程名称", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.tv_ok).performClick();
        assertEquals("请先添加排班", ShadowToast.getTextOfLatestToast());
        touch(d.findViewById(R.id.pv_one), 1, 1);
        entry(d, "数学", R.id.rb_one);
        assertEquals("请正确选择课程范围", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
        touch(d.findViewById(R.id.pv_two), 0, -1);
        entry(d, "数学", R.id.rb_one);
        entry(d, "语文", R.id.rb_one);
        d.findViewById(R.id.tv_ok).performClick();
        assertEquals("第1周,第2节课出现重复请先进行删除", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        layout(list, 2000);
        list.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        d.findViewById(R.id.tv_ok).performClick();
        Util.waitFor(() -> cell(2, R.id.tv_one).getText().toString().equals("数学"));
        assertEquals(1, dao.getCurriculumList(2).size());
    }
}
