/*
 * Builds and shows the app's popups: a date picker, a daily check-in count stepper, a repeat
 * chooser, a text notice, an edit/delete action sheet and a reminder option picker. Each show
 * method inflates its own layout into the inherited field view and creates a new focusable
 * PopupWindow in popWindow. It then shows the window at the anchor and wires the controls. Results
 * go back through the caller's OnClickListener or BaseAdapterOnClick, and each confirm handler
 * dismisses only after delivering a result; with a null listener, confirm does nothing. Handlers
 * read the shared popWindow field when tapped, so they dismiss whichever window was created last.
 */
package com.prilania.vtbsignin.widget.pop;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.commonlibrary.widget.pop.PopupWindowBase;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.common.DataProvider;
import com.prilania.vtbsignin.entitys.CurriculumEntity;
import com.prilania.vtbsignin.ui.adapter.DateAdapter;
import com.prilania.vtbsignin.utils.VTBStringUtils;
import com.prilania.vtbsignin.utils.VTBTimeUtils;
import com.prilania.vtbsignin.widget.view.PickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Keeps no state of its own; mContext, view and popWindow come from PopupWindowBase and are
 * overwritten by every show call.
 */
public class PopupWindowManager extends PopupWindowBase{
    /**
     * The activity serves as the inflation context and as the context for the repeat grid's layout
     * manager.
     */
    public PopupWindowManager(Activity mContext) {
        this.mContext = mContext;
    }

