/*
 * Lifecycle observer whose variant chooses the reaction. Variant 0 forwards the event to
 * LifecycleCallbackHost.onLifecycleEvent, and variant 1 passes a MutableStateFlow target, the
 * provider and the event to a static helper. Any other value disposes a ComposeHostView's
 * composition on ON_DESTROY and ignores all other events.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LifecycleDispatch implements androidx.lifecycle.l {
    public final byte variant;
    /**
     * Its runtime type must match the variant, since k casts it without checking.
     */
    public final Object target;

    public LifecycleDispatch(Object target, byte variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void k(LifecycleProvider lifecycleProvider, androidx.lifecycle.h.a event) {
        byte variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                LifecycleCallbackHost.onLifecycleEvent((LifecycleCallbackHost) target, lifecycleProvider, event);
                return;
            case 1:
                androidx.lifecycle.h.a((MutableStateFlow) target, lifecycleProvider, event);
                return;
            default:
                ComposeHostView hostView = (ComposeHostView) target;
                if (event == androidx.lifecycle.h.a.ON_DESTROY) {
                    hostView.disposeComposition();
                }
                return;
        }
    }
}
