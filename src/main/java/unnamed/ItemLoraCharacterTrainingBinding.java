package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of res/layout/item_lora_character_training.xml (a character still training, in the lora selector). */
public final class ItemLoraCharacterTrainingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final MaterialCardView materialCard;
    @NonNull
    public final ShapeableImageView resourceImageBgIv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView trainingStatusTv;

    private ItemLoraCharacterTrainingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loadingView, @NonNull MaterialCardView materialCard, @NonNull ShapeableImageView resourceImageBgIv, @NonNull TextView titleTv, @NonNull TextView trainingStatusTv) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.materialCard = materialCard;
        this.resourceImageBgIv = resourceImageBgIv;
        this.titleTv = titleTv;
        this.trainingStatusTv = trainingStatusTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoraCharacterTrainingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoraCharacterTrainingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lora_character_training, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoraCharacterTrainingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) break missingId;
            id = R.id.materialCard;
            MaterialCardView materialCard = ViewBindings.findChildViewById(rootView, id);
            if (materialCard == null) break missingId;
            id = R.id.resourceImageBgIv;
            ShapeableImageView resourceImageBgIv = ViewBindings.findChildViewById(rootView, id);
            if (resourceImageBgIv == null) break missingId;
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) break missingId;
            id = R.id.trainingStatusTv;
            TextView trainingStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (trainingStatusTv == null) break missingId;
            return new ItemLoraCharacterTrainingBinding((ConstraintLayout) rootView, loadingView, materialCard, resourceImageBgIv, titleTv, trainingStatusTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
