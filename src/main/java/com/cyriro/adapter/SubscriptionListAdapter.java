/*
 * Fits subscribed plans into the shared test row. texts puts the plan's fields in the row's order,
 * and the Start and Result buttons forward the plan to the listener's two callbacks.
 */
package com.cyriro.adapter;

import android.content.Context;

import com.cyriro.models.ExamData;

/**
 * The subscribed tests, each with Start and Result buttons.
 */
public class SubscriptionListAdapter extends ItemTestAdapter<ExamData> {
    private final OnListItemClicked mListener;

    public interface OnListItemClicked {
        void onItemClicked(ExamData data);

        void onResultClicked(ExamData data);
    }

    public SubscriptionListAdapter(Context context, OnListItemClicked listener) {
        super(context);
        mListener = listener;
    }

    @Override
    String[] texts(ExamData test) {
        // THE TYPE IN WORDS, AS models.Test.getType GIVES IT
        String type = "2".equals(test.getType()) ? "Mock" : "Preparation";
        // The order must match ItemTestAdapter: title, type, date, total questions, questions
        // attempted. The type is "Mock" only for "2" and "Preparation" for anything else, null
        // included, because equals is called on the literal.
        return new String[]{test.getTitle(), type, test.getStart_date(), test.getTotal_questions(),
                test.getTotal_questions_attempted()};
    }

    @Override
    void onStartClicked(ExamData test) {
        mListener.onItemClicked(test);
    }

    @Override
    void onResultClicked(ExamData test) {
        mListener.onResultClicked(test);
    }
}
