/*
 * Shows reviews as plain rows, each with the comment text and the creation date exactly as the
 * model holds them, with no formatting. setNewItems replaces the list and redraws it. The rows
 * have no click handling.
 */
package com.cyriro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyriro.databinding.ItemReviewsBinding;
import com.cyriro.models.Review;

import java.util.ArrayList;
import java.util.List;

public class ReviewsListAdapter extends RecyclerView.Adapter<ReviewsListAdapter.ReviewViewHolder> {
    private final Context mContext;
    private final List<Review> mReviews = new ArrayList<>();

    public ReviewsListAdapter(Context context) {
        mContext = context;
    }

    /**
     * The reviews are copied into the adapter's own list, so later changes to the caller's list
     * are not seen until the next call.
     */
    public void setNewItems(List<Review> reviews) {
        mReviews.clear();
        mReviews.addAll(reviews);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches the row itself.
        return new ReviewViewHolder(ItemReviewsBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewViewHolder holder, int position) {
        Review review = mReviews.get(position);
        // Both texts are set on every bind, so a recycled row always shows the review at its
        // current position.
        holder.binding.tvSmallReview.setText(review.getComments());
        holder.binding.tvReviewDate.setText(review.getCreated_at());
    }

    @Override
    public int getItemCount() {
        return mReviews.size();
    }

    static class ReviewViewHolder extends RecyclerView.ViewHolder {
        final ItemReviewsBinding binding;

        ReviewViewHolder(ItemReviewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
