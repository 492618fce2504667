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
import com.google.android.material.card.MaterialCardView;

/** View binding of item_style_select.xml. */
public final class ItemStyleSelectBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final ImageView imageIv;
    @NonNull
    public final ImageView selectedCheckIv;
    @NonNull
    public final TextView titleTv;

    private ItemStyleSelectBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageIv, @NonNull ImageView selectedCheckIv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.imageIv = imageIv;
        this.selectedCheckIv = selectedCheckIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStyleSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStyleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_style_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStyleSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageIv;
            ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
            if (imageIv == null) {
                break missingId;
            }
            id = R.id.selectedCheckIv;
            ImageView selectedCheckIv = ViewBindings.findChildViewById(rootView, id);
            if (selectedCheckIv == null) {
                break missingId;
            }
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            return new ItemStyleSelectBinding((MaterialCardView) rootView, imageIv, selectedCheckIv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
