package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of layout/collect_collection_item.xml (a row of the collect sheet), bound by CollectionItemAdapterDelegate. */
public final class CollectCollectionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView collectionAddIcon;
    @NonNull
    public final View collectionCoverMask;
    @NonNull
    public final TextView collectionInfoTv;
    @NonNull
    public final ShapeableImageView collectionPreviewSiv;
    @NonNull
    public final ImageView collectionPrivateIconIv;
    @NonNull
    public final TextView collectionTitleTv;

    public CollectCollectionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView collectionAddIcon, @NonNull View collectionCoverMask,
            @NonNull TextView collectionInfoTv, @NonNull ShapeableImageView collectionPreviewSiv, @NonNull ImageView collectionPrivateIconIv,
            @NonNull TextView collectionTitleTv) {
        this.rootView = rootView;
        this.collectionAddIcon = collectionAddIcon;
        this.collectionCoverMask = collectionCoverMask;
        this.collectionInfoTv = collectionInfoTv;
        this.collectionPreviewSiv = collectionPreviewSiv;
        this.collectionPrivateIconIv = collectionPrivateIconIv;
        this.collectionTitleTv = collectionTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
