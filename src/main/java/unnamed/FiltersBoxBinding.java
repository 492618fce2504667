package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Binding of the filter chips (filtersBox) of activity_search; SearchActivity binds it by hand. */
public final class FiltersBoxBinding implements ViewBinding {
    public final HorizontalScrollView rootView;
    public final TextView aiTv;
    public final TextView categorySelectorTv;
    public final TextView licenseTv;
    public final TextView moreFiltersTv;
    public final TextView orderByTv;

    public FiltersBoxBinding(HorizontalScrollView rootView, TextView aiTv, TextView categorySelectorTv, TextView licenseTv, TextView moreFiltersTv, TextView orderByTv) {
        this.rootView = rootView;
        this.aiTv = aiTv;
        this.categorySelectorTv = categorySelectorTv;
        this.licenseTv = licenseTv;
        this.moreFiltersTv = moreFiltersTv;
        this.orderByTv = orderByTv;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
