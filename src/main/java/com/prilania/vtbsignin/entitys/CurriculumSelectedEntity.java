package com.prilania.vtbsignin.entitys;

import java.util.List;

/**
 * One entry picked in the course dialog: a course on one weekday over a run of sections. list
 * holds every section it covers, e.g. [3, 4, 5]. Not stored.
 */
public class CurriculumSelectedEntity {
    private int week;
    /** Display text, e.g. "周二    第3-5节". */
    private String scheduling;
    private String courseName;
    private List<Integer> list;

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getScheduling() {
        return scheduling;
    }

    public void setScheduling(String scheduling) {
        this.scheduling = scheduling;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public List<Integer> getList() {
        return list;
    }

    public void setList(List<Integer> list) {
        this.list = list;
    }
}
