/*
 * Gives typed access to the eight views of the sign-up layout: a register button, five text input
 * fields and two text views. inflate builds the layout and passes its root to bind. bind can also
 * be used on its own for a root that already exists; it resolves each view by ID in a fixed order
 * and builds the binding only when none is missing. getRoot returns the LinearLayout the fields
 * were looked up from.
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

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRegister;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPass;

  @NonNull
  public final TextInputEditText etRepeatPass;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvSignUpText;

  /**
   * Private so a binding can only come out of bind, which guarantees the references are non-null
   * and all belong to the same root.
   */
  private FragmentSignUpBinding(@NonNull LinearLayout rootView, @NonNull Button btRegister, @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etMobile, @NonNull TextInputEditText etName, @NonNull TextInputEditText etPass, @NonNull TextInputEditText etRepeatPass, @NonNull TextView tvSignUp, @NonNull TextView tvSignUpText) {
    this.rootView = rootView;
    this.btRegister = btRegister;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etPass = etPass;
    this.etRepeatPass = etRepeatPass;
    this.tvSignUp = tvSignUp;
    this.tvSignUpText = tvSignUpText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so it returns the layout's own root; inflating
    // with true would return the parent instead, which bind could not cast to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null, so only the first missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.bt_register;
      Button btRegister = rootView.findViewById(id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      TextInputEditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pass;
      TextInputEditText etPass = rootView.findViewById(id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.et_repeat_pass;
      TextInputEditText etRepeatPass = rootView.findViewById(id);
      if (etRepeatPass == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = rootView.findViewById(id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_text;
      TextView tvSignUpText = rootView.findViewById(id);
      if (tvSignUpText == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentSignUpBinding((LinearLayout) rootView, btRegister, etEmail, etMobile, etName, etPass, etRepeatPass, tvSignUp, tvSignUpText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
