package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of item_prompt_option.xml. */
public final class ItemPromptOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView checkIv;
    @NonNull
    public final TextView optionTv;

    private ItemPromptOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkIv, @NonNull TextView optionTv) {
        this.rootView = rootView;
        this.checkIv = checkIv;
        this.optionTv = optionTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPromptOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPromptOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_prompt_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPromptOptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.checkIv;
            ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
            if (checkIv == null) {
                break missingId;
            }
            id = R.id.optionTv;
            TextView optionTv = ViewBindings.findChildViewById(rootView, id);
            if (optionTv == null) {
                break missingId;
            }
            return new ItemPromptOptionBinding((ConstraintLayout) rootView, checkIv, optionTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
