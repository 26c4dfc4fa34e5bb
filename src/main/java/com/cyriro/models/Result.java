/*
 * Serializable outcome of one Test: the test itself plus counts and marks kept as strings.
 * getMarksScored reads the marksscored field and getIncorrectCount reads IncorrectCount.
 */
package com.cyriro.models;

import java.io.Serializable;

public class Result implements Serializable {
    private Test test;
    private String correctCount, IncorrectCount, unreplied, attempted, marksscored;


    public Test getTest() {
        return test;
    }

    public String getCorrectCount() {
        return correctCount;
    }

    public String getIncorrectCount() {
        return IncorrectCount;
    }

    public String getUnreplied() {
        return unreplied;
    }

    public String getAttempted() {
        return attempted;
    }

    public String getMarksScored() {
        return marksscored;
    }
}
