/*
 * Wraps the item_ques_result layout with typed references to its two image views and four text
 * views. Both inflate overloads inflate the layout and defer to bind. bind first casts the root to
 * FrameLayout for the frame field, then looks up the children in declaration order, and builds the
 * binding only if all are found. Because frame and rootView are the same object, getRoot() and
 * frame can be used interchangeably.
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
import androidx.viewbinding.ViewBinding;

import com.cyriro.R;

public final class ItemQuesResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final ImageView ivQues;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvTestQues;

  @NonNull
  public final TextView tvYourAnswer;

  private ItemQuesResultBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView ivExplain, @NonNull ImageView ivQues, @NonNull TextView tvCorrect,
      @NonNull TextView tvExplanation, @NonNull TextView tvTestQues,
      @NonNull TextView tvYourAnswer) {
    this.rootView = rootView;
    this.frame = frame;
    this.ivExplain = ivExplain;
    this.ivQues = ivQues;
    this.tvCorrect = tvCorrect;
    this.tvExplanation = tvExplanation;
    this.tvTestQues = tvTestQues;
    this.tvYourAnswer = tvYourAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuesResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params apply, then attaches explicitly
    // only when asked. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ques_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuesResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when every child is present.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.iv_explain;
      // Each miss leaves id set to the id just tried, which the code after the block turns into
      // the error message. A later lookup never overwrites it, because the block is left at once.
      ImageView ivExplain = rootView.findViewById(id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.iv_ques;
      ImageView ivQues = rootView.findViewById(id);
      if (ivQues == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      TextView tvCorrect = rootView.findViewById(id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      TextView tvExplanation = rootView.findViewById(id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tv_test_ques;
      TextView tvTestQues = rootView.findViewById(id);
      if (tvTestQues == null) {
        break missingId;
      }

      id = R.id.tv_your_answer;
      TextView tvYourAnswer = rootView.findViewById(id);
      if (tvYourAnswer == null) {
        break missingId;
      }

      return new ItemQuesResultBinding((FrameLayout) rootView, frame, ivExplain, ivQues, tvCorrect,
          tvExplanation, tvTestQues, tvYourAnswer);
    }
    // Turns the numeric id into a readable name such as com.cyriro:id/tv_your_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
