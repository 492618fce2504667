package unnamed;

import com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailActivity;

/**
 * The activity base is injected at most once per instance.
 */
public abstract class OriginalEpisodeDetailActivityBase extends GeneratedActivityBase {
    public boolean injected = false;
    public OriginalEpisodeDetailActivityBase() {
        addOnContextAvailableListener(new ContextReadyDispatcher(this, (byte) 6));
    }

    @Override
    public final void inject() {
        // The flag is set before injecting, so a repeated call does nothing, and a call that
        // throws is never retried.
        if (!injected) {
            injected = true;
            ((OriginalEpisodeDetailActivityInjector) generatedComponent()).injectOriginalEpisodeDetailActivity((OriginalEpisodeDetailActivity) this);
        }
    }
}
