/*
 * Binds the sign-in layout's views to typed fields so callers read them without repeated lookups.
 * Callers either inflate the layout through one of the two inflate methods or hand an already
 * inflated root to bind. Both routes end in bind, which looks up six views by ID, and the private
 * constructor runs only once all six are found. The root must be a LinearLayout, because bind
 * casts it, and the binding holds no state beyond these final references.
 */
package com.cyriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.cyriro.R;

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSignIn;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPass;

  @NonNull
  public final TextView tvForgotPass;

  @NonNull
  public final TextView tvShowPass;

  @NonNull
  public final TextView tvSignUp;

  private FragmentSignInBinding(@NonNull LinearLayout rootView, @NonNull Button btSignIn, @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPass, @NonNull TextView tvForgotPass, @NonNull TextView tvShowPass, @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.btSignIn = btSignIn;
    this.etEmail = etEmail;
    this.etPass = etPass;
    this.tvForgotPass = tvForgotPass;
    this.tvShowPass = tvShowPass;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout's own root rather than
    // the parent; passing parent still lets the inflater give that root the parent's layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that was missing; if all six lookups succeed the block returns and the code
    // after it never runs.
    missingId: {
      id = R.id.bt_sign_in;
      Button btSignIn = rootView.findViewById(id);
      if (btSignIn == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_pass;
      TextInputEditText etPass = rootView.findViewById(id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.tv_forgot_pass;
      TextView tvForgotPass = rootView.findViewById(id);
      if (tvForgotPass == null) {
        break missingId;
      }

      id = R.id.tv_show_pass;
      TextView tvShowPass = rootView.findViewById(id);
      if (tvShowPass == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = rootView.findViewById(id);
      if (tvSignUp == null) {
        break missingId;
      }

      return new FragmentSignInBinding((LinearLayout) rootView, btSignIn, etEmail, etPass, tvForgotPass, tvShowPass, tvSignUp);
    }
    // Turns the missing numeric ID into its resource name for the message, e.g. a layout without
    // the email field throws with the name of R.id.et_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
