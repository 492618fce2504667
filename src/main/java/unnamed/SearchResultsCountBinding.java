package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.daltarel.freepik.R;

/** View binding of layout/search_results_count.xml: the one line telling how many results a search found. */
public final class SearchResultsCountBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView searchCountTv;

    private SearchResultsCountBinding(@NonNull TextView rootView, @NonNull TextView searchCountTv) {
        this.rootView = rootView;
        this.searchCountTv = searchCountTv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultsCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_results_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsCountBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView searchCountTv = (TextView) rootView;
        return new SearchResultsCountBinding(searchCountTv, searchCountTv);
    }
}
