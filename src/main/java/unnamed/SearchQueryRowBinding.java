package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout/search_query_row.xml as SearchQueryAdapter binds them itself: the row (root
 * and clickable layout), its remove icon and its query text.
 */
public final class SearchQueryRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rowLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView queryText;

    public SearchQueryRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rowLayout,
            @NonNull ImageView closeIcon, @NonNull TextView queryText) {
        this.rootView = rootView;
        this.rowLayout = rowLayout;
        this.closeIcon = closeIcon;
        this.queryText = queryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
