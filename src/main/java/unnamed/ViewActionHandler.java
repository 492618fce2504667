/*
 * A one-argument callback bound to a view owner. Kind 0 opens a dialog for an action payload and
 * then refreshes the owner; every other kind installs a pre-draw listener on the owner's icon
 * view. Both paths return Unit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewActionHandler implements Function1 {
    public final byte kind;
    public final ViewOwner owner;

    public ViewActionHandler(ViewOwner owner, byte index) {
        this.kind = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        ViewOwner navigator = this.owner;
        switch (b) {
            case 0:
                ActionPayload payload = (ActionPayload) obj;
                // A null payload throws NullPointerException here, before any dialog work.
                payload.getClass();
                UseImageBottomSheetBinding binding = navigator.getBinding();
                DialogNavigator dialogNavigator = (DialogNavigator) binding.navigator;
                Context context = (Context) binding.context;
                dialogNavigator.getClass();
                // Passes the payload's id, name and URL along with the fixed type "icon"; the
                // owner refreshes only after the open call returns.
                DialogNavigator.open(context, payload.id, payload.name, payload.url, "icon");
                navigator.refresh();
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).getClass();
                ImageView imageView = (ImageView) navigator.iconBinding.iconView;
                imageView.getViewTreeObserver().addOnPreDrawListener(new ImagePreDrawListener(imageView, navigator));
                return Unit.INSTANCE;
        }
    }
}
