/*
 * Acts as one adapter object for many unrelated callback interfaces. Each callback method casts
 * the stored target to the type that method expects and forwards the call to it. Four methods
 * (get, onReceived, onActivityResult and onSuccess) also switch on kind to choose which target
 * type and handler to use. An instance works only through the interfaces whose expected target
 * type matches what was passed in. Calling any other method casts the target to the wrong type and
 * throws ClassCastException. Both fields are final and set once, so an instance holds no state
 * that changes after construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.ValueCallback;
import android.widget.TextView;

import androidx.camera.core.ImageCaptureException;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.audio.SpeedChangingAudioProcessor;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.TimestampConsumer;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.effect.TimestampAdjustment;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;
import androidx.media3.exoplayer.source.preload.RankingDataComparator;
import androidx.media3.transformer.CompositionPlayer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltarel.freepik.core.platform.views.RoundedCornerLayout;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationImageDetailFragment;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

/**
 * Shared callback implementation; {@code kind} selects which behaviour a callback method runs
 * and {@code target} is the object it acts on.
 */
public final class CallbackAdapter
    implements ResultFutures.FutureResolver,
        ActivityResultListener,
        BreadcrumbSource,
        BundleCallback,
        TabLayoutMediator.TabConfigurationStrategy,
        pc0.j,
        RankingDataComparator.InvalidationListener,
        ListenerSet.Event,
        OnSuccessListener,
        ByteArrayDataSource.UriResolver,
        CameraImageReader.OnImageAvailableListener,
        SwipeRefreshLayout.OnRefreshListener,
        SimpleBasePlayer.PositionSupplier,
        EventEncoder,
        Deferred.DeferredHandler,
        DeferredAction,
        RequirementsWatcher.Listener,
        TimestampAdjustment.TimestampMap,
        CheckableImageButton.a,
        ObjectSupplier,
        SuccessContinuation {
    /**
     * Read only by get, onReceived, onActivityResult and onSuccess. Every other callback method
     * ignores it and always uses the same target type.
     */
    public final byte kind;
    /**
     * The object each callback acts on; its type must match the cast in whichever method is
     * called, and it differs from method to method.
     */
    public final Object target;

    public CallbackAdapter(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public int a(int value, oi7 direction) {
        // Alignment starts from 0, so the result depends only on the given value and direction.
        return ((AlignmentSpec.HorizontalAlignment) this.target).align(0, value, direction);
    }

    @Override
    public Object apply(Object event) {
        return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) event);
    }

    @Override
    public void b() {
        // Copies the button's current content description into its tooltip, so the tooltip follows
        // whatever description is set when b() runs.
        CheckableImageButton checkableImageButton = ((com.google.android.material.textfield.a) this.target).g;
        ViewTooltips.setTooltipText(checkableImageButton, checkableImageButton.getContentDescription());
    }

    @Override
    public Object construct() {
        // The target must be a Type describing a parameterised EnumMap. For example,
        // EnumMap<Color, String> yields a new empty map keyed by Color.class, while a raw EnumMap
        // type throws JsonIOException.
        Type type = (Type) this.target;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + type);
        }
        // The first type argument is the enum key class, which the EnumMap constructor needs.
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        // A key given as a type variable or wildcard, rather than a concrete class, is rejected
        // here.
        if (!(type2 instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + type);
        }
        return new EnumMap((Class) type2);
    }

    @Override
    public void calculateOutputTimeUs(long time, TimestampConsumer timestampConsumer) {
        ((SpeedChangingAudioProcessor) this.target).getSpeedAdjustedTimeAsync(time, timestampConsumer);
    }

    @Override
    public long get() {
        // Kind 12 asks the CompositionPlayer for its position. Any other kind reads the content
        // position from a plain Player target.
        switch (this.kind) {
            case 12:
                return CompositionPlayer.x0((CompositionPlayer) this.target);
        }
        return ((Player) this.target).getContentPosition();
    }

    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
    }

    @Override
    public void invoke(Object object) {
        // Unlike the other methods, the target here is the exception and the argument is the
        // listener it is delivered to.
        BasePreloadManager.g((PreloadException) this.target, (PreloadManagerListener) object);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        StyleFontsFragment fragment = (StyleFontsFragment) this.target;
        // The inflater comes from the fragment's context, so requireContext throws if the fragment
        // is not attached when a tab is configured.
        LayoutInflater from = LayoutInflater.from(fragment.requireContext());
        StyleFontsBinding binding = fragment.binding;
        StyleFontsCategoryTabItemBinding inflate1 = StyleFontsCategoryTabItemBinding.inflate(from, binding.tabsContainer);
        ((TextView) inflate1.title).setText(((StyleFontsCategoryTab) StyleFontsCategoryTab.TABS.get(i)).getTitle());
        RoundedCornerLayout root = (RoundedCornerLayout) inflate1.root;
        tab.setCustomView(root);
    }

    @Override
    public Object getExecutor(ResultFutures.FutureCompleter completer) {
        ((CoroutineJob) this.target).onCompletion(new DispatchLambda2(completer, (byte) 29));
        // The return value is only a fixed string. The completer is reached solely through the
        // completion handler registered on the job above.
        return "Job.asListenableFuture";
    }

    @Override
    public void onImageAvailable(CameraImageReader cameraImageReader) {
        // Both a null image and an IllegalStateException fail the pending request with the same
        // error code 2. If no request is pending, either case is dropped silently.
        ImageCaptureNode node = (ImageCaptureNode) this.target;
        try {
            androidx.camera.core.c image = cameraImageReader.acquireLatestImage();
            Logger3.isLoggable(3, "CaptureNode");
            if (image != null) {
                // A non-null image goes straight to the node and never reaches the failure path.
                node.onImageReady(image);
            } else {
                PendingCaptureRequest request = node.pendingRequest;
                if (request != null) {
                    node.onCaptureFailed(new CaptureErrorEvent(request.requestId, new ImageCaptureException(2, "Failed to acquire latest image", null)));
                }
            }
        } catch (IllegalStateException e) {
            PendingCaptureRequest request2 = node.pendingRequest;
            if (request2 != null) {
                node.onCaptureFailed(new CaptureErrorEvent(request2.requestId, new ImageCaptureException(2, "Failed to acquire latest image", e)));
            }
        }
    }

    @Override
    public void onReceived(Bundle bundle, String str) {
        // Kind 3 ignores both arguments and refreshes. Kind 16 reads pin coordinates from the
        // bundle, and kind 17 passes the bundle to the fragment. Any other kind forwards the key
        // and bundle unchanged.
        switch (kind) {
            case 3:
                ContentFragment contentFragment = (ContentFragment) target;
                contentFragment.getViewModel().refresh();
                break;
            case 16:
                EmojiPickerHost emojiPickerHost = (EmojiPickerHost) target;
                // A default of -1 means a bundle without this key selects no pin. The y, width and
                // height use Bundle's default of 0, so x=10, y=20, width=30, height=40 gives
                // Area(10, 20, 30, 40).
                int i = bundle.getInt("freepik:comment_image_pin_x", -1);
                if (i >= 0) {
                    CommentPin.Area pin = new CommentPin.Area(i, bundle.getInt("freepik:comment_image_pin_y"), bundle.getInt("freepik:comment_image_pin_width"), bundle.getInt("freepik:comment_image_pin_height"));
                    CreationCommentsViewModel viewModel = emojiPickerHost.getCommentsViewModel();
                    viewModel.onEvent(new CreationCommentsContract.Event.PinSelected(pin));
                    break;
                }
                break;
            case 17:
                MyCreationImageDetailFragment myCreationImageDetailFragment = (MyCreationImageDetailFragment) target;
                myCreationImageDetailFragment.restoreRequests(bundle, "freepik:tags_changed", "freepik:tags_show_paywall");
                break;
            default:
                CallbackDispatcher2 callbackDispatcher2 = (CallbackDispatcher2) target;
                callbackDispatcher2.invoke(str, bundle);
                break;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // Kinds 1, 18 and the default expect an ActivityResultData argument, while kind 19 expects
        // a Boolean.
        switch (kind) {
            case 1:
                BackNavigationFragment backNavigationFragment = (BackNavigationFragment) target;
                ActivityResultData fileResult = (ActivityResultData) obj;
                int i = fileResult.resultCode;
                Intent intent = fileResult.data;
                // For kind 1, each branch invokes the stored file callback at most once and then
                // clears it, so a later result cannot deliver to the same callback twice.
                if (i == Activity.RESULT_OK) {
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            ValueCallback<Uri[]> valueCallback = backNavigationFragment.filePathCallback;
                            if (valueCallback != null) {
                                // The only case that returns a file: RESULT_OK, an intent present
                                // and a non-null data Uri, wrapped in a one-element array.
                                valueCallback.onReceiveValue(new Uri[]{data});
                            }
                            backNavigationFragment.filePathCallback = null;
                            break;
                        }
                    }
                    // RESULT_OK without an intent or without data still completes the callback,
                    // but with null.
                    ValueCallback<Uri[]> valueCallback3 = backNavigationFragment.filePathCallback;
                    if (valueCallback3 != null) {
                        valueCallback3.onReceiveValue(null);
                    }
                    backNavigationFragment.filePathCallback = null;
                } else {
                    // A cancelled request, or any code other than RESULT_OK, answers null.
                    ValueCallback<Uri[]> valueCallback2 = backNavigationFragment.filePathCallback;
                    if (valueCallback2 != null) {
                        valueCallback2.onReceiveValue(null);
                    }
                    backNavigationFragment.filePathCallback = null;
                    break;
                }
                break;
            case 18:
                ResultReceiverFragment receiverFragment = (ResultReceiverFragment) target;
                ActivityResultData result = (ActivityResultData) obj;
                // Only RESULT_OK sends the event; every other code is ignored.
                if (result.resultCode == Activity.RESULT_OK) {
                    receiverFragment.getViewModel().onEvent(ResultReceiverContract.Event.ResultReceived.INSTANCE);
                    break;
                }
                break;
            case 19:
                PictureCaptureLauncher launcher = (PictureCaptureLauncher) target;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                UriContinuation continuation = launcher.continuation;
                // The continuation is cleared before resuming, so a repeated result cannot resume
                // it a second time.
                launcher.continuation = null;
                if (booleanValue) {
                    // Success with a pending Uri resumes with that Uri, while success without one,
                    // or failure, resumes with null. With no continuation stored, nothing happens.
                    Uri uri = launcher.pendingUri;
                    if (uri != null) {
                        if (continuation != null) {
                            continuation.resumeWith(uri);
                            break;
                        }
                    } else if (continuation != null) {
                        continuation.resumeWith(null);
                        break;
                    }
                } else if (continuation != null) {
                    continuation.resumeWith(null);
                    break;
                }
                break;
            default:
                FolderContentFragment folderContentFragment = (FolderContentFragment) target;
                ActivityResultData folderResult = (ActivityResultData) obj;
                if (folderResult.resultCode == Activity.RESULT_OK) {
                    Intent intent2 = folderResult.data;
                    // A missing intent or extra counts as false, so a refresh needs both RESULT_OK
                    // and a true extra.
                    boolean booleanExtra = intent2 != null ? intent2.getBooleanExtra("freepik:needs_update", false) : false;
                    if (booleanExtra) {
                        folderContentFragment.getViewModel().onEvent(FolderContentViewModel2.Event.Refresh.INSTANCE);
                    }
                    break;
                }
                break;
        }
    }

    @Override
    public void onRankingDataComparatorInvalidated() {
        ((BasePreloadManager) this.target).invalidate();
    }

    @Override
    public void onRefresh() {
        ((RefreshableFragment) this.target).getViewModel().onEvent(RefreshableContract.Event.Refresh.INSTANCE);
    }

    @Override
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        DownloadManager.a((DownloadManager) this.target, requirementsWatcher, i);
    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 8 passes the success value through unchanged, and kind 15 hands it to the password
        // credential callback. Any other kind expects a CloudMessage.
        switch (kind) {
            case 8:
                ((ActionDispatcher2) target).invoke(obj);
                return;
            case 15:
                CreatePasswordCredentialController.$r8$lambda$k9mn3_nN_NIovAEe4ukv5ikC8U8((PasswordCredentialCallback) this.target, obj);
                return;
            default:
                FirebaseMessaging.r((FirebaseMessaging) this.target, (CloudMessage) obj);
                return;
        }
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) this.target, breadcrumbHandler);
    }

    @Override
    public byte[] resolve(Uri uri) {
        // The target is the byte array to serve, and the Uri is passed along with it.
        return ByteArrayDataSource.b((byte[]) this.target, uri);
    }

    @Override
    public void run() {
        DisplayCallbacksImpl.g((DisplayCallbacksImpl) this.target);
    }

    @Override
    public Task then(Object obj) {
        // The continuation's input is a Void result, so obj is expected to be null.
        return FirebaseRemoteConfig.h((FirebaseRemoteConfig) this.target, (Void) obj);
    }
}
