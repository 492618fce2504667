package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** View binding of layout/item_community_creation.xml. */
public final class ItemCommunityCreationBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ShapeableImageView creationImageView;

    @NonNull
    public final ImageView playIconIv;

    @NonNull
    public final LinearLayout videoDurationContainer;

    @NonNull
    public final MaterialTextView videoDurationTv;

    private ItemCommunityCreationBinding(@NonNull MaterialCardView rootView, @NonNull ShapeableImageView creationImageView,
            @NonNull ImageView playIconIv, @NonNull LinearLayout videoDurationContainer, @NonNull MaterialTextView videoDurationTv) {
        this.rootView = rootView;
        this.creationImageView = creationImageView;
        this.playIconIv = playIconIv;
        this.videoDurationContainer = videoDurationContainer;
        this.videoDurationTv = videoDurationTv;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommunityCreationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommunityCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_community_creation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommunityCreationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.creationImageView;
            ShapeableImageView creationImageView = ViewBindings.findChildViewById(rootView, id);
            if (creationImageView == null) {
                break missingId;
            }
            id = R.id.playIconIv;
            ImageView playIconIv = ViewBindings.findChildViewById(rootView, id);
            if (playIconIv == null) {
                break missingId;
            }
            id = R.id.videoDurationContainer;
            LinearLayout videoDurationContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoDurationContainer == null) {
                break missingId;
            }
            id = R.id.videoDurationTv;
            MaterialTextView videoDurationTv = ViewBindings.findChildViewById(rootView, id);
            if (videoDurationTv == null) {
                break missingId;
            }
            return new ItemCommunityCreationBinding((MaterialCardView) rootView, creationImageView, playIconIv,
                    videoDurationContainer, videoDurationTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
