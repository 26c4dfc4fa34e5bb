/*
 * View binding for dashboard_header. inflate builds the view tree, and bind looks up the one
 * required slider and throws if it is absent, so a returned binding never holds a null view. bind
 * casts the root to FrameLayout, so the layout's root must be of that type.
 */
package com.cyriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.smarteist.autoimageslider.SliderView;
import com.cyriro.R;

public final class DashboardHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SliderView imageSlider;

  private DashboardHeaderBinding(@NonNull FrameLayout rootView, @NonNull SliderView imageSlider) {
    this.rootView = rootView;
    this.imageSlider = imageSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view here means bind always gets the
    // layout's own root rather than the parent. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.dashboard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, a failed lookup breaks out with id still set to the missing view's
    // id, and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.imageSlider;
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      return new DashboardHeaderBinding((FrameLayout) rootView, imageSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without imageSlider fails with "Missing required view with ID: "
    // followed by "com.cyriro:id/imageSlider".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
