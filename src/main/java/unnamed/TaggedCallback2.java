/*
 * Wraps one target object and a byte tag so that a single class can serve many unrelated callback
 * interfaces. Each interface method casts the target to the type it needs and forwards to it.
 * Where one interface method covers several uses, as in transform, onActivityResult and run, the
 * tag picks the branch. The largest branch, in run, opens an HttpURLConnection for a request,
 * copies its headers and method, and then either starts an upload or connects and queues
 * fireGetHeaders. fireGetHeaders builds a Redirect record from the response and either schedules a
 * redirect or opens the response body for reading.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.ValueCallback;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;

import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeEvent;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailFragmentViewModel;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.revenuecat.purchases.PurchasesFactory;
import com.revenuecat.purchases.common.remoteconfig.ConfigTopic;
import com.revenuecat.purchases.common.remoteconfig.RemoteConfigDiskCache;
import com.revenuecat.purchases.common.remoteconfig.RemoteConfigTopic;
import com.revenuecat.purchases.common.remoteconfig.RemoteConfigTopicStore;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.chromium.net.impl.NetworkExceptionImpl;
import kotlin.Unit;

public final class TaggedCallback2 implements Continuation, BinarySearchSeeker.SeekTimestampConverter, ObjectFactories.Factory, CompletionCallback, SimpleBasePlayer.PositionSupplier, ItemConsumer, OnFailureListener, Consumer3, org.chromium.net.impl.j.a, Transform, BundleCallback, tn9.c, je0, ProgramaticContextualTriggers.Listener, CacheWriter.ProgressListener, Deferred.DeferredHandler, RemoteConfigTopicStore, TrackSelectionUtil.AdaptiveTrackSelectionFactory, Listener, OnSuccessListener, io.sentry.util.h.a {
    /**
     * Picks the branch in transform, onActivityResult and run, and is ignored by every other
     * method; a tag that matches no case falls to that method's default branch.
     */
    public final byte tag;
    /**
     * Every method casts this object; its runtime type must match what the invoked interface
     * method expects, otherwise the cast throws ClassCastException when the callback fires.
     */
    public final Object target;

    @Override
    public void call() {
        ((ListenableFuture2) this.target).complete(Unit.INSTANCE);
    }

    @Override
    public void accept(Object object) {
        InAppMessageStreamManager.v((InAppMessageStreamManager) this.target, (InAppMessage2) object);
    }

    @Override
    public final Object transform(Object object) {
        byte by = this.tag;
        Object object2 = this.target;
        // Tag 13 passes the input to the target zs2 and returns its result as Void; every other
        // tag hands the input to RateLimiterClient.g with the target as the client.
        switch (by) {
            default: {
                return RateLimiterClient.g((RateLimiterClient)object2, (RateLimitProto.RateLimit)object);
            }
            case 13: 
        }
        return (Void)((zs2)object2).invoke(object);
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory)this.target, definition);
    }

    @Override
    public final long get_2() {
        // Read live from the player on each call, so the supplied value follows buffering rather
        // than a snapshot.
        return ((Player)this.target).getBufferedPosition();
    }

    @Override
    public final void handle(Provider provider) {
        ProxyAnalyticsConnector.a((ProxyAnalyticsConnector)this.target, provider);
    }

    @Override
    public final Object create() {
        return CacheContext.create((CacheContext)this.target);
    }

    @Override
    public final void handleBundle(Bundle bundle, String string2) {
        // The argument order is swapped: the interface delivers the bundle first, while onBundle
        // takes the string key before the bundle.
        BundleReceiver.onBundle((BundleReceiver)this.target, string2, bundle);
    }

    @Override
    public final void onActivityResult(Object object) {
        byte by = this.tag;
        boolean bl = false;
        Object object2 = this.target;
        // In the branches that read a result object, its a field is compared with -1
        // (Activity.RESULT_OK) and its b field is used as the returned Intent.
        switch (by) {
            case 3: {
                FolderContentFragment folderContentFragment = (FolderContentFragment)object2;
                i6 activityResult = (i6)object;
                activityResult.getClass();
                // A cancelled result (code 0) or any code other than -1 skips the refresh
                // entirely.
                if (activityResult.a == -1) {
                    Intent intent = activityResult.b;
                    // With no intent the expression falls back to bl, which is false, so nothing
                    // is refreshed.
                    if (intent != null ? intent.getBooleanExtra("freepik:needs_update", false) : bl) {
                        FolderContentEvent.Sync.Refresh refresh = null;
                        folderContentFragment.getViewModel().dispatch(refresh.value);
                        // Passes the needs_update flag on as this fragment's own activity result,
                        // so the screen that launched this activity also learns it must refresh.
                        Activity activity = folderContentFragment.requireActivity();
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("freepik:needs_update", true);
                        Unit unit = Unit.INSTANCE;
                        activity.setResult(Activity.RESULT_OK, resultIntent);
                    }
                }
                return;
            }
            case 5: {
                Toggleable toggleable = (Toggleable)object2;
                // True enables the target and false disables it; a null value would throw
                // NullPointerException on unboxing.
                if ((Boolean)object) {
                    toggleable.enable();
                } else {
                    toggleable.disable();
                }
                return;
            }
            case 7: {
                ImageSourceRow imageSourceRow = (ImageSourceRow)object2;
                boolean bl3 = (Boolean)object;
                u73 callback = (u73)imageSourceRow.activity;
                // The callback kept in the row's activity field may be null, in which case the
                // grant result is dropped.
                if (callback != null) {
                    callback.invoke(bl3 ? PermissionState.GRANTED : PermissionState.DENIED);
                }
                return;
            }
            case 14: {
                MainActivity mainActivity = (MainActivity)object2;
                // When permission is granted the camera screen is launched, and any exception
                // during launch is printed and reported with a camera-not-available snackbar
                // instead of propagating. When it is denied, a permission-required snackbar is
                // shown and nothing is launched.
                if ((Boolean)object) {
                    Set<Integer> destinations = MainActivity.destinationIds;
                    try {
                        mainActivity.getEventsController().onCameraOpened();
                        Intent intent = new Intent(mainActivity, CameraActivity.class);
                        mainActivity.intentLauncher.launch(intent);
                        ActivityTransitions.overrideTransition(mainActivity, 0, 0);
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                        ActivityMainBinding binding = mainActivity.binding;
                        binding.getClass();
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout)binding.root;
                        coordinatorLayout.getClass();
                        String string2 = mainActivity.getResources().getString(com.daltarel.freepik.R.string.camera_not_available);
                        string2.getClass();
                        ViewUtils2.showSnackbar(coordinatorLayout, string2, null, null, null, 30);
                    }
                } else {
                    ActivityMainBinding binding = mainActivity.binding;
                    binding.getClass();
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout)binding.root;
                    coordinatorLayout.getClass();
                    String string2 = mainActivity.getString(com.daltarel.freepik.R.string.camera_permission_required);
                    string2.getClass();
                    ViewUtils2.showSnackbar(coordinatorLayout, string2, null, null, null, 30);
                }
                return;
            }
            case 16: {
                OriginalEpisodeDetailActivity originalEpisodeDetailActivity = (OriginalEpisodeDetailActivity)object2;
                i6 activityResult = (i6)object;
                int n = OriginalEpisodeDetailActivity.FLAG_NONE;
                activityResult.getClass();
                ((OriginalEpisodeDetailFragmentViewModel)originalEpisodeDetailActivity.viewModel.getValue()).dispatch(OriginalEpisodeDetailFragmentViewModel.UiEvents.Retry.INSTANCE);
                return;
            }
            case 17: {
                ViewModelOwner viewModelOwner = (ViewModelOwner)object2;
                i6 activityResult = (i6)object;
                activityResult.getClass();
                int n = activityResult.a;
                Intent intent = activityResult.b;
                // Only an OK result whose intent carries a data Uri delivers a file. Any other
                // result answers null.
                Uri uri = n == -1 && intent != null ? intent.getData() : null;
                ValueCallback valueCallback = viewModelOwner.filePathCallback;
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
                }
                // Cleared after each delivery, so a stored callback receives at most one value
                // through this path and a later result finds none.
                viewModelOwner.filePathCallback = null;
                return;
            }
            case 22: {
                ProjectsHomeFragment projectsHomeFragment = (ProjectsHomeFragment)object2;
                i6 activityResult = (i6)object;
                activityResult.getClass();
                // The same check as tag 3: only an OK result whose intent sets needs_update
                // triggers the update, but unlike tag 3 the flag is not passed on as an activity
                // result.
                if (activityResult.a == -1) {
                    Intent intent = activityResult.b;
                    if (intent != null ? intent.getBooleanExtra("freepik:needs_update", false) : bl) {
                        ProjectsHomeEvent.Sync.NeedsUpdate needsUpdate = null;
                        projectsHomeFragment.getViewModel().dispatch(needsUpdate.value);
                    }
                }
                return;
            }
            default: {
                // Every other tag treats the target as a FragmentInjectTarget and delivers the
                // chosen Uri exactly as tag 17 does; for example, a cancelled result (code 0)
                // sends null to the waiting callback.
                FragmentInjectTarget fragmentInjectTarget = (FragmentInjectTarget)object2;
                i6 activityResult = (i6)object;
                activityResult.getClass();
                int n = activityResult.a;
                Intent intent = activityResult.b;
                Uri uri = n == -1 && intent != null ? intent.getData() : null;
                ValueCallback valueCallback = fragmentInjectTarget.filePathCallback;
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
                }
                fragmentInjectTarget.filePathCallback = null;
                return;
            }
        }
    }

    @Override
    public final void onEventTrigger(String string2) {
        ProgrammaticContextualTriggerFlowableModule.a((TriggerEmitter)this.target, string2);
    }

    @Override
    public void onFailure(Exception exception) {
        InAppMessageStreamManager.f((ErrorEmitter)this.target, exception);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        CategoryCallback onSelected = ((CategoryMenuHolder)this.target).onSelected;
        int n = menuItem.getItemId();
        FilterCategory filterCategory2 = FilterCategory.Resources;
        // Maps the clicked item id to a category. An id matching none of the eight category ids
        // keeps the initial Resources value; for example, the photo_category item yields Photo,
        // and any other item yields Resources.
        filterCategory2 = n == com.daltarel.freepik.R.id.resources_category ? FilterCategory.Resources : (n == com.daltarel.freepik.R.id.photo_category ? FilterCategory.Photo : (n == com.daltarel.freepik.R.id.vector_category ? FilterCategory.Vector : (n == com.daltarel.freepik.R.id.video_category ? FilterCategory.Video : (n == com.daltarel.freepik.R.id.psd_category ? FilterCategory.Psd : (n == com.daltarel.freepik.R.id.icon_category ? FilterCategory.Icon : (n == com.daltarel.freepik.R.id.templates_category ? FilterCategory.Template : (n == com.daltarel.freepik.R.id.mockups_category ? FilterCategory.Mockups : filterCategory2)))))));
        onSelected.invoke(filterCategory2);
        // Always returns true, so every click counts as handled, even one that fell back to
        // Resources.
        return true;
    }

    @Override
    public final void onProgress(long l, long l2, long l3) {
        ProgressiveDownloader.a((ProgressiveDownloader)this.target, l, l2, l3);
    }

    @Override
    public final void run() throws IOException {
        byte by = this.tag;
        Object object = this.target;
        // Tag 10 only closes the target; every other tag treats the target as an org.chromium.net
        // request and opens a fresh connection for it.
        switch (by) {
            case 10: {
                ((ejd)object).close();
                return;
            }
            default: {
                org.chromium.net.impl.i request = (org.chromium.net.impl.i)object;
                TreeMap headers = request.d_3;
                // The whole branch is skipped when f reads 8; otherwise a new connection replaces
                // any earlier one.
                if (request.f.get() != 8) {
                    URL url = new URL(request.k);
                    HttpURLConnection previousConnection = request.o;
                    Network network = null;
                    // A connection from an earlier attempt is disconnected and cleared first, so
                    // at most one connection is stored on the request at a time.
                    if (previousConnection != null) {
                        previousConnection.disconnect();
                        request.o = null;
                    }
                    long networkHandle = request.t;
                    boolean bl = false;
                    HttpURLConnection connection;
                    // A handle of -1 takes the else branch, which uses the default route through
                    // url.openConnection wrapped by Firebase Performance instrumentation; any
                    // other value must match a live network.
                    if (networkHandle != -1L) {
                        // Bind the connection to the network with the requested handle
                        for (Network candidate : ((ConnectivityManager)request.q.g.getSystemService("connectivity")).getAllNetworks()) {
                            if (candidate.getNetworkHandle() == networkHandle) {
                                network = candidate;
                                break;
                            }
                        }
                        // If no current network has the requested handle, NetworkExceptionImpl is
                        // thrown before any connection is stored.
                        if (network == null) {
                            throw new NetworkExceptionImpl();
                        }
                        connection = (HttpURLConnection)network.openConnection(url);
                        request.o = connection;
                    } else {
                        connection = (HttpURLConnection)(URLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
                        request.o = connection;
                    }
                    // Redirects are not followed automatically; fireGetHeaders spots 3xx responses
                    // and schedules them itself.
                    connection.setInstanceFollowRedirects(false);
                    // The request's c value becomes the User-Agent only when none was set, so a
                    // header the caller supplied is kept.
                    if (!headers.containsKey("User-Agent")) {
                        headers.put("User-Agent", request.c);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>)headers.entrySet()) {
                        request.o.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
                    }
                    request.o.setRequestMethod(request.h);
                    ejd uploadDataProvider = request.i;
                    // With an upload provider the body is sent through an upload sink, started by
                    // HttpStreamSetupTask. The flag passed to it is true only when e holds exactly
                    // one entry, and connect is left to that path.
                    if (uploadDataProvider != null) {
                        org.chromium.net.impl.i.c uploadSink = request.new c(request.j_2, request.b_4, request.o, uploadDataProvider);
                        request.p = uploadSink;
                        boolean bl2 = request.e.size() == 1 ? true : bl;
                        uploadSink.L1(new HttpStreamSetupTask(uploadSink, bl2), "start");
                    } else {
                        // Without a body the connection is opened at once, and header reading is
                        // queued as a named task.
                        request.o.connect();
                        // A failure while reading the headers is wrapped in a CronetExceptionImpl and
                        // handed to the request rather than propagated.
                        request.g("fireGetHeaders", () -> {
                            try {
                                fireGetHeaders(request);
                            } catch (Throwable th) {
                                request.f(new org.chromium.net.impl.CronetExceptionImpl("System error", th));
                            }
                        });
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object then(Task task) {
        return FirebaseRemoteConfig.e((Task)this.target, task);
    }

    @Override
    public final long timeUsToTargetTime(long l) {
        // Converts a time in microseconds to a FLAC sample number using the stream metadata.
        return ((FlacStreamMetadata)this.target).getSampleNumber(l);
    }

    @Override
    public final ConfigTopic topic(RemoteConfigTopic remoteConfigTopic) {
        return PurchasesFactory.a((RemoteConfigDiskCache)this.target, remoteConfigTopic);
    }

    @Override
    public final Object get() {
        // Builds a new instance on every call; nothing is cached.
        return new com.bumptech.glide.a.b();
    }

    @Override
    public final ListenableFuture apply(Object object) {
        return ((androidx.camera.view.a)this.target).d.g();
    }

    @Override
    public void onSuccess(Object object) {
        RemoteConfigManager.b((RemoteConfigManager)this.target, (Boolean)object);
    }

    /**
     * The caller pairs each target with the tag of the branch it needs; a mismatched pair fails
     * only at the cast, when the callback fires.
     */
    public TaggedCallback2(Object object, byte by) {
        this.tag = by;
        this.target = object;
    }

    // Reads the response headers of the opened connection and reports them to the request.
    private static void fireGetHeaders(org.chromium.net.impl.i request) throws java.io.IOException {
        // Executor that receives the onResponseStarted callback on both response paths below.
        org.chromium.net.impl.i.b executor = request.a_4;
        // Returns without reporting anything when no connection is stored on the request.
        if (request.o == null) {
            return;
        }
        java.util.ArrayList headers = new java.util.ArrayList<>();
        // Reported protocol unless the response carries an X-Android-Selected-Transport header,
        // whose value then replaces it.
        String protocol = "http/1.1";
        int index = 0;
        while (true) {
            // Header fields are read by index until getHeaderFieldKey returns null; the first null
            // key ends the loop.
            String headerFieldKey = request.o.getHeaderFieldKey(index);
            if (headerFieldKey == null) {
                break;
            }
            // The transport header is matched ignoring case, while the filter below uses a
            // case-sensitive prefix, so only keys starting exactly with X-Android are left out of
            // the reported list.
            if ("X-Android-Selected-Transport".equalsIgnoreCase(headerFieldKey)) {
                protocol = request.o.getHeaderField(index);
            }
            if (!headerFieldKey.startsWith("X-Android")) {
                headers.add(new java.util.AbstractMap.SimpleEntry(headerFieldKey, request.o.getHeaderField(index)));
            }
            index++;
        }
        int responseCode = request.o.getResponseCode();
        // The Redirect record copies e into a new list, so later changes to e do not alter it, and
        // holds the header list as unmodifiable.
        Redirect redirect = new Redirect(new java.util.ArrayList<>(request.e), responseCode, request.o.getResponseMessage(),
                java.util.Collections.unmodifiableList(headers), protocol);
        // A 3xx response with a location header schedules a RedirectTask to its first value and
        // returns before m is set. A 3xx without one is reported as an ordinary response; for
        // example, 302 with a Location redirects, while 304 without one falls through.
        if (responseCode >= 300 && responseCode < 400) {
            java.util.List<String> locations = (java.util.List) redirect.headers().get("location");
            if (locations != null) {
                String location = locations.get(0);
                request.k(1, 2, new RedirectTask(request, location, redirect, (byte) 9));
                return;
            }
        }
        request.m = redirect;
        request.h();
        HttpURLConnection connection = request.o;
        // Codes of 400 and above read the error stream, and a missing error stream leaves the body
        // channel null. A file stream gives its own channel, and any other stream is wrapped in
        // StreamChannel.
        if (responseCode >= 400) {
            java.io.InputStream errorStream = connection.getErrorStream();
            request.l = errorStream == null ? null
                    : errorStream instanceof java.io.FileInputStream ? ((java.io.FileInputStream) errorStream).getChannel()
                    : new StreamChannel(errorStream);
            executor.b(new TaggedDispatcher(executor, (byte) 12), "onResponseStarted");
            return;
        }
        // Codes below 400 read the normal input stream the same way, and both paths then post
        // onResponseStarted.
        java.io.InputStream inputStream = connection.getInputStream();
        request.l = inputStream instanceof java.io.FileInputStream ? ((java.io.FileInputStream) inputStream).getChannel()
                : new StreamChannel(inputStream);
        executor.b(new TaggedDispatcher(executor, (byte) 12), "onResponseStarted");
    }
}
