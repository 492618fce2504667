package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;

/** View binding of res/layout/image_generator_style_view.xml. */
public final class ImageGeneratorStyleViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final MaterialCardView materialCard;
    @NonNull
    public final ImageView resourceImageBgIv;
    @NonNull
    public final ImageView optionIconIv;
    @NonNull
    public final ImageView selectedCheckIv;
    @NonNull
    public final TextView titleTv;

    private ImageGeneratorStyleViewBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView materialCard, @NonNull ImageView resourceImageBgIv, @NonNull ImageView optionIconIv, @NonNull ImageView selectedCheckIv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.materialCard = materialCard;
        this.resourceImageBgIv = resourceImageBgIv;
        this.optionIconIv = optionIconIv;
        this.selectedCheckIv = selectedCheckIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageGeneratorStyleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageGeneratorStyleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_generator_style_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageGeneratorStyleViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.materialCard;
            MaterialCardView materialCard = ViewBindings.findChildViewById(rootView, id);
            if (materialCard == null) break missingId;
            id = R.id.resourceImageBgIv;
            ImageView resourceImageBgIv = ViewBindings.findChildViewById(rootView, id);
            if (resourceImageBgIv == null) break missingId;
            id = R.id.optionIconIv;
            ImageView optionIconIv = ViewBindings.findChildViewById(rootView, id);
            if (optionIconIv == null) break missingId;
            id = R.id.selectedCheckIv;
            ImageView selectedCheckIv = ViewBindings.findChildViewById(rootView, id);
            if (selectedCheckIv == null) break missingId;
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) break missingId;
            return new ImageGeneratorStyleViewBinding((FrameLayout) rootView, materialCard, resourceImageBgIv, optionIconIv, selectedCheckIv, titleTv);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
