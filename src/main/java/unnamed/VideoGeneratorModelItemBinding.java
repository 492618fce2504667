package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.views.CreditCostBadgeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of res/layout/video_generator_model_item.xml (a model row of the video generator's model picker). */
public final class VideoGeneratorModelItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final CreditCostBadgeView credits;
    @NonNull
    public final ImageView iconIv;
    @NonNull
    public final ShapeableImageView selectedCheckIv;
    @NonNull
    public final TextView subTitleTv;
    @NonNull
    public final TextView titleTv;

    private VideoGeneratorModelItemBinding(@NonNull MaterialCardView rootView, @NonNull ChipGroup chipGroup, @NonNull CreditCostBadgeView credits, @NonNull ImageView iconIv, @NonNull ShapeableImageView selectedCheckIv, @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.credits = credits;
        this.iconIv = iconIv;
        this.selectedCheckIv = selectedCheckIv;
        this.subTitleTv = subTitleTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoGeneratorModelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoGeneratorModelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_generator_model_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoGeneratorModelItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) break missingId;
            id = R.id.credits;
            CreditCostBadgeView credits = ViewBindings.findChildViewById(rootView, id);
            if (credits == null) break missingId;
            id = R.id.iconIv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) break missingId;
            id = R.id.selectedCheckIv;
            ShapeableImageView selectedCheckIv = ViewBindings.findChildViewById(rootView, id);
            if (selectedCheckIv == null) break missingId;
            id = R.id.subTitleTv;
            TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (subTitleTv == null) break missingId;
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) break missingId;
            return new VideoGeneratorModelItemBinding((MaterialCardView) rootView, chipGroup, credits, iconIv, selectedCheckIv, subTitleTv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
