package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout/item_creator_style.xml (a creator's style in a grid). */
public final class ItemCreatorStyleBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final FrameLayout clickCard;

    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final TextView styleNameTv;

    @NonNull
    public final ImageView stylePreviewIv;

    private ItemCreatorStyleBinding(@NonNull MaterialCardView rootView, @NonNull FrameLayout clickCard, @NonNull MaterialCardView rootCard, @NonNull TextView styleNameTv, @NonNull ImageView stylePreviewIv) {
        this.rootView = rootView;
        this.clickCard = clickCard;
        this.rootCard = rootCard;
        this.styleNameTv = styleNameTv;
        this.stylePreviewIv = stylePreviewIv;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreatorStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreatorStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_creator_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreatorStyleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clickCard;
            FrameLayout clickCard = ViewBindings.findChildViewById(rootView, id);
            if (clickCard == null) {
                break missingId;
            }
            MaterialCardView rootCard = (MaterialCardView) rootView;
            id = R.id.styleNameTv;
            TextView styleNameTv = ViewBindings.findChildViewById(rootView, id);
            if (styleNameTv == null) {
                break missingId;
            }
            id = R.id.stylePreviewIv;
            ImageView stylePreviewIv = ViewBindings.findChildViewById(rootView, id);
            if (stylePreviewIv == null) {
                break missingId;
            }
            return new ItemCreatorStyleBinding((MaterialCardView) rootView, clickCard, rootCard, styleNameTv, stylePreviewIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
