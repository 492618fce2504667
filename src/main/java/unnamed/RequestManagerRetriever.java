/*
 * Glide helper that caches one request manager per Lifecycle. A lookup returns the cached manager
 * or builds a new one. A new manager gets a listener that evicts it when its lifecycle is
 * destroyed. It is started at once if the parent is visible. Calls must come from the main thread,
 * which also keeps the unsynchronized map on one thread.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;

import java.util.HashMap;

/**
 * Creates and caches one request manager per lifecycle.
 */
public final class RequestManagerRetriever {

    /**
     * Entries are removed in onDestroy, so a later call with the same lifecycle finds no entry and
     * builds a new manager.
     */
    public final HashMap requestManagers = new HashMap();

    public RequestManagerRetriever(GlideManagerRetriever.RequestManagerFactory factory){}

    public final RequestManager getRequestManager(
            Context context,
            Glide glide,
            Lifecycle lifecycle,
            FragmentManager childFm,
            boolean isParentVisible
    ) {
        Util.assertMainThread();
        Util.assertMainThread();

        RequestManager requestManager =
                (RequestManager) requestManagers.get(lifecycle);

        if (requestManager == null) {
            GlideLifecycle lifecycleListener =
                    new GlideLifecycle(lifecycle);

            NoOpTreeNode requestManagerTreeNode =
                    new NoOpTreeNode();

            requestManager = new RequestManager(
                    glide,
                    lifecycleListener,
                    requestManagerTreeNode,
                    context
            );

            // The manager is cached before its destroy listener is added, so the eviction in
            // onDestroy always has an entry to remove.
            requestManagers.put(lifecycle, requestManager);

            lifecycleListener.addListener(
                    new LifecycleListener() {

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onStop() {

                        }

                        @Override
                        public void onDestroy() {

                            // Eviction is keyed by the captured lifecycle, which is the same key
                            // used for the put above.
                            requestManagers.remove(lifecycle);
                        }
                    }
            );

            // Only a newly built manager is started here; a cached manager is returned as it is.
            if (isParentVisible) {
                requestManager.onStart();
            }
        }

        return requestManager;
    }

    public final class NoOpTreeNode implements RequestManagerTreeNode {}
}
