/*
 * Injects the concrete VideoEditChatActivity once, as soon as a context becomes available, through
 * the generated component; the injected flag turns later calls into no-ops.
 */
package unnamed;

import com.daltarel.freepik.features.ctv.presentation.ui.VideoEditChatActivity;

public abstract class VideoEditChatActivityBase extends BaseActivity {
    public boolean injected = false;

    public VideoEditChatActivityBase() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((VideoEditChatActivity_GeneratedInjector) generatedComponent()).injectInto((VideoEditChatActivity) this);
        }
    }
}
