/*
 * View binding for fragment_account_dashboard. inflate builds the view tree, and bind looks up all
 * six required views in a fixed order, failing at the first one that is missing. The binding is
 * created only when every lookup succeeds, so none of its public fields can be null. The root must
 * be a LinearLayout, because bind casts it to one.
 */
package com.cyriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyriro.R;

public final class FragmentAccountDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvExams;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvTestYetStarted;

  @NonNull
  public final TextView tvTotalSubscription;

  @NonNull
  public final TextView tvTotalTestCompleted;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all six
   * lookups have found their views.
   */
  private FragmentAccountDashboardBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvExams, @NonNull TextView tvEmail, @NonNull TextView tvTestYetStarted, @NonNull TextView tvTotalSubscription, @NonNull TextView tvTotalTestCompleted, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.rvExams = rvExams;
    this.tvEmail = tvEmail;
    this.tvTestYetStarted = tvTestYetStarted;
    this.tvTotalSubscription = tvTotalSubscription;
    this.tvTotalTestCompleted = tvTotalTestCompleted;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added here, so bind receives the layout's own root
    // rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_account_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labelled block with id holding the missing view's id. Checking
    // stops there, so only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.rv_exams;
      RecyclerView rvExams = rootView.findViewById(id);
      if (rvExams == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_test_yet_started;
      TextView tvTestYetStarted = rootView.findViewById(id);
      if (tvTestYetStarted == null) {
        break missingId;
      }

      id = R.id.tv_total_subscription;
      TextView tvTotalSubscription = rootView.findViewById(id);
      if (tvTotalSubscription == null) {
        break missingId;
      }

      id = R.id.tv_total_test_completed;
      TextView tvTotalTestCompleted = rootView.findViewById(id);
      if (tvTotalTestCompleted == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with a
      // ClassCastException.
      return new FragmentAccountDashboardBinding((LinearLayout) rootView, rvExams, tvEmail, tvTestYetStarted, tvTotalSubscription, tvTotalTestCompleted, tvUserName);
    }
    // getResourceName gives the full name; for example, a missing rv_exams yields
    // "com.cyriro:id/rv_exams" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
