/*
 * A runnable whose action byte, fixed at construction, selects one of several background jobs. The
 * jobs refresh the layout-bounds display on registered compose views, log in-app purchases and
 * subscriptions, load event rules, or run or start an initializer. Several jobs are wrapped in
 * CrashShield checks: a job is skipped when its class or object is already in crashingObjects, and
 * any throwable goes to handleThrowable instead of escaping.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;

public final class MultiTaskRunnable implements Runnable {
    public final byte action;

    public MultiTaskRunnable(byte actionCode) {
        this.action = actionCode;
    }

    public MultiTaskRunnable(com.facebook.i.b networkRequestConfig, com.facebook.m callback) {
        this.action = (byte) 5;
    }

    private final void noop() {}

    @Override
    public final void run() {
        byte currentAction = action;
        ArrayList<String> subscriptions = null;
        int index = 0;
        switch (currentAction) {
            case 0: {
                ObjectVector composeViews = AndroidComposeView.V0;
                // The view list is read under its own lock so that its array and size stay
                // consistent during the loop.
                synchronized (composeViews) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    Object[] views = composeViews.content;
                    int size = composeViews.size;
                    // Before API 30, the layout-bounds setting is re-read and an update is posted
                    // only to views whose flag changed. From API 30 on, every view gets an update
                    // task without any check.
                    if (sdkInt < Build.VERSION_CODES.R) {
                        for (; index < size; index++) {
                            AndroidComposeView view = (AndroidComposeView) views[index];
                            // The old value is captured before the new one is applied, so the
                            // comparison below can detect a change.
                            boolean showLayoutBounds = view.getShowLayoutBounds();
                            Class<?> composeViewClass = AndroidComposeView.S0;
                            view.setShowLayoutBounds(AndroidComposeView.b.b());
                            if (showLayoutBounds != view.getShowLayoutBounds()) {
                                view.post(new ComposeViewTask(view, (byte) 1));
                            }
                        }
                    } else {
                        for (; index < size; index++) {
                            AndroidComposeView view = (AndroidComposeView) views[index];
                            view.post(new ComposeViewUpdateTask(view, (byte) 1));
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                    return;
                }
            }
            case 1:
                break;
            case 2: {
                Context context = com.facebook.e.a();
                ArrayList<String> purchases = PurchaseEventManager.getInAppPurchases(context, PurchaseTracker.billingService);
                // In-app purchases are logged with false, and subscriptions are logged with true.
                PurchaseTracker.logPurchases(context, purchases, false);
                Object billingService = PurchaseTracker.billingService;
                if (!CrashShield.crashingObjects.contains(PurchaseEventManager.class)) {
                    try {
                        PurchaseEventManager manager = PurchaseEventManager.INSTANCE;
                        // If PurchaseEventManager is already marked as crashing, or fetching
                        // throws, subscriptions stays null and logPurchases still runs with null.
                        subscriptions = manager.filterPurchases(manager.getPurchases(context, billingService, "subs"));
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(PurchaseEventManager.class, e);
                    }
                }
                PurchaseTracker.logPurchases(context, subscriptions, true);
                break;
            }
            case 3: {
                Set<Object> crashingObjects = CrashShield.crashingObjects;
                if (!crashingObjects.contains(EventRuleManager.class)) {
                    try {
                        AdvertisingInfo info = ((AdvertisingInfo.Factory) null).fromContext(com.facebook.e.a());
                        // Rules load only when there is no advertising info or tracking is not
                        // limited.
                        if (info == null || !info.trackingLimited) {
                            EventRuleManager manager = EventRuleManager.INSTANCE;
                            if (!crashingObjects.contains(manager)) {
                                try {
                                    FetchedAppSettings settings = AppSettingsManager.queryAppSettings(com.facebook.e.b(), false);
                                    if (settings != null) {
                                        String rulesJson = settings.rulesJson;
                                        if (rulesJson != null) {
                                            try {
                                                // Existing rules are cleared before parsing, so
                                                // malformed JSON leaves the rule list empty rather
                                                // than keeping the previous rules.
                                                RuleStore.getRules().clear();
                                                ((RuleStore.Loader) null).load(new JSONObject(rulesJson));
                                            } catch (JSONException e) {
                                                // Malformed rules are ignored.
                                            }
                                        }
                                    }
                                } catch (Throwable e) {
                                    CrashShield.handleThrowable(manager, e);
                                }
                            }
                            // enabled is set even when fetching settings failed, because the inner
                            // handler catches that failure. It stays unset when tracking is
                            // limited or the outer block throws.
                            EventRuleManager.enabled = true;
                        }
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(EventRuleManager.class, e);
                    }
                }
                return;
            }
            case 4:
                if (!CrashShield.crashingObjects.contains(StartupTask.class)) {
                    try {
                        Initializer.initialize();
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(StartupTask.class, e);
                    }
                }
                return;
            case 5:
                throw null;
            default:
                if (!CrashShield.crashingObjects.contains(Initializer.class)) {
                    try {
                        AtomicBoolean atomicBoolean = Initializer.initialized;
                        // The worker starts only when the flag was false, and the flag is set
                        // before start is called.
                        if (!atomicBoolean.get()) {
                            atomicBoolean.set(true);
                            Initializer.worker.start();
                        }
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(Initializer.class, e);
                    }
                }

                return;
        }
    }
}
