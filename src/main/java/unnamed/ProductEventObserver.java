/*
 * Routes a one-argument callback for ImageEffectsFragment by kind: kind 0 handles an added
 * ImageItem, and any other kind submits a List to the fragment's adapter; both return Unit.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class ProductEventObserver implements g55 {
    public final byte kind;
    public final ImageEffectsFragment host;

    public ProductEventObserver(ImageEffectsFragment imageEffectsFragment, byte b) {
        this.kind = b;
        this.host = imageEffectsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                final ImageItem imageItem = (ImageItem) obj;
                // getClass() throws NullPointerException on a null item, so nothing reaches the
                // view model or the tracker.
                imageItem.getClass();
                final ImageEffectsFragment imageEffectsFragment = this.host;
                imageEffectsFragment.getViewModel().onAction(new ProductAction.Action.ImageAdded(imageItem));
                // The tracker is optional and runs only after the ImageAdded action has been sent
                // to the view model.
                Callback4 callback4 = imageEffectsFragment.tracker;
                if (callback4 != null) {
                    callback4.invoke(imageItem);
                }
                return Unit.INSTANCE;
            default:
                ((List) obj).getClass();
                this.host.adapter.submitList((List) obj);
                return Unit.INSTANCE;
        }
    }
}
