package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltarel.freepik.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of res/layout/plans_comparator.xml: the toolbar block and the fragment container. */
public final class PlansComparatorBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Content content;

    private PlansComparatorBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout container,
                                   @NonNull Content content) {
        this.rootView = rootView;
        this.container = container;
        this.content = content;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlansComparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlansComparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.plans_comparator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlansComparatorBinding bind(@NonNull View rootView) {
        int id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView != null) {
                Content content = Content.bind(contentView);
                return new PlansComparatorBinding((CoordinatorLayout) rootView, container, content);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The toolbar block (R.id.content): the toolbar and its title. */
    public static final class Content implements ViewBinding {

        @NonNull
        private final AppBarLayout rootView;

        @NonNull
        public final MaterialToolbar toolbar;

        @NonNull
        public final TextView textTitle;

        private Content(@NonNull AppBarLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView textTitle) {
            this.rootView = rootView;
            this.toolbar = toolbar;
            this.textTitle = textTitle;
        }

        @Override
        @NonNull
        public AppBarLayout getRoot() {
            return rootView;
        }

        @NonNull
        public static Content bind(@NonNull View rootView) {
            int id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = R.id.textTitle;
                TextView textTitle = ViewBindings.findChildViewById(rootView, id);
                if (textTitle != null) {
                    return new Content((AppBarLayout) rootView, toolbar, textTitle);
                }
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
