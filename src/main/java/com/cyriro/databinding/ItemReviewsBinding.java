/*
 * Gives typed access to the item_reviews layout: a card view and two text views inside a
 * FrameLayout root. Callers either inflate through one of the two overloads, which both end in
 * bind, or call bind on an existing tree. bind checks the card view, then casts the root, then
 * checks the two text views, and any missing view stops the binding with a NullPointerException.
 */
package com.cyriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyriro.R;

public final class ItemReviewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView tvReviewDate;

  @NonNull
  public final TextView tvSmallReview;

  private ItemReviewsBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout frame, @NonNull TextView tvReviewDate, @NonNull TextView tvSmallReview) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.frame = frame;
    this.tvReviewDate = tvReviewDate;
    this.tvSmallReview = tvSmallReview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation; passing true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.card_view;
      // If card_view is absent, the error is raised before the root cast below is tried.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // frame is the root, not a child, and refers to the same object as rootView.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.tv_review_date;
      TextView tvReviewDate = rootView.findViewById(id);
      if (tvReviewDate == null) {
        break missingId;
      }

      id = R.id.tv_small_review;
      TextView tvSmallReview = rootView.findViewById(id);
      if (tvSmallReview == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ItemReviewsBinding((FrameLayout) rootView, cardView, frame, tvReviewDate,
          tvSmallReview);
    }
    // Names the first missing view, for example com.cyriro:id/tv_review_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
