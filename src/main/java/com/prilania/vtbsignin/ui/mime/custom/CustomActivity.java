/*
 * Form for creating a goal stored as a LabelEntity: a title, reward text, start and end dates, a
 * target count and a weekly or monthly set of repeat days. An optional "label" extra fills the
 * form from an existing entity. Each row opens a PopupWindowManager popup whose callback writes
 * the choice into a field and updates that row's text. Save checks those fields in order, builds a
 * fresh LabelEntity from them, inserts it through LabelDaoUtil and finishes.
 */
package com.prilania.vtbsignin.ui.mime.custom;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.commonlibrary.widget.pop.PopupWindowBase;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.LabelEntity;
import com.prilania.vtbsignin.greendao.daoUtils.LabelDaoUtil;
import com.prilania.vtbsignin.utils.VTBStringUtils;
import com.prilania.vtbsignin.utils.VTBTimeUtils;
import com.prilania.vtbsignin.widget.pop.PopupWindowManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class CustomActivity extends WrapperBaseActivity {


    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_reward)
    EditText etReward;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.con_time_start)
    ConstraintLayout conStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.con_time_end)
    ConstraintLayout conEnd;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.con_count)
    ConstraintLayout conCount;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R.id.con_repeat)
    ConstraintLayout conRepeat;
    private LabelDaoUtil labelDao;

    PopupWindowManager popManager;
    /**
     * Null until picked or filled from the extra; save refuses while either one is null.
     */
    private Calendar startCalendar, endCalendar;
    /**
     * -1 marks "not chosen yet", and save rejects any count that is not positive.
     */
    private int count = -1;
    /**
     * Selected repeat days as strings; the repeat popup replaces the whole set rather than editing
     * it.
     */
    private Set<String> set = new HashSet<>();
    private int repeatTag = 1;  //  1 每周  2每月
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);
    }

    @Override
    public void initView() {
        initToolBar("新建目标");
        showRightTitle("保存");
        popManager = new PopupWindowManager(this);
        labelDao = new LabelDaoUtil(this);

        // Only when a "label" extra is present does the form start filled; otherwise every field
        // keeps its default.
        LabelEntity entity = (LabelEntity) getIntent().getSerializableExtra("label");
        if (entity != null) {
            etTitle.setText(entity.getName());
            etReward.setText(entity.getPromptLanguage());
            startCalendar = new Calendar();
            startCalendar.setYear(entity.getStartYear());
            startCalendar.setMonth(entity.getStartMonth());
            startCalendar.setDay(entity.getStartDay());
            // The entity keeps the weekday as text, and getCalendarWeek turns it back into the
            // Calendar's week value.
            startCalendar.setWeek(VTBTimeUtils.getCalendarWeek(entity.getStartWeek()));
            tvStart.setText(entity.getStartYear() + "-" + entity.getStartMonth() + "-" + entity.getStartDay() + " 星期" + entity.getStartWeek());
            endCalendar = new Calendar();
            endCalendar.setYear(entity.getEndYear());
            endCalendar.setMonth(entity.getEndMonth());
            endCalendar.setDay(entity.getEndDay());
            endCalendar.setWeek(VTBTimeUtils.getCalendarWeek(entity.getEndWeek()));
            // An end year more than 100 years past the start year is shown as open-ended instead
            // of as a date: start year Y with end year Y+101 shows that text.
            if (entity.getEndYear() > entity.getStartYear() + 100) {
                tvEnd.setText("无限期目标");
            } else {
                tvEnd.setText(entity.getEndYear() + "-" + entity.getEndMonth() + "-" + entity.getEndDay() + " " + entity.getEndWeek());
            }
            count = entity.getTargetCount();
            tvCount.setText(count + "次");
            // Copies the stored list into a new set, so later popup edits do not change the
            // entity's list.
            set = new HashSet<>(entity.getRepeatTime());
            repeatTag = entity.getRepeatTag();
            // Tag 1 is weekly and 2 is monthly; any other tag leaves the repeat row's text
            // untouched.
            if (repeatTag == 1) {
                tvRepeat.setText("每周 " + set.size() + "天");
            } else if (repeatTag == 2) {
                tvRepeat.setText("每月 " + set.size() + "天");
            }


        }


    }

    @Override
    public void bindEvent() {
        setRightTitleOnClickListener();
        conStart.setOnClickListener(this);
        conEnd.setOnClickListener(this);
        conRepeat.setOnClickListener(this);
        conCount.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.con_time_start:
                // The current start calendar, possibly null, is handed to the popup along with a
                // key naming which date is being picked.
                popManager.showTime(conStart, "startTime", startCalendar, new PopupWindowBase.OnClickListener() {
                    @Override
                    public void onClick(Object o) {
                        startCalendar = (Calendar) o;
                        // The Calendar's week value is shifted by one before getWeek names the
                        // day; save uses the same shift, so the shown and the stored weekday
                        // agree.
                        tvStart.setText(startCalendar.getYear() + "-" + startCalendar.getMonth() + "-" + startCalendar.getDay() + " " + VTBTimeUtils.getWeek(startCalendar.getWeek() + 1));
                    }
                });
                break;
            case R.id.con_time_end:
                popManager.showTime(conStart, "endTime", endCalendar, new PopupWindowBase.OnClickListener() {
                    @Override
                    public void onClick(Object o) {
                        endCalendar = (Calendar) o;
                        // Here the open-ended test compares against the current year plus 100,
                        // while the prefill compares against the start year.
                        if (endCalendar.getYear() > Integer.valueOf(VTBTimeUtils.getCurrentDateOnPattern("yyyy")) + 100) {
                            tvEnd.setText("无限期目标");
                        } else {
                            tvEnd.setText(endCalendar.getYear() + "-" + endCalendar.getMonth() + "-" + endCalendar.getDay() + " " + VTBTimeUtils.getWeek(endCalendar.getWeek() + 1));
                        }
                    }
                });
                break;
            case R.id.con_count:
                // The current count goes in as text, "-1" while nothing has been picked yet.
                popManager.showCount(conCount, "" + count, new PopupWindowBase.OnClickListener() {
                    @Override
                    public void onClick(Object o) {
                        count = Integer.valueOf(o.toString());
                        tvCount.setText(count + "次");
                    }
                });
                break;
            case R.id.con_repeat:
                popManager.showRepeat(conRepeat, repeatTag, set, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View v, int position, Object data) {
                        // The popup's position is used directly as the repeat tag, 1 weekly or 2
                        // monthly.
                        repeatTag = position;
                        // The popup returns its own set of days, which becomes the new selection.
                        set = (Set<String>) data;
                        if (position == 1) {
                            tvRepeat.setText("每周 " + set.size() + "天");
                        } else if (position == 2) {
                            tvRepeat.setText("每月 " + set.size() + "天");
                        }
                    }
                });
                break;
            case R.id.tv_title_right:

                // Checks run as title, start, end, date order, count; the first failure shows a
                // toast and returns, so nothing is saved.
                String title = etTitle.getText().toString().trim();
                if (VTBStringUtils.isEmpty(title)) {
                    ToastUtils.showShort("标题不能为空.");
                    return;
                }
                String reward = etReward.getText().toString().trim();
                // An empty reward does not stop the save; it is stored as entered.
                if (VTBStringUtils.isEmpty(reward)) {

                }


                if (startCalendar == null) {
                    ToastUtils.showShort("请选择开始时间");
                    return;
                }
                if (endCalendar == null) {
                    ToastUtils.showShort("请选择结束时间");
                    return;
                }
                // Dates are compared year, then month within the same year, then day within the
                // same month; equal dates pass. In one year, start 3-15 and end 3-10 get past the
                // month check and fail at the day check.
                if (endCalendar.getYear() < startCalendar.getYear()) {
                    ToastUtils.showShort("结束时间不能在开始时间之前");
                    return;
                }
                if (endCalendar.getYear() == startCalendar.getYear()) {
                    if (endCalendar.getMonth() < startCalendar.getMonth()) {
                        ToastUtils.showShort("结束时间不能在开始时间之前");
                        return;
                    }
                }
                if (endCalendar.getYear() == startCalendar.getYear() && endCalendar.getMonth() == startCalendar.getMonth()) {
                    if (endCalendar.getDay() < startCalendar.getDay()) {
                        ToastUtils.showShort("结束时间不能在开始时间之前");
                        return;
                    }
                }

                // Also rejects the -1 default, so a count that was never picked cannot be saved.
                if (count <= 0) {
                    ToastUtils.showShort("每日目标不能为0");
                    return;
                }
                LabelEntity newEntity = new LabelEntity();
                newEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                newEntity.setName(title);
                newEntity.setPromptLanguage(reward);
                newEntity.setStartYear(startCalendar.getYear());
                newEntity.setStartMonth(startCalendar.getMonth());
                newEntity.setStartDay(startCalendar.getDay());
                // Weekdays are stored as the text returned by getWeek, not as numbers.
                newEntity.setStartWeek(VTBTimeUtils.getWeek(startCalendar.getWeek() + 1));
                newEntity.setEndYear(endCalendar.getYear());
                newEntity.setEndMonth(endCalendar.getMonth());
                newEntity.setEndDay(endCalendar.getDay());
                newEntity.setEndWeek(VTBTimeUtils.getWeek(endCalendar.getWeek() + 1));
                newEntity.setTargetCount(count);
                newEntity.setRepeatTag(repeatTag);
                // Repeat days are saved both as a list and as the search string built below.
                newEntity.setRepeatTime(new ArrayList<>(set));
                // Each day is wrapped in commas, so {"1","13"} becomes ",1,,13," in the set's
                // iteration order; a substring search for ",3," matches the whole entry 3 only and
                // never the end of 13.
                StringBuffer buffer = new StringBuffer();
                Iterator<String> it = set.iterator();
                while (it.hasNext()) {
                    String s = it.next();
                    buffer.append(",");
                    buffer.append(s);
                    buffer.append(",");
                }
                newEntity.setRepeatSearch(buffer.toString());
                labelDao.insertLabel(newEntity);
                ToastUtils.showShort("保存成功");
                // Closes without setting a result; the toast is the only sign that the save
                // worked.
                finish();
                break;
            default:
        }
    }
}
