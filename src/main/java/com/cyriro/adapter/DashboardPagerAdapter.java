/*
 * Supplies the dashboard pager's pages. getItem builds a new fragment per position, and getCount
 * fixes the range at 0 to 2.
 */
package com.cyriro.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyriro.fragment.CourseTabFragment;
import com.cyriro.fragment.DashBoardListFragment;
import com.cyriro.fragment.SubscriptionFragment;

/**
 * Dashboard pages in tab order: Home, Courses, Subscription.
 */
public class DashboardPagerAdapter extends FragmentPagerAdapter {

    public DashboardPagerAdapter(@NonNull FragmentManager fm, int behavior, Context context) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return CourseTabFragment.newInstance();
            case 2:
                return SubscriptionFragment.newInstance();
            default:
                // Position 0 lands here, as would any position other than 1 or 2.
                return DashBoardListFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Must match the cases above; raising it without a new case repeats the home page.
        return 3;
    }
}
