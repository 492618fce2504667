package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of res/layout/item_lora_character.xml (a character row of the lora selector). */
public final class ItemLoraCharacterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Space cardSlot;
    @NonNull
    public final MaterialCardView materialCard;
    @NonNull
    public final ImageView optionIconIv;
    @NonNull
    public final ShapeableImageView resourceImageBgIv;
    @NonNull
    public final ImageView selectedCheckIv;
    @NonNull
    public final TextView titleTv;

    private ItemLoraCharacterBinding(@NonNull ConstraintLayout rootView, @NonNull Space cardSlot, @NonNull MaterialCardView materialCard, @NonNull ImageView optionIconIv, @NonNull ShapeableImageView resourceImageBgIv, @NonNull ImageView selectedCheckIv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.cardSlot = cardSlot;
        this.materialCard = materialCard;
        this.optionIconIv = optionIconIv;
        this.resourceImageBgIv = resourceImageBgIv;
        this.selectedCheckIv = selectedCheckIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoraCharacterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoraCharacterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lora_character, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoraCharacterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cardSlot;
            Space cardSlot = ViewBindings.findChildViewById(rootView, id);
            if (cardSlot == null) break missingId;
            id = R.id.materialCard;
            MaterialCardView materialCard = ViewBindings.findChildViewById(rootView, id);
            if (materialCard == null) break missingId;
            id = R.id.optionIconIv;
            ImageView optionIconIv = ViewBindings.findChildViewById(rootView, id);
            if (optionIconIv == null) break missingId;
            id = R.id.resourceImageBgIv;
            ShapeableImageView resourceImageBgIv = ViewBindings.findChildViewById(rootView, id);
            if (resourceImageBgIv == null) break missingId;
            id = R.id.selectedCheckIv;
            ImageView selectedCheckIv = ViewBindings.findChildViewById(rootView, id);
            if (selectedCheckIv == null) break missingId;
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) break missingId;
            return new ItemLoraCharacterBinding((ConstraintLayout) rootView, cardSlot, materialCard, optionIconIv, resourceImageBgIv, selectedCheckIv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
