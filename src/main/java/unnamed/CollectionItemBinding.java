package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/collection_item.xml. */
public final class CollectionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView collectionTitleTv;

    @NonNull
    public final ImageView collectionPreviewIV;

    @NonNull
    public final ImageView optionsIconIv;

    @NonNull
    public final TextView collectionSeeMoreTv;

    @NonNull
    public final ImageView collectionPreview2IV;

    @NonNull
    public final ImageView collectionPreview3IV;

    private CollectionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull TextView collectionTitleTv, @NonNull ImageView collectionPreviewIV, @NonNull ImageView optionsIconIv, @NonNull TextView collectionSeeMoreTv, @NonNull ImageView collectionPreview2IV, @NonNull ImageView collectionPreview3IV) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.collectionTitleTv = collectionTitleTv;
        this.collectionPreviewIV = collectionPreviewIV;
        this.optionsIconIv = optionsIconIv;
        this.collectionSeeMoreTv = collectionSeeMoreTv;
        this.collectionPreview2IV = collectionPreview2IV;
        this.collectionPreview3IV = collectionPreview3IV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.collection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.collectionTitleTv;
            TextView collectionTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (collectionTitleTv == null) {
                break missingId;
            }
            id = R.id.collectionPreviewIV;
            ImageView collectionPreviewIV = ViewBindings.findChildViewById(rootView, id);
            if (collectionPreviewIV == null) {
                break missingId;
            }
            id = R.id.optionsIconIv;
            ImageView optionsIconIv = ViewBindings.findChildViewById(rootView, id);
            if (optionsIconIv == null) {
                break missingId;
            }
            id = R.id.collectionSeeMoreTv;
            TextView collectionSeeMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (collectionSeeMoreTv == null) {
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
            return new CollectionItemBinding((ConstraintLayout) rootView, rootLayout, collectionTitleTv, collectionPreviewIV, optionsIconIv, collectionSeeMoreTv, collectionPreview2IV, collectionPreview3IV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
