/*
 * Holds typed references to the views of the item_exam layout so callers do not repeat
 * findViewById lookups. Either inflate overload builds the view tree and hands it to bind, which
 * looks each view up in a fixed order and builds the instance through the private constructor.
 * bind can also be called directly on a tree inflated elsewhere. The root must be a FrameLayout,
 * and it backs both getRoot() and the frame field, so both name the same object. If any lookup
 * fails, bind throws before anything is constructed.
 */
package com.cyriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyriro.R;

public final class ItemExamBinding implements ViewBinding {
  /**
   * The inflated root, kept private and returned through getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icBottom;

  @NonNull
  public final ImageView ivPriceLogo;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMock;

  @NonNull
  public final TextView tvMockQuestions;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTestQuestions;

  private ItemExamBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout frame, @NonNull ImageView icBottom, @NonNull ImageView ivPriceLogo,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvDuration, @NonNull TextView tvMock,
      @NonNull TextView tvMockQuestions, @NonNull TextView tvPrice, @NonNull TextView tvTest,
      @NonNull TextView tvTestQuestions) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.frame = frame;
    this.icBottom = icBottom;
    this.ivPriceLogo = ivPriceLogo;
    this.tvCourseTitle = tvCourseTitle;
    this.tvDuration = tvDuration;
    this.tvMock = tvMock;
    this.tvMockQuestions = tvMockQuestions;
    this.tvPrice = tvPrice;
    this.tvTest = tvTest;
    this.tvTestQuestions = tvTestQuestions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching is done by hand below. A null parent gives no
    // parent-derived layout params.
    View root = inflater.inflate(R.layout.item_exam, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.card_view;
      // Lookups run in this order and stop at the first miss, so only that one id is reported even
      // if several are absent. The card view is checked before the root cast, so a tree without it
      // fails with the NullPointerException rather than a ClassCastException.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the passed tree is not a FrameLayout.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.ic_bottom;
      ImageView icBottom = rootView.findViewById(id);
      if (icBottom == null) {
        break missingId;
      }

      id = R.id.iv_price_logo;
      ImageView ivPriceLogo = rootView.findViewById(id);
      if (ivPriceLogo == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = rootView.findViewById(id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_mock;
      TextView tvMock = rootView.findViewById(id);
      if (tvMock == null) {
        break missingId;
      }

      id = R.id.tv_mock_questions;
      TextView tvMockQuestions = rootView.findViewById(id);
      if (tvMockQuestions == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_test_questions;
      TextView tvTestQuestions = rootView.findViewById(id);
      if (tvTestQuestions == null) {
        break missingId;
      }

      return new ItemExamBinding((FrameLayout) rootView, cardView, frame, icBottom, ivPriceLogo,
          tvCourseTitle, tvDuration, tvMock, tvMockQuestions, tvPrice, tvTest, tvTestQuestions);
    }
    // id still holds the failed lookup, giving a message such as "Missing required view with ID:
    // com.cyriro:id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
