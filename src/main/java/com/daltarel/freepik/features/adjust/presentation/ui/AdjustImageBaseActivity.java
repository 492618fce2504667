/*
 * Registers a listener at construction so that injection runs once a context is available. The
 * injected flag makes every later inject() call do nothing.
 */
package com.daltarel.freepik.features.adjust.presentation.ui;

import unnamed.AdjustImageListener;
import unnamed.BaseActivity;

public abstract class AdjustImageBaseActivity extends BaseActivity {
    public boolean injected;

    public AdjustImageBaseActivity() {
        this.injected = false;
        this.addOnContextAvailableListener(new AdjustContextListener(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // The flag is set before the component call, so a nested inject() made during that
            // call is skipped.
            this.injected = true;
            ((AdjustImageListener) this.generatedComponent()).onAdjust((AdjustImageActivity) this);
        }
    }
}
