/*
 * Binds the login pager layout, a linear root holding a view pager, a banner image and a tab
 * layout. inflate builds the tree and passes its root to bind. bind finds the three children in
 * order and throws, naming the first absent id, if one is missing. The fields give callers direct
 * access to the pager and tab layout.
 */
package com.cyriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cyriro.R;

public final class FragmentLoginPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager fragmentsViewpager;

  @NonNull
  public final ImageView ivTopBanner;

  @NonNull
  public final TabLayout loginTabLayout;

  private FragmentLoginPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager fragmentsViewpager, @NonNull ImageView ivTopBanner,
      @NonNull TabLayout loginTabLayout) {
    this.rootView = rootView;
    this.fragmentsViewpager = fragmentsViewpager;
    this.ivTopBanner = ivTopBanner;
    this.loginTabLayout = loginTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that this layout's root, not the parent, reaches bind; the attach
    // follows when requested.
    View root = inflater.inflate(R.layout.fragment_login_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run pager, banner, tab layout; a missing view breaks out with id left on that
      // view, so only the first absent one is reported.
      id = R.id.fragments_viewpager;
      ViewPager fragmentsViewpager = rootView.findViewById(id);
      if (fragmentsViewpager == null) {
        break missingId;
      }

      id = R.id.iv_top_banner;
      ImageView ivTopBanner = rootView.findViewById(id);
      if (ivTopBanner == null) {
        break missingId;
      }

      id = R.id.login_tab_layout;
      TabLayout loginTabLayout = rootView.findViewById(id);
      if (loginTabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all three lookups
      // succeed.
      return new FragmentLoginPagerBinding((LinearLayout) rootView, fragmentsViewpager, ivTopBanner,
          loginTabLayout);
    }
    // getResourceName makes the failing id readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
