package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/color_swatch_item.xml. */
public final class ColorSwatchItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView swatch;

    @NonNull
    public final ImageView check;

    private ColorSwatchItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView swatch, @NonNull ImageView check) {
        this.rootView = rootView;
        this.swatch = swatch;
        this.check = check;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorSwatchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorSwatchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.color_swatch_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorSwatchItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.swatch;
            ImageView swatch = ViewBindings.findChildViewById(rootView, id);
            if (swatch == null) {
                break missingId;
            }
            id = R.id.check;
            ImageView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }
            return new ColorSwatchItemBinding((FrameLayout) rootView, swatch, check);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
