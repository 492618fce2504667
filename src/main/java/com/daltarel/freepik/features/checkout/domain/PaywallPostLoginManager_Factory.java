/*
 * Builds a new PaywallPostLoginManager on each get() from the Context that the held provider
 * supplies.
 */
package com.daltarel.freepik.features.checkout.domain;

import android.content.Context;

import unnamed.Provider4;

public final class PaywallPostLoginManager_Factory implements Provider4<PaywallPostLoginManager> {
    private final Provider4<Context> contextProvider;

    private PaywallPostLoginManager_Factory(Provider4<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PaywallPostLoginManager_Factory create(Provider4<Context> contextProvider) {
        return new PaywallPostLoginManager_Factory(contextProvider);
    }

    public static PaywallPostLoginManager newInstance(Context context) {
        return new PaywallPostLoginManager(context);
    }

    @Override
    public PaywallPostLoginManager get() {
        // The context provider is asked again on every call, and no manager is kept.
        return newInstance(this.contextProvider.get());
    }
}
