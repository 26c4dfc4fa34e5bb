/*
 * Fits the account's tests into the shared test row. texts passes the fields through in the row's
 * order, and the Start and Result buttons forward the test to the listener's two callbacks.
 */
package com.cyriro.adapter;

import android.content.Context;

import com.cyriro.models.Test;

/**
 * The account's tests, each with Start and Result buttons.
 */
public class TestsListAdapter extends ItemTestAdapter<Test> {
    private final OnListItemClicked mListener;

    public interface OnListItemClicked {
        void onItemClicked(Test data);

        void onResultClicked(Test data);
    }

    public TestsListAdapter(Context context, OnListItemClicked listener) {
        super(context);
        mListener = listener;
    }

    @Override
    String[] texts(Test test) {
        // The type is shown exactly as the model gives it, and the order matches ItemTestAdapter's
        // texts.
        return new String[]{test.getTitle(), test.getType(), test.getStart_date(), test.getTotal_questions(),
                test.getTotal_questions_attempted()};
    }

    @Override
    void onStartClicked(Test test) {
        mListener.onItemClicked(test);
    }

    @Override
    void onResultClicked(Test test) {
        mListener.onResultClicked(test);
    }
}
