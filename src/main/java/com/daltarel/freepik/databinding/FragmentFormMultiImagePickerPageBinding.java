package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of fragment_form_multi_image_picker_page.xml. */
public final class FragmentFormMultiImagePickerPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView infoIv;
    @NonNull
    public final RecyclerView itemsRv;
    @NonNull
    public final ConstraintLayout labelContainer;
    @NonNull
    public final TextView labelTv;

    private FragmentFormMultiImagePickerPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView infoIv, @NonNull RecyclerView itemsRv, @NonNull ConstraintLayout labelContainer, @NonNull TextView labelTv) {
        this.rootView = rootView;
        this.infoIv = infoIv;
        this.itemsRv = itemsRv;
        this.labelContainer = labelContainer;
        this.labelTv = labelTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFormMultiImagePickerPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFormMultiImagePickerPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_form_multi_image_picker_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFormMultiImagePickerPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.infoIv;
            ImageView infoIv = ViewBindings.findChildViewById(rootView, id);
            if (infoIv == null) {
                break missingId;
            }
            id = R.id.itemsRv;
            RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
            if (itemsRv == null) {
                break missingId;
            }
            id = R.id.labelContainer;
            ConstraintLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
            if (labelContainer == null) {
                break missingId;
            }
            id = R.id.labelTv;
            TextView labelTv = ViewBindings.findChildViewById(rootView, id);
            if (labelTv == null) {
                break missingId;
            }
            return new FragmentFormMultiImagePickerPageBinding((ConstraintLayout) rootView, infoIv, itemsRv, labelContainer, labelTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
