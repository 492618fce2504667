/*
 * Passes the context-available callback to its activity's inject(); the context argument itself is
 * ignored. AdjustImageBaseActivity registers this listener in its own constructor.
 */
package com.daltarel.freepik.features.adjust.presentation.ui;

import android.content.Context;

import unnamed.ContextAvailableListener2;

public final class AdjustContextListener implements ContextAvailableListener2 {
    public final AdjustImageBaseActivity activity;

    public AdjustContextListener(AdjustImageBaseActivity adjustImageBaseActivity) {
        this.activity = adjustImageBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
