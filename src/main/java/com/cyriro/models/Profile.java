/*
 * Serializable summary of a student's tests: completed and incomplete lists, plus three counts
 * that the getters return as decimal strings.
 */
package com.cyriro.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Profile implements Serializable {
    private List<Test> completedTests, incompleteTest;
    private int totalSubscription, testgiven, yettostart;

    public String getTotalSubscription() {
        return Integer.toString(totalSubscription);
    }

    public String getTestgiven() {
        return Integer.toString(testgiven);
    }

    public String getYettostart() {
        return Integer.toString(yettostart);
    }

    public List<Test> getIncompleteTest() {
        return incompleteTest;
    }

    public List<Test> getCompletedTests() {
        return completedTests;
    }

    /**
     * Builds a new list on each call, completed tests first and incomplete ones after. Both lists
     * must be non-null, because addAll rejects null. Example: 2 completed and 3 incomplete give 5
     * tests, with the completed ones at indices 0 and 1.
     */
    public List<Test> getTotalTest() {
        List<Test> tests = new ArrayList<>();
        tests.addAll(completedTests);
        tests.addAll(incompleteTest);
        return tests;
    }
}
