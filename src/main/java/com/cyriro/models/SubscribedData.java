/*
 * Serializable set of twelve ExamData lists, one per subscribed category, with
 * getAllExamDataAvailable merging the non-empty ones into one list. The merged list is a single
 * field reused by every call: it is cleared and refilled each time, so a list returned earlier
 * changes in place on the next call.
 */
package com.cyriro.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubscribedData implements Serializable {
    private List<ExamData> neetPg, neetDm, neetMch, mrcs, mrcp, grandTest, sATest,
            fmegTest, Plabtest, Aiimatest, Arabtest, grandT;
    /**
     * Created once with the object and reused as the merge target rather than rebuilt on each
     * call.
     */
    private List<ExamData> allExamDataAvailable = new ArrayList<>();

    public List<ExamData> getGrandT() {
        return grandT;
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

    public List<ExamData> getGrandTest() {
        return grandTest;
    }

    public List<ExamData> getsATest() {
        return sATest;
    }

    public List<ExamData> getFmegTest() {
        return fmegTest;
    }

    public List<ExamData> getPlabtest() {
        return Plabtest;
    }

    public List<ExamData> getAiimatest() {
        return Aiimatest;
    }

    public List<ExamData> getArabtest() {
        return Arabtest;
    }

    /**
     * Order is fixed: neetPg, then grandT, then neetDm, neetMch, mrcs, mrcp, grandTest, sATest,
     * fmegTest, Plabtest, Aiimatest and Arabtest. Null or empty lists are skipped, and entries
     * found in more than one list are added each time. Example: neetPg with 2 items, grandT null
     * and mrcs with 3 items give 5 entries, with neetPg's two first.
     */
    public List<ExamData> getAllExamDataAvailable() {
        // Clearing first stops entries from a previous call from being added a second time.
        allExamDataAvailable.clear();

        if (this.getNeetPg() != null && getNeetPg().size() > 0) {
            allExamDataAvailable.addAll(getNeetPg());
        }

        if (this.getGrandT() != null && getGrandT().size() > 0) {
            allExamDataAvailable.addAll(getGrandT());
        }
        if (this.getNeetDm() != null && getNeetDm().size() > 0) {
            allExamDataAvailable.addAll(getNeetDm());
        }


        if (this.getNeetMch() != null && getNeetMch().size() > 0) {
            allExamDataAvailable.addAll(getNeetMch());
        }


        if (this.getMrcs() != null && getMrcs().size() > 0) {
            allExamDataAvailable.addAll(getMrcs());
        }

        if (this.getMrcp() != null && getMrcp().size() > 0) {
            allExamDataAvailable.addAll(getMrcp());
        }

        if (this.getGrandTest() != null && getGrandTest().size() > 0) {
            allExamDataAvailable.addAll(getGrandTest());
        }

        if (this.getsATest() != null && getsATest().size() > 0) {
            allExamDataAvailable.addAll(getsATest());
        }

        if (this.getFmegTest() != null && getFmegTest().size() > 0) {
            allExamDataAvailable.addAll(getFmegTest());
        }

        if (this.getPlabtest() != null && getPlabtest().size() > 0) {
            allExamDataAvailable.addAll(getPlabtest());
        }

        if (this.getAiimatest() != null && getAiimatest().size() > 0) {
            allExamDataAvailable.addAll(getAiimatest());
        }

        if (this.getArabtest() != null && getArabtest().size() > 0) {
            allExamDataAvailable.addAll(getArabtest());
        }


        return allExamDataAvailable;
    }

}
