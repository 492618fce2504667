/*
 * Handles clicks for two menu buttons, chosen by the kind byte. Kind 0 navigates to the primary
 * menu route through the fragment's router, and any other kind opens a dialog with the context
 * taken from the fragment's context navigator.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class MenuFragmentClickListener implements View.OnClickListener {
    public final byte kind;
    public final MenuFragment fragment;

    public MenuFragmentClickListener(MenuFragment menuFragment, byte kind) {
        this.kind = kind;
        this.fragment = menuFragment;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        MenuFragment menuFragment = this.fragment;
        // kind picks which menu button this listener handles
        switch (kind) {
            case 0:
                menuFragment.getRouter().navigate(Route.Menu.Primary.INSTANCE);
                break;
            default:
                ContextNavigator contextNavigator = menuFragment.getContextNavigator();
                DialogNavigator navigator = contextNavigator.navigator;
                Context context = contextNavigator.context;
                // The navigator is only null-checked; open is static and takes just the context.
                navigator.getClass();
                DialogNavigator.open(context);
                break;
        }
    }
}
