/*
 * Bundles many single-method callbacks into one class holding a kind code and a target object.
 * Each callback casts target to the type it needs and mostly hands it to a helper or calls into
 * it, so a handler only works through the callback matching the target it was built with.
 * Callbacks with several possible targets, such as accept, onActivityResult, onSuccess and
 * then(Task), switch on kind to choose the cast and the helper; the rest ignore kind. Checked
 * exceptions inside send and onImageCaptured leave unchanged through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.ValueCallback;
import android.widget.Toast;

import androidx.camera.core.ImageProxy;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.video.FrameProcessor;
import androidx.media3.common.video.FrameWriter;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.effect.RenderingPacketConsumer;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.transformer.CompositionPlayer;
import androidx.media3.ui.PlayerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.gson.JsonIOException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class MultiHandler implements ActivityResultCallback, BreadcrumbSource, InvocableAction, ArrangementHost.Listener, ListenerSet.Event, ByteArrayDataSource.UriResolver, ValueResolver, ImageCaptureResult.Listener, TabLayoutMediator.TabConfigurationStrategy, PlayerView.FullscreenButtonClickListener, SwipeRefreshLayout.OnRefreshListener, FrameProcessor.Factory, SimpleBasePlayer.PositionSupplier, SuccessContinuation, DurationSupplier, Continuation, OnSuccessListener, Consumer, DefaultTrackSelector.TrackInfo.Factory {
    /**
     * Selects the branch in the switching callbacks; values outside the listed cases fall to each
     * default branch.
     */
    public final byte kind;
    /**
     * Each callback casts this to its own expected type, so a mismatch throws ClassCastException
     * when that callback runs.
     */
    public final Object target;

    public MultiHandler(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        byte b = this.kind;
        Object obj2 = this.target;
        // Kind 9 hands the throwable to the cache client helper; any other kind treats target as
        // an Exception and records the processing exception as suppressed on it.
        switch (b) {
            case 9:
                CampaignCacheClient.d((CampaignCacheClient) obj2, (Throwable) obj);
                return;
            default:
                ((Exception) obj2).addSuppressed((VideoFrameProcessingException) obj);
                return;
        }
    }

    @Override
    public final Object createInstance() {
        Type type = (Type) this.target;
        // Only a parameterised type whose first argument is a concrete class works: EnumSet<Color>
        // yields EnumSet.noneOf(Color.class), while a raw EnumSet or a wildcard or type-variable
        // argument throws JsonIOException.
        if (type instanceof ParameterizedType) {
            Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (type2 instanceof Class) {
                return EnumSet.noneOf((Class) type2);
            }
        }
        throw new JsonIOException("Invalid EnumSet type: " + type);
    }

    @Override
    public final CctTransportBackend.BackendResponse send(CctTransportBackend.BackendRequest backendRequest) throws IOException {
        // Posts the payload as gzip-compressed JSON and turns the outcome into a BackendResponse
        // holding a status, an optional redirect URL and a wait time; failures outside the two
        // mapped catch blocks leave through rethrow.
        try {
            CctTransportBackend cctTransportBackend = (CctTransportBackend) this.target;
            URL url = backendRequest.url;
            if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
                Log.i("TRuntime.CctTransportBackend", String.format("Making request to: %s", url));
            }
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(130000);
            httpURLConnection.setDoOutput(true);
            // Redirects are not followed, so 301, 302 and 307 reach the status check below and
            // come back with their Location URL.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
            httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
            String str = backendRequest.apiKey;
            // The API key header is sent only when the request carries a key.
            if (str != null) {
                httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
            }
            // The encoder writes through a gzip stream over the request body, as the
            // Content-Encoding header states; the streams are closed when the block ends, before
            // the response code is read.
            try (OutputStream outputStream = httpURLConnection.getOutputStream();
                 GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                cctTransportBackend.encoder.encode(backendRequest.payload, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
            } catch (ConnectException | UnknownHostException e3) {
                CctLogger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e3);
                return new CctTransportBackend.BackendResponse(500, null, 0L);
            } catch (EncodingException | IOException e2) {
                CctLogger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                return new CctTransportBackend.BackendResponse(400, null, 0L);
            }
            // getResponseCode and later reads lie outside the mapped catches, so their
            // IOExceptions reach the outer catch and are rethrown.
            int responseCode = httpURLConnection.getResponseCode();
            if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
                Log.i("TRuntime.CctTransportBackend", String.format("Status Code: %d", Integer.valueOf(responseCode)));
            }
            CctLogger.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
            CctLogger.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
            if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                return new CctTransportBackend.BackendResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
            }
            // Statuses other than 200 and the three redirects return with no URL and a wait of 0.
            if (responseCode != 200) {
                return new CctTransportBackend.BackendResponse(responseCode, null, 0L);
            }
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                return new CctTransportBackend.BackendResponse(responseCode, null, ResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream))).waitMillis);
            }
        } catch (Throwable th5) {
            throw rethrow(th5);
        }
    }

    @Override
    public final FrameProcessor create(FrameWriter frameWriter, Executor executor, FrameProcessor.Listener listener) {
        return CompositionPlayer.w0((RenderingPacketConsumer) this.target, frameWriter, executor, listener);
    }

    @Override
    public final int resolveValue(int i, LayoutDirection direction) {
        // Aligns an item of size 0 within a space of i using the target's horizontal alignment and
        // the given layout direction.
        return ((LayoutAlignment.Horizontal) this.target).align(0, i, direction);
    }

    @Override
    public final void onImageCaptured(ImageCaptureResult imageCaptureResult) {
        try {
            PageListener pageListener = (PageListener) this.target;
            try {
                // A null image leaves nothing to deliver; when the postview surface is gone the
                // image is closed, otherwise it is wrapped with that surface and passed to the
                // pipeline consumer.
                ImageProxy acquireLatestImageAsOurPixelBuffer = imageCaptureResult.getImage();
                if (acquireLatestImageAsOurPixelBuffer != null) {
                    if (pageListener.postviewSurface == null) {
                        AppLogger.warn("CaptureNode", "Postview image is closed due to request completed or aborted");
                        acquireLatestImageAsOurPixelBuffer.close();
                    } else {
                        PostviewPipeline postviewPipeline = pageListener.pipeline;
                        // A missing pipeline makes this throw NullPointerException, which the
                        // IllegalStateException handler does not catch, so it is rethrown.
                        Objects.requireNonNull(postviewPipeline);
                        postviewPipeline.consumer.accept(new PostviewImageEvent(pageListener.postviewSurface, acquireLatestImageAsOurPixelBuffer));
                    }
                }
            } catch (IllegalStateException e) {
                // An IllegalStateException from fetching or forwarding the image is only logged,
                // and the callback returns normally.
                AppLogger.error("CaptureNode", "Failed to acquire latest image of postview", e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final long get() {
        return CompositionPlayer.t0((CompositionPlayer) this.target);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        CategoryPagerAdapter categoryPagerAdapter = ((CategoryTopicsTabsFragment) this.target).viewPagerAdapter;
        // An unset adapter ends here: throwUninitialized is called and, should it return, throw
        // null raises a NullPointerException.
        if (categoryPagerAdapter == null) {
            ObjectUtilsKt.throwUninitialized("viewPagerAdapter");
            throw null;
        }
        // Index i must lie within pages, or the list lookup throws.
        String title = categoryPagerAdapter.pages.get(i).title;
        Locale locale = Locale.getDefault();
        // Title-case the first character of the tab label
        if (title.length() > 0) {
            // Only a lowercase first character is changed, in the default locale, so animals
            // becomes Animals; empty titles and other first characters stay as they are.
            StringBuilder sb = new StringBuilder();
            char first = title.charAt(0);
            title = sb.append(Character.isLowerCase(first) ? (Object) CharCase.titlecase(first, locale) : (Object) String.valueOf(first)).append(title.substring(1)).toString();
        }
        tab.setText(title);
    }

    @Override
    public final void invoke(Object obj) {
        BasePreloadManager.f((BasePreloadManager.MediaSourceHolder) this.target, (PreloadManagerListener) obj);
    }

    @Override
    public final void onRestoreState(Bundle bundle, String str) {
        AppDetailBottomSheet appDetailBottomSheet = (AppDetailBottomSheet) this.target;
        // getClass works as a null check, so a null bundle throws before the reload; the bundle
        // contents and the key are not otherwise read.
        bundle.getClass();
        appDetailBottomSheet.getViewModel().reload();
    }

    @Override
    public final void onActivityResult(Object obj) {
        byte b = this.kind;
        Object obj2 = this.target;
        // Kind picks the result type: 0 a file chooser result, 4 a permission Boolean, 5 a picked
        // Uri, and any other a permission map for the camera screen.
        switch (b) {
            case 0:
                AdjustImageFragment adjustImageFragment = (AdjustImageFragment) obj2;
                ActivityResultWrapper activityResultWrapper = (ActivityResultWrapper) obj;
                activityResultWrapper.getClass();
                int i = activityResultWrapper.resultCode;
                Intent intent = activityResultWrapper.data;
                // -1 is RESULT_OK. Any other result, or one without a Uri, answers the file
                // chooser with null.
                Uri data = i == Activity.RESULT_OK && intent != null ? intent.getData() : null;
                ValueCallback valueCallback = adjustImageFragment.getFilePathCallback();
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(data != null ? new Uri[]{data} : null);
                }
                // With the callback cleared, a later result finds none and answers nothing.
                adjustImageFragment.setFilePathCallback(null);
                return;
            case 4:
                AudioRecorderModalFragment audioRecorderModalFragment = (AudioRecorderModalFragment) obj2;
                ((Boolean) obj).getClass();
                if (((Boolean) obj).booleanValue()) {
                    audioRecorderModalFragment.getViewModel().onAction(AudioRecorderContract.Action.PermissionGranted.INSTANCE);
                    return;
                }
                Context requireContext = audioRecorderModalFragment.requireContext();
                requireContext.getClass();
                String string = audioRecorderModalFragment.getString(R.string.voices_recorder_permission_denied);
                string.getClass();
                ColorResolver.showMessage(requireContext, Toast.LENGTH_LONG, string);
                return;
            case 5:
                AudioReferencePickerFragment audioReferencePickerFragment = (AudioReferencePickerFragment) obj2;
                Uri uri = (Uri) obj;
                // A null Uri returns without calling back or dismissing the picker.
                if (uri != null) {
                    ResultCallback resultCallback = audioReferencePickerFragment.onUriPicked;
                    if (resultCallback != null) {
                        resultCallback.invoke(uri);
                    }
                    audioReferencePickerFragment.dismissPicker();
                    return;
                }
                return;
            default:
                CameraActivity cameraActivity = (CameraActivity) obj2;
                Map map2 = (Map) obj;
                String[] strArr = CameraActivity.requiredPermissions;
                map2.getClass();
                String[] allPermissions = CameraActivity.requiredPermissions;
                // Checks the first two required permissions; each counts as granted if the result
                // map holds TRUE for it or the activity already has it. The first that fails shows
                // a short toast and finishes the activity.
                for (int i2 = 0; i2 < 2; i2++) {
                    String permission = allPermissions[i2];
                    if (!ObjectUtilsKt.areEqual(map2.get(permission), Boolean.TRUE) && ContextColors.checkSelfPermission(cameraActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(cameraActivity, cameraActivity.getResources().getString(R.string.camera_permission_required), Toast.LENGTH_SHORT).show();
                        cameraActivity.finish();
                        return;
                    }
                }
                // With all granted, the camera provider is set up only if it does not exist yet,
                // so a repeated result does not create a second one.
                if (cameraActivity.cameraProvider == null) {
                    cameraActivity.initCameraProvider();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFullscreenButtonClick(boolean z) {
        CreationDetailVideoFragment creationDetailVideoFragment = (CreationDetailVideoFragment) this.target;
        // Unavailability is checked before NSFW, so an item that is both shows the unavailable
        // message; the boolean argument is ignored.
        if (creationDetailVideoFragment.getViewModel().isUnavailable()) {
            creationDetailVideoFragment.showError("action_not_available");
            return;
        }
        if (creationDetailVideoFragment.getViewModel().isNsfw()) {
            creationDetailVideoFragment.showError("action_not_available_nsfw");
            return;
        }
        String str = ((CreationDetailViewModel.UiState) creationDetailVideoFragment.getViewModel().state.flow.getValue()).videoUrl;
        // Without a video URL the click does nothing; otherwise resumePending is set before the
        // full-screen activity is launched from the navigator's context.
        if (str != null) {
            creationDetailVideoFragment.resumePending = true;
            ScreenNavigator navigator = creationDetailVideoFragment.getNavigator();
            Context context = navigator.context;
            context.startActivity(VideoPlayerFullScreenActivity.Companion.createIntent(context, str));
        }
    }

    @Override
    public final void onRefresh() {
        ((ResultData) this.target).getViewModel().onEvent(ResultContract.Event.Refresh.INSTANCE);
    }

    @Override
    public final void onSuccess(Object obj) {
        byte b = this.kind;
        Object obj2 = this.target;
        // Kinds 22 to 26 and the default each pass the success result, with the target, to a
        // different credential controller callback.
        switch (b) {
            case 22:
                CreatePasswordCredentialController.$r8$lambda$k9mn3_nN_NIovAEe4ukv5ikC8U8((CreatePasswordLambda) obj2, obj);
                return;
            case 23:
                CredentialProviderBeginSignInController.$r8$lambda$rKFuAgjwxDGa2qW9qjtGgxWEPEE((BeginSignInLambda) obj2, obj);
                return;
            case 24:
                CredentialProviderCreatePasswordController.$r8$lambda$JPBFtpFyL41fn_BeOqbP5g6ri_I((CreatePasswordCallbackLambda) obj2, obj);
                return;
            case 25:
                CredentialProviderGetRestoreCredentialController.$r8$lambda$LBZnVkbW_B8CRzdw0L5Xdm213kE((RestoreCredentialCallback) obj2, obj);
                return;
            case 26:
                CredentialProviderPlayServicesImpl.$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y((ClearCredentialCallback) obj2, obj);
                return;
            default:
                CredentialProviderPlayServicesImpl.$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc((CredentialCallbackLambda) obj2, obj);
                return;
        }
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) this.target, breadcrumbHandler);
    }

    @Override
    public final byte[] resolve(Uri uri) {
        return ByteArrayDataSource.b((byte[]) this.target, uri);
    }

    @Override
    public final Object then(Task task) {
        byte b = this.kind;
        Object obj = this.target;
        // Kind 19 continues with a Runnable, 20 with a Callable and any other kind with a
        // SuccessContinuation, each passed with the task to the worker helper.
        switch (b) {
            case 19:
                return CrashlyticsWorker.d((Runnable) obj, task);
            case 20:
                return CrashlyticsWorker.g((Callable) obj, task);
            default:
                return CrashlyticsWorker.e((SuccessContinuation) obj, task);
        }
    }

    @Override
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) this.target, i, trackGroup, iArr);
    }

    @Override
    public final Task then(Object obj) {
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) obj);
    }

    // Rethrows any throwable without requiring it to be declared
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so the throwable propagates unchanged whether
        // checked or not; the RuntimeException return type only lets callers write throw
        // rethrow(th) so the compiler treats that path as ended.
        throw (T) th;
    }
}
