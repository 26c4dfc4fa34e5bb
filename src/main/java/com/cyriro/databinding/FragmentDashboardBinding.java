/*
 * Binds the dashboard layout, a relative layout that holds a pager and a tab bar, both custom view
 * types. inflate builds the tree and passes its root to bind. bind requires both children and
 * throws an exception naming the first one it cannot find.
 */
package com.cyriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyriro.R;
import com.cyriro.views.NonSwipeableViewPager;
import com.cyriro.views.TabBar;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NonSwipeableViewPager pager;

  @NonNull
  public final TabBar tabBar;

  private FragmentDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull NonSwipeableViewPager pager, @NonNull TabBar tabBar) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so the returned view is this layout's own root; the optional
    // attach happens afterwards.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager;
      // findViewById infers the target type from the variable, so a view with this id but of
      // another class throws ClassCastException here rather than being treated as missing.
      NonSwipeableViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      TabBar tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      // Both children were found, so only the cast of the root to RelativeLayout can still fail.
      return new FragmentDashboardBinding((RelativeLayout) rootView, pager, tabBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
