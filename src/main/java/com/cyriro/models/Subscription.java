/*
 * Serializable set of twelve Test lists with the same field names as SubscribedData, but holding
 * Test instead of ExamData. Each getter returns its list as stored, which is null when the field
 * was never set, and nothing here merges the lists.
 */
package com.cyriro.models;

import java.io.Serializable;
import java.util.List;

public class Subscription implements Serializable {
    private List<Test> neetPg, neetDm, neetMch, mrcs, mrcp, grandTest, sATest,
            fmegTest, Plabtest, Aiimatest, Arabtest, grandT;

    public List<Test> getGrandT() {
        return grandT;
    }

    public List<Test> getNeetPg() {
        return neetPg;
    }

    public List<Test> getNeetDm() {
        return neetDm;
    }

    public List<Test> getNeetMch() {
        return neetMch;
    }

    public List<Test> getMrcs() {
        return mrcs;
    }

    public List<Test> getMrcp() {
        return mrcp;
    }

    public List<Test> getGrandTest() {
        return grandTest;
    }

    public List<Test> getsATest() {
        return sATest;
    }

    public List<Test> getFmegTest() {
        return fmegTest;
    }

    public List<Test> getPlabtest() {
        return Plabtest;
    }

    public List<Test> getAiimatest() {
        return Aiimatest;
    }

    public List<Test> getArabtest() {
        return Arabtest;
    }

}
