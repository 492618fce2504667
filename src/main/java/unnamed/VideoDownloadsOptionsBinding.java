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

/**
 * View binding of layout/video_downloads_options.xml: a stock video's download options page (the
 * video's image, a loading indicator, the list of options). VideoDownloadsOptionsFragment binds it.
 */
public final class VideoDownloadsOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imagePreviewIv;
    @NonNull
    public final View loadingView;
    @NonNull
    public final RecyclerView dataListRv;

    private VideoDownloadsOptionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagePreviewIv,
            @NonNull View loadingView, @NonNull RecyclerView dataListRv) {
        this.rootView = rootView;
        this.imagePreviewIv = imagePreviewIv;
        this.loadingView = loadingView;
        this.dataListRv = dataListRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoDownloadsOptionsBinding bind(@NonNull View rootView) {
        int id = R.id.imagePreviewIv;
        ImageView imagePreviewIv = ViewBindings.findChildViewById(rootView, id);
        if (imagePreviewIv != null) {
            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView != null) {
                id = R.id.dataListRv;
                RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
                if (dataListRv != null) {
                    return new VideoDownloadsOptionsBinding((LinearLayout) rootView, imagePreviewIv, loadingView, dataListRv);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
