/*
 * Provides typed references to the views of the item_test layout: two buttons and five text views
 * under a FrameLayout root that also backs the frame field. The inflate overloads create the tree
 * and pass it to bind. bind checks the buttons, casts the root, then checks the text views, and
 * throws a NullPointerException carrying the resource name of the first missing view. The private
 * constructor is reached only after every lookup succeeds, so no instance holds a null view field.
 */
package com.cyriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyriro.R;

public final class ItemTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btResult;

  @NonNull
  public final Button btTest;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView tvQuestionsAttempted;

  @NonNull
  public final TextView tvTestDate;

  @NonNull
  public final TextView tvTestTitle;

  @NonNull
  public final TextView tvTestType;

  @NonNull
  public final TextView tvTotalQuestions;

  private ItemTestBinding(@NonNull FrameLayout rootView, @NonNull Button btResult,
      @NonNull Button btTest, @NonNull FrameLayout frame,
      @NonNull TextView tvQuestionsAttempted, @NonNull TextView tvTestDate,
      @NonNull TextView tvTestTitle, @NonNull TextView tvTestType,
      @NonNull TextView tvTotalQuestions) {
    this.rootView = rootView;
    this.btResult = btResult;
    this.btTest = btTest;
    this.frame = frame;
    this.tvQuestionsAttempted = tvQuestionsAttempted;
    this.tvTestDate = tvTestDate;
    this.tvTestTitle = tvTestTitle;
    this.tvTestType = tvTestType;
    this.tvTotalQuestions = tvTotalQuestions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout params. The view is attached afterwards by
    // hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_result;
      // A layout without bt_result fails here, and nothing after it is looked up, so later missing
      // views go unreported until this one is present.
      Button btResult = rootView.findViewById(id);
      if (btResult == null) {
        break missingId;
      }

      id = R.id.bt_test;
      Button btTest = rootView.findViewById(id);
      if (btTest == null) {
        break missingId;
      }

      // Runs after the two button checks, so a missing button is reported as a
      // NullPointerException before a wrong root type can raise ClassCastException.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.tv_questions_attempted;
      TextView tvQuestionsAttempted = rootView.findViewById(id);
      if (tvQuestionsAttempted == null) {
        break missingId;
      }

      id = R.id.tv_test_date;
      TextView tvTestDate = rootView.findViewById(id);
      if (tvTestDate == null) {
        break missingId;
      }

      id = R.id.tv_test_title;
      TextView tvTestTitle = rootView.findViewById(id);
      if (tvTestTitle == null) {
        break missingId;
      }

      id = R.id.tv_test_type;
      TextView tvTestType = rootView.findViewById(id);
      if (tvTestType == null) {
        break missingId;
      }

      id = R.id.tv_total_questions;
      TextView tvTotalQuestions = rootView.findViewById(id);
      if (tvTotalQuestions == null) {
        break missingId;
      }

      // rootView and frame receive the same object.
      return new ItemTestBinding((FrameLayout) rootView, btResult, btTest, frame,
          tvQuestionsAttempted, tvTestDate, tvTestTitle, tvTestType, tvTotalQuestions);
    }
    // The message carries the full resource name, for example com.cyriro:id/tv_test_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
