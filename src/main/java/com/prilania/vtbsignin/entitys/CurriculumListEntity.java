/*
 * Plain in-memory holder for one row of the timetable grid, built from CurriculumEntity records.
 * The section gives the row, and seven fields hold at most one course per weekday.
 */
package com.prilania.vtbsignin.entitys;

/**
 * One timetable row: a section and its course on each weekday (cOne = Monday ... cSeven = Sunday),
 * null where the slot is free. Not stored.
 */
public class CurriculumListEntity {
    /**
     * Row key, matching CurriculumEntity.section.
     */
    private int section;
    /**
     * Any of these seven may be null, so check each one before reading its name or colorId. Two
     * courses on the same weekday and section cannot both fit, because each field holds only one.
     */
    private CurriculumEntity cOne;
    private CurriculumEntity cTwo;
    private CurriculumEntity cThree;
    private CurriculumEntity cFour;
    private CurriculumEntity cFive;
    private CurriculumEntity cSix;
    private CurriculumEntity cSeven;

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public CurriculumEntity getcOne() {
        return cOne;
    }

    public void setcOne(CurriculumEntity cOne) {
        this.cOne = cOne;
    }

    public CurriculumEntity getcTwo() {
        return cTwo;
    }

    public void setcTwo(CurriculumEntity cTwo) {
        this.cTwo = cTwo;
    }

    public CurriculumEntity getcThree() {
        return cThree;
    }

    public void setcThree(CurriculumEntity cThree) {
        this.cThree = cThree;
    }

    public CurriculumEntity getcFour() {
        return cFour;
    }

    public void setcFour(CurriculumEntity cFour) {
        this.cFour = cFour;
    }

    public CurriculumEntity getcFive() {
        return cFive;
    }

    public void setcFive(CurriculumEntity cFive) {
        this.cFive = cFive;
    }

    public CurriculumEntity getcSix() {
        return cSix;
    }

    public void setcSix(CurriculumEntity cSix) {
        this.cSix = cSix;
    }

    public CurriculumEntity getcSeven() {
        return cSeven;
    }

    public void setcSeven(CurriculumEntity cSeven) {
        this.cSeven = cSeven;
    }
}
