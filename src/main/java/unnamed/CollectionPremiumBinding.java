package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/collection_premium.xml. */
public final class CollectionPremiumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView collectionTitleTv;

    @NonNull
    public final TextView collectionInfoTv;

    @NonNull
    public final LinearLayout collectionInfoLl;

    @NonNull
    public final ImageView collectionPreviewIV;

    @NonNull
    public final ImageView collectionPreview2IV;

    @NonNull
    public final ImageView collectionPreview3IV;

    @NonNull
    public final ImageView optionsIconIv;

    private CollectionPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView collectionTitleTv, @NonNull TextView collectionInfoTv, @NonNull LinearLayout collectionInfoLl, @NonNull ImageView collectionPreviewIV, @NonNull ImageView collectionPreview2IV, @NonNull ImageView collectionPreview3IV, @NonNull ImageView optionsIconIv) {
        this.rootView = rootView;
        this.collectionTitleTv = collectionTitleTv;
        this.collectionInfoTv = collectionInfoTv;
        this.collectionInfoLl = collectionInfoLl;
        this.collectionPreviewIV = collectionPreviewIV;
        this.collectionPreview2IV = collectionPreview2IV;
        this.collectionPreview3IV = collectionPreview3IV;
        this.optionsIconIv = optionsIconIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectionPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectionPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.collection_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectionPremiumBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.collectionTitleTv;
            TextView collectionTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (collectionTitleTv == null) {
                break missingId;
            }
            id = R.id.collectionInfoTv;
            TextView collectionInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (collectionInfoTv == null) {
                break missingId;
            }
            id = R.id.collectionInfoLl;
            LinearLayout collectionInfoLl = ViewBindings.findChildViewById(rootView, id);
            if (collectionInfoLl == null) {
                break missingId;
            }
            id = R.id.collectionPreviewIV;
            ImageView collectionPreviewIV = ViewBindings.findChildViewById(rootView, id);
            if (collectionPreviewIV == null) {
                break missingId;
            }
            id = R.id.collectionPreview2IV;
            ImageView collectionPreview2IV = ViewBindings.findChildViewById(rootView, id);
            if (collectionPreview2IV == null) {
                break missingId;
            }
            id = R.id.collectionPreview3IV;
            ImageView collectionPreview3IV = ViewBindings.findChildViewById(rootView, id);
            if (collectionPreview3IV == null) {
                break missingId;
            }
            id = R.id.optionsIconIv;
            ImageView optionsIconIv = ViewBindings.findChildViewById(rootView, id);
            if (optionsIconIv == null) {
                break missingId;
            }
            return new CollectionPremiumBinding((ConstraintLayout) rootView, collectionTitleTv, collectionInfoTv, collectionInfoLl, collectionPreviewIV, collectionPreview2IV, collectionPreview3IV, optionsIconIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
