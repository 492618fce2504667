/*
 * Adapts one object to many callback interfaces, so a single class can serve as listener, factory,
 * continuation or result handler across camera, media, credential, Firebase, Gson and UI code. The
 * constructor stores a target and a tag. Every callback casts target to the type it expects and
 * forwards to it, and callbacks with several cases switch on tag to pick that type and action.
 * Callbacks without a switch ignore tag, so whoever creates an instance must pair the right target
 * with the interface that will call it. A wrong pairing fails with ClassCastException at the cast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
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

import com.facebook.FacebookException;
import com.daltarel.freepik.core.platform.views.RoundedCornerLayout;
import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.SecureRandom;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Both fields are final, so an instance never changes after construction and can receive repeated
 * calls of its interface.
 */
public final class TaggedDispatcher3 implements ActivityResultHandler, AudioCapabilitiesReceiver.Listener, ListenerSet.Event, ObjectFactory,
        CameraImageReader.OnImageAvailableListener, com.google.android.material.tabs.c.b, SimpleBasePlayer.PositionSupplier,
        ValueMapper, Continuation, OnSuccessListener, ErrorConsumer, Consumer, BundleCallback, CheckableImageButton.a,
        FeatureCheck.Callback, TrackSelector.Factory, ResultChannel.Listener, FirebaseInstanceIdInternal.NewTokenListener {
    /**
     * Selects the branch in callbacks that switch. A value not listed in a switch falls to that
     * switch's default branch, so an unlisted tag is never rejected.
     */
    public final byte tag;
    /**
     * Receiver of every forwarded call; the runtime type it must have depends on the callback and
     * the tag.
     */
    public final Object target;

    public TaggedDispatcher3(Object obj, byte b) {
        this.tag = b;
        this.target = obj;
    }

    /**
     * Tag 5 forwards a Throwable to CampaignCacheClient. Tag 19 attaches a
     * VideoFrameProcessingException to the target as a suppressed exception. Any other tag treats
     * the value as a TriggeredInAppMessage for FirebaseInAppMessaging.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.tag) {
            case 5:
                CampaignCacheClient.d((CampaignCacheClient) this.target, (Throwable) obj);
                return;
            case 19:
                ((Exception) this.target).addSuppressed((VideoFrameProcessingException) obj);
                return;
            default:
                FirebaseInAppMessaging.a((FirebaseInAppMessaging) this.target, (TriggeredInAppMessage) obj);
                return;
        }
    }

    /**
     * There is no tag check: target must be a TaskCompletionSource and the argument a Throwable,
     * and both are handed to DisplayCallbacksImpl.
     */
    @Override
    public final Object apply(Object obj) {
        return DisplayCallbacksImpl.h((TaskCompletionSource) this.target, (Throwable) obj);
    }

    /**
     * Reads the button's content description at call time, so the tooltip matches whatever
     * description the button has at that moment.
     */
    @Override // com.google.android.material.internal.CheckableImageButton.a
    public final void b() {
        CheckableImageButton checkableImageButton = ((com.google.android.material.textfield.a) this.target).c;
        TooltipSupport.setTooltip(checkableImageButton, checkableImageButton.getContentDescription());
    }

    /**
     * Builds an empty EnumSet from a Gson type. For EnumSet<Color> the first type argument is
     * Color.class, so EnumSet.noneOf(Color.class) is returned.
     */
    @Override
    public final Object construct() {
        Type type = (Type) this.target;
        // A raw EnumSet carries no element class to build from, so it is rejected with
        // JsonIOException.
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + type);
        }
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        // A wildcard or type-variable argument is not a Class either, and falls through to the
        // same exception below.
        if (type2 instanceof Class) {
            return EnumSet.noneOf((Class) type2);
        }
        throw new JsonIOException("Invalid EnumSet type: " + type);
    }

    /**
     * Target must hold DefaultTrackSelector.Parameters; the parameters and the context go to
     * ExoPlayerAssetLoader.Factory, which returns the selector.
     */
    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.Factory
    public final TrackSelector createTrackSelector(Context context) {
        return ExoPlayerAssetLoader.Factory.b((DefaultTrackSelector.Parameters) this.target, context);
    }

    /**
     * Acts only when z is true. The target string is parsed into an ErrorReport.
     */
    @Override
    public final void logParsedToken(boolean z) {
        String str = (String) this.target;
        SecureRandom secureRandom = FacebookException.a;
        if (z) {
            try {
                // Any exception from parsing or writing is caught and dropped, so a malformed
                // report never reaches the caller.
                ErrorReport errorReport = new ErrorReport(str);
                // Reports missing either cause or stackTrace are skipped, and only complete
                // reports are written under their key.
                if (errorReport.cause == null || errorReport.stackTrace == null) {
                    return;
                }
                ErrorReports.write(errorReport.key, errorReport.toString());
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Ignores tag and supplies SimpleBasePlayer's position by passing the CompositionPlayer target
     * to CompositionPlayer.y0.
     */
    @Override // androidx.media3.common.SimpleBasePlayer.PositionSupplier
    public final long get() {
        return CompositionPlayer.y0((CompositionPlayer) this.target);
    }

    /**
     * ListenerSet calls this once per registered listener. The PreloadException target and that
     * listener are both passed to BasePreloadManager.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        BasePreloadManager.b((PreloadException) this.target, (PreloadManagerListener) obj);
    }

    /**
     * Configures the tab at position i. Tag 7 builds a custom labelled view, and any other tag
     * sets an emoji category icon.
     */
    @Override // com.google.android.material.tabs.c.b
    public final void k(TabLayout.f fVar, int i) {
        switch (this.tag) {
            case 7:
                TabsHostFragment tabsHostFragment = (TabsHostFragment) this.target;
                // Position i indexes Tab.ENTRIES directly, so a position beyond the entries makes
                // get throw IndexOutOfBoundsException.
                TabsHostFragment.Tab tab = (TabsHostFragment.Tab) TabsHostFragment.Tab.ENTRIES.get(i);
                LayoutInflater from = LayoutInflater.from(tabsHostFragment.requireContext());
                TabsHostBinding binding = tabsHostFragment.binding;
                // Fails with NullPointerException when binding is null, before anything is
                // inflated.
                binding.getClass();
                // Inflates the item with binding.tabs as its parent layout, then fills in the
                // label from the chosen tab's title.
                TabItemBinding e = TabItemBinding.inflate(from, binding.tabs);
                ((TextView) e.label).setText(tab.title());
                fVar.a((RoundedCornerLayout) e.root);
                fVar.h.setContentDescription(tab.contentDescription());
                return;
            default:
                // Category order must match tab order, because position i alone selects the icon
                // resource.
                int i2 = ((EmojiPickerBottomSheet) this.target).categories.get(i).iconRes;
                View view = fVar.g;
                // A tab with no view here gives no context to load the icon from, so it is
                // reported through ContinuationErrors.fail instead.
                if (view != null) {
                    fVar.b = DrawableLoader.load(view.getContext(), i2);
                    TabLayout tabLayout = fVar.g;
                    if (tabLayout.A == 1 || tabLayout.D == 2) {
                        tabLayout.n(true);
                    }
                    fVar.c();
                    return;
                }
                ContinuationErrors.fail("Tab not attached to a TabLayout");
                return;
        }
    }

    /**
     * Target must be a PostviewCaptureNode. This runs when the reader has a new frame available.
     */
    @Override
    public final void onImageAvailable(CameraImageReader cameraImageReader) {
        PostviewCaptureNode captureNode = (PostviewCaptureNode) this.target;
        try {
            // A null image means no frame was ready, and nothing is done.
            androidx.camera.core.c b = cameraImageReader.acquireLatestImage();
            if (b != null) {
                // With no pending request the frame has no consumer, so it is closed at once to
                // release it back to the reader.
                if (captureNode.request == null) {
                    Logger3.warn("CaptureNode", "Postview image is closed due to request completed or aborted");
                    b.close();
                    return;
                }
                PostviewOutput output = captureNode.output;
                // Fails with NullPointerException if the output was never set, before any image is
                // handed on.
                Objects.requireNonNull(output);
                ValueSink<PostviewPipeline.Input> sink = output.imageSink;
                CaptureRequestHandle request = captureNode.request;
                // Pairs the frame with the current request and passes both to the output's image
                // sink.
                sink.accept(new PostviewImageInput(request, b));
            }
        } catch (IllegalStateException e) {
            Logger3.error("CaptureNode", "Failed to acquire latest image of postview", e);
        }
    }

    /**
     * Tag 13 restores an image detail fragment and any other tag a video detail fragment, both
     * from the same two result keys; str is not read.
     */
    @Override
    public final void handleBundle(Bundle bundle, String str) {
        switch (this.tag) {
            case 13:
                com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationImageDetailFragment myCreationImageDetailFragment = (com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationImageDetailFragment) this.target;
                // Rejects a null bundle with NullPointerException before anything is restored.
                bundle.getClass();
                myCreationImageDetailFragment.restoreRequests(bundle, "freepik:status_changed", "freepik:status_show_paywall");
                return;
            default:
                com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment myCreationVideoDetailFragment = (com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment) this.target;
                bundle.getClass();
                myCreationVideoDetailFragment.restoreFromBundle(bundle, "freepik:status_changed", "freepik:status_show_paywall");
                return;
        }
    }

    /**
     * Tags 0, 1, 4 and 20 each expect a different result type. Every other tag treats the result
     * as an ActivityOutcome for MediaPickerLauncher.
     */
    @Override
    public final void onActivityResult(Object obj) {
        switch (this.tag) {
            case 0:
                AiToolsFragment aiToolsFragment = (AiToolsFragment) this.target;
                ActivityOutcome outcome = (ActivityOutcome) obj;
                outcome.getClass();
                // Any result code other than RESULT_OK does nothing for this tag.
                if (outcome.resultCode == Activity.RESULT_OK) {
                    Intent intent = outcome.data;
                    if (intent != null) {
                        // Integer.MIN_VALUE marks a missing extra, so the voices modal opens only
                        // when a created voice id was returned.
                        int intExtra = intent.getIntExtra("extra_created_voice_id", Integer.MIN_VALUE);
                        if (intExtra != Integer.MIN_VALUE) {
                            VoicesModalFragment.Companion.newInstance(null, null, intExtra, intent.getStringExtra("extra_created_voice_name"), intent.getStringExtra("extra_created_preview_path"), 3).show(aiToolsFragment.getChildFragmentManager(), "VoicesModalFragment");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                UriPickerDialog uriPickerDialog = (UriPickerDialog) this.target;
                Uri uri = (Uri) obj;
                // A null Uri means nothing was picked. The dialog then stays open and the callback
                // is not called.
                if (uri != null) {
                    OneArgFunction onUriPicked = uriPickerDialog.onUriPicked;
                    if (onUriPicked != null) {
                        onUriPicked.invoke(uri);
                    }
                    // Closes the dialog even when no callback is set.
                    uriPickerDialog.close();
                    return;
                }
                return;
            case 4:
                BrandKitIntakeSheetFragment brandKitIntakeSheetFragment = (BrandKitIntakeSheetFragment) this.target;
                List list = (List) obj;
                // A null selection throws NullPointerException, while an empty list still sends
                // ItemsSelected.
                list.getClass();
                brandKitIntakeSheetFragment.getViewModel().onEvent(new BrandKitIntakeViewModel.Event.ItemsSelected(list));
                return;
            case 20:
                PhotoCaptureLauncher photoCaptureLauncher = (PhotoCaptureLauncher) this.target;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Resumable pendingResult = photoCaptureLauncher.pendingResult;
                // Cleared before resuming, so a later result cannot resume the same continuation a
                // second time.
                photoCaptureLauncher.pendingResult = null;
                Uri uri2 = photoCaptureLauncher.outputUri;
                // Resumes with the output Uri only when the capture succeeded and a Uri exists. A
                // false result or a missing Uri resumes with null instead.
                if (booleanValue && uri2 != null) {
                    if (pendingResult != null) {
                        pendingResult.resumeWith(uri2);
                        return;
                    }
                    return;
                } else if (pendingResult != null) {
                    pendingResult.resumeWith(null);
                    return;
                } else {
                    return;
                }
            default:
                MediaPickerLauncher mediaPickerLauncher = (MediaPickerLauncher) this.target;
                ActivityOutcome outcome2 = (ActivityOutcome) obj;
                outcome2.getClass();
                if (outcome2.resultCode == Activity.RESULT_OK) {
                    Intent intent2 = outcome2.data;
                    if (intent2 != null) {
                        try {
                            // pendingRequests and requestTypes are static, so every launcher
                            // shares them; both maps use the same request key.
                            Iterator it = MediaPickerLauncher.pendingRequests.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry next = (Map.Entry) it.next();
                                String key = (String) next.getKey();
                                CancellableResumable value = (CancellableResumable) next.getValue();
                                LinkedHashMap linkedHashMap = MediaPickerLauncher.requestTypes;
                                FrameType frameType = (FrameType) linkedHashMap.get(key);
                                // A request with no recorded type is treated as a photo request.
                                if (frameType == null) {
                                    frameType = FrameType.Photo;
                                }
                                // Requests that are no longer active are removed from both maps,
                                // and the search continues.
                                if (!value.isActive()) {
                                    it.remove();
                                    linkedHashMap.remove(key);
                                } else {
                                    List<Uri> list2 = mediaPickerLauncher.extractUris(intent2, frameType);
                                    // The key is removed from both maps before resuming, so the
                                    // two maps stay in step.
                                    it.remove();
                                    linkedHashMap.remove(key);
                                    value.resumeWith(list2);
                                    return;
                                }
                            }
                            return;
                        } catch (Exception unused) {
                            MediaPickerLauncher.onPickFailed();
                            return;
                        }
                    }
                    // An OK result without data counts as a failed pick, and so does any other
                    // result code below.
                    MediaPickerLauncher.onPickFailed();
                    return;
                }
                MediaPickerLauncher.onPickFailed();
                return;
        }
    }

    /**
     * Target must be an AudioTrackAudioOutputProvider, and the new capabilities are passed
     * straight to it.
     */
    @Override // androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver.Listener
    public final void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        ((AudioTrackAudioOutputProvider) this.target).onAudioCapabilitiesChanged(audioCapabilities);
    }

    /**
     * Each new token is handed, together with the FirebaseMessaging target, to
     * FirebaseMessaging.c.
     */
    @Override // com.google.firebase.iid.internal.FirebaseInstanceIdInternal.NewTokenListener
    public final void onNewToken(String str) {
        FirebaseMessaging.c((FirebaseMessaging) this.target, str);
    }

    /**
     * Routes a successful task result by tag. Tags 12, 15, 16 and 17 go to the matching credential
     * controller, and any other tag goes to CredentialProviderPlayServicesImpl; the result is
     * passed on untyped.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.tag) {
            case 12:
                CreatePublicKeyCredentialController.$r8$lambda$s6bjXkRcKG2n8yTP9Si_H23lVVA((PublicKeyCredentialCallback) this.target, obj);
                return;
            case 15:
                CredentialProviderCreateRestoreCredentialController.$r8$lambda$SWu_puk8ODLfpY8ySnk7fldHQOM((CreateRestoreCredentialInvoker) this.target, obj);
                return;
            case 16:
                CredentialProviderGetDigitalCredentialController.$r8$lambda$nSVfv0HxhuRGFIDYxCIM1v0SQMk((DigitalCredentialCallback) this.target, obj);
                return;
            case 17:
                CredentialProviderGetRestoreCredentialController.$r8$lambda$LBZnVkbW_B8CRzdw0L5Xdm213kE((RestoreCredentialCallback) this.target, obj);
                return;
            default:
                CredentialProviderPlayServicesImpl.$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8((CredentialCallbackInvoker) this.target, obj);
                return;
        }
    }

    /**
     * Tag 10 treats target as a Runnable and any other tag as a Callable. Either one is passed
     * with the completed task to CrashlyticsWorker, whose return value becomes this continuation's
     * result.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (this.tag) {
            case 10:
                return CrashlyticsWorker.d((Runnable) this.target, task);
            default:
                return CrashlyticsWorker.a((Callable) this.target, task);
        }
    }
}
