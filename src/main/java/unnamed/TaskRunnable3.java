/*
 * A Runnable that carries a receiver and an argument and, when run, does one of thirty actions
 * chosen by the type byte. Most types only forward both fields to a static helper of a media,
 * credential, crash-reporting or performance class. The others do small UI or state updates
 * inline. Each branch casts both fields, so the type given at construction must match the objects,
 * or run fails with a ClassCastException. The default branch covers 29 and any other value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialUnsupportedException;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.video.FrameProcessor;
import androidx.media3.effect.BaseGlShaderProgram;
import androidx.media3.effect.DefaultGlFrameProcessor;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.viewpager2.widget.ViewPager2;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable3 implements Runnable {
    /**
     * Values 0 to 28 have their own case, and anything else falls to the default frame-processor
     * branch.
     */
    public final byte type;
    public final Object receiver;
    public final Object argument;

    public TaskRunnable3(Object receiver, Object argument, byte type) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                AdsMediaSource.c((AdsMediaSource) this.receiver, (Timeline) this.argument);
                return;
            case 1: {
                DetailFragment fragment = (DetailFragment) this.receiver;
                Editable editable = (Editable) this.argument;
                // A null editable becomes an empty string, so the event always carries non-null
                // text.
                String text = editable != null ? editable.toString() : null;
                fragment.getViewModel().onEvent(new AiModelSelectorViewModel.Event.TextChanged(text == null ? "" : text));
                return;
            }
            case 2: {
                CameraImageReader reader = (CameraImageReader) this.receiver;
                ((ImageCallbacks.Listener) this.argument).onImageAvailable(reader);
                // Hands the reader to the listener on whatever thread runs this.
                return;
            }
            case 3: {
                TaskQueue.ReleaseHandle handle = (TaskQueue.ReleaseHandle) this.receiver;
                Runnable runnable = (Runnable) this.argument;
                try {
                    // The handle is released in finally, so it is freed even if the runnable
                    // throws; the exception still leaves run.
                    runnable.run();
                    return;
                } finally {
                    handle.release();
                }
            }
            case 4: {
                Context context = (Context) this.receiver;
                EventLogger2 logger = (EventLogger2) this.argument;
                Bundle bundle = new Bundle();
                // Bit i is set when the i-th class name loads; for example, if only the first and
                // tenth load, the mask is 1 + 512 = 513.
                int bitmask = 0;
                int index = 0;
                // one bit per SDK kit whose marker class is on the classpath
                for (String className : new String[]{"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"}) {
                    // next is taken before the lookup so the index advances whether or not the
                    // class is found.
                    int next = index + 1;
                    try {
                        Class.forName(className);
                        // The key array runs parallel to the class array, so the same index names
                        // the flag for that class; the bundle holds only the flags of classes
                        // found.
                        bundle.putInt(new String[]{"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"}[index], 1);
                        bitmask |= 1 << index;
                    } catch (ClassNotFoundException ignored) {
                    }
                    index = next;
                }
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                // The event is logged only when the mask differs from the stored one, which
                // defaults to 0. An unchanged set of kits logs nothing, and so does a first run
                // where no class loads.
                if (prefs.getInt("kitsBitmask", 0) != bitmask) {
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so a later run sees the new mask.
                    prefs.edit().putInt("kitsBitmask", bitmask).apply();
                    logger.logEvent(bundle, "fb_sdk_initialize");
                }
                return;
            }
            case 5:
                // Cases 5 to 9 only forward both fields to a static helper of the named class, and
                // their effect lives there.
                AudioManagerCompat.a((Context) this.receiver, (ConditionVariable) this.argument);
                return;
            case 6:
                AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher) this.receiver, (DecoderCounters) this.argument);
                return;
            case 7:
                AudioRendererEventListener.EventDispatcher.h((AudioRendererEventListener.EventDispatcher) this.receiver, (Exception) this.argument);
                return;
            case 8:
                BackgroundThreadStateHandler.c((BackgroundThreadStateHandler) this.receiver, this.argument);
                return;
            case 9:
                BaseGlShaderProgram.a((BaseGlShaderProgram) this.receiver, (Exception) this.argument);
                return;
            case 10: {
                CameraActivity activity = (CameraActivity) this.receiver;
                FutureResult future = (FutureResult) this.argument;
                String[] permissions = CameraActivity.PERMISSIONS;
                try {
                    // Any exception from get or from startCamera takes the catch branch instead of
                    // escaping run.
                    activity.camera = (CameraSession) future.get();
                    activity.startCamera();
                    return;
                } catch (Exception e) {
                    Timber.a forest = Timber.a;
                    forest.i("Studio Debug");
                    forest.b(e, "Studio debug - Camera initialization failed");
                    // The user gets a short toast, then the activity finishes, so a failed camera
                    // closes the screen.
                    Toast.makeText(activity, activity.getResources().getString(R.string.camera_not_available), Toast.LENGTH_SHORT).show();
                    activity.finish();
                    return;
                }
            }
            case 11: {
                ObservableHolder observableHolder = (ObservableHolder) this.receiver;
                Observer observer = (Observer) this.argument;
                // Attaches the observer to the source's state each time this runs.
                observableHolder.getSource().getState().observe(observer);
                return;
            }
            case 12: {
                StateHolder holder = (StateHolderImpl) this.receiver;
                StateSnapshot snapshot = (StateSnapshot) this.argument;
                // Pushes the snapshot into the holder's live state.
                holder.getStateLive().update(snapshot);
                return;
            }
            case 13:
                ((StateNode.Owner) this.receiver).onNodeChanged((StateNode) this.argument);
                return;
            case 14: {
                TaskResultHolder holder = (TaskResultHolder) this.receiver;
                ResultCallback.Listener successListener = (ResultCallback.Listener) this.argument;
                try {
                    // declares the checked exceptions handled below
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // The result is read from the task stored on the holder and passed to
                    // onSuccess.
                    successListener.onSuccess(holder.task.result);
                    return;
                } catch (ExecutionException | InterruptedException e) {
                    // Both checked exceptions go to onError, while runtime exceptions from
                    // onSuccess are not caught here.
                    successListener.onError(e);
                    return;
                }
            }
            case 15: {
                DropdownAdapter.ViewHolder viewHolder = (DropdownAdapter.ViewHolder) this.receiver;
                String key = (String) this.argument;
                // Sets the label text and fades it to full opacity over 130 ms.
                DropdownBinding dropdownBinding = viewHolder.binding;
                ((TextView) dropdownBinding.label).setText(key);
                ((TextView) dropdownBinding.label).animate().alpha(1.0f).setDuration(130L).start();
                return;
            }
            case 16:
                // Cases 16 to 18 forward to static helpers of the performance and crash-reporting
                // classes.
                CpuGaugeCollector.a((CpuGaugeCollector) this.receiver, (Timer) this.argument);
                return;
            case 17:
                CrashlyticsCore.h((CrashlyticsCore) this.receiver, (Map) this.argument);
                return;
            case 18:
                CrashlyticsCore.c((CrashlyticsCore) this.receiver, (Throwable) this.argument);
                return;
            case 19: {
                CreationDetailActivity activity = (CreationDetailActivity) this.receiver;
                Long id = (Long) this.argument;
                CreationsAdapter creationsAdapter = activity.creationsAdapter;
                // An unset adapter throws Kotlin's uninitialized-property exception from this
                // call, so the next line is never reached.
                if (creationsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("creationsAdapter");
                    throw null;
                }
                // Unboxing throws a NullPointerException if the id is null.
                long longValue = id;
                // A linear search for the first item whose id matches. position ends as that
                // index, or -1 when none matches; for example, ids 7, 9, 12 and id 9 give 1.
                Iterator iterator = creationsAdapter.items.iterator();
                int position = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        position = -1;
                        break;
                    }
                    if (((Event2) iterator.next()).id == longValue) {
                        break;
                    }
                    position++;
                }
                // The pager scrolls smoothly and neighbours are preloaded only when the id was
                // found.
                if (position >= 0) {
                    CreationDetailBinding binding = activity.binding;
                    ((ViewPager2) binding.pager).setCurrentItem(position, true);
                    activity.preloadAdjacentVideos(position);
                }
                // The event is sent even when no item matched and the pager did not move.
                activity.getViewModel().onEvent(CreationDetailActivityViewModel.Event.ScrolledToCreation.INSTANCE);
                return;
            }
            case 20:
                // Cases 20 to 28 forward to credential controller helpers; cases 24, 25 and 28
                // take a callback as the receiver rather than a controller.
                CredentialProviderBeginSignInController.$r8$lambda$_b_lnp2JJ6BeraMH13F3mUAieEk((CredentialProviderBeginSignInController) this.receiver, (GetCredentialException) this.argument);
                return;
            case 21:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$xG7aC36yEeU3rzUN41d2He3Ikvk((CredentialProviderCreatePublicKeyCredentialController) this.receiver, (JSONException) this.argument);
                return;
            case 22:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$V34xah0kXeEspVi57vwVreq9Wjw((CredentialProviderCreatePublicKeyCredentialController) this.receiver, (CreateCredentialException) this.argument);
                return;
            case 23:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$AeGo3nOtF54WcYicQlEAv_rOAcg((CredentialProviderCreatePublicKeyCredentialController) this.receiver, (Throwable) this.argument);
                return;
            case 24:
                CredentialProviderCreateRestoreCredentialController.$r8$lambda$iBaXXDfBoOTZ3CAIA8M4jEMrOm4((CredentialManagerCallback) this.receiver, (CreateCredentialResponse) this.argument);
                return;
            case 25:
                CredentialProviderGetRestoreCredentialController.$r8$lambda$KOrOLiyOLszXzFVEX7PEtuFvb7E((CredentialManagerCallback) this.receiver, (GetCredentialResponse) this.argument);
                return;
            case 26:
                CredentialProviderGetSignInIntentController.$r8$lambda$kfFPq8IdHBtQMcnAjIoYcEQP6oI((CredentialProviderGetSignInIntentController) this.receiver, (GetCredentialException) this.argument);
                return;
            case 27:
                CredentialProviderGetSignInIntentController.$r8$lambda$Cmnu7D1xBd3C_XXquA4NODPoz0k((CredentialProviderGetSignInIntentController) this.receiver, (GetCredentialUnsupportedException) this.argument);
                return;
            case 28:
                CredentialProviderPlayServicesImpl.$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o((CredentialManagerCallback) this.receiver, (GetCredentialRequestHolder) this.argument);
                return;
            default:
                // Reached for 29 and for any other type byte without its own case.
                DefaultGlFrameProcessor.n((FrameProcessor.Listener) this.receiver, (VideoFrameProcessingException) this.argument);
                return;
        }
    }
}
