package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/**
 * View binding of layout/search_by_image_fragment.xml: the header (the searched image, the result
 * count and "search again") above the results grid.
 */
public final class SearchByImageFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Header searchByImageHeader;

    @NonNull
    public final RecyclerView dataListRv;

    private SearchByImageFragmentBinding(@NonNull LinearLayout rootView, @NonNull Header searchByImageHeader,
            @NonNull RecyclerView dataListRv) {
        this.rootView = rootView;
        this.searchByImageHeader = searchByImageHeader;
        this.dataListRv = dataListRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchByImageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_by_image_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchByImageFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.searchByImageHeader;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) break missingId;
            id = R.id.imagePreviewIv;
            ImageView imagePreviewIv = ViewBindings.findChildViewById(header, id);
            if (imagePreviewIv == null) break missingId;
            id = R.id.resultCountTv;
            TextView resultCountTv = ViewBindings.findChildViewById(header, id);
            if (resultCountTv == null) break missingId;
            id = R.id.searchAgainTv;
            TextView searchAgainTv = ViewBindings.findChildViewById(header, id);
            if (searchAgainTv == null) break missingId;
            id = R.id.dataListRv;
            RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
            if (dataListRv == null) break missingId;
            return new SearchByImageFragmentBinding((LinearLayout) rootView,
                    new Header(header, imagePreviewIv, resultCountTv, searchAgainTv), dataListRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The header (R.id.searchByImageHeader): the searched image, the result count and "search again". */
    public static final class Header implements ViewBinding {
        @NonNull
        private final View rootView;

        @NonNull
        public final ImageView imagePreviewIv;

        @NonNull
        public final TextView resultCountTv;

        @NonNull
        public final TextView searchAgainTv;

        private Header(@NonNull View rootView, @NonNull ImageView imagePreviewIv, @NonNull TextView resultCountTv,
                @NonNull TextView searchAgainTv) {
            this.rootView = rootView;
            this.imagePreviewIv = imagePreviewIv;
            this.resultCountTv = resultCountTv;
            this.searchAgainTv = searchAgainTv;
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }
    }
}
