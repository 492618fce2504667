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

/** View binding of layout/item_status.xml. */
public final class ItemStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView statusIconIv;

    @NonNull
    public final TextView statusLabelTv;

    @NonNull
    public final ImageView checkIv;

    private ItemStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView statusIconIv, @NonNull TextView statusLabelTv, @NonNull ImageView checkIv) {
        this.rootView = rootView;
        this.statusIconIv = statusIconIv;
        this.statusLabelTv = statusLabelTv;
        this.checkIv = checkIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStatusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.statusIconIv;
            ImageView statusIconIv = ViewBindings.findChildViewById(rootView, id);
            if (statusIconIv == null) {
                break missingId;
            }
            id = R.id.statusLabelTv;
            TextView statusLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (statusLabelTv == null) {
                break missingId;
            }
            id = R.id.checkIv;
            ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
            if (checkIv == null) {
                break missingId;
            }
            return new ItemStatusBinding((LinearLayout) rootView, statusIconIv, statusLabelTv, checkIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
