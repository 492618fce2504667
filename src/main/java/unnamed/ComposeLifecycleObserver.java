package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ties the composition's lifetime to a lifecycle owner.
 */
public final class ComposeLifecycleObserver implements LifecycleEventObserver {
    public final ComposeHost2 composition;

    public ComposeLifecycleObserver(ComposeHost2 composeHost2) {
        this.composition = composeHost2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Only ON_DESTROY disposes the composition; every other event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.composition.disposeComposition();
        }
    }
}
