/*
 * Builds the account area: a ViewPager filled by AccountPagerAdapter under a custom TabBar with
 * five labelled tabs. Swiping the pager marks the matching tab through onPageSelected. Tab taps go
 * to MainActivity as the menu listener, which can move the pager through setPageOnTab. Tabs and
 * pages are matched only by index, so tab n stands for page n.
 */
package com.cyriro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyriro.R;
import com.cyriro.activity.MainActivity;
import com.cyriro.adapter.AccountPagerAdapter;
import com.cyriro.models.TabItem;
import com.cyriro.views.TabBar;

import java.util.ArrayList;
import java.util.List;

public class MyAccountFragment extends BaseFragment {
    ViewPager viewPager;
    AccountPagerAdapter accountPagerAdapter;

    public static MyAccountFragment newInstance() {
        Bundle args = new Bundle();
        MyAccountFragment fragment = new MyAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        viewPager = view.findViewById(R.id.pager);
        // Uses the child fragment manager, which ties the pages to this fragment's lifecycle;
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state.
        accountPagerAdapter = new AccountPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, getContext());

        viewPager.setAdapter(accountPagerAdapter);

        final TabBar tabBar = view.findViewById(R.id.tab_bar);

        List<TabItem> items = new ArrayList<>();
        items.add(new TabItem(getString(R.string.dashboard), R.drawable.home, R.drawable.home_sel));
        items.add(new TabItem(getString(R.string.subscription), R.drawable.subscription_icon, R.drawable.subscription_active_icon));
        items.add(new TabItem(getString(R.string.my_reports), R.drawable.report_icon, R.drawable.report_active_icon));
        items.add(new TabItem(getString(R.string.my_profile), R.drawable.my_account_icon, R.drawable.my_account_active_icon));
        items.add(new TabItem(getString(R.string.reviews), R.drawable.reviews_icon, R.drawable.reviews_active_icon));

        tabBar.setMenuItems(items);
        // The cast requires the host activity to be MainActivity.
        tabBar.setOnMenuClickListener((MainActivity) getActivity());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabBar.setSelectedIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Marks the first tab to match page 0, which the pager shows first.
        tabBar.setSelectedIndex(0);
        return view;
    }

    /**
     * viewPager is assigned only in onCreateView, so this needs the view to exist; index is a page
     * position, with 0 for the first page.
     */
    public void setPageOnTab(int index) {
        viewPager.setCurrentItem(index);
    }
}
