/*
 * Base of the episode detail activity whose constructor registers a context-available listener, so
 * inject runs once a context exists. The injected flag limits injection through the generated
 * component to one call per instance, and the cast requires this object to be an
 * OriginalEpisodeDetailActivity.
 */
package unnamed;

import android.content.Context;

import com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailActivity;

public abstract class OriginalEpisodeDetailActivityBase extends BaseActivity {
    public boolean injected = false;
    public OriginalEpisodeDetailActivityBase() {
        addOnContextAvailableListener(new ContextAvailableListener2() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((ActivityComponentImpl) generatedComponent()).injectOriginalEpisodeDetailActivity((OriginalEpisodeDetailActivity) this);
        }
    }
}
