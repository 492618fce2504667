package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/search_suggestion_fragment.xml: the list of search suggestions. */
public final class SearchSuggestionFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView dataListRv;

    private SearchSuggestionFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView dataListRv) {
        this.rootView = rootView;
        this.dataListRv = dataListRv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_suggestion_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchSuggestionFragmentBinding bind(@NonNull View rootView) {
        int id = R.id.dataListRv;
        RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
        if (dataListRv != null) {
            return new SearchSuggestionFragmentBinding((FrameLayout) rootView, dataListRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
