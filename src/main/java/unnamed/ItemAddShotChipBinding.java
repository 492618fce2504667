package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/**
 * View binding of layout/item_add_shot_chip.xml: the "add shot" chip of the shots bar.
 */
public final class ItemAddShotChipBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout secondLayout;

    public ItemAddShotChipBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout secondLayout) {
        this.rootView = rootView;
        this.secondLayout = secondLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddShotChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddShotChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_add_shot_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddShotChipBinding bind(@NonNull View rootView) {
        LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, R.id.secondLayout);
        if (secondLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondLayout));
        }
        return new ItemAddShotChipBinding((FrameLayout) rootView, secondLayout);
    }
}
