package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of res/layout/fragment_video_models.xml (the video generator's model picker). */
public final class FragmentVideoModelsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final ImageView clearSearchIv;
    @NonNull
    public final RecyclerView dataListRv;

    private FragmentVideoModelsBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEditText, @NonNull ImageView clearSearchIv, @NonNull RecyclerView dataListRv) {
        this.rootView = rootView;
        this.searchEditText = searchEditText;
        this.clearSearchIv = clearSearchIv;
        this.dataListRv = dataListRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoModelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoModelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_video_models, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoModelsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.searchEditText;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) break missingId;
            id = R.id.clearSearchIv;
            ImageView clearSearchIv = ViewBindings.findChildViewById(rootView, id);
            if (clearSearchIv == null) break missingId;
            id = R.id.dataListRv;
            RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
            if (dataListRv == null) break missingId;
            return new FragmentVideoModelsBinding((LinearLayout) rootView, searchEditText, clearSearchIv, dataListRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
