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
import com.daltarel.freepik.features.tti.colorPalette.presentation.ui.ColorPaletteSwatchView;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout/color_palette_item.xml. */
public final class ColorPaletteItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView materialCard;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ColorPaletteSwatchView swatchView;

    @NonNull
    public final ImageView selectedCheckIv;

    @NonNull
    public final ImageView premiumIv;

    private ColorPaletteItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView materialCard, @NonNull TextView titleTv, @NonNull ColorPaletteSwatchView swatchView, @NonNull ImageView selectedCheckIv, @NonNull ImageView premiumIv) {
        this.rootView = rootView;
        this.materialCard = materialCard;
        this.titleTv = titleTv;
        this.swatchView = swatchView;
        this.selectedCheckIv = selectedCheckIv;
        this.premiumIv = premiumIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorPaletteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorPaletteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.color_palette_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorPaletteItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.materialCard;
            MaterialCardView materialCard = ViewBindings.findChildViewById(rootView, id);
            if (materialCard == null) {
                break missingId;
            }
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            id = R.id.swatchView;
            ColorPaletteSwatchView swatchView = ViewBindings.findChildViewById(rootView, id);
            if (swatchView == null) {
                break missingId;
            }
            id = R.id.selectedCheckIv;
            ImageView selectedCheckIv = ViewBindings.findChildViewById(rootView, id);
            if (selectedCheckIv == null) {
                break missingId;
            }
            id = R.id.premiumIv;
            ImageView premiumIv = ViewBindings.findChildViewById(rootView, id);
            if (premiumIv == null) {
                break missingId;
            }
            return new ColorPaletteItemBinding((FrameLayout) rootView, materialCard, titleTv, swatchView, selectedCheckIv, premiumIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
