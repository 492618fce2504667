package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.daltarel.freepik.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout/fragment_emoji_picker.xml: the emoji picker sheet: a search field, the category pager with its tabs, and the search results grid.
 */
public final class FragmentEmojiPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final TabLayout emojiTabLayout;

    @NonNull
    public final View tabDivider;

    @NonNull
    public final FrameLayout emojiPagerContainer;

    @NonNull
    public final ViewPager2 emojiPager;

    @NonNull
    public final RecyclerView searchResults;

    public FragmentEmojiPickerBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEt, @NonNull TabLayout emojiTabLayout, @NonNull View tabDivider, @NonNull FrameLayout emojiPagerContainer, @NonNull ViewPager2 emojiPager, @NonNull RecyclerView searchResults) {
        this.rootView = rootView;
        this.searchEt = searchEt;
        this.emojiTabLayout = emojiTabLayout;
        this.tabDivider = tabDivider;
        this.emojiPagerContainer = emojiPagerContainer;
        this.emojiPager = emojiPager;
        this.searchResults = searchResults;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmojiPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmojiPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_emoji_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmojiPickerBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.searchEt;
        EditText searchEt = ViewBindings.findChildViewById(rootView, id);
        if (searchEt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.emojiTabLayout;
        TabLayout emojiTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (emojiTabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tabDivider;
        View tabDivider = ViewBindings.findChildViewById(rootView, id);
        if (tabDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.emojiPagerContainer;
        FrameLayout emojiPagerContainer = ViewBindings.findChildViewById(rootView, id);
        if (emojiPagerContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.emojiPager;
        ViewPager2 emojiPager = ViewBindings.findChildViewById(rootView, id);
        if (emojiPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.searchResults;
        RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
        if (searchResults == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new FragmentEmojiPickerBinding((LinearLayout) rootView, searchEt, emojiTabLayout, tabDivider, emojiPagerContainer, emojiPager, searchResults);
    }
}
