package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of res/layout/serie_resource_row.xml. */
public final class SerieResourceRowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView resourceImageTv;

    private SerieResourceRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView resourceImageTv) {
        this.rootView = rootView;
        this.resourceImageTv = resourceImageTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SerieResourceRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SerieResourceRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.serie_resource_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SerieResourceRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.resourceImageTv;
            ImageView resourceImageTv = ViewBindings.findChildViewById(rootView, id);
            if (resourceImageTv == null) break missingId;
            return new SerieResourceRowBinding((FrameLayout) rootView, resourceImageTv);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
