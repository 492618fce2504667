/*
 * Bundles many single-method callbacks into one class: each instance holds one target object and a
 * byte tag, and whichever interface method a caller invokes casts target to the type that method
 * needs. Methods with several uses switch on tag to pick the target type and behaviour; the rest
 * ignore the tag and forward target to one helper. The creator must therefore pair each tag with a
 * target of the matching type, or the cast throws ClassCastException. The larger branches compute
 * zoom state, route camera images, fill tab views, shut down camera state, and settle activity
 * results and pending continuations.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.ImageCaptureException;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutputProvider;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.transformer.CompositionPlayer;
import androidx.media3.transformer.ExoPlayerAssetLoader;

import com.daltarel.freepik.core.platform.views.RoundedCornerLayout;
import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment;
import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Implements many listener interfaces, so one instance can be registered wherever any of them is
 * expected; only the methods matching its tag and target do useful work.
 */
public final class TaggedCallback3 implements Transformer2, ActivityResultCallback, com.google.android.material.tabs.c.b, Deferred.DeferredHandler,
        AudioCapabilitiesReceiver.Listener, ListenerSet.Event, CallbackToFutureAdapter.ResultCallback, BundleChangeListener, ImageReaderHandle.OnImageAvailableListener,
        SimpleBasePlayer.PositionSupplier, InstanceFactory, Continuation, OnSuccessListener, MenuPopup.OnMenuItemClickListener, InvocableAction, TrackSelector.InvalidationListener, ValuePredicate, TrackSelector.Factory {
    /**
     * Branch selector; tags seen here include 0, 1, 2, 4, 6, 10, 14, 16, 18, 19, 20 and 24, with
     * default branches taking any other value.
     */
    public final byte tag;
    /**
     * The only captured object; its real type depends on the method called and, where a switch
     * exists, on tag.
     */
    public final Object target;

    public TaggedCallback3(Object obj, byte b) {
        this.tag = b;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // Tag 0 builds a ZoomStateValue from a Range of Float zoom bounds and a Dimensions2 state;
        // any other tag converts the Long argument through CodecErrorListener.convert.
        switch (this.tag) {
            case 0:
                Range zoomRange = (Range) this.target;
                Dimensions2 state = (Dimensions2) obj;
                float f = state.getAge();
                float floatValue = ((Float) zoomRange.getUpper()).floatValue();
                float floatValue2 = ((Float) zoomRange.getLower()).floatValue();
                float currentZoomRatio = state.getAge();
                float floatValue3 = ((Float) zoomRange.getLower()).floatValue();
                float floatValue4 = ((Float) zoomRange.getUpper()).floatValue();
                // The linear value stays 0 when both bounds are equal, which also avoids dividing
                // by zero, and when the ratio equals the lower bound.
                float floatValue5 = 0.0f;
                if (floatValue4 != floatValue3) {
                    // The upper bound maps straight to 1 without any arithmetic.
                    if (currentZoomRatio == floatValue4) {
                        floatValue5 = 1.0f;
                    } else if (currentZoomRatio != floatValue3) {
                        // Interpolates between reciprocals: (1/ratio - 1/lower) / (1/upper -
                        // 1/lower). With bounds 1 and 4 and ratio 2 this gives (0.5 - 1) / (0.25 -
                        // 1) = 0.667, not the plain (2 - 1) / (4 - 1) = 0.333.
                        float f2 = 1.0f / floatValue3;
                        floatValue5 = ((1.0f / currentZoomRatio) - f2) / ((1.0f / floatValue4) - f2);
                    }
                }
                // Arguments are the value from state.getAge(), the upper bound, the lower bound
                // and the computed linear value, in that order.
                return new ZoomStateValue(f, floatValue, floatValue2, floatValue5);
            default:
                return ((CodecErrorListener) this.target).convert((Long) obj);
        }
    }

    /**
     * Ignores tag; allocates an instance of the target Class through InstanceAllocator, and any
     * Exception becomes a RuntimeException naming the class and keeping the cause.
     */
    @Override
    public final Object construct() {
        Class cls = (Class) this.target;
        try {
            return InstanceAllocator.INSTANCE.newInstance(cls);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    /**
     * Ignores tag; passes the target, cast to DefaultTrackSelector.Parameters, and the context to
     * ExoPlayerAssetLoader.Factory.b.
     */
    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.Factory
    public final TrackSelector createTrackSelector(Context context) {
        return ExoPlayerAssetLoader.Factory.b((DefaultTrackSelector.Parameters) this.target, context);
    }

    /**
     * Routes the newest image to the target PageListener, or turns a missing image into a capture
     * failure for the request in progress.
     */
    @Override
    public final void onImageAvailable(ImageReaderHandle imageReader) {
        PageListener pageListener = (PageListener) this.target;
        try {
            androidx.camera.core.c image = imageReader.acquireLatestImage();
            PendingCapture current = pageListener.currentRequest;
            // Logging happens before the null check, so an empty acquire is also recorded with the
            // current request id, or null when there is none.
            AppLogger.d("CaptureNode", "OnImageAvailableListener: mCurrentRequest ID = " + (current == null ? null : Integer.valueOf(current.requestId)) + ", image.isNull = " + (image == null));
            // A non-null image goes to onImage whether or not a request is current.
            if (image != null) {
                pageListener.onImage(image);
                return;
            }
            // With no image and no current request nothing is reported; otherwise the request
            // fails with ImageCaptureException code 2 and no cause.
            PendingCapture request = pageListener.currentRequest;
            if (request != null) {
                ImageCaptureException imageCaptureException = new ImageCaptureException(2, "Failed to acquire latest image", null);
                pageListener.onCaptureFailed(new CaptureFailure(request.requestId, imageCaptureException));
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from acquiring is treated like a missing image, but the
            // exception is kept as the cause.
            PendingCapture request2 = pageListener.currentRequest;
            if (request2 != null) {
                ImageCaptureException imageCaptureException2 = new ImageCaptureException(2, "Failed to acquire latest image", e);
                pageListener.onCaptureFailed(new CaptureFailure(request2.requestId, imageCaptureException2));
            }
        }
    }

    /**
     * Ignores tag and returns CompositionPlayer.x0 applied to the target.
     */
    @Override // androidx.media3.common.SimpleBasePlayer.PositionSupplier
    public final long get() {
        return CompositionPlayer.x0((CompositionPlayer) this.target);
    }

    /**
     * Fills the tab at position i; i indexes a static tab list of the fragment or sheet, so the
     * tab count must agree with that list.
     */
    @Override
    public final void h(TabLayout.f tab, int i) {
        switch (this.tag) {
            // Inflates a tab view under the binding's tabLayout and sets its label from the tab's
            // title resource.
            case 2:
                AiToolsFragment aiToolsFragment = (AiToolsFragment) this.target;
                AiToolsFragment.ToolTab toolTab = (AiToolsFragment.ToolTab) AiToolsFragment.ToolTab.tabs.get(i);
                LayoutInflater from = LayoutInflater.from(aiToolsFragment.requireContext());
                AiToolsBinding binding = aiToolsFragment.binding;
                // A missing binding throws NullPointerException before any view is inflated.
                Objects.requireNonNull(binding);
                PreviewViews tabView = PreviewViews.inflate(from, binding.tabLayout);
                ((TextView) tabView.label).setText(aiToolsFragment.getString(toolTab.getTitleRes()));
                // The icon is shown only when the tab has an icon resource; otherwise it is set to
                // GONE so no empty image view takes space.
                if (toolTab.getIconRes() != null) {
                    ((ImageView) tabView.icon).setVisibility(View.VISIBLE);
                    ((ImageView) tabView.icon).setImageResource(toolTab.getIconRes().intValue());
                } else {
                    ((ImageView) tabView.icon).setVisibility(View.GONE);
                }
                // The inflated root is passed to tab.a.
                tab.a((RoundedCornerLayout) tabView.root);
                return;
            // Although listed before cases 4 and 10, this branch handles only tags other than 2, 4
            // and 10.
            default:
                // Sets the tab icon, which needs the tab to be attached to its TabLayout
                int iconRes = ((EmojiPickerSheet) this.target).categories.get(i).iconRes;
                // When tab.g is null no drawable is loaded and ErrorHelper.illegalArgument
                // receives the message instead.
                View parent = tab.g;
                if (parent != null) {
                    tab.b = ResourceLoader.getDrawable(parent.getContext(), iconRes);
                    TabLayout tabLayout = tab.g;
                    if (tabLayout.A == 1 || tabLayout.D == 2) {
                        tabLayout.n(true);
                    }
                    tab.c();
                } else {
                    ErrorHelper.illegalArgument("Tab not attached to a TabLayout");
                }
                return;
            // Tag 4 inflates a text-only tab labelled from AppsTab.tabs, using the binding's
            // progressView, cast to TabLayout, as the parent.
            case 4:
                AppsListFragment appsListFragment = (AppsListFragment) this.target;
                LayoutInflater from2 = LayoutInflater.from(appsListFragment.requireContext());
                ItemViewBinding itemViewBinding = appsListFragment.binding;
                Objects.requireNonNull(itemViewBinding);
                ItemBinding inflateTextOnly = ItemBinding.inflateTextOnly(from2, (TabLayout) itemViewBinding.progressView);
                ((TextView) inflateTextOnly.label).setText(((AppsTab) AppsTab.tabs.get(i)).getLabel());
                tab.a((RoundedCornerLayout) inflateTextOnly.root);
                return;
            // Tag 10 does the same for TabbedFragment sections and also sets the tab view's
            // content description from the section.
            case 10:
                TabbedFragment tabbedFragment = (TabbedFragment) this.target;
                TabbedFragment.Section section = (TabbedFragment.Section) TabbedFragment.Section.sections.get(i);
                LayoutInflater from3 = LayoutInflater.from(tabbedFragment.requireContext());
                ViewBindingHolder2 viewBindingHolder2 = tabbedFragment.binding;
                // getClass here only makes a null binding throw NullPointerException.
                viewBindingHolder2.getClass();
                ItemBinding inflateTextOnly2 = ItemBinding.inflateTextOnly(from3, (TabLayout) viewBindingHolder2.tabLayout);
                ((TextView) inflateTextOnly2.label).setText(section.getLabel());
                tab.a((RoundedCornerLayout) inflateTextOnly2.root);
                tab.h.setContentDescription(section.getContentDescription());
                return;
        }
    }

    /**
     * Ignores tag; passes the target and the now-available provider to AnalyticsDeferredProxy.a.
     */
    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) this.target, provider);
    }

    /**
     * Shuts the camera stack down, then finishes asynchronously: the coordinator is shut down, the
     * rotation monitor is reset, the camera repository's deinit future is obtained, and the given
     * completer goes to a DeferredActionRunnable that runs on the holder's executor once that
     * future finishes.
     */
    @Override
    public final Object shutdownInternal(CallbackToFutureAdapter.Completer completer) {
        ViewModelHolder2 viewModelHolder2 = (ViewModelHolder2) this.target;
        viewModelHolder2.cameraCoordinator.shutdown();
        // The monitor is touched only if it already exists, so shutting down never creates one
        // just to disable it.
        if (viewModelHolder2.rotationMonitor.isInitialized()) {
            RotationMonitor monitor = (RotationMonitor) viewModelHolder2.rotationMonitor.getValue();
            synchronized (monitor.lock) {
                monitor.orientationListener.disable();
                monitor.listeners.clear();
                // Listener list and last rotation are reset under the monitor's lock, with -1 as
                // the reset rotation.
                monitor.lastRotation = -1;
                Unit unit = Unit.INSTANCE;
            }
        }
        CameraRepository cameraRepository = viewModelHolder2.cameraRepository;
        ListenableFuture listenableFuture;
        synchronized (cameraRepository.lock) {
            // With no cameras registered, an earlier deinit future is reused, or else an already
            // completed null future, so shutdown can finish at once.
            if (cameraRepository.cameras.isEmpty()) {
                listenableFuture = cameraRepository.deinitFuture;
                if (listenableFuture == null) {
                    listenableFuture = CompletedFuture.Success.NULL_FUTURE;
                }
            } else {
                // An existing deinit future is reused, so repeated shutdown calls share one future
                // instead of creating several.
                listenableFuture = cameraRepository.deinitFuture;
                if (listenableFuture == null) {
                    // The new completer and its future are linked both ways before the completer
                    // is stored on the repository.
                    CallbackToFutureAdapter.Completer completer2 = new CallbackToFutureAdapter.Completer();
                    CallbackToFutureAdapter.ListenableFutureResult listenableFutureResult = new CallbackToFutureAdapter.ListenableFutureResult(completer2);
                    listenableFuture = listenableFutureResult;
                    completer2.future = listenableFutureResult;
                    completer2.tag = DeinitResolver.class;
                    try {
                        // Taking the same lock again is allowed because Java monitors are
                        // reentrant and the outer block already holds it.
                        synchronized (cameraRepository.lock) {
                            cameraRepository.deinitCompleter = completer2;
                        }
                        // The completer's tag starts as DeinitResolver.class and becomes the
                        // string label only after the completer is stored.
                        completer2.tag = "CameraRepository-deinit";
                    } catch (Exception e) {
                        // If storing fails, the future is failed with that exception rather than
                        // left pending.
                        listenableFutureResult.setException(e);
                    }
                    cameraRepository.deinitFuture = listenableFutureResult;
                }
                // Every camera is recorded in releasingCameras before its release starts, and a
                // TaggedRunnable with tag 10 is attached to each release future.
                cameraRepository.releasingCameras.addAll(cameraRepository.cameras.values());
                for (ReleasableCamera camera : (Collection<ReleasableCamera>) cameraRepository.cameras.values()) {
                    camera.release().addListener(new TaggedRunnable(cameraRepository, camera, (byte) 10), Dispatcher3.direct());
                }
                // Clearing the map means a later call takes the empty branch and reuses
                // deinitFuture.
                cameraRepository.cameras.clear();
            }
        }
        // The outer completer is not resolved here; it is handed, with the holder, to the listener
        // that runs when the deinit future finishes.
        listenableFuture.addListener(new DeferredActionRunnable(viewModelHolder2, completer, (byte) 15), viewModelHolder2.executor);
        // Returns a fixed label string rather than a result.
        return "CameraX shutdownInternal";
    }

    /**
     * Tag 6 passes the target as a PreloadException and the event as a PreloadManagerListener to
     * BasePreloadManager.g; any other tag passes the target as an AnalyticsListener.EventTime and
     * the event as an AnalyticsListener to DefaultAnalyticsCollector.b0.
     */
    @Override
    public final void invoke(Object event) {
        switch (this.tag) {
            case 6:
                BasePreloadManager.g((PreloadException) this.target, (PreloadManagerListener) event);
                return;
            default:
                DefaultAnalyticsCollector.b0((AnalyticsListener.EventTime) this.target, (AnalyticsListener) event);
                return;
        }
    }

    /**
     * Tag 16 restores a creation image detail screen with the tags-changed and tags-paywall keys;
     * any other tag restores a video detail screen with the status keys. keyPrefix is never read.
     */
    @Override
    public final void onBundleChanged(Bundle source, String keyPrefix) {
        switch (this.tag) {
            case 16:
                com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment creationImageDetailFragment = (com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment) this.target;
                // A null bundle throws NullPointerException here.
                source.getClass();
                creationImageDetailFragment.restorePendingActions(source, "freepik:tags_changed", "freepik:tags_show_paywall");
                return;
            default:
                com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment myCreationVideoDetailFragment = (com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment) this.target;
                source.getClass();
                myCreationVideoDetailFragment.applyRestoreFlags(source, "freepik:status_changed", "freepik:status_show_paywall");
                return;
        }
    }

    /**
     * Settles an activity result for one of three owners, chosen by tag.
     */
    @Override
    public final void onActivityResult(Object obj) {
        switch (this.tag) {
            // Tag 1 starts recording only for a true result; false is ignored and null throws
            // NullPointerException.
            case 1:
                AgentFragment agentFragment = (AgentFragment) this.target;
                Boolean bool = (Boolean) obj;
                bool.getClass();
                if (bool.booleanValue()) {
                    agentFragment.startRecording();
                    return;
                }
                return;
            case 24:
                CameraCaptureHandler cameraCaptureHandler = (CameraCaptureHandler) this.target;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // The pending continuation is cleared before it is resumed, so a second result
                // cannot resume the same continuation.
                ContinuationResumer continuationResumer = cameraCaptureHandler.pendingContinuation;
                cameraCaptureHandler.pendingContinuation = null;
                // Resumes with pendingUri only when the result is true and a URI was prepared; a
                // false result or a missing URI resumes with null.
                if (!booleanValue || cameraCaptureHandler.pendingUri == null) {
                    if (continuationResumer != null) {
                        continuationResumer.resumeWith(null);
                        return;
                    }
                    return;
                } else {
                    if (continuationResumer != null) {
                        continuationResumer.resumeWith(cameraCaptureHandler.pendingUri);
                        return;
                    }
                    return;
                }
            // A picker result is delivered to at most one waiting continuation from
            // GalleryFilePicker's static maps.
            default:
                GalleryFilePicker galleryFilePicker = (GalleryFilePicker) this.target;
                PickerResult pickerResult = (PickerResult) obj;
                pickerResult.getClass();
                // Anything but RESULT_OK with data, including a cancel, cancels all pending
                // requests.
                if (pickerResult.resultCode == Activity.RESULT_OK && pickerResult.data != null) {
                    try {
                        Iterator it = GalleryFilePicker.pendingContinuations.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            String str2 = (String) entry.getKey();
                            PendingContinuation continuation = (PendingContinuation) entry.getValue();
                            LinkedHashMap linkedHashMap = GalleryFilePicker.pendingModes;
                            // A key with no recorded mode is treated as Photo.
                            CreationType creationType = (CreationType) linkedHashMap.get(str2);
                            if (creationType == null) {
                                creationType = CreationType.Photo;
                            }
                            // Only an active continuation receives URIs; the first one found ends
                            // the loop, and entries after it stay pending.
                            if (continuation.isActive()) {
                                List<Uri> uris = galleryFilePicker.extractUris(pickerResult.data, creationType);
                                // Both maps drop the key before resuming, keeping them in step and
                                // preventing a second delivery.
                                it.remove();
                                linkedHashMap.remove(str2);
                                continuation.resumeWith(uris);
                                return;
                            }
                            // Inactive continuations are removed from both maps without being
                            // resumed.
                            it.remove();
                            linkedHashMap.remove(str2);
                        }
                        return;
                    } catch (Exception unused) {
                        // An exception while extracting or resuming cancels every remaining
                        // request instead of propagating.
                        GalleryFilePicker.cancelPending();
                        return;
                    }
                }
                GalleryFilePicker.cancelPending();
                return;
        }
    }

    @Override // androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver.Listener
    public final void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        ((AudioTrackAudioOutputProvider) this.target).onAudioCapabilitiesChanged(audioCapabilities);
    }

    /**
     * Forwards the item id to the host listener and returns its answer; an unset listener fails
     * through throwUninitialized.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MenuItemSelectionListener menuItemSelectionListener = ((CreationDetailMenuProvider) this.target).hostMenuListener;
        if (menuItemSelectionListener != null) {
            return menuItemSelectionListener.onItemSelected(item.getItemId());
        }
        ObjectUtilsKt.throwUninitialized("hostMenuListener");
        throw null;
    }

    /**
     * Forwards the success result with the target to a controller's static handler: tag 14 to
     * CreateDigitalCredentialController, 18 to the create-public-key controller, 19 to the
     * create-restore controller, 20 to the get-digital controller, any other tag to the sign-in
     * intent controller.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.tag) {
            case 14:
                CreateDigitalCredentialController.$r8$lambda$3msy_FWl2whopPAC2fX0DlLQX_I((CreateCredentialCallback) this.target, obj);
                return;
            case 18:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$9s975gPjMQzn4uXzSUk4O9I2hKI((PublicKeyCredentialCallback) this.target, obj);
                return;
            case 19:
                CredentialProviderCreateRestoreCredentialController.$r8$lambda$SWu_puk8ODLfpY8ySnk7fldHQOM((CreateRestoreCredentialAdapter) this.target, obj);
                return;
            case 20:
                CredentialProviderGetDigitalCredentialController.$r8$lambda$nSVfv0HxhuRGFIDYxCIM1v0SQMk((CancelHandleCallback) this.target, obj);
                return;
            default:
                CredentialProviderGetSignInIntentController.$r8$lambda$atnaNB8sJHcW55eNKpGyQV_aUBE((SignInIntentHandler) this.target, obj);
                return;
        }
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public final void onTrackSelectionsInvalidated(TrackSelectionParameters trackSelectionParameters) {
        ((TrackSelector) this.target).onParametersActivated(trackSelectionParameters);
    }

    /**
     * The remaining methods ignore tag and pass the target, cast as each needs, to a single static
     * helper.
     */
    @Override
    public final void run() {
        DisplayCallbacksImpl.i((DisplayCallbacksImpl) this.target);
    }

    @Override
    public final boolean test(Object obj) {
        return CampaignCacheClient.c((CampaignCacheClient) this.target, (ReportEvent) obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return CrashlyticsWorker.f((Callable) this.target, task);
    }
}
