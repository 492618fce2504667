package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import android.widget.FrameLayout;
import android.widget.TextView;

/** View binding of layout/item_thread_toggle.xml. */
public final class ItemThreadToggleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView threadToggleTv;

    private ItemThreadToggleBinding(@NonNull FrameLayout rootView, @NonNull TextView threadToggleTv) {
        this.rootView = rootView;
        this.threadToggleTv = threadToggleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThreadToggleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThreadToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_thread_toggle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThreadToggleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.threadToggleTv;
            TextView threadToggleTv = ViewBindings.findChildViewById(rootView, id);
            if (threadToggleTv == null) {
                break missingId;
            }
            return new ItemThreadToggleBinding((FrameLayout) rootView, threadToggleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
