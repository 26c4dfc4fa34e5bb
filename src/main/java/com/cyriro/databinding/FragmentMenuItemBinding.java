/*
 * Binds one menu row layout, exposing its linear root under a second name together with its name
 * text view. inflate builds the row and passes its root to bind. bind requires the root to be a
 * LinearLayout and the txt_name view to be present beneath it, and throws if either requirement
 * fails.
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

public final class FragmentMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMenuCategory;

  @NonNull
  public final TextView txtName;

  private FragmentMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMenuCategory, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.llMenuCategory = llMenuCategory;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is returned detached without any container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that this layout's root reaches bind; the optional attach is done by
    // hand.
    View root = inflater.inflate(R.layout.fragment_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuItemBinding bind(@NonNull View rootView) {
    // The root view itself is the menu category layout
    LinearLayout llMenuCategory = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before txt_name is checked.
    int id;
    missingId: {
      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // llMenuCategory and the root field end up pointing at the same view object.
      return new FragmentMenuItemBinding((LinearLayout) rootView, llMenuCategory, txtName);
    }
    // Reached only when txt_name is missing; its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
