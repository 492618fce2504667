package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of res/layout/fragment_form_page.xml (one page of a use case's form). */
public final class FragmentFormPageBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final MaterialCardView iconBg;
    @NonNull
    public final ImageView iconIv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView screenTitleTv;
    @NonNull
    public final ShapeableImageView startImage;
    @NonNull
    public final TextView subtitleTextView;

    public FragmentFormPageBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView descriptionTextView,
            @NonNull MaterialCardView iconBg, @NonNull ImageView iconIv, @NonNull RecyclerView recyclerView,
            @NonNull TextView screenTitleTv, @NonNull ShapeableImageView startImage, @NonNull TextView subtitleTextView) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.iconBg = iconBg;
        this.iconIv = iconIv;
        this.recyclerView = recyclerView;
        this.screenTitleTv = screenTitleTv;
        this.startImage = startImage;
        this.subtitleTextView = subtitleTextView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFormPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFormPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_form_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFormPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) break missingId;
            id = R.id.iconBg;
            MaterialCardView iconBg = ViewBindings.findChildViewById(rootView, id);
            if (iconBg == null) break missingId;
            id = R.id.iconIv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.screenTitleTv;
            TextView screenTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (screenTitleTv == null) break missingId;
            id = R.id.startImage;
            ShapeableImageView startImage = ViewBindings.findChildViewById(rootView, id);
            if (startImage == null) break missingId;
            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) break missingId;
            return new FragmentFormPageBinding((CoordinatorLayout) rootView, descriptionTextView, iconBg, iconIv,
                    recyclerView, screenTitleTv, startImage, subtitleTextView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
