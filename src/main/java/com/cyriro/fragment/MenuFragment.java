/*
 * Builds the drawer menu: a header with the stored user's email and phone and a close button, and
 * a list of fixed item names. The close button and list taps both go to the host activity through
 * MenuItemInteraction, which onAttach takes from the context. A host without that interface gets a
 * menu whose taps do nothing, because both listeners check for null.
 */
package com.cyriro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.cyriro.databinding.FragmentMenuBinding;
import com.cyriro.databinding.FragmentMenuItemBinding;
import com.cyriro.interfaces.MenuItemInteraction;
import com.cyriro.models.MenuItem;
import com.cyriro.models.User;
import com.cyriro.utils.AppPreferences;

import java.util.Arrays;
import java.util.List;

/**
 * The drawer menu. Its item names are the ones MainActivity.onMenuClick matches.
 */
public class MenuFragment extends BaseFragment {
    /**
     * This order is the list's row order, and a tapped position is used directly as an index into
     * the items built from it.
     */
    private static final List<String> MENU_NAMES = Arrays.asList("Home", "Courses", "Subscriptions",
            "About Us", "Important Links", "Logout");

    private MenuItemInteraction mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MenuItemInteraction) {
            mListener = (MenuItemInteraction) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMenuBinding binding = FragmentMenuBinding.inflate(inflater, container, false);
        User user = AppPreferences.getUser();
        binding.layoutHeader.tvEmail.setText(user.getEmail());
        binding.layoutHeader.tvPhn.setText(user.getPhn());
        binding.layoutHeader.imvCross.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onPopClick();
        });

        MenuItem[] items = new MenuItem[MENU_NAMES.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = new MenuItem(MENU_NAMES.get(i));
        }
        binding.listView.setAdapter(new ArrayAdapter<MenuItem>(requireContext(), 0, items) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // A recycled row view is rebound rather than inflated again; the resource ID 0
                // given to ArrayAdapter is never used, because getView is overridden.
                FragmentMenuItemBinding itemBinding = convertView == null
                        ? FragmentMenuItemBinding.inflate(inflater, parent, false)
                        : FragmentMenuItemBinding.bind(convertView);
                itemBinding.txtName.setText(getItem(position).getName());
                return itemBinding.getRoot();
            }
        });
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null)
                mListener.onMenuClick(items[position]);
        });
        return binding.getRoot();
    }
}
