package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** View binding of layout/fragment_status_picker_sheet.xml. */
public final class FragmentStatusPickerSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View grabber;

    @NonNull
    public final CircularProgressIndicator loadingPb;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final RecyclerView statusRv;

    private FragmentStatusPickerSheetBinding(@NonNull LinearLayout rootView, @NonNull View grabber, @NonNull CircularProgressIndicator loadingPb, @NonNull TextView titleTv, @NonNull RecyclerView statusRv) {
        this.rootView = rootView;
        this.grabber = grabber;
        this.loadingPb = loadingPb;
        this.titleTv = titleTv;
        this.statusRv = statusRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStatusPickerSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStatusPickerSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_status_picker_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStatusPickerSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.grabber;
            View grabber = ViewBindings.findChildViewById(rootView, id);
            if (grabber == null) {
                break missingId;
            }
            id = R.id.loadingPb;
            CircularProgressIndicator loadingPb = ViewBindings.findChildViewById(rootView, id);
            if (loadingPb == null) {
                break missingId;
            }
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            id = R.id.statusRv;
            RecyclerView statusRv = ViewBindings.findChildViewById(rootView, id);
            if (statusRv == null) {
                break missingId;
            }
            return new FragmentStatusPickerSheetBinding((LinearLayout) rootView, grabber, loadingPb, titleTv, statusRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
