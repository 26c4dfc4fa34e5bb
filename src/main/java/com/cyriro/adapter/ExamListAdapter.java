/*
 * Shows one category's plans as cards. setNewItems swaps the whole list and records the plan type,
 * and every bind reads that type to choose the price prefix, so the two are always set together. A
 * tap on a card passes that card's plan to the listener.
 */
package com.cyriro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyriro.databinding.ItemExamBinding;
import com.cyriro.models.ExamData;
import com.cyriro.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The plans of one category; a tap on a plan goes to the listener.
 */
public class ExamListAdapter extends RecyclerView.Adapter<ExamListAdapter.ExamViewHolder> {
    private final Context mContext;
    private final OnListItemClicked mListener;
    private final List<ExamData> mExams = new ArrayList<>();
    /**
     * Null until setNewItems runs, but no row binds before then, because the list starts empty.
     */
    private String mType;

    public interface OnListItemClicked {
        void onItemClicked(ExamData exam);
    }

    public ExamListAdapter(Context context, OnListItemClicked listener) {
        mContext = context;
        mListener = listener;
    }

    public void setNewItems(List<ExamData> exams, String type) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not reach it; notifyDataSetChanged then redraws every row.
        mExams.clear();
        mExams.addAll(exams);
        mType = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ExamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches the row itself.
        return new ExamViewHolder(ItemExamBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExamViewHolder holder, int position) {
        ExamData exam = mExams.get(position);
        ItemExamBinding binding = holder.binding;
        binding.tvCourseTitle.setText(exam.getTitle());
        // PAYPAL COURSES ARE PRICED IN DOLLARS, THE OTHERS IN RUPEES
        binding.tvPrice.setText((Utils.isPayPalPaymentRequired(mType) ? "$ " : "Rs. ") + exam.getPrice());
        binding.tvDuration.setText(exam.getDuration());
        // Each count is joined to a label; for example, a value of 10 shows as "10 tests".
        binding.tvTest.setText(exam.getNo_of_tests() + " tests");
        binding.tvTestQuestions.setText(exam.getNo_of_questions_tests() + " test questions");
        binding.tvMock.setText(exam.getNo_of_mocks() + " mocks");
        binding.tvMockQuestions.setText(exam.getNo_of_questions_mocks() + " mock questions");
        // The lambda captures this row's plan, so a recycled card reports the plan it now shows.
        binding.cardView.setOnClickListener(v -> mListener.onItemClicked(exam));
    }

    @Override
    public int getItemCount() {
        return mExams.size();
    }

    static class ExamViewHolder extends RecyclerView.ViewHolder {
        final ItemExamBinding binding;

        ExamViewHolder(ItemExamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
