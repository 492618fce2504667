package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of item_reuse_prompt.xml. */
public final class ItemReusePromptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout badgesRow;
    @NonNull
    public final TextView metaTv;
    @NonNull
    public final ImageView modelLogoIv;
    @NonNull
    public final TextView promptTv;

    private ItemReusePromptBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout badgesRow, @NonNull TextView metaTv, @NonNull ImageView modelLogoIv, @NonNull TextView promptTv) {
        this.rootView = rootView;
        this.badgesRow = badgesRow;
        this.metaTv = metaTv;
        this.modelLogoIv = modelLogoIv;
        this.promptTv = promptTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReusePromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReusePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_reuse_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReusePromptBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.badgesRow;
            LinearLayout badgesRow = ViewBindings.findChildViewById(rootView, id);
            if (badgesRow == null) {
                break missingId;
            }
            id = R.id.metaTv;
            TextView metaTv = ViewBindings.findChildViewById(rootView, id);
            if (metaTv == null) {
                break missingId;
            }
            id = R.id.modelLogoIv;
            ImageView modelLogoIv = ViewBindings.findChildViewById(rootView, id);
            if (modelLogoIv == null) {
                break missingId;
            }
            id = R.id.promptTv;
            TextView promptTv = ViewBindings.findChildViewById(rootView, id);
            if (promptTv == null) {
                break missingId;
            }
            return new ItemReusePromptBinding((ConstraintLayout) rootView, badgesRow, metaTv, modelLogoIv, promptTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
