package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of res/layout/divider_row.xml (a divider row). */
public final class DividerRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View startSpaceV;
    @NonNull
    public final View endSpaceV;

    private DividerRowBinding(@NonNull LinearLayout rootView, @NonNull View startSpaceV, @NonNull View endSpaceV) {
        this.rootView = rootView;
        this.startSpaceV = startSpaceV;
        this.endSpaceV = endSpaceV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DividerRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.divider_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.startSpaceV;
            View startSpaceV = ViewBindings.findChildViewById(rootView, id);
            if (startSpaceV == null) break missingId;
            id = R.id.endSpaceV;
            View endSpaceV = ViewBindings.findChildViewById(rootView, id);
            if (endSpaceV == null) break missingId;
            return new DividerRowBinding((LinearLayout) rootView, startSpaceV, endSpaceV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
