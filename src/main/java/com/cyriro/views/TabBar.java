/*
 * Lays out a row of equal-width tabs built from a list of TabItem models and tracks which one is
 * selected. setMenuItems creates one TabBarItem child per model, and each child reports its clicks
 * back through onTabClick. That method moves the highlight, records the clicked child's position
 * and passes the matching model to the outside listener. The stored position is used as an index
 * into both the children and mItems, so the two stay aligned only while the tabs are the only
 * children, in list order.
 */
package com.cyriro.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cyriro.interfaces.TabItemInteraction;
import com.cyriro.models.TabItem;

import java.util.List;

public class TabBar extends LinearLayout implements TabBarItem.TabBarItemInteraction {


    /**
     * -1 means no tab is selected; otherwise a child position that also indexes mItems.
     */
    private int mSelectedIndex = -1;
    private List<TabItem> mItems;

    private boolean isDetailPageSelection;
    private TabItemInteraction mClickListener;

    public TabBar(Context context) {
        super(context);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public TabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Appends one tab per item after any existing children, in list order, so child position i
     * shows mItems.get(i).
     */
    public void setMenuItems(List<TabItem> items) {
        mItems = items;
        for (TabItem item : items) {
            addTab(getContext(), item);
        }
    }

    public TabItem getMenuItem(int position) {
        return mItems.get(position);
    }

    private void addTab(Context context, TabItem menuItem) {

        // Zero width with weight 1 makes every tab take an equal share of the row's width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1f;

        TabBarItem item = new TabBarItem(context, this, menuItem);
        item.setLayoutParams(params);
        addView(item);

    }

    public void setOnMenuClickListener(TabItemInteraction listener) {
        mClickListener = listener;
    }


    @Override
    public void onTabClick(TabBarItem item, boolean isAlreadySelected) {
        // The clicked tab is highlighted even when it was already selected; the previous tab is
        // cleared only when the click moved the selection.
        item.setSelected(true);
        if (!isAlreadySelected) {
            TabBarItem oldItem;
            if (mSelectedIndex >= 0) {
                oldItem = (TabBarItem) getChildAt(mSelectedIndex);
                if (oldItem != null) {
                    oldItem.setSelected(false);
                }
            }
        }

        // For example, clicking the third tab stores 2 and hands mItems.get(2) to the listener.
        mSelectedIndex = indexOfChild(item);
        if (mClickListener != null) {
            mClickListener.onTabClick(mItems.get(mSelectedIndex));
        }
    }

    /**
     * Changes the highlight without notifying the listener.
     */
    public void setSelectedIndex(int index) {
        TabBarItem oldItem = null;
        if (mSelectedIndex >= 0) {
            oldItem = (TabBarItem) getChildAt(mSelectedIndex);
            if (oldItem != null) {
                oldItem.setSelected(false);
            }
        }
        // With -1 only the highlight is cleared and mSelectedIndex keeps its previous value, so
        // getSelectedIndex still reports the old tab.
        if (index == -1) {
            oldItem = (TabBarItem) getChildAt(mSelectedIndex);
            if (oldItem != null) {
                oldItem.setSelected(false);
            }
        } else {
            mSelectedIndex = index;
            if (index >= 0) {
                oldItem = (TabBarItem) getChildAt(mSelectedIndex);
                if (oldItem != null) {
                    oldItem.setSelected(true);
                }
            }
            isDetailPageSelection = false;
        }
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

}
