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

/** View binding of layout/speaker_card.xml: one speaker slot of the voice-over screen. */
public final class SpeakerCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View placeholderBackground;

    @NonNull
    public final ImageView placeholderIcon;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final View avatarOverlay;

    @NonNull
    public final ImageView menuButton;

    @NonNull
    public final TextView nameTv;

    private SpeakerCardBinding(@NonNull ConstraintLayout root, @NonNull View placeholderBackground, @NonNull ImageView placeholderIcon, @NonNull ImageView avatarImage, @NonNull View avatarOverlay, @NonNull ImageView menuButton, @NonNull TextView nameTv) {
        this.root = root;
        this.placeholderBackground = placeholderBackground;
        this.placeholderIcon = placeholderIcon;
        this.avatarImage = avatarImage;
        this.avatarOverlay = avatarOverlay;
        this.menuButton = menuButton;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SpeakerCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeakerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.speaker_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeakerCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.placeholderBackground;
            View placeholderBackground = ViewBindings.findChildViewById(rootView, id);
            if (placeholderBackground == null) {
                break missingId;
            }
            id = R.id.placeholderIcon;
            ImageView placeholderIcon = ViewBindings.findChildViewById(rootView, id);
            if (placeholderIcon == null) {
                break missingId;
            }
            id = R.id.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.avatarOverlay;
            View avatarOverlay = ViewBindings.findChildViewById(rootView, id);
            if (avatarOverlay == null) {
                break missingId;
            }
            id = R.id.menuButton;
            ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }
            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }
            return new SpeakerCardBinding((ConstraintLayout) rootView, placeholderBackground, placeholderIcon, avatarImage, avatarOverlay, menuButton, nameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
