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

/** View binding of layout/fragment_resource_info.xml. */
public final class FragmentResourceInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final RecyclerView dataListRv;

    private FragmentResourceInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv, @NonNull RecyclerView dataListRv) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.dataListRv = dataListRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResourceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResourceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_resource_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResourceInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            id = R.id.dataListRv;
            RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
            if (dataListRv == null) {
                break missingId;
            }
            return new FragmentResourceInfoBinding((LinearLayout) rootView, titleTv, dataListRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
