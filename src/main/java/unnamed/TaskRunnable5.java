/*
 * A Runnable that carries five captured objects and chooses its work by the type byte. Type 0
 * loads remote configuration on the wq9 in value, using value2 as the callback and value3 to
 * value5 as the distinct id, anonymous id and properties. The wq9 flag h blocks loads from
 * overlapping, and i records that a response has been applied. Every other type passes the five
 * objects, cast to billing types, to a RevenueCat canMakePayments helper.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.posthog.internal.PostHogRemoteConfigResponse;
import com.revenuecat.purchases.PurchasesOrchestrator$Companion$canMakePayments$2$1;
import com.revenuecat.purchases.interfaces.Callback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable5 implements Runnable {

    public final byte type;
    public final Object value;
    public final Object value2;
    public final Object value3;
    public final Object value4;
    public final Object value5;

    public TaskRunnable5(Object value, Object value2, Object value3, Object value4, Object value5, byte type) {
        this.type = type;
        this.value = value;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                wq9 remoteConfig = (wq9) this.value;
                final go9 callback = (go9) this.value2;
                final String distinctId = (String) this.value3;
                final String anonymousId = (String) this.value4;
                final Map properties = (Map) this.value5;
                so9 networkStatus = remoteConfig.a.F;
                // The load is skipped only when a network status exists and reports no connection.
                // In that case the callback gets null, and p() runs unless an earlier load already
                // succeeded.
                if (networkStatus != null && !networkStatus.a()) {

                    remoteConfig.a.v.b("Network isn't connected.");
                    remoteConfig.y(callback, null);
                    if (!remoteConfig.i.get()) {
                        remoteConfig.p();
                    }

                } else {
                    // h is an in-progress flag, and getAndSet(true) lets only one load run at a
                    // time. It is cleared at the end on both the normal path and the failure path.
                    if (remoteConfig.h.getAndSet(true)) {
                        remoteConfig.a.v.b("Remote Config is being loaded already.");
                    } else {
                        try {
                            PostHogRemoteConfigResponse response = remoteConfig.b.h();
                            // A null response is handled like a failed fetch: the callback gets
                            // null, and p() runs only if no earlier load succeeded.
                            if (response == null) {
                                remoteConfig.y(callback, null);
                                if (!remoteConfig.i.get()) {
                                    remoteConfig.p();
                                }
                            } else {
                                // All the settings from the response are applied while lock m is
                                // held, so they change as one step for any other code that locks
                                // m.
                                synchronized (remoteConfig.m) {
                                    remoteConfig.x(response.getSessionRecording(), true);
                                    response.getSurveys();
                                    remoteConfig.e();
                                    remoteConfig.v(response.getErrorTracking(), true);
                                    remoteConfig.u(response.getCapturePerformance(), true);
                                    remoteConfig.H = wq9.w(remoteConfig, response.getPush());

                                    Boolean hasFeatureFlags = response.getHasFeatureFlags();
                                    // A null hasFeatureFlags counts as false. Flags are loaded
                                    // only when a.c is set and m7c.K returns false for distinctId;
                                    // otherwise the id is logged and the callback gets null. When
                                    // a.c is false, this branch does not call the callback.
                                    if (hasFeatureFlags != null ? hasFeatureFlags.booleanValue() : false) {
                                        if (remoteConfig.a.c) {
                                            if (!m7c.K(distinctId)) {
                                                remoteConfig.f(distinctId, anonymousId, properties, callback, null, false);
                                            } else {
                                                remoteConfig.a.v.b("Feature flags not loaded, distinctId is invalid: ".concat(distinctId));
                                                remoteConfig.y(callback, null);
                                            }
                                        }
                                    } else {
                                        // When there are no flags, C is set and d() and a() run
                                        // under lock l, and only then does the callback get null.
                                        synchronized (remoteConfig.l) {
                                            remoteConfig.C = true;
                                            remoteConfig.d();
                                            remoteConfig.a();
                                        }

                                        remoteConfig.y(callback, null);
                                    }

                                    // i records that a response was applied. The offline,
                                    // null-response and failure paths check it before calling p().
                                    remoteConfig.i.set(true);
                                }

                                // p() runs after every non-null response, after lock m has been
                                // released.
                                remoteConfig.p();
                            }
                        } catch (Throwable error) {
                            try {
                                remoteConfig.y(callback, null);
                                remoteConfig.a.v.b("Loading remote config failed: ".concat(String.valueOf(error)));
                                if (!remoteConfig.i.get()) {
                                    remoteConfig.p();
                                }
                            } catch (Throwable failure) {
                                remoteConfig.h.set(false);
                                throw failure;
                            }
                        }

                        remoteConfig.h.set(false);
                    }
                }

                return;
            }
            default:

                // Every type other than 0 ends up here, so the five fields must hold an
                // AtomicBoolean, a BillingResult, a Callback, a BillingClient and a List, in that
                // order.
                PurchasesOrchestrator$Companion$canMakePayments$2$1.a(
                        (AtomicBoolean) this.value,
                        (BillingResult) this.value2,
                        (Callback) this.value3,
                        (BillingClient) this.value4,
                        (List) this.value5
                );
                return;
        }
    }

}