    //    时间选择弹框
    public void showTime(View view, String title, Calendar calendar, OnClickListener listener){
        // Date picker. The inflated layout goes into the field this.view, while the parameter view
        // is only the anchor for showAtLocation, so the two must not be mixed up when editing. The
        // fourth PopupWindow argument makes the window focusable.
        this.view = LayoutInflater.from(mContext).inflate(R.layout.pop_time,null,false);
        popWindow = new PopupWindow(this.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        packagePopWindow();

        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        ImageView iv_right = this.view.findViewById(R.id.iv_right);
        ImageView iv_left = this.view.findViewById(R.id.iv_left);

        TextView tv_title = this.view.findViewById(R.id.tv_title);
        TextView tv_cancle = this.view.findViewById(R.id.tv_cancle);
        TextView tv_ok = this.view.findViewById(R.id.tv_ok);
        TextView tv_year = this.view.findViewById(R.id.tv_year);
        TextView tv_time = this.view.findViewById(R.id.tv_time);
        TextView tv_infinite = this.view.findViewById(R.id.tv_infinite);
        CalendarView calendarView = this.view.findViewById(R.id.calendarView);

        // The header has three cases: no calendar shows today; a year more than 100 past the
        // current one shows the indefinite marker; otherwise the given date is shown, with its
        // week value offset by one before formatting.
        if (calendar == null){
            tv_year.setText(VTBTimeUtils.getCurrentDateOnPattern("yyyy年MM月"));
            tv_time.setText(VTBTimeUtils.getCurrentDateOnPattern("yyyy/MM/dd") + " " + VTBTimeUtils.getWeek());
        }else {
            if (calendar.getYear() > Integer.valueOf(VTBTimeUtils.getCurrentDateOnPattern("yyyy")) + 100){
                tv_time.setText("无限期目标");
                tv_year.setText("无限期目标");
            }else {
                tv_year.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
                tv_time.setText(calendar.getYear() + "/" + calendar.getMonth() + "/" + calendar.getDay() + " " + VTBTimeUtils.getWeek(calendar.getWeek()+1));
                // Selected too, so OK without a tap returns this date and not today.
                calendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
            }
        }

        // title must be non-null. "startTime" hides the indefinite button and "endTime" shows it,
        // while any other value leaves the layout's own title and button visibility.
        if (title.equals("startTime")){
            tv_title.setText("开始时间");
            tv_infinite.setVisibility(View.GONE);
        }
        else if (title.equals("endTime")){
            tv_title.setText("结束时间");
            tv_infinite.setVisibility(View.VISIBLE);
        }


        // The arrow taps only page the calendar; they set no date text themselves.
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToPre();
            }
        });

        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToNext();
            }
        });

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                tv_year.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
                if (isClick){
                    tv_time.setText(calendar.getYear() + "/" + calendar.getMonth() + "/" + calendar.getDay() + " " + VTBTimeUtils.getWeek(calendar.getWeek()+1));
                }
            }
        });

        // Only relabels both text views; the calendar's selection is untouched, so OK can tell the
        // indefinite case apart only by the text in tv_time.
        tv_infinite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_time.setText("无限期目标");
                tv_year.setText("无限期目标");
            }
        });

        // Cancel dismisses without calling the listener.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, OK neither reports nor dismisses. For the indefinite
                // marker, a fresh Calendar gets year current+200, month 1 and day 0: for current
                // year Y, year Y+200. On the next open, the header check finds Y+200 > Y+100 and
                // shows the marker again. Otherwise the calendar's own selected date is returned.
                if (listener != null){
                    Calendar selected;
                    if (tv_time.getText().toString().trim().equals("无限期目标")){
                        selected = new Calendar();
                        selected.setYear(Integer.valueOf(VTBTimeUtils.getCurrentDateOnPattern("yyyy")) + 200);
                        selected.setMonth(1);
                        selected.setDay(0);
                    }else {
                        selected = calendarView.getSelectedCalendar();
                    }
                    listener.onClick(selected);
                    popWindow.dismiss();
                }
            }
        });
    }

    //    计数弹框
    public void showCount(View view, String count, OnClickListener listener){
        // Count stepper. The window is focusable so et_count can take typing, and the soft-input
        // mode is set before showAtLocation so that it applies to this showing.
        this.view = LayoutInflater.from(mContext).inflate(R.layout.pop_count,null,false);
        popWindow = new PopupWindow(this.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        packagePopWindow();
        popWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        ImageView iv_right = this.view.findViewById(R.id.iv_right);
        ImageView iv_left = this.view.findViewById(R.id.iv_left);

        TextView tv_cancle = this.view.findViewById(R.id.tv_cancle);
        TextView tv_ok = this.view.findViewById(R.id.tv_ok);
        EditText et_count = this.view.findViewById(R.id.et_count);
        TextView tv_count = this.view.findViewById(R.id.tv_count);

        // count must parse as an integer or Integer.valueOf throws. Zero or negative starts at 1,
        // so "0" or "-3" shows 1 while "4" shows 4, and the label is built from the field's
        // resulting text.
        et_count.setText(Integer.valueOf(count) <= 0 ? "1" : count);
        tv_count.setText("每天打卡" + et_count.getText().toString().trim() + "次");
        et_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Parsing through Integer.valueOf normalises the label, so typing "007" is
                // labelled 7 while the field keeps "007". An empty field is labelled as 1 though
                // the field itself stays empty.
                if (VTBStringUtils.isEmpty(s.toString())){
                    tv_count.setText("每天打卡1次");
                }else {
                    tv_count.setText("每天打卡" + Integer.valueOf(s.toString()) + "次");
                }
            }
        });

        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decrement floors at 1: "3" becomes "2", while "1", "0" or an empty field all
                // reset to "1". setText also fires the watcher above, which writes the same label
                // again.
                String string = et_count.getText().toString().trim();
                if (VTBStringUtils.isEmpty(string)){
                    et_count.setText("1");
                    tv_count.setText("每天打卡1次");
                }else {
                    if (Integer.valueOf(string) > 1){
                        et_count.setText((Integer.valueOf(string) - 1) + "");
                        tv_count.setText("每天打卡" + (Integer.valueOf(string) - 1) + "次");
                    }else {
                        et_count.setText("1");
                        tv_count.setText("每天打卡1次");
                    }
                }
            }
        });

        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The increment has no upper bound; "5" becomes "6", and an empty field becomes
                // "1" rather than "2".
                String string = et_count.getText().toString().trim();
                if (VTBStringUtils.isEmpty(string)){
                    et_count.setText("1");
                    tv_count.setText("每天打卡1次");
                }else {
                    et_count.setText((Integer.valueOf(string) + 1) + "");
                    tv_count.setText("每天打卡" + (Integer.valueOf(string) + 1) + "次");
                }
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or non-positive counts raise a toast and keep the popup open. A valid
                // value goes out as the trimmed text, not a number, so "05" reaches the listener
                // as "05".
                if (listener != null){
                    String str = et_count.getText().toString().trim();
                    if (VTBStringUtils.isEmpty(str) || Integer.valueOf(str) <= 0){
                        ToastUtils.showShort("打卡次数不能为0");
                    }
                    else {
                        listener.onClick(str);
                        popWindow.dismiss();
                    }
                }
            }
        });
    }

    //    重复弹框
    public void showRepeat(View bottom, int repeatTag, Set<String> set, BaseAdapterOnClick listener){
        // Repeat chooser. The grid shows one of two DataProvider lists, the adapter keeps the
        // chosen items in a set seeded from the caller's set, and the radio buttons switch lists.
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_repeat,null,false);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        packagePopWindow();

        popWindow.showAtLocation(bottom, Gravity.BOTTOM, 0, 0);

        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        RadioButton rb_one = view.findViewById(R.id.rb_one);
        RadioButton rb_two = view.findViewById(R.id.rb_two);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);

        List<String> list = new ArrayList<>();

        // repeatTag 1 loads the first list, 2 loads the second and checks rb_two, and any other
        // value leaves the list empty. The radio listener is attached only further down, so this
        // setChecked runs no clearing and the caller's preset selection survives.
        if (repeatTag == 1){
            list.addAll(DataProvider.getListOne());
        }else if (repeatTag == 2){
            list.addAll(DataProvider.getListTwo());
            rb_one.setChecked(false);
            rb_two.setChecked(true);
        }

        // Seven columns per row, with 10 passed to the spacing decoration.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,7, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemDecorationPading(10));
        DateAdapter adapter = new DateAdapter(mContext, list, R.layout.item_date);
        adapter.setSet(set);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each tap passes both the item text and its position to the adapter, which owns
                // the selection set.
                adapter.upSet(list.get(position),position);
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching list type refills the same list object in place and clears the
                // selection, so no choice from the previous list survives the switch.
                if (checkedId == R.id.rb_one){
                    list.clear();
                    list.addAll(DataProvider.getListOne());
                    adapter.clearSet();
                }else if (checkedId == R.id.rb_two){
                    list.clear();
                    list.addAll(DataProvider.getListTwo());
                    adapter.clearSet();
                }
            }
        });


        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // An empty selection shows a toast and keeps the popup open. Otherwise the
                    // listener gets tv_ok, the list type (1 when rb_one is checked, else 2) and
                    // the adapter's set.
                    if (adapter.getSet().size() == 0){
                        ToastUtils.showShort("请选择需要重复的时间");
                    }else {
                        listener.baseOnClick(tv_ok,rb_one.isChecked() ? 1 : 2,adapter.getSet());
                        popWindow.dismiss();
                    }
                }
            }
        });


    }

