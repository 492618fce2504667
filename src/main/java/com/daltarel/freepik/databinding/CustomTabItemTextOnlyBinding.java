package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.views.RoundedCornerLayout;

/** View binding of layout/custom_tab_item_text_only.xml (a tab's custom view: icon and title). */
public final class CustomTabItemTextOnlyBinding implements ViewBinding {
    @NonNull
    private final RoundedCornerLayout rootView;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final TextView titleTv;

    private CustomTabItemTextOnlyBinding(@NonNull RoundedCornerLayout rootView, @NonNull ImageView iconIv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RoundedCornerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTabItemTextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTabItemTextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_tab_item_text_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTabItemTextOnlyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iconIv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            return new CustomTabItemTextOnlyBinding((RoundedCornerLayout) rootView, iconIv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
