package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** View binding of video_unlimited_mode_option_view.xml. */
public final class VideoUnlimitedModeOptionViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView descriptionTv;
    @NonNull
    public final TextView learnMoreTv;
    @NonNull
    public final LinearProgressIndicator priorityBar;
    @NonNull
    public final MaterialCardView priorityCard;
    @NonNull
    public final ImageView priorityInfoIv;
    @NonNull
    public final TextView priorityLabelTv;
    @NonNull
    public final TextView resetTv;
    @NonNull
    public final TextView secondDescriptionTv;
    @NonNull
    public final TextView spentTv;
    @NonNull
    public final SwitchMaterial unlimitedSwitch;

    private VideoUnlimitedModeOptionViewBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionTv, @NonNull TextView learnMoreTv, @NonNull LinearProgressIndicator priorityBar, @NonNull MaterialCardView priorityCard, @NonNull ImageView priorityInfoIv, @NonNull TextView priorityLabelTv, @NonNull TextView resetTv, @NonNull TextView secondDescriptionTv, @NonNull TextView spentTv, @NonNull SwitchMaterial unlimitedSwitch) {
        this.rootView = rootView;
        this.descriptionTv = descriptionTv;
        this.learnMoreTv = learnMoreTv;
        this.priorityBar = priorityBar;
        this.priorityCard = priorityCard;
        this.priorityInfoIv = priorityInfoIv;
        this.priorityLabelTv = priorityLabelTv;
        this.resetTv = resetTv;
        this.secondDescriptionTv = secondDescriptionTv;
        this.spentTv = spentTv;
        this.unlimitedSwitch = unlimitedSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoUnlimitedModeOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoUnlimitedModeOptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_unlimited_mode_option_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoUnlimitedModeOptionViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.descriptionTv;
            TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }
            id = R.id.learnMoreTv;
            TextView learnMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreTv == null) {
                break missingId;
            }
            id = R.id.priorityBar;
            LinearProgressIndicator priorityBar = ViewBindings.findChildViewById(rootView, id);
            if (priorityBar == null) {
                break missingId;
            }
            id = R.id.priorityCard;
            MaterialCardView priorityCard = ViewBindings.findChildViewById(rootView, id);
            if (priorityCard == null) {
                break missingId;
            }
            id = R.id.priorityInfoIv;
            ImageView priorityInfoIv = ViewBindings.findChildViewById(rootView, id);
            if (priorityInfoIv == null) {
                break missingId;
            }
            id = R.id.priorityLabelTv;
            TextView priorityLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (priorityLabelTv == null) {
                break missingId;
            }
            id = R.id.resetTv;
            TextView resetTv = ViewBindings.findChildViewById(rootView, id);
            if (resetTv == null) {
                break missingId;
            }
            id = R.id.secondDescriptionTv;
            TextView secondDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (secondDescriptionTv == null) {
                break missingId;
            }
            id = R.id.spentTv;
            TextView spentTv = ViewBindings.findChildViewById(rootView, id);
            if (spentTv == null) {
                break missingId;
            }
            id = R.id.unlimitedSwitch;
            SwitchMaterial unlimitedSwitch = ViewBindings.findChildViewById(rootView, id);
            if (unlimitedSwitch == null) {
                break missingId;
            }
            return new VideoUnlimitedModeOptionViewBinding((LinearLayout) rootView, descriptionTv, learnMoreTv, priorityBar, priorityCard, priorityInfoIv, priorityLabelTv, resetTv, secondDescriptionTv, spentTv, unlimitedSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
