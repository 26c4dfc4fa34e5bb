/*
 * Base class for the test lists. It owns the list, the inflation and the binding, while each
 * subclass turns an item into the row's texts and handles its Start and Result buttons. texts must
 * return at least five entries in the commented order, or binding fails with an index error.
 */
package com.cyriro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyriro.databinding.ItemTestBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of tests shown with item_test, each with Start and Result buttons.
 */
abstract class ItemTestAdapter<T> extends RecyclerView.Adapter<ItemTestAdapter.TestViewHolder> {
    private final Context mContext;
    private final List<T> mTests = new ArrayList<>();

    ItemTestAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the whole list with a copy of the given one and redraws every row.
     */
    public void setNewItems(List<T> tests) {
        mTests.clear();
        mTests.addAll(tests);
        notifyDataSetChanged();
    }

    // THE ROW'S TEXTS: TITLE, TYPE, DATE, QUESTIONS, QUESTIONS ATTEMPTED
    abstract String[] texts(T test);

    abstract void onStartClicked(T test);

    abstract void onResultClicked(T test);

    @NonNull
    @Override
    public TestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TestViewHolder(ItemTestBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TestViewHolder holder, int position) {
        T test = mTests.get(position);
        // Runs on every bind, so texts is called again each time a row scrolls back into view.
        String[] texts = texts(test);
        ItemTestBinding binding = holder.binding;
        binding.tvTestTitle.setText(texts[0]);
        binding.tvTestType.setText(texts[1]);
        binding.tvTestDate.setText(texts[2]);
        // The labels are added here, so texts should return bare values; for example, "50" becomes
        // "Questions: 50".
        binding.tvTotalQuestions.setText("Questions: " + texts[3]);
        binding.tvQuestionsAttempted.setText("Attempted: " + texts[4]);
        // Both listeners are set again on each bind, so a recycled row passes its current item to
        // the subclass.
        binding.btTest.setOnClickListener(v -> onStartClicked(test));
        binding.btResult.setOnClickListener(v -> onResultClicked(test));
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
