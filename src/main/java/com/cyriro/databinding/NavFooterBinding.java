/*
 * Binds the nav_footer layout, a LinearLayout root holding two text views, to typed fields.
 * inflate builds the tree and delegates to bind, which finds tv_mail and then tv_phn. The binding
 * is constructed only when both exist; otherwise bind throws a NullPointerException that names the
 * first missing one.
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

public final class NavFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvPhn;

  private NavFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMail,
      @NonNull TextView tvPhn) {
    this.rootView = rootView;
    this.tvMail = tvMail;
    this.tvPhn = tvPhn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only contributes layout params; attaching with a null
    // parent would throw at addView.
    View root = inflater.inflate(R.layout.nav_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_mail;
      TextView tvMail = rootView.findViewById(id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tv_phn;
      // If both views are missing, only tv_mail is reported, because the first miss leaves the
      // block.
      TextView tvPhn = rootView.findViewById(id);
      if (tvPhn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new NavFooterBinding((LinearLayout) rootView, tvMail, tvPhn);
    }
    // Names the missing view, for example com.cyriro:id/tv_mail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
