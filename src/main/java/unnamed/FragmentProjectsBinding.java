package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/fragment_projects.xml (ProjectsFragment). */
public final class FragmentProjectsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView dataListRv;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final ProgressBar refreshingProgress;

    private FragmentProjectsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView dataListRv,
            @NonNull TextView emptyView, @NonNull ProgressBar refreshingProgress) {
        this.rootView = rootView;
        this.dataListRv = dataListRv;
        this.emptyView = emptyView;
        this.refreshingProgress = refreshingProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_projects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProjectsBinding bind(@NonNull View rootView) {
        int id = R.id.dataListRv;
        missingId: {
            RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
            if (dataListRv == null) {
                break missingId;
            }
            id = R.id.emptyView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.refreshingProgress;
            ProgressBar refreshingProgress = ViewBindings.findChildViewById(rootView, id);
            if (refreshingProgress == null) {
                break missingId;
            }
            return new FragmentProjectsBinding((FrameLayout) rootView, dataListRv, emptyView, refreshingProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
