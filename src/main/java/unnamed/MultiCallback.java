/*
 * Gathers many single-method callback interfaces into one class: each instance holds a target
 * object and a kind byte, and each interface method casts target to the type it expects and
 * forwards to it. Only apply and onActivityResult branch on kind; every other method ignores it,
 * so an instance works only through the interface whose target type it was built with. The two
 * longest paths are onComplete and run. onComplete parses a downloaded weights file into tensors,
 * renames them through MlModel.KEY_MAPPING, builds an MlModel, then fetches or loads each registry
 * entry's rule file. run turns an HTTP response into a Redirect and either follows a redirect or
 * opens the body.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.media3.common.OnInputFrameProcessedListener;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.effect.MultipleInputVideoGraph;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ts.SeiReader;
import androidx.media3.transformer.Transformer;
import androidx.media3.transformer.WatchdogTimer;

import com.daltarel.freepik.core.platform.views.RoundedCornerLayout;
import com.daltarel.freepik.features.create.presentation.ui.UseCaseCategoryActivity;
import com.daltarel.freepik.features.login.presentation.ui.BasicLoginSignUpHostActivity;
import com.daltarel.freepik.features.login.presentation.ui.SessionActivity;
import com.daltarel.freepik.features.login.presentation.ui.SessionContract;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.perf.config.RemoteConfigManager;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MultiCallback implements ActivityResultListener, Consumer3, ThrowingFunction, org.chromium.net.impl.j.a,
        JsonValueReader.NextValue, FileDownloadTask.Callback, OnInputFrameProcessedListener,
        PopupMenuHelper.ItemClickListener, Transform, ProgressiveMediaExtractor.Factory, OnFailureListener, FileHandler,
        ReorderingBufferQueue.OutputConsumer, io.sentry.util.h.a, ValueConsumer, Continuation, CheckableImageButton.a,
        ValueMapper, BundleCallback, InsetsListener, WatchdogTimer.Listener,
        TabLayoutMediator.TabConfigurationStrategy, ColorTransfer.Curve {
    /**
     * Read only by apply, which tests for 3, and onActivityResult, which tests for 0, 1, 9, 15 and
     * 20; any other value takes their default branches.
     */
    public final byte kind;
    /**
     * Cast on every call to the type the invoked interface method expects, so a mismatched target
     * fails with ClassCastException.
     */
    public final Object target;

    public MultiCallback(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * target must be the list of ModelRegistry.Entry objects that each get a rule file once a
     * model is built; any failure while parsing, remapping or constructing leaves the model null,
     * and then no entry is processed.
     */
    @Override
    public void onComplete(File file) {
        ArrayList entries = (ArrayList) this.target;
        HashMap keyMapping = MlModel.KEY_MAPPING;
        MlUtils mlUtils = MlUtils.INSTANCE;
        HashMap weights = null;
        // Parsing is skipped when MlUtils is listed in Analytics2.crashedClasses, which leaves
        // weights null and ends the method without a model.
        if (!Analytics2.crashedClasses.contains(MlUtils.class)) {
            try {
                InputStream stream = SentryFileInputStream.Factory.create(new FileInputStream(file), file);
                // The buffer is sized from available(), and readFully throws EOFException if fewer
                // bytes arrive, which the Exception catch below swallows.
                int available = stream.available();
                DataInputStream dataStream = new DataInputStream(stream);
                byte[] bytes = new byte[available];
                dataStream.readFully(bytes);
                dataStream.close();
                // Layout: 4-byte little-endian JSON length, JSON of tensor shapes, then the float data.
                if (available >= 4) {
                    ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                    header.order(ByteOrder.LITTLE_ENDIAN);
                    int jsonLength = header.getInt();
                    // The first tensor block starts right after the header and the JSON, e.g. a
                    // jsonLength of 100 puts it at byte 104; a file shorter than that yields no
                    // weights.
                    int offset = jsonLength + 4;
                    if (available >= offset) {
                        JSONObject shapes = new JSONObject(new String(bytes, 4, jsonLength, TextCharsets.UTF_8));
                        JSONArray names = shapes.names();
                        int keyCount = names.length();
                        String[] keys = new String[keyCount];
                        for (int i = 0; i < keyCount; i++) {
                            keys[i] = names.getString(i);
                        }
                        // Sorting the names fixes the read order of the float blocks to
                        // alphabetical key order, independent of the order the JSON object reports
                        // its keys.
                        if (keyCount > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap parsed = new HashMap<>();
                        boolean complete = true;
                        for (int i = 0; i < keyCount; i++) {
                            String key = keys[i];
                            if (key != null) {
                                JSONArray shapeArray = shapes.getJSONArray(key);
                                int rank = shapeArray.length();
                                int[] shape = new int[rank];
                                int size = 1;
                                // The element count is the product of the dimensions, e.g. shape
                                // [3, 4] gives size 12 and 48 bytes; an empty shape gives size 1.
                                for (int dim = 0; dim < rank; dim++) {
                                    size *= shape[dim] = shapeArray.getInt(dim);
                                }
                                int byteCount = size * 4;
                                int end = offset + byteCount;
                                // A block running past the end of the file marks the whole parse
                                // incomplete, so weights stays null rather than holding a partial
                                // map.
                                if (end > available) {
                                    complete = false;
                                    break;
                                }
                                ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                                data.order(ByteOrder.LITTLE_ENDIAN);
                                Tensor tensor = new Tensor(shape);
                                // Copies size little-endian floats into the tensor, then offset
                                // moves to the start of the next block.
                                data.asFloatBuffer().get(tensor.data, 0, size);
                                parsed.put(key, tensor);
                                offset = end;
                            }
                        }
                        if (complete) {
                            weights = parsed;
                        }
                    }
                }
            } catch (Exception e) {
            } catch (Throwable th) {
                // Only non-Exception throwables are reported to Analytics2.handleThrowable; plain
                // exceptions such as bad JSON or a short read are dropped, and in both cases
                // weights stays null.
                Analytics2.handleThrowable(MlUtils.class, th);
            }
        }
        HashMap remapped = null;
        if (weights != null) {
            // Keys found in the mapping are renamed and others keep their name, e.g. with mapping
            // {a: b}, tensors a and c end up under b and c; two keys that map to the same name
            // collide and the later one in iteration order wins.
            HashMap result = new HashMap<>();
            Map mapping;
            if (!Analytics2.crashedClasses.contains(MlModel.class)) {
                try {
                    mapping = MlModel.KEY_MAPPING;
                } catch (Throwable th) {
                    Analytics2.handleThrowable(MlModel.class, th);
                    mapping = null;
                }
            } else {
                mapping = null;
            }
            boolean complete = true;
            for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                String key = (String) entry.getKey();
                if (mapping.containsKey(entry.getKey())) {
                    key = (String) mapping.get(entry.getKey());
                    // A key present in the mapping with a null value aborts the remap, so no model
                    // is built.
                    if (key == null) {
                        complete = false;
                        break;
                    }
                }
                result.put(key, entry.getValue());
            }
            if (complete) {
                remapped = result;
            }
        }
        MlModel model;
        if (remapped != null) {
            try {
                // A constructor exception is treated like any earlier failure: model stays null
                // and no rule file is requested.
                model = new MlModel(remapped);
            } catch (Exception e) {
                model = null;
            }
        } else {
            model = null;
        }
        if (model != null) {
            for (ModelRegistry.Entry entry : (ArrayList<ModelRegistry.Entry>) entries) {
                // The rule file name starts with useCase and an underscore, with version and
                // "_rule" passed to StringHelper.appendAndBuild to complete it; the file lives in
                // MlUtils.getMlDir().
                StringBuilder builder = new StringBuilder(entry.useCase).append('_');
                String fileName = StringHelper.appendAndBuild(entry.version, "_rule", builder);
                String ruleUrl = entry.ruleUrl;
                // Each entry gets its own FileCallback carrying the entry and the shared model, so
                // every rule file is paired with the same model instance.
                FileCallback callback = new FileCallback(entry, model, (byte) 17);
                File ruleFile = new File(MlUtils.getMlDir(), fileName);
                // A download starts only when a URL exists and the file is absent; otherwise the
                // callback runs at once with the local path, which need not exist when ruleUrl is
                // null.
                if (ruleUrl != null && !ruleFile.exists()) {
                    // The callback is handed to FileDownloadTask, and continue skips the direct
                    // call below for this entry.
                    new FileDownloadTask(ruleUrl, ruleFile, callback).execute(new String[0]);
                    continue;
                }
                callback.onComplete(ruleFile);
            }
        }
    }

    @Override
    public void accept(Object obj) {
        // target must be an ImpressionStorageClient; the received ImpressionList is forwarded with
        // it to the static helper.
        ImpressionStorageClient.a((ImpressionStorageClient) this.target, (ImpressionList) obj);
    }

    @Override
    public Object apply(Object obj) {
        // Kind 3 forwards the Boolean with the MessageCandidate target and returns that result;
        // any other kind ignores the argument, passes STREAMING to the camera-view target and
        // returns null.
        switch (this.kind) {
            case 3:
                return InAppMessageStreamManager.C((MessageCandidate) this.target, (Boolean) obj);
            default:
                ((androidx.camera.view.a) this.target).b(PreviewView.StreamState.STREAMING);
                return null;
        }
    }

    @Override
    public void b() {
        // Copies the end icon's current content description into its tooltip, so a description set
        // later is not reflected until this runs again.
        CheckableImageButton checkableImageButton = ((EndIconLayout) this.target).endIconView;
        TooltipHelper.setTooltipText(checkableImageButton, checkableImageButton.getContentDescription());
    }

    public float dpToPx(float f) {
        // Scales by screen density without rounding, e.g. 8 dp at density 2.75 gives 22.0 px.
        return ((ScreenMetrics) this.target).density.getDensity() * f;
    }

    @Override
    public void consume(long presentationTimeUs, ParsableByteArray array) {
        SeiReader.a((SeiReader) this.target, presentationTimeUs, array);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, playerId);
    }

    @Override
    public boolean shouldKeepOnScreen() {
        SessionActivity activity = (SessionActivity) this.target;
        List<String> names = SessionActivity.NAMES;
        // Reads the current value of the session UI state flow on each call and returns true until
        // loaded becomes true, keeping the screen shown while loading.
        return !((SessionContract.State) activity.getViewModel().uiState.flow.getValue()).loaded;
    }

    @Override
    public double transfer(double d) {
        RgbSpace rgbSpace = (RgbSpace) this.target;
        // Applies the space's transfer function and clamps the result into [min, max], e.g. 1.2
        // with max 1.0 returns 1.0.
        return RangeUtils.coerceIn(rgbSpace.transferFunction.transfer(d), rgbSpace.min, rgbSpace.max);
    }

    @Override
    public Object get() {
        return LazyHolder.create((LazyHolder) this.target);
    }

    @Override
    public Object next() throws IOException {
        return ((StreamReader) this.target).readNext();
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        UseCaseCategoryActivity activity = (UseCaseCategoryActivity) this.target;
        int stability = UseCaseCategoryActivity.stability;
        // Inflates a fresh custom tab view for each position, hides its icon and titles it from
        // the category at that position; position must index categories.items, and a null category
        // list leaves the title null.
        LayoutInflater inflater = LayoutInflater.from(activity);
        CategoryBinding binding = activity.binding;
        TabItemBinding item = TabItemBinding.inflate(inflater, (TabLayout) binding.tabLayout);
        ((ImageView) item.icon).setVisibility(View.GONE);
        TextView title = (TextView) item.title;
        CategoryList categories = activity.categories;
        title.setText(categories != null ? categories.items.get(position).name : null);
        tab.setCustomView((RoundedCornerLayout) item.root);
    }

    @Override
    public void onBundle(Bundle bundle, String key) {
        SheetFragment.handleResult((SheetFragment) this.target, key, bundle);
    }

    @Override
    public void onActivityResult(Object obj) {
        String extra = null;
        switch (this.kind) {
            case 0: {
                UseImageBottomSheetBinding useImageBottomSheetBinding = (UseImageBottomSheetBinding) this.target;
                // Maps the Boolean to GRANTED or DENIED for the callback stored in the binding's
                // fragmentManager field; nothing happens when that field is null.
                boolean granted = (Boolean) obj;
                ResultCallback callback = (ResultCallback) useImageBottomSheetBinding.fragmentManager;
                if (callback != null) {
                    callback.invoke(granted ? PermissionStatus.GRANTED : PermissionStatus.DENIED);
                }
                return;
            }
            case 1: {
                CameraFragment cameraFragment = (CameraFragment) this.target;
                LaunchResult result = (LaunchResult) obj;
                // Only RESULT_OK with a non-empty picker extra proceeds; cancelled results and a
                // missing or empty extra are ignored.
                if (result.resultCode == Activity.RESULT_OK) {
                    Intent data = result.data;
                    if (data != null) {
                        extra = data.getStringExtra("freepik:my_creation_piker");
                    }
                    if (extra != null && extra.length() != 0) {
                        cameraFragment.onImagePicked();
                        Uri uri = Uri.parse(extra);
                        // In multi-select mode the one picked uri is wrapped in a one-element list
                        // for the list callback; otherwise the single callback gets the uri
                        // itself, and an unset callback is skipped.
                        if (cameraFragment.multiSelect) {
                            UriListCallback listCallback = cameraFragment.multiCallback;
                            if (listCallback != null) {
                                listCallback.invoke(AdapterItems.listOf(uri));
                            }
                        } else {
                            SingleArgCallback singleCallback = cameraFragment.singleCallback;
                            if (singleCallback != null) {
                                singleCallback.invoke(uri);
                            }
                        }
                    }
                }
                return;
            }
            case 9: {
                PermissionSheet permissionSheet = (PermissionSheet) this.target;
                Boolean granted = (Boolean) obj;
                SingleArgCallback callback = permissionSheet.resultCallback;
                if (callback != null) {
                    // The callback, if any, gets the raw Boolean, and the sheet closes either way.
                    callback.invoke(granted);
                }
                permissionSheet.close();
                return;
            }
            case 15: {
                FragmentHost fragmentHost = (FragmentHost) this.target;
                // On grant, a LoadStorageMediaTask is launched in the scope obtained for the
                // search view model; on denial, the denial message, the settings label and an
                // OpenSettingsListener are passed to the Snackbar calls on the messenger view.
                if ((Boolean) obj) {
                    SearchViewModel viewModel = (SearchViewModel) fragmentHost.viewModel.getValue();
                    CoroutineBuilders.launch(LayoutAlignment.scopeOf(viewModel), null, null,
                            new LoadStorageMediaTask(viewModel, null), 3);
                } else {
                    MessageHost messenger = fragmentHost.messenger;
                    Snackbar snackbar = Snackbar.j(com.daltarel.freepik.R.string.storage_permissions_denied_message_for_search,
                            messenger.view);
                    snackbar.l(com.daltarel.freepik.R.string.settings, new OpenSettingsListener(fragmentHost, (byte) 1));
                    snackbar.n();
                }
                return;
            }
            case 20: {
                SsoLoginFragment loginFragment = (SsoLoginFragment) this.target;
                LaunchResult result = (LaunchResult) obj;
                // Nothing is returned unless the result is RESULT_OK and the access token extra is
                // non-empty, so the host activity stays open in every other case.
                if (result.resultCode == Activity.RESULT_OK) {
                    Intent data = result.data;
                    String accessToken;
                    if (data != null) {
                        accessToken = data.getStringExtra("extra_access_token");
                    } else {
                        accessToken = null;
                    }
                    String refreshToken = data != null ? data.getStringExtra("extra_refresh_token") : null;
                    int defaultExpiresIn = 0;
                    Integer expiresIn;
                    if (data != null) {
                        // A non-null intent without the extra gives 0, and a null intent leaves
                        // expiresIn null, which falls back to defaultExpiresIn 0 when the extra is
                        // written.
                        expiresIn = data.getIntExtra("extra_expires_in", 0);
                    } else {
                        expiresIn = null;
                    }
                    if (accessToken != null && accessToken.length() != 0) {
                        // Constant masks from inlined default arguments; every value is kept.
                        if ((1 & 0x38) != 0) {
                            expiresIn = null;
                        }
                        if ((0x38 & 2) != 0) {
                            accessToken = null;
                        }
                        if ((0x38 & 4) == 0) {
                            extra = refreshToken;
                        }
                        ActionDispatcher2 dispatcher = loginFragment.dispatcher;
                        // Without a dispatcher the tokens are dropped; otherwise its receiver
                        // activity gets RESULT_OK with the three freepik:sso extras and finishes.
                        if (dispatcher != null) {
                            Activity activity = (BasicLoginSignUpHostActivity) dispatcher.receiver;
                            int stability = BasicLoginSignUpHostActivity.stability;
                            Intent intent = new Intent();
                            intent.putExtra("freepik:ssoAccessToken", accessToken);
                            intent.putExtra("freepik:ssoRefreshToken", extra);
                            intent.putExtra("freepik:ssoExpiresIn", expiresIn != null ? expiresIn.intValue() : defaultExpiresIn);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                            UnitValue done = UnitValue.INSTANCE;
                        }
                    }
                }
                return;
            }
            default: {
                // Every kind not matched above is treated as an AuthFragment, and only RESULT_OK
                // sends Completed to its view model.
                AuthFragment authFragment = (AuthFragment) this.target;
                LaunchResult result = (LaunchResult) obj;
                if (result.resultCode == Activity.RESULT_OK) {
                    authFragment.getViewModel().onEvent(AuthContract.Event.Completed.INSTANCE);
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        RemoteConfigManager.a((RemoteConfigManager) this.target, exc);
    }

    @Override
    public void onInputFrameProcessed(int textureId, long presentationTimeUs) {
        MultipleInputVideoGraph.a((MultipleInputVideoGraph) this.target, textureId, presentationTimeUs);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        LicenseCallback callback = ((LicenseMenu) this.target).onLicenseSelected;
        int itemId = menuItem.getItemId();
        // Any id other than the two license items passes null to the callback, and the click is
        // reported as handled in every case.
        callback.invoke(itemId == com.daltarel.freepik.R.id.license_free ? LicenseType.Free
                : itemId == com.daltarel.freepik.R.id.license_premium ? LicenseType.Premium : null);
        return true;
    }

    @Override
    public void onTimeout() {
        Transformer.b((Transformer) this.target);
    }

    @Override
    public AppWindowInsets onApplyInsets(View view, AppWindowInsets windowInsets) {
        InsetsDispatcher dispatcher = (InsetsDispatcher) this.target;
        ArrayList<InsetsDispatcher.Listener> listeners = dispatcher.listeners;
        AppWindowInsets.Impl impl = windowInsets.impl;
        // Each pair combines the same two inset type masks, once as visible and once ignoring
        // visibility.
        Insets2 insets = Insets2.combine(impl.getInsets(519), impl.getInsets(64));
        Insets2 ignoringVisibility = Insets2.combine(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
        // Listeners are notified only when either combined pair differs from the cached pair, so
        // repeated identical dispatches cause no callbacks.
        if (!insets.equals(dispatcher.insets) || !ignoringVisibility.equals(dispatcher.ignoringVisibilityInsets)) {
            // The cache is updated before notifying, so a listener reading the dispatcher sees the
            // new values.
            dispatcher.insets = insets;
            dispatcher.ignoringVisibilityInsets = ignoringVisibility;
            // Listeners are walked from last to first, so the most recently added one is told
            // first.
            for (int index = listeners.size() - 1; index >= 0; index--) {
                listeners.get(index).onInsetsChanged(insets, ignoringVisibility);
            }
        }
        // The incoming insets are returned unchanged, so nothing is consumed here.
        return windowInsets;
    }

    @Override
    public void run() throws IOException {
        // The request's connection is read once the response is available: headers are collected,
        // a Redirect record is built, and the response is either routed to redirect handling or
        // stored while its body is opened as a channel.
        org.chromium.net.impl.i request = (org.chromium.net.impl.i) this.target;
        org.chromium.net.impl.i.b executor = request.a_4;
        // With no connection on the request the method returns without side effects.
        if (request.o == null) {
            return;
        }
        ArrayList headers = new ArrayList<>();
        String protocol = "http/1.1";
        int index = 0;
        while (true) {
            String headerFieldKey = request.o.getHeaderFieldKey(index);
            if (headerFieldKey == null) {
                break;
            }
            // The X-Android-Selected-Transport value becomes the reported protocol, which defaults
            // to http/1.1; every header whose key starts with X-Android stays out of the header
            // list.
            if ("X-Android-Selected-Transport".equalsIgnoreCase(headerFieldKey)) {
                protocol = request.o.getHeaderField(index);
            }
            if (!headerFieldKey.startsWith("X-Android")) {
                headers.add(new AbstractMap.SimpleEntry(headerFieldKey, request.o.getHeaderField(index)));
            }
            index++;
        }
        int responseCode = request.o.getResponseCode();
        // The Redirect record gets a copy of request.e, so later changes to that list do not alter
        // it, and an unmodifiable view of the headers.
        Redirect redirect = new Redirect(new ArrayList<>(request.e), responseCode, request.o.getResponseMessage(),
                Collections.unmodifiableList(headers), protocol);
        // A 3xx takes the redirect path only when a location header exists, and only its first
        // value is used; a 3xx without one is handled like a final response.
        if (responseCode >= 300 && responseCode < 400) {
            List<String> locations = (List) redirect.headers().get("location");
            if (locations != null) {
                String location = locations.get(0);
                request.k(1, 2, new RedirectTask(request, location, redirect, (byte) 9));
                return;
            }
        }
        request.m = redirect;
        request.h();
        HttpURLConnection connection = request.o;
        if (responseCode >= 400) {
            InputStream errorStream = connection.getErrorStream();
            // A null error stream leaves no body channel, a FileInputStream is used through its
            // own channel, and any other stream is wrapped in StreamChannel.
            request.l = errorStream == null ? null
                    : errorStream instanceof FileInputStream ? ((FileInputStream) errorStream).getChannel()
                    : new StreamChannel(errorStream);
            // Both status branches end with the same TaggedDispatcher hand-off to the executor,
            // labelled onResponseStarted.
            executor.b(new TaggedDispatcher(executor, (byte) 12), "onResponseStarted");
            return;
        }
        InputStream inputStream = connection.getInputStream();
        request.l = inputStream instanceof FileInputStream ? ((FileInputStream) inputStream).getChannel()
                : new StreamChannel(inputStream);
        executor.b(new TaggedDispatcher(executor, (byte) 12), "onResponseStarted");
    }

    @Override
    public Object then(Task task) {
        return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, task);
    }
}
