package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/search_by_image_options_fragment.xml: the list of the options. */
public final class SearchByImageOptionsFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView dataListRv;

    private SearchByImageOptionsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView dataListRv) {
        this.rootView = rootView;
        this.dataListRv = dataListRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchByImageOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_by_image_options_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchByImageOptionsFragmentBinding bind(@NonNull View rootView) {
        int id = R.id.dataListRv;
        RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
        if (dataListRv != null) {
            return new SearchByImageOptionsFragmentBinding((ConstraintLayout) rootView, dataListRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
