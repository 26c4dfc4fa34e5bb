/*
 * Binds the course detail layout, whose root is a frame holding an empty-state layout, a loading
 * layout and a text view. inflate builds the tree and passes its root to bind. bind finds the
 * three required children in order and, if any is absent, throws an exception that names its id.
 */
package com.cyriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyriro.R;

public final class FragmentCoursesTabDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final TextView tvData;

  private FragmentCoursesTabDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout noData, @NonNull LinearLayout progressBar, @NonNull TextView tvData) {
    this.rootView = rootView;
    this.noData = noData;
    this.progressBar = progressBar;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesTabDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesTabDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, because an attaching inflate would return the
    // parent rather than this layout's root.
    View root = inflater.inflate(R.layout.fragment_courses_tab_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesTabDetailBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still set to that child's id, and the lines
    // after the block report it.
    missingId: {
      id = R.id.no_data;
      LinearLayout noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new FragmentCoursesTabDetailBinding((FrameLayout) rootView, noData, progressBar,
          tvData);
    }
    // getResourceName gives the readable name for the failing id, such as the one for tv_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
