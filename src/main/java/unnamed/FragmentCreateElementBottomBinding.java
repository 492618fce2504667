package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/fragment_create_element_bottom.xml (CreateElementBottomSheet). */
public final class FragmentCreateElementBottomBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView closeButtonIv;
    @NonNull
    public final FrameLayout loadingOverlay;
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentCreateElementBottomBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButtonIv,
            @NonNull FrameLayout loadingOverlay, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.closeButtonIv = closeButtonIv;
        this.loadingOverlay = loadingOverlay;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateElementBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateElementBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_element_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateElementBottomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closeButtonIv;
            ImageView closeButtonIv = ViewBindings.findChildViewById(rootView, id);
            if (closeButtonIv == null) {
                break missingId;
            }
            id = R.id.loadingOverlay;
            FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new FragmentCreateElementBottomBinding((FrameLayout) rootView, closeButtonIv, loadingOverlay, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
