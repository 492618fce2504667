/*
 * Gathers many unrelated callback interfaces into one class that holds a target object and a byte
 * tag. Each callback casts target to the type it needs and forwards to it, so a tag and target
 * built together must match, or the cast throws ClassCastException. Methods serving several call
 * sites (accept, handleBundle, onActivityResult, onRefresh, onSuccess) switch on tag, and their
 * default branch takes every tag not listed; the other methods ignore tag. The larger methods do
 * real work: posting a gzipped request and mapping the reply, rebasing a Uri, deriving zoom
 * values, and releasing camera resources on shutdown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Range;
import android.webkit.ValueCallback;
import android.widget.Toast;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoFrameProcessor;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.effect.GlShaderProgram;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.ui.PlayerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailContract;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationImageDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceContract;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class MultiCallbackAdapter2 implements Transform, BundleCallback, AnalyticsEventLogger, Callbacks.Mapper, ListenerSet.Event, ActivityResultHandler, ResultFutures.Resolver, Consumer3, TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener, PlayerView.FullscreenButtonClickListener, Continuation, OnSuccessListener, TrackSelector.InvalidationListener, DefaultTrackSelector.TrackInfo.Factory, GlShaderProgram.ErrorListener, ActionCallback {
    /**
     * Selects the branch in the multi-case callbacks; it is set once in the constructor.
     */
    public final byte tag;
    /**
     * The object the callbacks act on; its runtime type depends on which callback and tag this
     * instance serves.
     */
    public final Object target;

    public MultiCallbackAdapter2(Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public int selectPage(int index, LayoutDirectionSpec layoutDirection) {
        // Delegates to the target axis with a fixed first argument of 0; the layout direction is
        // not consulted.
        return ((AlignmentSpec.Axis) target).align(0, index);
    }

    @Override
    public void accept(Object value) {
        byte tag = this.tag;
        Object target = this.target;
        switch (tag) {
            // Tag 8 hands the value to CampaignCacheClient. Every other tag treats target as a
            // TaskCompletionSource and completes it with value, which fails if that source is
            // already complete.
            case 8:
                CampaignCacheClient.b((CampaignCacheClient) target, (InAppMessage2) value);
                break;
            default:
                TaskCompletionSource completionSource = (TaskCompletionSource) target;
                completionSource.setResult(value);
                break;
        }
    }

    @Override
    public Object apply(Object value) {
        // Target is the zoom range and value supplies the current ratio. The result carries the
        // ratio, the upper and lower bounds, and a linear zoom derived from them.
        Range range = (Range) this.target;
        ZoomRatioSource source = (ZoomRatioSource) value;
        float zoomRatio = source.zoomRatio();
        float maxZoom = (Float) range.getUpper();
        float minZoom = (Float) range.getLower();
        float ratio = source.zoomRatio();
        float lower = (Float) range.getLower();
        float upper = (Float) range.getUpper();
        // Linear zoom in [0, 1], interpolated on the inverse of the zoom ratio
        float linearZoom;
        // Interpolation runs on reciprocals. With lower 1, upper 4 and ratio 2, inverseLower is 1
        // and linear zoom is (0.5 - 1) / (0.25 - 1) = 0.667. Exact bounds return 1 and 0 directly,
        // and a zero-width range yields 0 instead of dividing by zero.
        if (upper != lower) {
            if (ratio == upper) {
                linearZoom = 1.0F;
            } else if (ratio == lower) {
                linearZoom = 0.0F;
            } else {
                float inverseLower = 1.0F / lower;
                linearZoom = (1.0F / ratio - inverseLower) / (1.0F / upper - inverseLower);
            }
        } else {
            linearZoom = 0.0F;
        }

        return new ZoomValues(zoomRatio, maxZoom, minZoom, linearZoom);
    }

    /**
     * Posts the request body as gzipped JSON and turns the outcome into an HttpResponse holding a
     * status, an optional redirect URL and a next-request wait. A failure to connect maps to 500
     * and a failure to encode or write maps to 400 instead of throwing. Errors after the body is
     * sent, such as reading the status, still propagate as IOException.
     */
    public CctTransportBackend.HttpResponse sendRequest(CctTransportBackend.HttpRequest request) throws IOException {
        CctTransportBackend backend = (CctTransportBackend) this.target;
        URL url = request.url;
        // Level 4 is Log.INFO; the message is formatted only when that level is enabled for the
        // tag.
        if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
            Log.i("TRuntime.CctTransportBackend", String.format("Making request to: %s", url));
        }

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Connect timeout is 30 s and read timeout is 130 s. Redirects are not followed, so a 3xx
        // reaches the redirect branch below together with its Location header.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(130000);
        connection.setDoOutput(true);
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        // The API key header is sent only when the request carries a key.
        String apiKey = request.apiKey;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        try {
            OutputStream outputStream = connection.getOutputStream();

            try {
                GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);

                try {
                    backend.dataEncoder.encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                } catch (Throwable e) {
                    try {
                        gzipStream.close();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }

                    throw e;
                }

                gzipStream.close();
            } catch (Throwable e) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                }

                throw e;
            }

            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new CctTransportBackend.HttpResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new CctTransportBackend.HttpResponse(400, null, 0L);
        }

        int responseCode = connection.getResponseCode();
        Integer code = responseCode;
        if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
            Log.i("TRuntime.CctTransportBackend", String.format("Status Code: %d", code));
        }

        TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // 301, 302 and 307 return the Location header as the redirect URL. Any other status except
        // 200 returns just the code, and only 200 reads a body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
            }
        } else {
            String location = connection.getHeaderField("Location");
            return new CctTransportBackend.HttpResponse(responseCode, new URL(location), 0L);
        }

        CctTransportBackend.HttpResponse response;
        try (InputStream inputStream = connection.getInputStream()) {
            InputStream bodyStream;
            // The body is gunzipped only when the server labels it gzip; otherwise it is read as
            // is.
            if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                bodyStream = new GZIPInputStream(inputStream);
            } else {
                bodyStream = inputStream;
            }

            try {
                // Only nextRequestWaitMillis is taken from the parsed reply, and
                // try-with-resources closes inputStream after bodyStream.
                long nextRequestWaitMillis = ServerResponse.fromJson(new BufferedReader(new InputStreamReader(bodyStream))).nextRequestWaitMillis;
                response = new CctTransportBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
            } catch (Throwable e) {
                if (bodyStream != null) {
                    try {
                        bodyStream.close();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                }

                throw e;
            }

            if (bodyStream != null) {
                bodyStream.close();
            }
        }

        return response;
    }

    /**
     * Rebases uri onto the base string in target. When the base parses with a non-blank scheme and
     * authority, the result takes the base's scheme and authority, and the base path is prefixed
     * to uri's path: base path /api and uri path /items give /api/items. Otherwise the raw base
     * string becomes the encoded authority, and scheme and path come from uri.
     */
    public Uri resolveUri(Uri uri) {
        String baseUrl = (String) this.target;
        // A null base gives a null baseUri, which also selects the raw-base branch.
        Uri baseUri = baseUrl != null ? Uri.parse(baseUrl) : null;
        String scheme = null;
        if (baseUri != null) {
            scheme = baseUri.getScheme();
        }

        // Without a usable scheme and authority the whole base string is taken as the authority
        boolean useRawBase;
        String authority;
        if (scheme != null && !StringUtils2.isBlank(scheme) && (authority = baseUri.getAuthority()) != null && !StringUtils2.isBlank(authority)) {
            useRawBase = false;
        } else {
            useRawBase = true;
        }

        Uri.Builder builder = new Uri.Builder();
        if (useRawBase) {
            builder.scheme(uri.getScheme());
        } else if (baseUri.getScheme() != null) {
            builder.scheme(baseUri.getScheme());
        } else {
            builder.scheme(uri.getScheme());
        }

        if (useRawBase) {
            builder.encodedAuthority(baseUrl);
        } else if (baseUri.getEncodedAuthority() != null) {
            builder.encodedAuthority(baseUri.getEncodedAuthority());
        } else {
            builder.encodedAuthority(uri.getEncodedAuthority());
        }

        if (useRawBase) {
            builder.path(uri.getPath());
        } else if (baseUri.getPath() != null) {
            builder.path(baseUri.getPath() + uri.getPath());
        } else {
            builder.path(uri.getPath());
        }

        return builder.build();
    }

    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
        // Forwards the parameters in target and the unchanged arguments to a static helper of
        // DefaultTrackSelector.
        return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) this.target, rendererIndex, trackGroup, formatSupports);
    }

    @Override
    public void invoke(Object listener) {
        // Passes the media source holder in target, with the listener, to a static helper of
        // BasePreloadManager.
        BasePreloadManager.f((BasePreloadManager.MediaSourceHolder) this.target, (PreloadManagerListener) listener);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Labels each tab with the title of the adapter item at position, title-casing a
        // lower-case first character: settings becomes Settings. An empty title is used unchanged.
        TabHostFragment fragment = (TabHostFragment) this.target;
        TabPagerAdapter adapter = fragment.viewPagerAdapter;
        // An unset adapter throws the Kotlin uninitialized-property exception, so the throw null
        // after it is never reached.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
            throw null;
        }

        String title = adapter.items.get(position).title;
        Locale locale = Locale.getDefault();
        if (title.length() > 0) {
            char first = title.charAt(0);
            StringBuilder builder = new StringBuilder();
            // The default locale is used, and a first character that is not lower case is kept as
            // is.
            builder.append(Character.isLowerCase(first) ? TextCase.titlecase(first, locale) : String.valueOf(first));
            builder.append(title.substring(1));
            title = builder.toString();
        }

        tab.b(title);
    }

    @Override
    public Object shutdownInternal(ResultFutures.Completer completer) {
        // Shuts down the camera factory, stops rotation tracking and releases every camera in the
        // store. Once the store's deinit future completes, it runs a task with completer on the
        // runtime executor, then returns a fixed descriptive string.
        CameraRuntime runtime = (CameraRuntime) this.target;
        runtime.cameraFactory.shutdown();
        // The tracker is reset only if the lazy provider is already initialized, so shutdown never
        // creates one just to stop it.
        if (runtime.rotationProvider.isInitialized()) {
            DisplayRotationTracker tracker = (DisplayRotationTracker) runtime.rotationProvider.getValue();
            synchronized (tracker.lock) {
                tracker.orientationListener.disable();
                tracker.listeners.clear();
                tracker.rotation = -1;
            }
        }

        CameraStore store = runtime.cameraStore;
        ListenableFuture deinitFuture;
        synchronized (store.lock) {
            // With no cameras, the store reuses a pending deinit future or uses an
            // already-completed one. Otherwise a single deinit future is created on the first
            // shutdown and stored, so repeated calls share it.
            boolean empty = store.cameras.isEmpty();
            deinitFuture = store.deinitFuture;
            if (empty) {
                if (deinitFuture == null) {
                    deinitFuture = CompletedFutures.Success.NULL_FUTURE;
                }
            } else {
                if (deinitFuture == null) {
                    ResultFutures.Completer deinitCompleter = new ResultFutures.Completer<>();
                    ResultFutures.FutureHolder future = new ResultFutures.FutureHolder<>(deinitCompleter);
                    deinitFuture = future;
                    deinitCompleter.future = future;
                    deinitCompleter.tag = DeinitCallback.class;

                    try {
                        // Java monitors are reentrant, so taking store.lock again inside the outer
                        // block does not deadlock. If recording the completer throws, the new
                        // future fails with that exception.
                        synchronized (store.lock) {
                            store.deinitCompleter = deinitCompleter;
                        }

                        deinitCompleter.tag = "CameraRepository-deinit";
                    } catch (Exception e) {
                        future.setException(e);
                    }

                    store.deinitFuture = future;
                }

                // Cameras move to releasingCameras before their release starts, and each release
                // listener runs on the direct executor. The map is then cleared, so a later
                // shutdown finds an empty store.
                store.releasingCameras.addAll(store.cameras.values());
                for (ReleasableCamera camera : (Collection<ReleasableCamera>) store.cameras.values()) {
                    camera.release().addListener(new TaggedRunnable(store, camera, (byte) 13), CameraExecutors.directExecutor());
                }

                store.cameras.clear();
            }
        }

        // The completion task runs only after the deinit future finishes; with no cameras that
        // future may already be done.
        deinitFuture.addListener(new TaskRunnable2(runtime, completer, (byte) 9), runtime.executor);
        return "CameraX shutdownInternal";
    }

    @Override
    public void logEvent(String name, Bundle params) {
        // Forwards name and params, with the proxy in target, to a static helper of
        // AnalyticsDeferredProxy.
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) this.target, name, params);
    }

    @Override
    public void handleBundle(Bundle bundle, String requestKey) {
        // Dispatches a fragment result bundle by tag; the default branch handles every tag other
        // than 1, 17 and 18.
        byte tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 1: {
                SessionIdHandler handler = (SessionIdHandler) target;
                // Tag 1 acts only when the bundle holds a sessionId string.
                String sessionId = bundle.getString("sessionId");
                if (sessionId != null) {
                    handler.invoke(sessionId);
                }
                break;
            }
            case 17: {
                CreationCommentsFragment fragment = (CreationCommentsFragment) target;
                // The timestamp defaults to -1 when absent, so any value of 0 or more seeks. Tag
                // 18 below needs a tile id above 0, so both a missing id and 0 are ignored.
                int seconds = bundle.getInt("freepik:comment_timestamp_seconds", -1);
                if (seconds >= 0) {
                    fragment.getViewModel().onEvent(new CreationCommentContract.Event.SeekToTimestamp(seconds));
                }
                break;
            }
            case 18: {
                MyCreationImageDetailFragment fragment = (MyCreationImageDetailFragment) target;
                long tileId = bundle.getLong("freepik:magnific_draft_tile_id", -1L);
                if (tileId > 0L) {
                    fragment.getViewModel().onEvent(new CreationDetailContract.CreationDetailEvent.OpenDraftTile(tileId));
                }
                break;
            }
            default: {
                MyCreationVideoDetailFragment fragment = (MyCreationVideoDetailFragment) target;
                // The default branch lets the video detail fragment read its own tag-change and
                // paywall flags from the bundle.
                fragment.handleTagsResult(bundle, "freepik:tags_changed", "freepik:tags_show_paywall");
                break;
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        byte tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 6: {
                CameraActivity activity = (CameraActivity) target;
                Map grants = (Map) result;
                // Only the first two required permissions are checked. A permission counts as
                // granted if the result map says so or a fresh self-check does. The first missing
                // one shows a toast, finishes the activity and returns before the camera starts.
                String[] permissions = CameraActivity.REQUIRED_PERMISSIONS;
                for (int i = 0; i < 2; i++) {
                    String permission = permissions[i];
                    if (!Intrinsics.areEqual(grants.get(permission), Boolean.TRUE) && ContextColorResolver.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.camera_permission_required), Toast.LENGTH_SHORT).show();
                        activity.finish();
                        return;
                    }
                }

                // The camera is started only while cameraExecutor is still null.
                if (activity.cameraExecutor == null) {
                    activity.startCamera();
                }
                break;
            }
            case 16: {
                CreateVoiceActivity activity = (CreateVoiceActivity) target;
                ActivityResultData activityResult = (ActivityResultData) result;
                // Tag 16 forwards the selected path only for RESULT_OK with an Intent carrying the
                // path extra; a cancel or missing data is ignored.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    Intent data = activityResult.data;
                    if (data != null) {
                        String path = data.getStringExtra("extra_result_path");
                        if (path != null) {
                            activity.getViewModel().onEvent(new CreateVoiceContract.Event.AudioFileSelected(path));
                        }
                    }
                }
                break;
            }
            default: {
                WebContentFragment fragment = (WebContentFragment) target;
                ActivityResultData activityResult = (ActivityResultData) result;
                int resultCode = activityResult.resultCode;
                Intent data = activityResult.data;
                // The WebView file chooser callback gets the picked Uri, or null on any non-OK
                // result or when there is none. It is then cleared so it is not invoked twice.
                Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
                ValueCallback callback = fragment.filePathCallback;
                if (callback != null) {
                    callback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
                }

                fragment.filePathCallback = null;
                break;
            }
        }
    }

    /**
     * Forwards the processing error unchanged to the VideoFrameProcessor listener in target.
     */
    @Override
    public void onError(VideoFrameProcessingException exception) {
        ((VideoFrameProcessor.Listener) this.target).onError(exception);
    }

    @Override
    public void onFullscreenButtonClick(boolean isFullScreen) {
        EventHost host = (EventHost) this.target;
        // The checks run in order: unavailable action first, then the NSFW flag, each with its own
        // message key. Only a state with a non-null videoUrl opens the player.
        if (host.getViewModel().isActionUnavailable()) {
            host.showMessage("action_not_available");
        } else if (host.getViewModel().isNsfw()) {
            host.showMessage("action_not_available_nsfw");
        } else {
            String videoUrl = ((EventType.State) host.getViewModel().state.flow.getValue()).videoUrl;
            if (videoUrl != null) {
                // fullScreenOpened is set before the activity starts, and the launching context
                // comes from the navigator.
                host.fullScreenOpened = true;
                VideoNavigator navigator = host.getNavigator();
                Context context = navigator.context;
                context.startActivity(VideoPlayerFullScreenActivity.Companion.newIntent(context, videoUrl));
            }
        }
    }

    @Override
    public void onRefresh() {
        byte tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 11: {
                // Tag 11 drives the refresh directly; tag 13 and the default branch each send a
                // Refresh event to their view model.
                RefreshableListViewModel viewModel = ((ScreenHelper) target).getViewModel();
                StateStore uiState = viewModel.uiState;
                Object value;
                // Compare-and-set loop: it rereads and retries until a copy of the read state with
                // one flag turned on replaces that exact value, so a concurrent update is not
                // overwritten.
                do {
                    value = uiState.getValue();
                } while (!uiState.compareAndSet(value, RefreshableListViewModel.UiState.copy$default((RefreshableListViewModel.UiState) value, null, false, false, true, false, null, 119)));

                // The header refresh is launched first, and page is reset to 1 before the
                // first-page load is launched.
                Launch.launch(LayoutAlignment.getViewModelScope(viewModel), null, null, new RefreshHeaderTask(viewModel, null), 3);
                viewModel.page = 1;
                Launch.launch(LayoutAlignment.getViewModelScope(viewModel), null, null, new LoadFirstPageTask(viewModel, null), 3);
                break;
            }
            case 13: {
                PullToRefreshViewModel viewModel = ((PullToRefreshFragment) target).getViewModel();
                PullToRefreshViewModel.Event.Refresh refresh = PullToRefreshViewModel.Event.Refresh.INSTANCE;
                viewModel.onEvent(refresh);
                break;
            }
            default: {
                SwipeListViewModel viewModel = ((SwipeListFragment) target).getViewModel();
                SwipeListViewModel.Event.Refresh refresh = SwipeListViewModel.Event.Refresh.INSTANCE;
                viewModel.onEvent(refresh);
                break;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Each tag forwards the task result, with target, to a different static callback; tags
        // other than 15, 21 and 22 use the default one.
        byte tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 15:
                CreateDigitalCredentialController.$r8$lambda$3msy_FWl2whopPAC2fX0DlLQX_I((CreateCredentialCallback) target, result);
                break;
            case 21:
                CredentialProviderBeginSignInController.$r8$lambda$rKFuAgjwxDGa2qW9qjtGgxWEPEE((BeginSignInLambda) target, result);
                break;
            case 22:
                CredentialProviderPlayServicesImpl.$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y((CredentialClearLambda) target, result);
                break;
            default:
                CredentialProviderPlayServicesImpl.$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc((PlayServicesResultLambda) target, result);
                break;
        }
    }

    @Override
    public void onTrackSelectionsInvalidated(TrackSelectionParameters parameters) {
        ((TrackSelector) this.target).onParametersActivated(parameters);
    }

    @Override
    public void run() {
        // Passes the DisplayCallbacksImpl in target to its static helper.
        DisplayCallbacksImpl.i((DisplayCallbacksImpl) this.target);
    }

    @Override
    public Object then(Task task) {
        // Passes the continuation in target and the task to a static helper of CrashlyticsWorker
        // and returns that helper's result.
        return CrashlyticsWorker.e((SuccessContinuation) this.target, task);
    }
}
