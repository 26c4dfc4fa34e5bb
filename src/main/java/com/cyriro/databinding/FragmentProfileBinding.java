/*
 * View binding for fragment_profile. inflate builds the view tree, and bind looks up twelve
 * required views, one Button and eleven EditTexts, in a fixed order. bind throws at the first
 * missing view and builds the binding only when all twelve are found, so no public field is ever
 * null. The root must be a ScrollView, because bind casts it to one.
 */
package com.cyriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyriro.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btSignIn;

  @NonNull
  public final EditText tvAddress;

  @NonNull
  public final EditText tvCity;

  @NonNull
  public final EditText tvCountry;

  @NonNull
  public final EditText tvEmail;

  @NonNull
  public final EditText tvGender;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final EditText tvPassword;

  @NonNull
  public final EditText tvPhn;

  @NonNull
  public final EditText tvQuali;

  @NonNull
  public final EditText tvState;

  @NonNull
  public final EditText tvZipcode;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only once every view
   * has been found.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull Button btSignIn, @NonNull EditText tvAddress, @NonNull EditText tvCity, @NonNull EditText tvCountry, @NonNull EditText tvEmail, @NonNull EditText tvGender, @NonNull EditText tvName, @NonNull EditText tvPassword, @NonNull EditText tvPhn, @NonNull EditText tvQuali, @NonNull EditText tvState, @NonNull EditText tvZipcode) {
    this.rootView = rootView;
    this.btSignIn = btSignIn;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
    this.tvPhn = tvPhn;
    this.tvQuali = tvQuali;
    this.tvState = tvState;
    this.tvZipcode = tvZipcode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added here, so bind receives the layout's own root
    // rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labelled block with id holding the id that was not found.
    // Lookups stop at the first miss, so if several views are absent only the earliest in this
    // order is reported.
    missingId: {
      id = R.id.bt_sign_in;
      Button btSignIn = rootView.findViewById(id);
      if (btSignIn == null) {
        break missingId;
      }

      id = R.id.tv_address;
      EditText tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_city;
      EditText tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country;
      EditText tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      // findViewById searches only the subtree under rootView, so this finds this layout's
      // tv_email even though another layout uses the same id.
      id = R.id.tv_email;
      EditText tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      EditText tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_password;
      EditText tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_phn;
      EditText tvPhn = rootView.findViewById(id);
      if (tvPhn == null) {
        break missingId;
      }

      id = R.id.tv_quali;
      EditText tvQuali = rootView.findViewById(id);
      if (tvQuali == null) {
        break missingId;
      }

      id = R.id.tv_state;
      EditText tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_zipcode;
      EditText tvZipcode = rootView.findViewById(id);
      if (tvZipcode == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a layout whose root is another type fails here with a
      // ClassCastException.
      return new FragmentProfileBinding((ScrollView) rootView, btSignIn, tvAddress, tvCity, tvCountry, tvEmail, tvGender, tvName, tvPassword, tvPhn, tvQuali, tvState, tvZipcode);
    }
    // getResourceName gives the full name; for example, a missing tv_zipcode yields
    // "com.cyriro:id/tv_zipcode", which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
