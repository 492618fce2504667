/*
 * Packs one deferred call into a Runnable. The variant byte picks a branch of run(), and target
 * and argument are the two values that branch casts and uses. Most branches forward both values to
 * a static helper of a library or app class. The rest do small inline work: releasing a lock
 * handle after a task, buffering an analytics event, recording which optional classes are present,
 * binding the camera, shutting down executors, or delivering a result to a callback. The object
 * holds no state besides its three final fields.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.effect.BaseGlShaderProgram;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import com.amazon.device.iap.model.RequestId;
import com.android.billingclient.api.BillingResult;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.google.firebase.inappmessaging.internal.AbtIntegrationHelper;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.revenuecat.purchases.amazon.handler.ProductDataHandler;
import com.revenuecat.purchases.google.BillingWrapper;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import timber.log.Timber;

public final class DeferredActionRunnable implements Runnable {
    // Selects which action run() performs
    public final byte variant;
    /**
     * Receiver for the chosen branch. run() casts it to the type that branch expects, so a target
     * that does not match the variant fails with ClassCastException when run() is called, not at
     * construction.
     */
    public final Object target;
    /**
     * Second value for the branch, cast the same way. Branches 8 and 27 pass it on without a cast.
     */
    public final Object argument;

    // Always runs the surface action; the helper itself is not stored
    public DeferredActionRunnable(BaseListener listener, SurfaceHelper surfaceHelper, SurfaceSource surfaceSource) {
        this.variant = 13;
        this.target = listener;
        this.argument = surfaceSource;
    }

    /**
     * Nothing here checks that b matches the types of obj and obj2. The caller must pass the pair
     * that the case for b casts them to.
     */
    public DeferredActionRunnable(Object obj, Object obj2, byte b) {
        this.variant = b;
        this.target = obj;
        this.argument = obj2;
    }

    private final void onRequestIdReceived() {
        ProductDataHandler.a((ProductDataHandler) this.target, (RequestId) this.argument);
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                onRequestIdReceived();
                return;
            case 1:
                AbtIntegrationHelper.a((AbtIntegrationHelper) this.target, (ArrayList) this.argument);
                return;
            case 2:
                AdsMediaSource.c((AdsMediaSource) this.target, (Timeline) this.argument);
                return;
            case 3:
                Lock.Handle handle = (Lock.Handle) this.target;
                Runnable runnable = (Runnable) this.argument;
                // The finally releases the handle even when the task throws, so a failing task
                // cannot leave it held. The exception still propagates out of run().
                try {
                    runnable.run();
                    return;
                } finally {
                    handle.release();
                }
            case 4:
                EventKey eventKey = (EventKey) this.target;
                EventPayload eventPayload = (EventPayload) this.argument;
                // The whole event step is skipped while EventLogger.class is in
                // CrashShield.pendingReports, so the event is dropped rather than buffered.
                if (!CrashShield.pendingReports.contains(EventLogger.class)) {
                    try {
                        // getClass() serves as a null check: a null key throws here, and the catch
                        // below hands the exception to CrashShield.
                        eventKey.getClass();
                        EventBuffer eventBuffer = EventLogger.instance;
                        // The add is done under the buffer's lock, so it cannot interleave with
                        // other code that synchronizes on the same buffer. A null bucket means the
                        // event is not stored.
                        synchronized (eventBuffer) {
                            EventBucket orCreateRequestBucket = eventBuffer.getOrCreateRequestBucket(eventKey);
                            if (orCreateRequestBucket != null) {
                                orCreateRequestBucket.addEvent(eventPayload);
                            }
                        }
                        String accessTokenAppId = AppEventLogger.accessTokenAppId;
                        // An immediate flush happens only when the flush mode is not EXPLICIT_ONLY
                        // and the buffer size exceeds flushThreshold. With a threshold of 100, a
                        // buffer of 101 flushes at once, while a buffer of 100 only makes sure a
                        // timer exists.
                        if (AppEventLogger.flushPolicy.getFlushMode() == FlushMode.EXPLICIT_ONLY || EventLogger.instance.size() <= EventLogger.flushThreshold) {
                            // At most one delayed flush is pending. A new one is scheduled 15
                            // seconds out only while flushFuture is null.
                            if (EventLogger.flushFuture == null) {
                                EventLogger.flushFuture = EventLogger.scheduler.schedule(EventLogger.flushTask, 15L, TimeUnit.SECONDS);
                                return;
                            }
                            return;
                        }
                        EventLogger.flush(FlushReason.EVENT_THRESHOLD);
                        return;
                    } catch (Throwable th) {
                        // Any Throwable from the steps above goes to CrashShield instead of
                        // escaping run().
                        CrashShield.reportCrash(EventLogger.class, th);
                        return;
                    }
                }
                return;
            case 5:
                Context context = (Context) this.target;
                AppEventLogger appEventLogger2 = (AppEventLogger) this.argument;
                Bundle bundle = new Bundle();
                // Both arrays are index-aligned: the class name at position i maps to the bundle
                // key at i and to bit i of the mask.
                String[] strArr = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
                String[] strArr2 = {"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};
                int i = 0;
                for (int i2 = 0; i2 < 11; i2++) {
                    String str = strArr[i2];
                    String str2 = strArr2[i2];
                    try {
                        // Class.forName only tests whether the class exists. A missing class
                        // throws ClassNotFoundException, which is ignored, so its key stays out of
                        // the bundle and its bit stays 0. If only the first and third classes
                        // exist, i ends as 1 | 4 = 5.
                        Class.forName(str);
                        bundle.putInt(str2, 1);
                        i |= 1 << i2;
                    } catch (ClassNotFoundException unused) {
                    }
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                // The event is logged only when the mask differs from the stored one, which
                // defaults to 0. If none of the classes exist, nothing is stored or logged, and an
                // unchanged set is never logged twice.
                if (sharedPreferences.getInt("kitsBitmask", 0) != i) {
                    // apply() updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    sharedPreferences.edit().putInt("kitsBitmask", i).apply();
                    appEventLogger2.logEvent(bundle, "fb_sdk_initialize");
                    return;
                }
                return;
            case 6:
                AudioRendererEventListener.EventDispatcher.j((AudioRendererEventListener.EventDispatcher) this.target, (AudioSink.AudioTrackConfig) this.argument);
                return;
            case 7:
                AudioRendererEventListener.EventDispatcher.l((AudioRendererEventListener.EventDispatcher) this.target, (Exception) this.argument);
                return;
            case 8:
                BackgroundThreadStateHandler.c((BackgroundThreadStateHandler) this.target, this.argument);
                return;
            case 9:
                BaseGlShaderProgram.a((BaseGlShaderProgram) this.target, (Exception) this.argument);
                return;
            case 10:
                Fragment errorFragment = (ErrorFragment) this.target;
                TextInputEditText textInputEditText = (TextInputEditText) this.argument;
                // The keyboard is hidden only while the fragment is still added. Once it has been
                // removed, the call is skipped.
                if (errorFragment.isAdded()) {
                    ColorResolver.hideKeyboard(errorFragment, textInputEditText);
                    return;
                }
                return;
            case 11:
                BillingWrapper.d((BillingResult) this.target, (BillingWrapper) this.argument);
                return;
            case 12:
                CameraActivity cameraActivity = (CameraActivity) this.target;
                CameraBinderFuture cameraBinderFuture = (CameraBinderFuture) this.argument;
                String[] strArr3 = CameraActivity.requiredPermissions;
                try {
                    // get() blocks until the future completes. A failure from get(), the cast or
                    // startCamera() logs the exception, shows a short toast and finishes the
                    // activity.
                    cameraActivity.cameraProvider = (CameraBinder) cameraBinderFuture.get();
                    cameraActivity.startCamera();
                    return;
                } catch (Exception e) {
                    Timber.b bVar = Timber.a;
                    bVar.n("Freepik Debug");
                    bVar.d(e, "Freepik debug - Camera initialization failed", new Object[0]);
                    Toast.makeText(cameraActivity, cameraActivity.getResources().getString(R.string.camera_not_available), Toast.LENGTH_SHORT).show();
                    cameraActivity.finish();
                    return;
                }
            case 13:
                ((BaseListener) this.target).onSurfaceReady(SurfaceHelper.fromSurface((SurfaceSource) this.argument));
                return;
            case 14:
                oa1 cameraInfo = (qa1) this.target;
                LiveDataObserver observer = (LiveDataObserver) this.argument;
                cameraInfo.c().f(observer);
                return;
            case 15:
                ViewModelHolder2 viewModelHolder2 = (ViewModelHolder2) this.target;
                l41.a completer = (l41.a) this.argument;
                // The thread pool is always shut down. The executor and the handler thread are
                // touched only when handlerThread is set.
                viewModelHolder2.threadPool.shutdown();
                if (viewModelHolder2.handlerThread != null) {
                    Executor executor = viewModelHolder2.executor;
                    if (executor instanceof ManagedExecutor) {
                        ManagedExecutor managedExecutor = (ManagedExecutor) executor;
                        // The isShutdown check and the shutdown call run together under the
                        // executor's lock, relative to other code holding that lock.
                        synchronized (managedExecutor.lock) {
                            if (!managedExecutor.service.isShutdown()) {
                                managedExecutor.service.shutdown();
                            }
                        }
                    }
                    viewModelHolder2.handlerThread.quit();
                }
                // completer.b(null) runs on both paths, after the shutdown calls have been made.
                completer.b(null);
                return;
            case 16:
                ((StreamRequest.CaptureListener) this.target).onClosed((SurfaceSource) this.argument);
                return;
            case 17:
                CreationDetailFragment2 creationDetailFragment2 = (CreationDetailFragment2) this.target;
                CreationView creationView = (CreationView) this.argument;
                MultiActionHandler multiActionHandler = creationDetailFragment2.coordinator;
                // coordinator may be null. In that case the creation is ignored.
                if (multiActionHandler != null) {
                    multiActionHandler.invoke(creationView);
                    return;
                }
                return;
            case 18:
                CreationDetailVideoFragment creationDetailVideoFragment = (CreationDetailVideoFragment) this.target;
                CreationView creationView2 = (CreationView) this.argument;
                ActionLambda2 actionLambda2 = creationDetailVideoFragment.mediaCallbacks;
                // mediaCallbacks may be null. In that case the creation is ignored.
                if (actionLambda2 != null) {
                    actionLambda2.invoke(creationView2);
                    return;
                }
                return;
            case 19:
                PayloadDispatcher.dispatch((PayloadDispatcher) this.target, (Payload) this.argument);
                return;
            case 20:
                ResultHolder resultHolder = (ResultHolder) this.target;
                FutureCallbacks.Callback callback = (FutureCallbacks.Callback) this.argument;
                Exception error;
                try {
                    // The value is already available; the unreachable throws only let the checked exceptions be caught
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // An ExecutionException or InterruptedException would be routed to onError
                    // instead of onSuccess.
                    callback.onSuccess(resultHolder.result.value);
                    return;
                } catch (ExecutionException e2) {
                    error = e2;
                } catch (InterruptedException e3) {
                    error = e3;
                }
                callback.onError(error);
                return;
            case 21:
                CpuGaugeCollector.a((CpuGaugeCollector) this.target, (Timer) this.argument);
                return;
            case 22:
                CrashlyticsCore.f((CrashlyticsCore) this.target, (SettingsProvider) this.argument);
                return;
            case 23:
                CrashlyticsCore.c((CrashlyticsCore) this.target, (Throwable) this.argument);
                return;
            case 24:
                CreatePasswordCredentialController.$r8$lambda$XIRfo0sGk007R50jaDwwyr4p0aU((CreatePasswordCredentialController) this.target, (CreateCredentialResponse) this.argument);
                return;
            case 25:
                CreatePublicKeyCredentialController.$r8$lambda$BRPev__kVq7w295qbsSiomk3uFU((CredentialManagerCallback) this.target, (CreateCredentialException) this.argument);
                return;
            case 26:
                CredentialProviderBeginSignInController.$r8$lambda$bX94tmVfw35tJWeqEKGAQZzZkaQ((CredentialProviderBeginSignInController) this.target, (ValueHolder6) this.argument);
                return;
            case 27:
                CredentialProviderController.$r8$lambda$6Usb3RlKxkx2BBb45dTT9Y_sTP8((CredentialManagerCallback) this.target, this.argument);
                return;
            case 28:
                CredentialProviderCreatePasswordController.$r8$lambda$F4yvEbzzLNxHmolTubPunqP988U((CredentialProviderCreatePasswordController) this.target, (CreateCredentialException) this.argument);
                return;
            // Variants 0 to 28 have their own case. Every other byte value, negative ones
            // included, lands here.
            default:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$xG7aC36yEeU3rzUN41d2He3Ikvk((CredentialProviderCreatePublicKeyCredentialController) this.target, (JSONException) this.argument);
                return;
        }
    }
}
