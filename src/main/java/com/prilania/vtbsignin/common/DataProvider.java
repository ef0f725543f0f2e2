package com.prilania.vtbsignin.common;

import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.LabelEntity;
import com.prilania.vtbsignin.utils.VTBTimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fixed data: preset goals, timetable colours and the repeat choices.
 */
public class DataProvider {

    /**
     * Preset goals: each starts today, runs open-ended (encoded as the time popup does: 200 years
     * ahead, month 1, day 0, weekday 日), counts once a day and repeats on all seven weekdays.
     */
    public static List<LabelEntity> getListLabel() {
        String[][] presets = {{"早起", "美美地吃一顿早餐"}, {"早睡", "周末睡个懒觉"}, {"喝水", "喝一杯奶茶"},
                {"运动", "买一双新跑鞋"}, {"读书", "再买一本好书"}, {"背单词", "看一部英文电影"}};
        int year = Integer.valueOf(VTBTimeUtils.getCurrentDateOnPattern("yyyy"));
        StringBuilder search = new StringBuilder();
        for (String week : getListOne()) {
            search.append(",").append(week).append(",");
        }
        List<LabelEntity> list = new ArrayList<>();
        for (String[] preset : presets) {
            LabelEntity entity = new LabelEntity();
            entity.setName(preset[0]);
            entity.setPromptLanguage(preset[1]);
            entity.setStartYear(year);
            entity.setStartMonth(Integer.valueOf(VTBTimeUtils.getCurrentDateOnPattern("M")));
            entity.setStartDay(Integer.valueOf(VTBTimeUtils.getCurrentDateOnPattern("d")));
            entity.setStartWeek(VTBTimeUtils.getWeek());
            entity.setEndYear(year + 200);
            entity.setEndMonth(1);
            entity.setEndDay(0);
            entity.setEndWeek("日");
            entity.setTargetCount(1);
            entity.setRepeatTag(1);
            entity.setRepeatTime(getListOne());
            entity.setRepeatSearch(search.toString());
            list.add(entity);
        }
        return list;
    }

    /**
     * Colour resource ids for timetable courses.
     */
    public static List<Integer> getListColor() {
        return Arrays.asList(R.color.colorCourse1, R.color.colorCourse2, R.color.colorCourse3, R.color.colorCourse4,
                R.color.colorCourse5, R.color.colorCourse6, R.color.colorCourse7, R.color.colorCourse8,
                R.color.colorCourse9, R.color.colorCourse10);
    }

    /**
     * Weekly repeat tokens, Monday first.
     */
    public static List<String> getListOne() {
        return new ArrayList<>(Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六", "周日"));
    }

    /**
     * Monthly repeat tokens "1" to "31".
     */
    public static List<String> getListTwo() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 31; i++) {
            list.add(i + "");
        }
        return list;
    }
}
