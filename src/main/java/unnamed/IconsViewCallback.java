/*
 * Routes values from the icon detail screen to its fragment, with kind choosing the action. Kind 0
 * sends a variant change to the view model, and kind 1 opens another icon's detail screen and
 * closes this one. Any other kind submits an icon list to the adapter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.daltarel.freepik.features.icons.presentation.ui.IconDetailActivity;

import java.util.List;

public final class IconsViewCallback implements UnaryCallback {

    public final byte kind;
    public final IconDetailFragment fragment;

    public IconsViewCallback(IconDetailFragment iconDetailFragment, byte kind) {
        this.kind = kind;
        this.fragment = iconDetailFragment;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        IconDetailFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // Pass index of selected icon variant to be handled by the view model
                int variant = (Integer) value;
                fragment.getViewModel().onAction(new IconDetailViewModel.Action.ChangeIconVariant(variant));
                return UnitValue.INSTANCE;
            }
            case 1: {
                // The value must be an Integer, because a null here throws when it is unboxed.
                int iconId = (Integer) value;
                Navigator navigator = fragment.getNavigator();
                AppNavigator launcher = navigator.launcher;
                Context context = navigator.context;
                launcher.getClass();

                // Open the detail screen of the selected icon when a context is available
                if (context != null) {
                    int stability = IconDetailActivity.STABILITY;
                    Intent intent = new Intent(context, IconDetailActivity.class);
                    // The icon id goes in as an int extra, and the preview URL extra is set but
                    // holds null.
                    intent.putExtra("freepik:icon_id", iconId);
                    intent.putExtra("freepik:previewUrl", (String) null);
                    context.startActivity(intent, null);
                }

                // Runs even when no context was available, so the fragment closes whether or not a
                // screen opened.
                fragment.handleClose();
                return UnitValue.INSTANCE;
            }
            default: {
                // Show the list of icons in the adapter
                List list = (List) value;
                // A null list is ignored, and the adapter keeps its current list.
                if (list != null) {
                    fragment.adapter.submitList(list);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
