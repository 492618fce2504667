package unnamed;

import android.content.Context;

import com.daltarel.freepik.features.originals.presentation.ui.OriginalProductionDetailActivity;

/**
 * Base for OriginalProductionDetailActivity; injection waits until a context is available and then
 * runs at most once.
 */
public abstract class OriginalProductionDetailActivityBase extends BaseActivity {

    private boolean injected = false;

    public OriginalProductionDetailActivityBase() {
        addOnContextAvailableListener(new ContextAvailableListener2() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((ActivityComponentImpl) generatedComponent())
                .injectOriginalProductionDetailActivity((OriginalProductionDetailActivity) this);
    }
}
