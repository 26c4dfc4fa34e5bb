/*
 * Binds the side menu layout, a frame holding an included header, a list, and a footer with mail
 * and phone text views. inflate builds the tree and passes its root to bind. bind checks each
 * child by id, wraps the header in its own binding, and throws if any required view is missing.
 * The first missing id, in lookup order, is named in the exception.
 */
package com.cyriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyriro.R;

/**
 * Holds the root frame, the nested header binding and the four other children.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NavHeaderMenuBinding layoutHeader;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout navFooter;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvPhnNum;

  private FragmentMenuBinding(@NonNull FrameLayout rootView,
      @NonNull NavHeaderMenuBinding layoutHeader, @NonNull ListView listView,
      @NonNull LinearLayout navFooter, @NonNull TextView tvMail, @NonNull TextView tvPhnNum) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.listView = listView;
    this.navFooter = navFooter;
    this.tvMail = tvMail;
    this.tvPhnNum = tvPhnNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; when requested, it is added to
    // the parent afterwards.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_header;
      // The header is looked up as a plain View so that its absence is reported with this id
      // before it is passed to the nested binding.
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Binding the header checks the views inside the include, and any failure there is thrown
      // from NavHeaderMenuBinding.bind with that layout's id.
      NavHeaderMenuBinding binding_layoutHeader = NavHeaderMenuBinding.bind(layoutHeader);

      // Each later lookup overwrites id first, so a break leaves id on the view that was not
      // found.
      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nav_footer;
      LinearLayout navFooter = rootView.findViewById(id);
      if (navFooter == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      TextView tvMail = rootView.findViewById(id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tv_phn_num;
      TextView tvPhnNum = rootView.findViewById(id);
      if (tvPhnNum == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so any other root type throws ClassCastException here.
      return new FragmentMenuBinding((FrameLayout) rootView, binding_layoutHeader, listView,
          navFooter, tvMail, tvPhnNum);
    }
    // Converts the stored numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
