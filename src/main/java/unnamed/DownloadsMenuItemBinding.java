package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of res/layout/downloads_menu_item.xml (the downloads row of the profile menu). */
public final class DownloadsMenuItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView downloadsTitleTv;
    @NonNull
    public final TextView downloadsCountTv;

    private DownloadsMenuItemBinding(@NonNull LinearLayout rootView, @NonNull TextView downloadsTitleTv, @NonNull TextView downloadsCountTv) {
        this.rootView = rootView;
        this.downloadsTitleTv = downloadsTitleTv;
        this.downloadsCountTv = downloadsCountTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadsMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadsMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.downloads_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadsMenuItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.downloadsTitleTv;
            TextView downloadsTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (downloadsTitleTv == null) break missingId;
            id = R.id.downloadsCountTv;
            TextView downloadsCountTv = ViewBindings.findChildViewById(rootView, id);
            if (downloadsCountTv == null) break missingId;
            return new DownloadsMenuItemBinding((LinearLayout) rootView, downloadsTitleTv, downloadsCountTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
