/*
 * Binds R.layout.fragment_test_question_item, whose FrameLayout root holds one required TextView.
 * inflate creates the view detached and passes it to bind, which finds tv_question_number or
 * throws an exception naming that id.
 */
package com.cyriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyriro.R;

public final class FragmentTestQuestionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root view to both.
   */
  @NonNull
  public final FrameLayout flQues;

  @NonNull
  public final TextView tvQuestionNumber;

  private FragmentTestQuestionItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flQues, @NonNull TextView tvQuestionNumber) {
    this.rootView = rootView;
    this.flQues = flQues;
    this.tvQuestionNumber = tvQuestionNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params without being the returned view. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentTestQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestQuestionItemBinding bind(@NonNull View rootView) {
    // The root view itself is the fl_ques frame.
    FrameLayout flQues = (FrameLayout) rootView;

    int id = R.id.tv_question_number;
    TextView tvQuestionNumber = (TextView) rootView.findViewById(id);
    if (tvQuestionNumber == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentTestQuestionItemBinding((FrameLayout) rootView, flQues, tvQuestionNumber);
  }
}
