package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/resource_actions_bottom_sheet.xml (the collect sheet). */
public final class ResourceActionsBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView createCollectionButtonTv;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final RecyclerView dataListRv;

    private ResourceActionsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv, @NonNull ImageView closeButton,
            @NonNull TextView createCollectionButtonTv, @NonNull ProgressBar loadingView, @NonNull RecyclerView dataListRv) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        this.closeButton = closeButton;
        this.createCollectionButtonTv = createCollectionButtonTv;
        this.loadingView = loadingView;
        this.dataListRv = dataListRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResourceActionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.resource_actions_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResourceActionsBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.createCollectionButtonTv;
            TextView createCollectionButtonTv = ViewBindings.findChildViewById(rootView, id);
            if (createCollectionButtonTv == null) {
                break missingId;
            }
            id = R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.dataListRv;
            RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
            if (dataListRv == null) {
                break missingId;
            }
            return new ResourceActionsBottomSheetBinding((LinearLayout) rootView, nameTv, closeButton, createCollectionButtonTv, loadingView, dataListRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
