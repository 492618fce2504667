/*
 * Packs many unrelated single-method callbacks into one class. Each instance stores a target
 * object and a tag, and every interface method casts the target to the type it expects and
 * forwards the call, mostly to a static helper or to a method on that target. The methods reached
 * through several registrations, accept, onActivityResult and run, switch on the tag to pick a
 * branch; all other methods ignore the tag. An instance works only when registered under the
 * interface matching its target and tag, otherwise the cast throws ClassCastException when the
 * callback fires.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.Toast;

import androidx.media3.common.Format;
import androidx.media3.common.GlTextureInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.video.FrameWriter;
import androidx.media3.effect.GlShaderProgram;
import androidx.media3.effect.GlTextureProducer;
import androidx.media3.effect.MultipleInputVideoGraph;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.video.FixedFrameRateEstimator;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.transformer.EncoderFrameWriter;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.host.presentation.ui.HostViewModel;
import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.notifications.presentation.ui.NotificationPermissionRequestActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalsActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalsViewModel;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;

import java.io.IOException;
import java.net.URLConnection;
import java.nio.channels.Channels;
import java.util.Set;

public final class TaggedDispatcher implements DrmSessionManagerProvider, TrackSelector.InvalidationListener, FrameWriter.Info, ResultCallback, Continuation, SimpleBasePlayer.PositionSupplier, GlShaderProgram.ErrorListener, Consumer3, Predicate2, org.chromium.net.impl.j.a, JsonValueReader.NumberReader, je0, FixedFrameRateEstimator.Listener, CameraImageReader.OnImageAvailableListener, GlTextureProducer.Listener, BundleCallback, MenuPopupController.MenuItemClickListener, Deferred.DeferredHandler, DoubleMapping {
    // Selects which behaviour the shared callback methods run for this instance.
    public final byte tag;
    /**
     * Receiver for whichever callback fires; each method casts it to a different type, so its
     * runtime class decides which methods are usable.
     */
    public final Object target;

    public TaggedDispatcher(Object obj, byte kind) {
        this.tag = kind;
        this.target = obj;
    }

    /**
     * Only the token reader is kept, as the target nextNumber reads from; the tag is fixed at 13.
     */
    public TaggedDispatcher(JsonValueReader reader, JsonTokenReader tokenReader) {
        this.tag = 13;
        this.target = tokenReader;
    }

    /**
     * Tags 7, 8 and 9 each go to their own in-app messaging handler; every other tag falls through
     * to the rate-limiter branch, so its target must be a RateLimiterClient.
     */
    @Override
    public void accept(Object obj) {
        byte kind = this.tag;
        Object owner = this.target;
        switch (kind) {
            case 7:
                ImpressionStorageClient.c((ImpressionStorageClient) owner, (Throwable) obj);
                return;
            case 8:
                ((AnalyticsEventsManager) owner).updateContextualTriggers((InAppMessage2) obj);
                return;
            case 9:
                InAppMessageStreamManager.G((CampaignContent) owner, (Boolean) obj);
                return;
            default:
                RateLimiterClient.a((RateLimiterClient) owner, (RateLimitProto.RateLimit) obj);
                return;
        }
    }

    /**
     * Invokes the target function with the argument and casts its result to ListenableFuture; a
     * result of another type throws ClassCastException.
     */
    @Override
    public ListenableFuture apply(Object obj) {
        return (ListenableFuture) ((LambdaDispatcher2) this.target).invoke(obj);
    }

    /**
     * Passes d with the wrapper's min and max through v6a.t, then hands that result to the wrapped
     * mapping's clamp.
     */
    @Override
    public double clamp(double d) {
        ClampedMapping clampedMapping = (ClampedMapping) this.target;
        return clampedMapping.mapping.clamp(v6a.t(d, clampedMapping.min, clampedMapping.max));
    }

    /**
     * Supplies the player's current content buffered position each time it is asked.
     */
    @Override
    public long get() {
        return ((Player) this.target).getContentBufferedPosition();
    }

    /**
     * Forwards the provider and the target listener to the remote-config proxy's static handler.
     */
    @Override
    public void handle(Provider provider) {
        RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
    }

    /**
     * Delegates the format and long value to EncoderFrameWriter.n with the target writer.
     */
    @Override
    public boolean isSupported(Format format, long j) {
        return EncoderFrameWriter.n((EncoderFrameWriter) this.target, format, j);
    }

    // Whole numbers come back as Integer, all others as Double.
    @Override
    public Object nextNumber() throws IOException {
        Object valueOf;
        double nextDouble = ((JsonTokenReader) this.target).nextDouble();
        // Narrowing to int then widening back tests for a whole number: 3.0 becomes 3 then 3.0,
        // equal, so Integer 3; 2.5 becomes 2.0, not equal, so Double 2.5; 1e10 saturates to
        // 2147483647, not equal, so it comes back as Double; NaN becomes 0, also a Double.
        double d = (int) nextDouble;
        if (d == nextDouble) {
            valueOf = Integer.valueOf((int) nextDouble);
        } else {
            valueOf = Double.valueOf(nextDouble);
        }
        return valueOf;
    }

    /**
     * Delivers a new image to the target camera analyzer.
     */
    @Override
    public void onImageAvailable(CameraImageReader cameraImageReader) {
        androidx.camera.core.d analyzer = (androidx.camera.core.d) this.target;
        // The increment is done while holding the analyzer's lock object; the reader is passed on
        // after the lock is released.
        synchronized (analyzer.a) {
            analyzer.c++;
        }
        analyzer.i(cameraImageReader);
    }

    /**
     * The String argument is not read; only the bundle is decoded into the event.
     */
    @Override
    public void handleBundle(Bundle bundle, String str) {
        Fragment2 fragment2 = (Fragment2) this.target;
        // A null bundle throws NullPointerException here, before any event is built.
        bundle.getClass();
        fragment2.getViewModel().onEvent(new cl8.b.e(BundleReader.read(bundle)));
    }

    @Override
    public void onActivityResult(Object obj) {
        byte kind = this.tag;
        // Stays null unless a pending update exists in case 15, which keeps the IMMEDIATE check
        // false.
        Object updateType = null;
        Object target = this.target;
        switch (kind) {
            case 3:
                ProgressBinder2 fileChooserHost = (ProgressBinder2) target;
                ActivityResultData result = (ActivityResultData) obj;
                int resultCode = result.resultCode;
                Intent intent = result.data;
                // -1 is RESULT_OK. OK with a URI delivers a one-element array. OK without a URI
                // and any other result send null.
                Uri data = resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
                // If no callback is waiting, the result is dropped.
                ValueCallback valueCallback = fileChooserHost.filePathCallback;
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(data != null ? new Uri[]{data} : null);
                }
                // Cleared after every result so a later result cannot reach the same callback
                // twice.
                fileChooserHost.filePathCallback = null;
                return;
            case 15:
                MainActivity mainActivity = (MainActivity) target;
                ActivityResultData result2 = (ActivityResultData) obj;
                Set<Integer> set = MainActivity.tabMenuIds;
                // Logs one message per outcome: RESULT_OK (-1) success, RESULT_CANCELED (0)
                // canceled, the in-app update failure code failed, anything else no result.
                int updateResult = result2.resultCode;
                if (updateResult != Activity.RESULT_OK) {
                    if (updateResult != Activity.RESULT_CANCELED) {
                        if (updateResult != ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                            StringTrimmer.log("Freepik AppUpdates: updated no result");
                        } else {
                            StringTrimmer.log("Freepik AppUpdates: updated failed");
                        }
                    } else {
                        StringTrimmer.log("Freepik AppUpdates: updated canceled");
                    }
                } else {
                    StringTrimmer.log("Freepik AppUpdates: updated successfully");
                }
                // Only a cancel of an IMMEDIATE pending update closes the activity; a cancel with
                // no pending update, or of another type, leaves it open.
                if (updateResult == Activity.RESULT_CANCELED) {
                    UpdateRequest pendingUpdate = ((HostViewModel.State) mainActivity.getViewModel().uiState.flow.getValue()).pendingUpdate;
                    if (pendingUpdate != null) {
                        updateType = pendingUpdate.type;
                    }
                    if (updateType == UpdateType.IMMEDIATE) {
                        mainActivity.finish();
                    }
                }
                return;
            case 20:
                NotificationPermissionRequestActivity permissionActivity = (NotificationPermissionRequestActivity) target;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int resultNone = NotificationPermissionRequestActivity.RESULT_NONE;
                // Shows granted or denied, then finishes the activity either way.
                if (booleanValue) {
                    Toast.makeText(permissionActivity, permissionActivity.getString(R.string.notification_permission_granted), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(permissionActivity, permissionActivity.getString(R.string.notification_permission_denied), Toast.LENGTH_SHORT).show();
                }
                permissionActivity.finish();
                return;
            case 22:
                OriginalsActivity originalsActivity = (OriginalsActivity) target;
                ActivityResultData it = (ActivityResultData) obj;
                int flagNone = OriginalsActivity.FLAG_NONE;
                ((OriginalsViewModel) originalsActivity.viewModel.getValue()).onEvent(OriginalsViewModel.Event.Retry.INSTANCE);
                return;
            case 23:
                // Forwards the paywall result to the activity's static handler.
                PaywallActivity.q((PaywallActivity) target, (PaywallResult) obj);
                return;
            case 26:
                // Same URI-to-array handling as case 3, for a different host type.
                WebFileChooserHost webHost = (WebFileChooserHost) target;
                ActivityResultData result3 = (ActivityResultData) obj;
                int resultCode2 = result3.resultCode;
                Intent intent2 = result3.data;
                Uri data2 = resultCode2 == Activity.RESULT_OK && intent2 != null ? intent2.getData() : null;
                ValueCallback valueCallback3 = webHost.filePathCallback;
                if (valueCallback3 != null) {
                    valueCallback3.onReceiveValue(data2 != null ? new Uri[]{data2} : null);
                }
                webHost.filePathCallback = null;
                return;
            default:
                SearchActivity searchActivity = (SearchActivity) target;
                ActivityResultData result4 = (ActivityResultData) obj;
                int noViewId = SearchActivity.NO_VIEW_ID;
                // Only RESULT_OK with a non-empty "query" extra changes the search bar; any other
                // outcome leaves it untouched.
                if (result4.resultCode == Activity.RESULT_OK) {
                    Intent intent3 = result4.data;
                    String stringExtra = intent3 != null ? intent3.getStringExtra("query") : null;
                    if (stringExtra != null && stringExtra.length() != 0) {
                        String queryParsed = stringExtra.toString();
                        ContentBinding contentBinding = searchActivity.binding;
                        contentBinding.getClass();
                        EditText editView = (EditText) ((UseImageBottomSheetBinding) contentBinding.searchBar).fragmentManager;
                        editView.setText(queryParsed);
                        // Places the cursor after the last character; for "cats" the selection
                        // index is 4.
                        editView.setSelection(editView.getText().toString().length());
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Forwards the processing error to the target consumer.
     */
    @Override
    public void onError(VideoFrameProcessingException videoFrameProcessingException) {
        ((Consumer) this.target).accept(videoFrameProcessingException);
    }

    /**
     * Forwards each new frame-rate estimate to the renderer's static handler.
     */
    @Override
    public void onFrameRateEstimateChanged(float f) {
        MediaCodecVideoRenderer.b((MediaCodecVideoRenderer) this.target, f);
    }

    /**
     * Any item other than sort_recent selects Relevant; true is returned in every case, marking
     * the click as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        SortMenuPopup sortMenuPopup = (SortMenuPopup) this.target;
        int itemId = menuItem.getItemId();
        int sortRecentId = R.id.sort_recent;
        SortOrder sortOrder = SortOrder.Relevant;
        if (itemId == sortRecentId) {
            sortOrder = SortOrder.Recent;
        }
        sortMenuPopup.onSortSelected.invoke(sortOrder);
        return true;
    }

    /**
     * Forwards each rendered texture with its two long values to the graph's static handler.
     */
    @Override
    public void onTextureRendered(GlTextureProducer glTextureProducer, GlTextureInfo glTextureInfo, long j, long j2) {
        MultipleInputVideoGraph.e((MultipleInputVideoGraph) this.target, glTextureProducer, glTextureInfo, j, j2);
    }

    /**
     * Re-applies the invalidated parameters on the target track selector.
     */
    @Override
    public void onTrackSelectionsInvalidated(TrackSelectionParameters trackSelectionParameters) {
        ((DefaultTrackSelector) this.target).onParametersActivated(trackSelectionParameters);
    }

    /**
     * Tag 11 prepares the output side and schedules a read; every other tag takes the
     * response-start branch.
     */
    @Override
    public void run() throws Exception {
        byte kind = this.tag;
        Object target = this.target;
        switch (kind) {
            case 11:
                org.chromium.net.impl.h uploadTask = (org.chromium.net.impl.h) target;
                org.chromium.net.impl.i.c connectionTask = (org.chromium.net.impl.i.c) uploadTask;
                URLConnection urlConnection = connectionTask.k;
                // Open the output channel lazily on first use.
                if (connectionTask.m == null) {
                    // Output must be enabled before connect, since getOutputStream follows right
                    // after; once m is set, later runs skip this block.
                    urlConnection.setDoOutput(true);
                    urlConnection.connect();
                    connectionTask.n = urlConnection.getOutputStream();
                    connectionTask.m = Channels.newChannel(connectionTask.n);
                }
                uploadTask.c.set(0);
                // The reset counter and the queued read run on every call, whether or not the
                // channel was just opened.
                uploadTask.L1(new ProviderReadTask(uploadTask, (byte) 1), "readFromProvider");
                return;
            default:
                org.chromium.net.impl.i.b callbackWrapper = (org.chromium.net.impl.i.b) target;
                org.chromium.net.impl.i request = callbackWrapper.this$0;
                // The callback fires only if the state field still holds 1 and is swapped to 4
                // atomically; if the value is anything else, nothing is called.
                if (request.f.compareAndSet(1, 4)) {
                    callbackWrapper.a_4.onResponseStarted(request, request.m);
                    return;
                }
                return;
        }
    }

    /**
     * Forwards each campaign to the stream manager's static filter and returns its result
     * unchanged.
     */
    @Override
    public boolean test(Object obj) {
        return InAppMessageStreamManager.r((InAppMessageStreamManager) this.target, (CampaignContent) obj);
    }

    /**
     * Passes the completed task to the remote-config static continuation and returns what it gives
     * back.
     */
    @Override
    public Object then(Task task) {
        return FirebaseRemoteConfig.b((FirebaseRemoteConfig) this.target, task);
    }

    /**
     * Forwards the stored DrmSessionManager and the media item to DownloadHelper.b.
     */
    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        return DownloadHelper.b((DrmSessionManager) this.target, mediaItem);
    }
}
