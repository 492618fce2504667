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

/** View binding of res/layout/menu_option_item.xml (a profile menu option row). */
public final class MenuOptionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView optionIconIv;
    @NonNull
    public final TextView optionTitleTv;
    @NonNull
    public final ImageView optionArrowIv;

    private MenuOptionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView optionIconIv, @NonNull TextView optionTitleTv, @NonNull ImageView optionArrowIv) {
        this.rootView = rootView;
        this.optionIconIv = optionIconIv;
        this.optionTitleTv = optionTitleTv;
        this.optionArrowIv = optionArrowIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_option_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuOptionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.optionIconIv;
            ImageView optionIconIv = ViewBindings.findChildViewById(rootView, id);
            if (optionIconIv == null) break missingId;
            id = R.id.optionTitleTv;
            TextView optionTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (optionTitleTv == null) break missingId;
            id = R.id.optionArrowIv;
            ImageView optionArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (optionArrowIv == null) break missingId;
            return new MenuOptionItemBinding((LinearLayout) rootView, optionIconIv, optionTitleTv, optionArrowIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
