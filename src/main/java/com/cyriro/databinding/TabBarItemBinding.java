/*
 * Binds the tab_bar_item layout, whose root is a TabBarItem, to typed fields for its image and
 * text children. inflate creates the tree and passes it to bind, which finds imageView and then
 * textView and throws a NullPointerException naming the first missing id. The imageView and
 * textView ids are the same resources that ItemListDashbaordBinding looks up in its own layout.
 */
package com.cyriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyriro.R;
import com.cyriro.views.TabBarItem;

public final class TabBarItemBinding implements ViewBinding {
  @NonNull
  private final TabBarItem rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private TabBarItemBinding(@NonNull TabBarItem rootView, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TabBarItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.tab_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBarItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast to TabBarItem fails with ClassCastException if the inflated root is any other
      // type.
      return new TabBarItemBinding((TabBarItem) rootView, imageView, textView);
    }
    // Names the first missing child, such as com.cyriro:id/textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
