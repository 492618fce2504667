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
import com.google.android.material.card.MaterialCardView;

/** View binding of music_model_item.xml. */
public final class MusicModelItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final LinearLayout modelChipsContainer;
    @NonNull
    public final ImageView modelIconIv;
    @NonNull
    public final TextView modelNameTv;
    @NonNull
    public final ImageView selectedCheckIv;

    private MusicModelItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card, @NonNull LinearLayout modelChipsContainer, @NonNull ImageView modelIconIv, @NonNull TextView modelNameTv, @NonNull ImageView selectedCheckIv) {
        this.rootView = rootView;
        this.card = card;
        this.modelChipsContainer = modelChipsContainer;
        this.modelIconIv = modelIconIv;
        this.modelNameTv = modelNameTv;
        this.selectedCheckIv = selectedCheckIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicModelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicModelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.music_model_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicModelItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = R.id.modelChipsContainer;
            LinearLayout modelChipsContainer = ViewBindings.findChildViewById(rootView, id);
            if (modelChipsContainer == null) {
                break missingId;
            }
            id = R.id.modelIconIv;
            ImageView modelIconIv = ViewBindings.findChildViewById(rootView, id);
            if (modelIconIv == null) {
                break missingId;
            }
            id = R.id.modelNameTv;
            TextView modelNameTv = ViewBindings.findChildViewById(rootView, id);
            if (modelNameTv == null) {
                break missingId;
            }
            id = R.id.selectedCheckIv;
            ImageView selectedCheckIv = ViewBindings.findChildViewById(rootView, id);
            if (selectedCheckIv == null) {
                break missingId;
            }
            return new MusicModelItemBinding((ConstraintLayout) rootView, card, modelChipsContainer, modelIconIv, modelNameTv, selectedCheckIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
