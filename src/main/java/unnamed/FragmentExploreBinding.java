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

/** View binding of layout/fragment_explore.xml: the search bar, the community verticals row and the sections list. */
public final class FragmentExploreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView searchInputTv;

    @NonNull
    public final RecyclerView verticalsRv;

    @NonNull
    public final RecyclerView sectionsRv;

    private FragmentExploreBinding(@NonNull LinearLayout rootView, @NonNull TextView searchInputTv,
            @NonNull RecyclerView verticalsRv, @NonNull RecyclerView sectionsRv) {
        this.rootView = rootView;
        this.searchInputTv = searchInputTv;
        this.verticalsRv = verticalsRv;
        this.sectionsRv = sectionsRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExploreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.searchInputTv;
            TextView searchInputTv = ViewBindings.findChildViewById(rootView, id);
            if (searchInputTv == null) {
                break missingId;
            }
            id = R.id.verticalsRv;
            RecyclerView verticalsRv = ViewBindings.findChildViewById(rootView, id);
            if (verticalsRv == null) {
                break missingId;
            }
            id = R.id.sectionsRv;
            RecyclerView sectionsRv = ViewBindings.findChildViewById(rootView, id);
            if (sectionsRv == null) {
                break missingId;
            }
            return new FragmentExploreBinding((LinearLayout) rootView, searchInputTv, verticalsRv, sectionsRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
