/*
 * Binds the list dashboard layout, which holds an included header, a tab layout, a spinner table,
 * a recycler view, empty-state and loading layouts, and six label text views. inflate builds the
 * tree and passes its root to bind. bind looks up each child by id in a fixed order, wraps the
 * included header in its own binding, and builds this binding only when all twelve children are
 * present. The first missing id stops the lookup and is reported by name.
 */
package com.cyriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.cyriro.R;

/**
 * Holds the root and one reference per required child; the header is kept as a nested binding
 * rather than as a bare view.
 */
public final class FragmentListDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DashboardHeaderBinding dashboardHeader;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TableLayout tbSpinner;

  @NonNull
  public final TextView tvFmge;

  @NonNull
  public final TextView tvMrcp;

  @NonNull
  public final TextView tvMrcs;

  @NonNull
  public final TextView tvNeetDm;

  @NonNull
  public final TextView tvNeetMch;

  @NonNull
  public final TextView tvNeetPg;

  private FragmentListDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull DashboardHeaderBinding dashboardHeader, @NonNull LinearLayout noData,
      @NonNull LinearLayout progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull TableLayout tbSpinner, @NonNull TextView tvFmge,
      @NonNull TextView tvMrcp, @NonNull TextView tvMrcs, @NonNull TextView tvNeetDm,
      @NonNull TextView tvNeetMch, @NonNull TextView tvNeetPg) {
    this.rootView = rootView;
    this.dashboardHeader = dashboardHeader;
    this.noData = noData;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tbSpinner = tbSpinner;
    this.tvFmge = tvFmge;
    this.tvMrcp = tvMrcp;
    this.tvMrcs = tvMrcs;
    this.tvNeetDm = tvNeetDm;
    this.tvNeetMch = tvNeetMch;
    this.tvNeetPg = tvNeetPg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root returned through getRoot is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns this layout's own root, which bind
    // needs; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_list_dashboard, parent, false);
    if (attachToParent) {
      // attachToParent set with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included header is found as a plain View first so its presence can be checked before
      // any typed binding is made.
      id = R.id.dashboard_header;
      View dashboardHeader = rootView.findViewById(id);
      if (dashboardHeader == null) {
        break missingId;
      }
      // Binds the include's root through DashboardHeaderBinding, so a child missing inside the
      // header throws from that call with its own id, before any later child here is checked.
      DashboardHeaderBinding binding_dashboardHeader = DashboardHeaderBinding.bind(dashboardHeader);

      id = R.id.no_data;
      // From here on, a missing view breaks out with id set to its own id, checked in the order
      // written.
      LinearLayout noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findViewById takes its target type from the variable, so a view with this id but of
      // another class throws ClassCastException instead of breaking out as missing.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tb_spinner;
      TableLayout tbSpinner = rootView.findViewById(id);
      if (tbSpinner == null) {
        break missingId;
      }

      id = R.id.tv_fmge;
      TextView tvFmge = rootView.findViewById(id);
      if (tvFmge == null) {
        break missingId;
      }

      id = R.id.tv_mrcp;
      TextView tvMrcp = rootView.findViewById(id);
      if (tvMrcp == null) {
        break missingId;
      }

      id = R.id.tv_mrcs;
      TextView tvMrcs = rootView.findViewById(id);
      if (tvMrcs == null) {
        break missingId;
      }

      id = R.id.tv_neet_dm;
      TextView tvNeetDm = rootView.findViewById(id);
      if (tvNeetDm == null) {
        break missingId;
      }

      id = R.id.tv_neet_mch;
      TextView tvNeetMch = rootView.findViewById(id);
      if (tvNeetMch == null) {
        break missingId;
      }

      id = R.id.tv_neet_pg;
      TextView tvNeetPg = rootView.findViewById(id);
      if (tvNeetPg == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after every lookup
      // has succeeded.
      return new FragmentListDashboardBinding((LinearLayout) rootView, binding_dashboardHeader,
          noData, progressBar, recyclerView, tabLayout, tbSpinner, tvFmge, tvMrcp, tvMrcs,
          tvNeetDm, tvNeetMch, tvNeetPg);
    }
    // Turns the stored numeric id into its resource name, such as the one for tv_neet_pg, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
