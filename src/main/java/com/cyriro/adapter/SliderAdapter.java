/*
 * Feeds the dashboard slider: getCount is the number of URLs, and each bind starts a Glide load of
 * one URL into the page's image view. The list is kept by reference, so the slider reads whatever
 * it holds at the time.
 */
package com.cyriro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.cyriro.databinding.ItemSliderBinding;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

/**
 * The dashboard's slider images, loaded by Glide from their URLs.
 */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {
    private final Context mContext;
    /**
     * This is the caller's list object, not a copy, so adding to or removing from it changes what
     * getCount returns.
     */
    private final List<String> mImages;

    public SliderAdapter(Context context, List<String> images) {
        mContext = context;
        mImages = images;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        return new SliderAdapterVH(ItemSliderBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        // Glide loads the image asynchronously, tied to the adapter's context, so the image view
        // may stay empty until the load finishes.
        Glide.with(mContext).load(mImages.get(position)).into(viewHolder.binding.ivAutoImageSlider);
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        final ItemSliderBinding binding;

        SliderAdapterVH(ItemSliderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
