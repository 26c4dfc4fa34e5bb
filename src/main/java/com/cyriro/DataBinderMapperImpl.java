/*
 * Resolves this app's data-binding layouts in both directions. getDataBinder returns a binding
 * only when the layout id and the root view's tag match the same one of the two pairs, and
 * getLayoutId maps a tag back to its layout id. The view-array form and convertBrIdToString give
 * nothing beyond the fixed answers below. The androidx mapper of the same name registers this
 * class.
 */
package com.cyriro;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyriro.databinding.FragmentForgotPasswordBindingImpl;
import com.cyriro.databinding.FragmentTopicsBindingImpl;

/**
 * Maps the app's two data-binding layouts to their binding classes, by layout id and by the root
 * tag that each layout carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * getDataBinder and getLayoutId both compare against these exact strings, so each must match
     * the tag set on its layout's root view.
     */
    private static final String TAG_FORGOT_PASSWORD = "layout/fragment_forgot_password_0";
    private static final String TAG_TOPICS = "layout/fragment_topics_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag may be null; calling equals on the constant then returns false instead of
        // throwing, so a tagless view falls through to the exception below.
        Object tag = view.getTag();
        if (layoutId == R.layout.fragment_forgot_password && TAG_FORGOT_PASSWORD.equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_topics && TAG_TOPICS.equals(tag)) {
            return new FragmentTopicsBindingImpl(component, view);
        }
        // A known layout id with a wrong tag is an error, and the bad tag appears in the message;
        // any other layout id returns null, meaning this mapper has no binding for it.
        if (layoutId == R.layout.fragment_forgot_password || layoutId == R.layout.fragment_topics) {
            throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here is bound from several root views, so this form always yields null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (TAG_FORGOT_PASSWORD.equals(tag)) {
            return R.layout.fragment_forgot_password;
        }
        if (TAG_TOPICS.equals(tag)) {
            return R.layout.fragment_topics;
        }
        // 0 marks an unknown tag, since no Android resource id is 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name; every other id maps to null.
        return localId == 0 ? "_all" : null;
    }
}
