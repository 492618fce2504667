package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.PremiumBadgeBinding;
import com.daltarel.freepik.R;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of layout/collection_resource_complete_item.xml. */
public final class CollectionResourceCompleteItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView imageResourceIv;

    @NonNull
    public final TextView authorNameTv;

    @NonNull
    public final View aiGeneratedBadgeView;

    @NonNull
    public final ShapeableImageView unCollectActionSiv;

    @NonNull
    public final ShapeableImageView downloadActionSiv;

    @NonNull
    public final PremiumBadgeBinding premiumBadgeView;

    private CollectionResourceCompleteItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView imageResourceIv, @NonNull TextView authorNameTv, @NonNull View aiGeneratedBadgeView, @NonNull ShapeableImageView unCollectActionSiv, @NonNull ShapeableImageView downloadActionSiv, @NonNull PremiumBadgeBinding premiumBadgeView) {
        this.rootView = rootView;
        this.imageResourceIv = imageResourceIv;
        this.authorNameTv = authorNameTv;
        this.aiGeneratedBadgeView = aiGeneratedBadgeView;
        this.unCollectActionSiv = unCollectActionSiv;
        this.downloadActionSiv = downloadActionSiv;
        this.premiumBadgeView = premiumBadgeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectionResourceCompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectionResourceCompleteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.collection_resource_complete_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectionResourceCompleteItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageResourceIv;
            ShapeableImageView imageResourceIv = ViewBindings.findChildViewById(rootView, id);
            if (imageResourceIv == null) {
                break missingId;
            }
            id = R.id.authorNameTv;
            TextView authorNameTv = ViewBindings.findChildViewById(rootView, id);
            if (authorNameTv == null) {
                break missingId;
            }
            id = R.id.aiGeneratedBadgeView;
            View aiGeneratedBadgeView = ViewBindings.findChildViewById(rootView, id);
            if (aiGeneratedBadgeView == null) {
                break missingId;
            }
            id = R.id.unCollectActionSiv;
            ShapeableImageView unCollectActionSiv = ViewBindings.findChildViewById(rootView, id);
            if (unCollectActionSiv == null) {
                break missingId;
            }
            id = R.id.downloadActionSiv;
            ShapeableImageView downloadActionSiv = ViewBindings.findChildViewById(rootView, id);
            if (downloadActionSiv == null) {
                break missingId;
            }
            id = R.id.premiumBadgeView;
            View premiumBadgeViewView = ViewBindings.findChildViewById(rootView, id);
            if (premiumBadgeViewView == null) {
                break missingId;
            }
            PremiumBadgeBinding premiumBadgeView = PremiumBadgeBinding.bind(premiumBadgeViewView);
            return new CollectionResourceCompleteItemBinding((ConstraintLayout) rootView, imageResourceIv, authorNameTv, aiGeneratedBadgeView, unCollectActionSiv, downloadActionSiv, premiumBadgeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
