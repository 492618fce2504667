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

/** View binding of image_generator_counter_item.xml. */
public final class ImageGeneratorCounterItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView buttonMinus;
    @NonNull
    public final TextView numberDisplay;
    @NonNull
    public final ImageView buttonPlus;

    private ImageGeneratorCounterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonMinus, @NonNull TextView numberDisplay, @NonNull ImageView buttonPlus) {
        this.rootView = rootView;
        this.buttonMinus = buttonMinus;
        this.numberDisplay = numberDisplay;
        this.buttonPlus = buttonPlus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageGeneratorCounterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageGeneratorCounterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_generator_counter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageGeneratorCounterItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.buttonMinus;
            ImageView buttonMinus = ViewBindings.findChildViewById(rootView, id);
            if (buttonMinus == null) {
                break missingId;
            }
            id = R.id.numberDisplay;
            TextView numberDisplay = ViewBindings.findChildViewById(rootView, id);
            if (numberDisplay == null) {
                break missingId;
            }
            id = R.id.buttonPlus;
            ImageView buttonPlus = ViewBindings.findChildViewById(rootView, id);
            if (buttonPlus == null) {
                break missingId;
            }
            return new ImageGeneratorCounterItemBinding((LinearLayout) rootView, buttonMinus, numberDisplay, buttonPlus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