//    提醒弹框
    public void showWarn(View bottom, String workTime){
        // Notice popup centred on the anchor: it shows the given text, and its close icon only
        // dismisses; nothing is reported back.
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_warn,null,false);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        packagePopWindow();

        popWindow.showAtLocation(bottom, Gravity.CENTER, 0, 0);

        TextView tv_warn = view.findViewById(R.id.tv_text);
        ImageView iv_delete = view.findViewById(R.id.iv_delete);

        tv_warn.setText(workTime);

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    //    课程选择
    public void showCurriculumSelected(View bottom, CurriculumEntity curriculumEntity, BaseAdapterOnClick listener){
        // Action sheet. curriculumEntity is read only by the null check below. Edit reports 1 and
        // delete reports 2, each passed twice to baseOnClick along with the tapped view.
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_curriculum_selected,null,false);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        packagePopWindow();

        popWindow.showAtLocation(bottom, Gravity.BOTTOM, 0, 0);

        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_edit = view.findViewById(R.id.tv_edit);
        TextView tv_delete = view.findViewById(R.id.tv_delete);

        // INVISIBLE rather than GONE hides delete but keeps its space, so the other rows stay in
        // place.
        if (curriculumEntity == null){
            tv_delete.setVisibility(View.INVISIBLE);
        }

        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.baseOnClick(tv_edit,1, 1);
                    popWindow.dismiss();
                }
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.baseOnClick(tv_delete,2, 2);
                    popWindow.dismiss();
                }
            }
        });


        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }


    //    提醒时间弹框
    public void showClockTime(View view, OnClickListener listener){
        // Reminder picker over a fixed list of option strings, starting at index 0; OK reports the
        // picker's text, not its index.
        this.view = LayoutInflater.from(mContext).inflate(R.layout.pop_time_clock,null,false);
        popWindow = new PopupWindow(this.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        packagePopWindow();

        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        TextView tv_cancle = this.view.findViewById(R.id.tv_cancle);
        TextView tv_ok = this.view.findViewById(R.id.tv_ok);

        PickerView pv_one = this.view.findViewById(R.id.pv_one);

        List<String> listOne = new ArrayList<>();
        listOne.add("1");
        listOne.add("15");
        listOne.add("30");
        listOne.add("45");
        listOne.add("60");
        listOne.add("90");
        listOne.add("120");
        pv_one.setData(listOne,0);
        // Selections are not tracked here; OK reads the picker's current text when it is tapped.
        pv_one.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {

            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses without calling the listener.
                popWindow.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // The value passed is whatever PickerView.getSelectedText() reports for the
                    // current selection.
                    listener.onClick(pv_one.getSelectedText());
                    popWindow.dismiss();
                }
            }
        });
    }

}
