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

/** View binding of item_use_image_action.xml. */
public final class ItemUseImageActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView iconIv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView descriptionTv;

    private ItemUseImageActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv, @NonNull TextView titleTv, @NonNull TextView descriptionTv) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.titleTv = titleTv;
        this.descriptionTv = descriptionTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUseImageActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUseImageActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_use_image_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUseImageActionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iconIv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            id = R.id.descriptionTv;
            TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }
            return new ItemUseImageActionBinding((LinearLayout) rootView, iconIv, titleTv, descriptionTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
