package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of res/layout/collection_description_item.xml. */
public final class CollectionDescriptionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Group shortGroup;
    @NonNull
    public final TextView descriptionShortTv;
    @NonNull
    public final TextView descriptionTv;

    private CollectionDescriptionItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group shortGroup, @NonNull TextView descriptionShortTv, @NonNull TextView descriptionTv) {
        this.rootView = rootView;
        this.shortGroup = shortGroup;
        this.descriptionShortTv = descriptionShortTv;
        this.descriptionTv = descriptionTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectionDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectionDescriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.collection_description_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectionDescriptionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.shortGroup;
            Group shortGroup = ViewBindings.findChildViewById(rootView, id);
            if (shortGroup == null) break missingId;
            id = R.id.descriptionShortTv;
            TextView descriptionShortTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionShortTv == null) break missingId;
            id = R.id.descriptionTv;
            TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) break missingId;
            return new CollectionDescriptionItemBinding((ConstraintLayout) rootView, shortGroup, descriptionShortTv, descriptionTv);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
