/*
 * Gives typed access to the nav_header_menu layout: an image view and two text views under a
 * RelativeLayout root. The two inflate overloads create the tree and call bind, which looks up
 * imv_cross, tv_email and tv_phn in that order. A missing view ends the lookup at once with a
 * NullPointerException naming it; otherwise the private constructor receives all three.
 */
package com.cyriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyriro.R;

public final class NavHeaderMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvCross;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhn;

  private NavHeaderMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvCross,
      @NonNull TextView tvEmail, @NonNull TextView tvPhn) {
    this.rootView = rootView;
    this.imvCross = imvCross;
    this.tvEmail = tvEmail;
    this.tvPhn = tvPhn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured only after inflation, through addView, so passing true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.nav_header_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.imv_cross;
      // Misses are reported in lookup order, so with several views absent only the earliest one in
      // this sequence is named.
      ImageView imvCross = rootView.findViewById(id);
      if (imvCross == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phn;
      TextView tvPhn = rootView.findViewById(id);
      if (tvPhn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new NavHeaderMenuBinding((RelativeLayout) rootView, imvCross, tvEmail, tvPhn);
    }
    // For example, the message could read com.cyriro:id/imv_cross.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
