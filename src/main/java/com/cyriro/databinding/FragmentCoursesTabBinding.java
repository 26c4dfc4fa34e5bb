/*
 * Gives callers typed access to the nine text views of the courses-tab layout, so they need no
 * repeated lookups. Each inflate overload builds the view tree and passes its root to bind. bind
 * looks up every required child by id in a fixed order and builds the binding only when all nine
 * are found. Callers that already hold an inflated tree can call bind directly. All fields are
 * final, so a binding stays tied to the one tree it was built from.
 */
package com.cyriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyriro.R;

/**
 * Holds the root and the nine text views found under it; the constructor is private, so instances
 * come only from bind.
 */
public final class FragmentCoursesTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAllTestSeries;

  @NonNull
  public final TextView tvDm;

  @NonNull
  public final TextView tvFreeSampleQuestion;

  @NonNull
  public final TextView tvFreeTestPaper;

  @NonNull
  public final TextView tvFreeTestPaperOnline;

  @NonNull
  public final TextView tvMch;

  @NonNull
  public final TextView tvMrcp;

  @NonNull
  public final TextView tvMrcs;

  @NonNull
  public final TextView tvPgMockTest;

  private FragmentCoursesTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAllTestSeries, @NonNull TextView tvDm,
      @NonNull TextView tvFreeSampleQuestion, @NonNull TextView tvFreeTestPaper,
      @NonNull TextView tvFreeTestPaperOnline, @NonNull TextView tvMch, @NonNull TextView tvMrcp,
      @NonNull TextView tvMrcs, @NonNull TextView tvPgMockTest) {
    this.rootView = rootView;
    this.tvAllTestSeries = tvAllTestSeries;
    this.tvDm = tvDm;
    this.tvFreeSampleQuestion = tvFreeSampleQuestion;
    this.tvFreeTestPaper = tvFreeTestPaper;
    this.tvFreeTestPaperOnline = tvFreeTestPaperOnline;
    this.tvMch = tvMch;
    this.tvMrcp = tvMrcp;
    this.tvMrcs = tvMrcs;
    this.tvPgMockTest = tvPgMockTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated with attachToRoot false because an attaching inflate returns the
    // parent instead of this layout's root, which bind needs; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_courses_tab, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesTabBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // holding the first missing view, in the order listed here.
    missingId: {
      id = R.id.tv_all_test_series;
      TextView tvAllTestSeries = rootView.findViewById(id);
      if (tvAllTestSeries == null) {
        break missingId;
      }

      id = R.id.tv_dm;
      TextView tvDm = rootView.findViewById(id);
      if (tvDm == null) {
        break missingId;
      }

      id = R.id.tv_free_sample_question;
      TextView tvFreeSampleQuestion = rootView.findViewById(id);
      if (tvFreeSampleQuestion == null) {
        break missingId;
      }

      id = R.id.tv_free_test_paper;
      TextView tvFreeTestPaper = rootView.findViewById(id);
      if (tvFreeTestPaper == null) {
        break missingId;
      }

      id = R.id.tv_free_test_paper_online;
      TextView tvFreeTestPaperOnline = rootView.findViewById(id);
      if (tvFreeTestPaperOnline == null) {
        break missingId;
      }

      id = R.id.tv_mch;
      TextView tvMch = rootView.findViewById(id);
      if (tvMch == null) {
        break missingId;
      }

      id = R.id.tv_mrcp;
      TextView tvMrcp = rootView.findViewById(id);
      if (tvMrcp == null) {
        break missingId;
      }

      id = R.id.tv_mrcs;
      TextView tvMrcs = rootView.findViewById(id);
      if (tvMrcs == null) {
        break missingId;
      }

      id = R.id.tv_pg_mock_test;
      TextView tvPgMockTest = rootView.findViewById(id);
      if (tvPgMockTest == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with another root type throws
      // ClassCastException here even when every child exists.
      return new FragmentCoursesTabBinding((LinearLayout) rootView, tvAllTestSeries, tvDm,
          tvFreeSampleQuestion, tvFreeTestPaper, tvFreeTestPaperOnline, tvMch, tvMrcp, tvMrcs,
          tvPgMockTest);
    }
    // Turns the numeric id into its resource name, so a missing tv_dm view is reported by that
    // name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
