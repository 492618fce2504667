package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/icon_download_options.xml: the icon's preview above its download options. */
public final class IconDownloadOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView dataListRv;

    @NonNull
    public final ImageView imagePreviewIv;

    private IconDownloadOptionsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dataListRv,
            @NonNull ImageView imagePreviewIv) {
        this.rootView = rootView;
        this.dataListRv = dataListRv;
        this.imagePreviewIv = imagePreviewIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconDownloadOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconDownloadOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.icon_download_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconDownloadOptionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dataListRv;
            RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
            if (dataListRv == null) {
                break missingId;
            }
            id = R.id.imagePreviewIv;
            ImageView imagePreviewIv = ViewBindings.findChildViewById(rootView, id);
            if (imagePreviewIv == null) {
                break missingId;
            }
            return new IconDownloadOptionsBinding((LinearLayout) rootView, dataListRv, imagePreviewIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
