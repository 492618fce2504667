package unnamed;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** Binding of activity_search; SearchActivity binds it by hand. */
public final class ActivitySearchBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FiltersBoxBinding filtersBox;
    public final ConstraintLayout layout;
    public final SearchBoxBinding searchBox;
    public final MaterialToolbar toolbar;

    public ActivitySearchBinding(ConstraintLayout rootView, FiltersBoxBinding filtersBox, ConstraintLayout layout, SearchBoxBinding searchBox, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.filtersBox = filtersBox;
        this.layout = layout;
        this.searchBox = searchBox;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
