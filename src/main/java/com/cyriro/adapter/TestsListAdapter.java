package com.cyriro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyriro.databinding.ItemTestBinding;
import com.cyriro.models.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's tests, each with Start and Result buttons.
 */
public class TestsListAdapter extends RecyclerView.Adapter<TestsListAdapter.TestViewHolder> {
    private final Context mContext;
    private final OnListItemClicked mListener;
    private final List<Test> mTests = new ArrayList<>();

    public interface OnListItemClicked {
        void onItemClicked(Test data);

        void onResultClicked(Test data);
    }

    public TestsListAdapter(Context context, OnListItemClicked listener) {
        mContext = context;
        mListener = listener;
    }

    public void setNewItems(List<Test> tests) {
        mTests.clear();
        mTests.addAll(tests);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TestViewHolder(ItemTestBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TestViewHolder holder, int position) {
        Test test = mTests.get(position);
        ItemTestBinding binding = holder.binding;
        binding.tvTestTitle.setText(test.getTitle());
        binding.tvTestType.setText(test.getType());
        binding.tvTestDate.setText(test.getStart_date());
        binding.tvTotalQuestions.setText("Questions: " + test.getTotal_questions());
        binding.tvQuestionsAttempted.setText("Attempted: " + test.getTotal_questions_attempted());
        binding.btTest.setOnClickListener(v -> mListener.onItemClicked(test));
        binding.btResult.setOnClickListener(v -> mListener.onResultClicked(test));
    }

    @Override
    public int getItemCount() {
        return mTests.size();
    }

    static class TestViewHolder extends RecyclerView.ViewHolder {
        final ItemTestBinding binding;

        TestViewHolder(ItemTestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
