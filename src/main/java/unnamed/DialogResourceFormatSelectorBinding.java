package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/dialog_resource_format_selector.xml. */
public final class DialogResourceFormatSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView formatsRv;

    @NonNull
    public final ProgressBar loadingPb;

    private DialogResourceFormatSelectorBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView formatsRv, @NonNull ProgressBar loadingPb) {
        this.rootView = rootView;
        this.formatsRv = formatsRv;
        this.loadingPb = loadingPb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogResourceFormatSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogResourceFormatSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_resource_format_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogResourceFormatSelectorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.formatsRv;
            RecyclerView formatsRv = ViewBindings.findChildViewById(rootView, id);
            if (formatsRv == null) {
                break missingId;
            }
            id = R.id.loadingPb;
            ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
            if (loadingPb == null) {
                break missingId;
            }
            return new DialogResourceFormatSelectorBinding((LinearLayout) rootView, formatsRv, loadingPb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
