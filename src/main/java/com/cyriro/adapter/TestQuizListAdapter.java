/*
 * Colours each cell in the strip of question numbers. Status is checked first, so the current
 * question shows green or red once it has a result, and shows the current-question colour only
 * while its status is neither "2" nor "3".
 */
package com.cyriro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyriro.R;
import com.cyriro.databinding.FragmentTestQuestionItemBinding;
import com.cyriro.models.QuestionStat;

import java.util.List;

/**
 * The strip of question numbers: status "2" answered right, "3" answered wrong, the current
 * question marked, the rest plain.
 */
public class TestQuizListAdapter extends RecyclerView.Adapter<TestQuizListAdapter.QuestionViewHolder> {
    private final Context mContext;
    /**
     * Public and not copied, so outside code can change it, and getItemCount reads its size
     * directly.
     */
    public List<QuestionStat> mQuizList;
    // 1-BASED, AS THE SERVER'S QNUMBER
    private final int mCurrentQuestion;

    public TestQuizListAdapter(Context context, List<QuestionStat> quizList, int currentQuestion) {
        mContext = context;
        mQuizList = quizList;
        mCurrentQuestion = currentQuestion;
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionViewHolder(FragmentTestQuestionItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        QuestionStat stat = mQuizList.get(position);
        // Cell labels are 1-based, so position 0 shows "1".
        holder.binding.tvQuestionNumber.setText(String.valueOf(position + 1));
        int color;
        if ("2".equals(stat.getStatus())) {
            color = R.color.primary_green;
        } else if ("3".equals(stat.getStatus())) {
            color = R.color.red;
        } else if (position == mCurrentQuestion - 1) {
            color = R.color.colorPrimary;
        } else {
            color = R.color.grey;
        }
        // color holds a resource id; ContextCompat turns it into the actual colour value before it
        // is applied.
        holder.binding.flQues.setBackgroundColor(ContextCompat.getColor(mContext, color));
    }

    @Override
    public int getItemCount() {
        return mQuizList.size();
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        final FragmentTestQuestionItemBinding binding;

        QuestionViewHolder(FragmentTestQuestionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
