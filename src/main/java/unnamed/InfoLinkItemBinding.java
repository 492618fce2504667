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

/** View binding of res/layout/info_link_item.xml (an info link row). */
public final class InfoLinkItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView linkTitleTv;

    private InfoLinkItemBinding(@NonNull LinearLayout rootView, @NonNull TextView linkTitleTv) {
        this.rootView = rootView;
        this.linkTitleTv = linkTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.info_link_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoLinkItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.linkTitleTv;
            TextView linkTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (linkTitleTv == null) break missingId;
            return new InfoLinkItemBinding((LinearLayout) rootView, linkTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
