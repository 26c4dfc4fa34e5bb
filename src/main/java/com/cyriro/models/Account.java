/*
 * Serializable holder for a student's account data: the Student, twelve separate ExamData lists
 * (one per category field) and three integer counters. Only getters are provided, so the values
 * are read-only through this class and must be set by whatever builds the object. Each list getter
 * hands back the stored list itself, so a caller that changes it changes this account's state, and
 * a list that was never set comes back null.
 */
package com.cyriro.models;

import java.io.Serializable;
import java.util.List;

public class Account implements Serializable {
    private Student student;
    private List<ExamData> neetPg, neetDm, neetMch, mrcs, mrcp, Neetgrand, DMgrand, MCHgrand, reports,
            Plabtest, aiimatest, Arabtest;
    /**
     * These counters read as 0 when never set, since they are primitive ints.
     */
    private int  activeSubs, totalgiven, totalfresh;


    public Student getStudent() {
        return student;
    }

    public List<ExamData> getNeetPg() {
        return neetPg;
    }

    public List<ExamData> getNeetDm() {
        return neetDm;
    }

    public List<ExamData> getNeetMch() {
        return neetMch;
    }

    public List<ExamData> getMrcs() {
        return mrcs;
    }

    public List<ExamData> getMrcp() {
        return mrcp;
    }

    public List<ExamData> getNeetgrand() {
        return Neetgrand;
    }

    public List<ExamData> getDMgrand() {
        return DMgrand;
    }

    public List<ExamData> getMCHgrand() {
        return MCHgrand;
    }

    public List<ExamData> getReports() {
        return reports;
    }

    public List<ExamData> getPlabtest() {
        return Plabtest;
    }

    public List<ExamData> getAiimatest() {
        return aiimatest;
    }

    public List<ExamData> getArabtest() {
        return Arabtest;
    }

    public int getActiveSubs() {
        return activeSubs;
    }

    public int getTotalgiven() {
        return totalgiven;
    }

    public int getTotalfresh() {
        return totalfresh;
    }
}
