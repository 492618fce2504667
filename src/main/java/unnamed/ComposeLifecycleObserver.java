/*
 * Ties a Compose host view's composition to a lifecycle: once registered as an observer, it
 * disposes the host's composition when the owner reports ON_DESTROY and ignores every other event.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ComposeLifecycleObserver implements LifecycleEventObserver {
    public final AbstractComposeView composition;

    public ComposeLifecycleObserver(AbstractComposeView composeHost2) {
        this.composition = composeHost2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.composition.disposeComposition();
        }
    }
}
