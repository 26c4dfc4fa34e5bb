/*
 * Supplies the My Account pager's pages. getItem builds a new fragment for the position the pager
 * asks for, and getCount fixes the range at 0 to 4.
 */
package com.cyriro.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyriro.fragment.AccountFragment;
import com.cyriro.fragment.ProfileFragment;
import com.cyriro.fragment.ReportFragment;
import com.cyriro.fragment.ReviewsFragment;
import com.cyriro.fragment.SubscriptionFragment;

/**
 * My Account pages in tab order: Dashboard, Subscription, My Reports, My Profile, Reviews.
 */
public class AccountPagerAdapter extends FragmentPagerAdapter {

    public AccountPagerAdapter(@NonNull FragmentManager fm, int behavior, Context context) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return SubscriptionFragment.newInstance();
            case 2:
                return ReportFragment.newInstance();
            case 3:
                return ProfileFragment.newInstance();
            case 4:
                return ReviewsFragment.newInstance();
            default:
                // Position 0 lands here, and so would any position outside 1 to 4, giving the
                // dashboard page.
                return AccountFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of positions getItem handles and to the tab count; with 6,
        // position 5 would show a second dashboard page.
        return 5;
    }
}
