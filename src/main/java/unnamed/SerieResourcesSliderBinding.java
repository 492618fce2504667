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

/** View binding of res/layout/serie_resources_slider.xml. */
public final class SerieResourcesSliderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView dataListRv;

    private SerieResourcesSliderBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView dataListRv) {
        this.rootView = rootView;
        this.dataListRv = dataListRv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SerieResourcesSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SerieResourcesSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.serie_resources_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SerieResourcesSliderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dataListRv;
            RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
            if (dataListRv == null) break missingId;
            return new SerieResourcesSliderBinding((FrameLayout) rootView, dataListRv);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
