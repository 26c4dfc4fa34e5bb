/*
 * Lists the questions of a finished test, each with its number, the given and correct answers, an
 * explanation and optional images. setNewItems swaps the list, and each bind fills every view of
 * the row, hiding an image view that has no image. A tap on a row sends its question to the
 * listener.
 */
package com.cyriro.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyriro.databinding.ItemQuesResultBinding;
import com.cyriro.models.RsultAnswers;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions of a finished test, each with the given and the correct answer.
 */
public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.QuestionViewHolder> {
    private final Context mContext;
    private final OnListItemClicked mListener;
    private final List<RsultAnswers.ResultQuestion> mQuestions = new ArrayList<>();

    public interface OnListItemClicked {
        void onItemClicked(RsultAnswers.ResultQuestion resultQuestion);
    }

    public QuestionListAdapter(Context context, OnListItemClicked listener) {
        mContext = context;
        mListener = listener;
    }

    public void setNewItems(List<RsultAnswers.ResultQuestion> questions) {
        mQuestions.clear();
        mQuestions.addAll(questions);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionViewHolder(ItemQuesResultBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        RsultAnswers.ResultQuestion question = mQuestions.get(position);
        ItemQuesResultBinding binding = holder.binding;
        // Numbers start at 1 from the position, so position 0 shows "1. " before the question. The
        // whole string is parsed as HTML so that markup in the question renders.
        binding.tvTestQues.setText(Html.fromHtml((position + 1) + ". " + question.getQuestion()));
        // A null or empty given answer shows as "-"; for example, a skipped question reads "Your
        // answer : -".
        binding.tvYourAnswer.setText("Your answer : " + (TextUtils.isEmpty(question.getGiven()) ? "-" : question.getGiven()));
        binding.tvCorrect.setText("Correct answer : " + question.getCorrect());
        // The label is inside the HTML string, so it renders together with the explanation text.
        binding.tvExplanation.setText(Html.fromHtml("Explanation : " + question.getExplanation()));
        // Both image views get their visibility reset on every bind, so a recycled row never keeps
        // the previous question's image slot.
        loadImage(binding.ivQues, question.getQuestion_image());
        loadImage(binding.ivExplain, question.getExplanationimage());
        binding.getRoot().setOnClickListener(v -> mListener.onItemClicked(question));
    }

    private void loadImage(ImageView imageView, String url) {
        // A null or empty URL and the string "-1" are all treated as no image, and GONE removes
        // the view from the layout rather than leaving a blank gap.
        if (TextUtils.isEmpty(url) || url.equals("-1")) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // dontAnimate skips Glide's fade-in, so a rebound row shows its image at once.
            Glide.with(mContext).load(url).dontAnimate().into(imageView);
        }
    }

    @Override
    public int getItemCount() {
        return mQuestions.size();
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        final ItemQuesResultBinding binding;

        QuestionViewHolder(ItemQuesResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
