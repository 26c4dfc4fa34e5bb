/*
 * Builds a pager whose pages come from DashboardPagerAdapter and a tab bar kept in step with it.
 * Page changes update the selected tab, and tab clicks go to MainActivity, which must implement
 * the tab bar's click listener because the activity is cast to it. The activity can then move the
 * pager with setPageOnTab. reloadData refreshes course data on those child pages that are
 * DashBoardListFragment instances and still have a view.
 */
package com.cyriro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyriro.R;
import com.cyriro.activity.MainActivity;
import com.cyriro.adapter.DashboardPagerAdapter;
import com.cyriro.api.Keys;
import com.cyriro.databinding.FragmentDashboardBinding;
import com.cyriro.models.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the Home, Courses and Subscription pages with a TabBar; its fourth tab, My Account, is
 * handled by MainActivity.
 */
public class DashBoardFragment extends BaseFragment {
    private FragmentDashboardBinding binding;

    public static DashBoardFragment newInstance() {
        Bundle args = new Bundle();
        DashBoardFragment fragment = new DashBoardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED; other
        // pages the adapter keeps stay at STARTED.
        binding.pager.setAdapter(new DashboardPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, getContext()));

        // Tab order matches the adapter's page order; My Account has no page here.
        List<TabItem> items = new ArrayList<>();
        items.add(new TabItem(getString(R.string.home), R.drawable.home, R.drawable.home_sel));
        items.add(new TabItem(getString(R.string.courses), R.drawable.report_icon, R.drawable.report_active_icon));
        items.add(new TabItem(getString(R.string.subscription), R.drawable.subscription_icon, R.drawable.subscription_active_icon));
        items.add(new TabItem(getString(R.string.my_account), R.drawable.my_account_icon, R.drawable.my_account_active_icon));
        binding.tabBar.setMenuItems(items);
        // This cast throws if the host activity is not MainActivity.
        binding.tabBar.setOnMenuClickListener((MainActivity) getActivity());

        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                binding.tabBar.setSelectedIndex(i);
            }
        });
        // Selecting index 0 by hand covers the first page, because ViewPager does not fire
        // onPageSelected for the page shown when the adapter is set.
        binding.tabBar.setSelectedIndex(0);
        return binding.getRoot();
    }

    /**
     * Works only after onCreateView has set binding. ViewPager clamps an out-of-range index to the
     * nearest page, so 3 with three pages shows the last one.
     */
    public void setPageOnTab(int index) {
        binding.pager.setCurrentItem(index);
    }

    // RELOAD THE PLANS OF THE HOME PAGE
    public void reloadData() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            // Pages without a view, not yet created or already destroyed, are skipped, so getData
            // runs only where it can update the screen.
            if (fragment instanceof DashBoardListFragment && fragment.getView() != null) {
                ((DashBoardListFragment) fragment).getData(Keys.COURSE_TYPE);
            }
        }
    }
}
