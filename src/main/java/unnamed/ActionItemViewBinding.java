package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of res/layout/item_selector_action.xml (an action row of the lora selector). */
public final class ActionItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView actionTitleTv;

    private ActionItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView actionTitleTv) {
        this.rootView = rootView;
        this.actionTitleTv = actionTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_selector_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionItemViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.actionTitleTv;
            TextView actionTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (actionTitleTv == null) break missingId;
            return new ActionItemViewBinding((LinearLayout) rootView, actionTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
