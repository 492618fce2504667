/*
 * Binds the action-chip layout: inflate loads the layout without attaching it, treats the root as
 * a MaterialCardView, looks up the icon and title children, and returns a binding holding the four
 * references, or throws if a child is absent. getRoot returns the stored root card.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;

public final class CreateActionChipBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView titleView;

    public CreateActionChipBinding(@NonNull MaterialCardView rootView, @NonNull ImageView iconView,
            @NonNull MaterialCardView cardView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.cardView = cardView;
        this.titleView = titleView;
    }

    public static CreateActionChipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Passing false keeps the new view detached, with the parent only supplying layout params;
        // the parent may be null.
        View root = inflater.inflate(R.layout.item_create_action_chip, parent, false);

        // The cast assumes the layout's root is a card; any other root type throws
        // ClassCastException.
        MaterialCardView card = (MaterialCardView) root;

        // id follows whichever lookup is running so the error names the missing view: if the icon
        // is found but the title is not, it holds R.id.titleTv when the exception is built.
        int id = R.id.iconIv;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, R.id.iconIv);
        if (iconView != null) {
            id = R.id.titleTv;
            TextView titleView = (TextView) ViewBindings.findChildViewById(root, R.id.titleTv);
            if (titleView != null) {
                // These argument types match the second constructor, so the same root card fills
                // both rootView and cardView.
                return new CreateActionChipBinding(
                        card,
                        card,
                        iconView,
                        titleView
                );
            }
        }
        // Reached when either child is missing.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(
                missingId));
    }

    public CreateActionChipBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
            @NonNull ImageView iconView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
