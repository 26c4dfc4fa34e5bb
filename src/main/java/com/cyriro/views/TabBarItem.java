/*
 * Shows a single tab: it inflates an icon-and-label layout into itself, fills it from its TabItem,
 * and swaps between the model's normal and selected images as its selected state changes. Clicks
 * go to the supplied listener together with whether the tab was already selected, so the parent
 * bar decides what else to clear.
 */
package com.cyriro.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyriro.R;
import com.cyriro.models.TabItem;

public class TabBarItem extends LinearLayout {

    /**
     * isAlreadySelected carries the tab's state from before the click is handled.
     */
    public interface TabBarItemInteraction {
        void onTabClick(TabBarItem item, boolean isAlreadySelected);
    }

    ImageView imageView;
    private TabItem mMenuItem;

    public TabBarItem(Context context) {
        super(context);
    }

    public TabBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this constructor sets the model, content and click handling; with the others imageView
     * and mMenuItem stay null.
     */
    public TabBarItem(Context context, final TabBarItemInteraction listener, TabItem menuItem) {
        super(context);
        mMenuItem = menuItem;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout and returns this view, so the lookups
        // below search inside the tab.
        View childView = (inflater != null) ? inflater.inflate(R.layout.tab_bar_item, this) : null;
        if (childView != null) {
            imageView = childView.findViewById(R.id.imageView);
            TextView textView = childView.findViewById(R.id.textView);

            imageView.setImageResource(menuItem.getImageId());
            textView.setText(menuItem.getName());
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // isSelected() is read before the listener changes anything, so it reflects
                    // the state prior to this click.
                    listener.onTabClick(TabBarItem.this, isSelected());
                }
            }
        });
    }

    @Override
    public void setSelected(boolean selected){
        // Skips the image swap for tabs built without content.
        if(imageView != null) {
            if(selected)
            {
                imageView.setImageResource(mMenuItem.getSelectedImageId());
            }
            else
            {
                imageView.setImageResource(mMenuItem.getImageId());
            }
        }
        // Keeps the framework's selected flag in step, which isSelected() and the click handler
        // rely on.
        super.setSelected(selected);
    }
}
