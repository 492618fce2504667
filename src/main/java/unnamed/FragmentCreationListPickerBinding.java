package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/**
 * View binding of layout/fragment_creation_list_picker.xml: the creation picker sheet (title, the
 * grid of creations, the loading overlay). CreationListPickerFragment inflates it.
 */
public final class FragmentCreationListPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView dataListRv;
    @NonNull
    public final FrameLayout progressOverlay;
    @NonNull
    public final TextView titleTv;

    private FragmentCreationListPickerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView dataListRv,
            @NonNull FrameLayout progressOverlay, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.dataListRv = dataListRv;
        this.progressOverlay = progressOverlay;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreationListPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreationListPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_creation_list_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreationListPickerBinding bind(@NonNull View rootView) {
        int id = R.id.dataListRv;
        RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
        if (dataListRv != null) {
            id = R.id.progressOverlay;
            FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (progressOverlay != null) {
                id = R.id.titleTv;
                TextView titleTv = ViewBindings.findChildViewById(rootView, id);
                if (titleTv != null) {
                    return new FragmentCreationListPickerBinding((ConstraintLayout) rootView, dataListRv, progressOverlay, titleTv);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
