package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/collection_empty_view.xml: the empty row with its action button. EmptyViewAdapter inflates it. */
public final class CollectionEmptyViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView browserButtonTv;

    private CollectionEmptyViewBinding(@NonNull FrameLayout rootView, @NonNull TextView browserButtonTv) {
        this.rootView = rootView;
        this.browserButtonTv = browserButtonTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectionEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.collection_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectionEmptyViewBinding bind(@NonNull View rootView) {
        int id = R.id.browserButtonTv;
        TextView browserButtonTv = ViewBindings.findChildViewById(rootView, id);
        if (browserButtonTv != null) {
            return new CollectionEmptyViewBinding((FrameLayout) rootView, browserButtonTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
