/*
 * MultiListener is one adapter that implements many callback interfaces from media, Firebase,
 * Material, network and app code; each instance wraps one target object and a kind byte. Most
 * methods cast target to the single type they expect and forward the call, often to a static
 * helper on that type. Only onActivityResult and run branch on kind to pick the target type. The
 * caller must pair kind and target so that the casts in whichever method is later invoked succeed;
 * a mismatched pair throws ClassCastException at call time, not at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.webkit.ValueCallback;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.Format;
import androidx.media3.common.GlTextureInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoFrameProcessor;
import androidx.media3.common.audio.SpeedChangingAudioProcessor;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampConsumer;
import androidx.media3.common.video.FrameWriter;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.effect.GlShaderProgram;
import androidx.media3.effect.TimestampAdjustment;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.transformer.EncoderFrameWriter;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.host.presentation.ui.MainActivityViewModel;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MultiListener
        implements GlShaderProgram.ErrorListener,
                LaunchResultCallback,
                ValueFunction,
                DrmSessionManagerProvider,
                RequirementsWatcher.Listener,
                TimestampAdjustment.TimestampMap,
                FrameWriter.Info,
                CheckableImageButton.a,
                OnSuccessListener,
                SuccessContinuation,
                ImageCaptureUseCase.ResultListener,
                ObservablePredicate2,
                ReorderingBufferQueue.OutputConsumer,
                Consumer,
                ThrowingTask,
                org.chromium.net.impl.j.a,
                ArchiveIo.ValueReader,
                FutureAdapter.ResultCallback,
                ShapeAppearanceOwner.Listener,
                RuleDownloadAsyncTask.DownloadCallback,
                MenuPopup.ItemClickListener,
                EmitterSubscriber,
                ProgressiveMediaExtractor.Factory {

    /**
     * Read only by onActivityResult (cases 1, 11, 14, 16, 22, 25, else default) and run (18, else
     * default); every other method ignores it.
     */
    public final byte kind;
    /**
     * Receiver of every forwarded call; its runtime type must fit the method actually called, for
     * example an ArrayList of RuleServer.RuleBean for loadRules or a DesignerFragment for
     * onActivityResult with kind 1.
     */
    public final Object target;

    /**
     * Nothing is checked here; both values are stored as given and only interpreted when a
     * callback fires.
     */
    public MultiListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Sends the shared unit value through the target signal, so any listeners learn that the first
     * layout happened without receiving a payload.
     */
    @Override
    public void notifyFirstLayout() {
        ((FirstLayoutSignal) target).send(UnitValue.INSTANCE);
    }

    /**
     * The argument must be a GlTextureInfo; it is handed back to the shader program as a released
     * output frame.
     */
    @Override
    public void accept(Object t) {
        ((GlShaderProgram) target).releaseOutputFrame((GlTextureInfo) t);
    }

    /**
     * The completion source and the throwable are passed together to the static helper, and its
     * result becomes the return value unchanged.
     */
    @Override
    public Object apply(Object p0) {
        return DisplayCallbacksImpl.h((TaskCompletionSource) this.target, (Throwable) p0);
    }

    /**
     * Runs three stages, each yielding null on failure: parse tensors from file, rename their keys
     * through RuleSet aliases, build a RuleSet. If any stage yields null, no rule from the target
     * list is downloaded or loaded.
     */
    @Override
    public void loadRules(File file) {
        ArrayList rules = (ArrayList) target;
        HashMap keyAliases = RuleSet.keyAliases;
        RuleDirs ruleDirs = RuleDirs.INSTANCE;

        // File layout: little-endian int length, JSON header of tensor shapes, then little-endian floats
        HashMap tensors;
        // Reaching break parsed keeps the parsed map; every other exit from parseFailed, whether a
        // short file, an exception or a RuleDirs entry in crashedClasses, falls through to the
        // null assignment below.
        parsed: {
            parseFailed: {
                // Once RuleDirs is listed as crashed, parsing is skipped entirely and tensors ends
                // up null.
                if (!CrashShield.crashedClasses.contains(RuleDirs.class)) {
                    try {
                        InputStream stream = ((io.sentry.instrumentation.file.d.a) null)
                                .a(new FileInputStream(file), file);
                        // The byte count from available() sizes the buffer, and readFully then
                        // reads exactly that many bytes.
                        int available = stream.available();
                        DataInputStream dataStream = new DataInputStream(stream);
                        byte[] bytes = new byte[available];
                        dataStream.readFully(bytes);
                        dataStream.close();
                        // Fewer than four bytes cannot hold the length prefix, so the parse fails.
                        if (available >= 4) {
                            ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                            header.order(ByteOrder.LITTLE_ENDIAN);
                            int jsonLength = header.getInt();
                            // Float data starts right after the prefix and JSON; a 20-byte JSON
                            // header puts the first float at byte 24.
                            int offset = jsonLength + 4;
                            // A file shorter than the length prefix claims leaves this block
                            // without breaking to parsed, so tensors becomes null.
                            if (available >= offset) {
                                String json = new String(bytes, 4, jsonLength, TextCharsets.charset);
                                JSONObject object = new JSONObject(json);
                                JSONArray names = object.names();
                                int count = names.length();
                                String[] keys = new String[count];
                                for (int i = 0; i < count; i++) {
                                    keys[i] = names.getString(i);
                                }
                                // Float blocks are consumed in sorted key order, not JSON order,
                                // so the data section must be laid out alphabetically by tensor
                                // name.
                                if (count > 1) {
                                    Arrays.sort(keys);
                                }
                                tensors = new HashMap<>();
                                for (int i = 0; i < count; i++) {
                                    String key = keys[i];
                                    if (key != null) {
                                        JSONArray dims = object.getJSONArray(key);
                                        int rank = dims.length();
                                        int[] shape = new int[rank];
                                        // Element count is the product of the dimensions: shape
                                        // [3, 4] gives 12 floats and 48 bytes; an empty dims array
                                        // gives 1, a single value.
                                        int size = 1;
                                        for (int d = 0; d < rank; d++) {
                                            size *= shape[d] = dims.getInt(d);
                                        }
                                        int byteCount = size * 4;
                                        int end = offset + byteCount;
                                        // One tensor running past the end discards the whole file,
                                        // not just that tensor.
                                        if (end > available) {
                                            break parseFailed;
                                        }
                                        ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                                        data.order(ByteOrder.LITTLE_ENDIAN);
                                        FloatTensor tensor = new FloatTensor(shape);
                                        // The copy needs tensor.data to hold at least size floats.
                                        data.asFloatBuffer().get(tensor.data, 0, size);
                                        tensors.put(key, tensor);
                                        // Each tensor starts where the previous one ended; bytes
                                        // left after the last tensor are ignored.
                                        offset = end;
                                    }
                                }
                                break parsed;
                            }
                        }
                    } catch (Exception e) {
                        // unreadable file: treated as having no tensors
                    } catch (Throwable e) {
                        CrashShield.reportCrash(RuleDirs.class, e);
                    }
                }
            }
            tensors = null;
        }

        HashMap renamedTensors;
        // Same labelled-block pattern: only a completed loop keeps the renamed map, otherwise it
        // is null.
        renamed: {
            renameFailed: {
                if (tensors != null) {
                    renamedTensors = new HashMap<>();
                    Map aliases;
                    // Aliases are null when RuleSet is already flagged as crashed or reading the
                    // map throws; keys are then kept unchanged.
                    if (!CrashShield.crashedClasses.contains(RuleSet.class)) {
                        try {
                            aliases = RuleSet.keyAliases;
                        } catch (Throwable e) {
                            CrashShield.reportCrash(RuleSet.class, e);
                            aliases = null;
                        }
                    } else {
                        aliases = null;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) tensors.entrySet()) {
                        String key = (String) entry.getKey();
                        // An alias entry that maps to null aborts the whole rename, so no RuleSet
                        // is built. If two keys end up with the same name, the later entry in
                        // HashMap iteration order overwrites the earlier.
                        if (aliases != null && aliases.containsKey(entry.getKey())) {
                            key = (String) aliases.get(entry.getKey());
                            if (key == null) {
                                break renameFailed;
                            }
                        }
                        renamedTensors.put(key, entry.getValue());
                    }
                    break renamed;
                }
            }
            renamedTensors = null;
        }

        RuleSet ruleSet;
        // A RuleSet constructor that throws yields null, and the rule list is then skipped.
        if (renamedTensors != null) {
            try {
                ruleSet = new RuleSet(renamedTensors);
            } catch (Exception e) {
                ruleSet = null;
            }
        } else {
            ruleSet = null;
        }

        if (ruleSet != null) {
            for (RuleServer.RuleBean filterRule : (ArrayList<RuleServer.RuleBean>) rules) {
                // The per-rule file name in the rules directory is built from the rule's name and
                // version, so a new version gets a new file and triggers a new download.
                StringBuilder serverRuleFileName = new StringBuilder(filterRule.name).append('_');
                String serverRuleFileName2 = ConcatUtils.appendIntString(filterRule.version, "_rule",
                        serverRuleFileName);

                String url = filterRule.url;
                // Each rule gets its own callback, and every callback shares the one RuleSet built
                // above.
                RuleDownloadCallback ruleCallback = new RuleDownloadCallback(filterRule, ruleSet, (byte) 20);
                File outputFile = new File(RuleDirs.getRulesDir(), serverRuleFileName2);
                // Downloads only when a URL exists and the file is not yet present; otherwise the
                // callback loads the local file at once, even when url is null and the file is
                // absent.
                if ((url != null) && !outputFile.exists()) {
                    RuleDownloadAsyncTask ruleDownloadAsyncTask = new RuleDownloadAsyncTask(url, outputFile,
                            ruleCallback);
                    ruleDownloadAsyncTask.execute();
                } else {
                    ruleCallback.loadRules(outputFile);
                }
            }
        }
    }

    @Override
    public void c() {
        // The button held by the target is passed its own current content description, so the
        // description is reapplied without changing its text.
        var checkableImageButton = ((com.google.android.material.textfield.a) target).c;
        IconViewUtils.applyDescription(checkableImageButton, checkableImageButton.getContentDescription());
    }

    /**
     * The speed-adjusted time is not returned; it is delivered later through outputTimeConsumer.
     */
    @Override
    public void calculateOutputTimeUs(long inputTimeUs, TimestampConsumer outputTimeConsumer) {
        ((SpeedChangingAudioProcessor) target).getSpeedAdjustedTimeAsync(inputTimeUs, outputTimeConsumer);
    }

    @Override
    public void consume(long pts, ParsableByteArray buffer) {
        // Timestamp and buffer are forwarded unchanged to the extractor's static helper.
        FragmentedMp4Extractor.c((FragmentedMp4Extractor) target, pts, buffer);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // The target factory and the player id together produce a new extractor for each call.
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) target, playerId);
    }

    @Override
    public Object readAndClose() throws IOException {
        // Exhaustion is queried before close, while the source is still open; the boolean is
        // returned boxed.
        ArchiveReader zipArchiveEntry = (ArchiveReader) target;
        boolean r = zipArchiveEntry.source.isExhausted();
        zipArchiveEntry.close();
        return r;
    }

    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        // The DRM session manager in target is paired with the given item by the helper, and its
        // result is returned.
        return DownloadHelper.b((DrmSessionManager) target, mediaItem);
    }

    @Override
    public Object fetch(FutureAdapter.Completer p0) {
        // The completer is not resolved here; the queued task receives both the request and the
        // completer and finishes it on the background executor.
        FetchRequest request = (FetchRequest) target;
        ScheduledExecutorService executor = BackgroundExecutors.get();
        DispatchRunnable7 task = new DispatchRunnable7(request, p0, (byte) 21);
        ((ScheduledExecutor) executor).execute(task);

        // Returns at once with a label such as the request text followed by " [fetch@12345]", the
        // number being uptime in milliseconds at scheduling.
        return request + " [fetch@" + SystemClock.uptimeMillis() + "]";
    }

    @Override
    public boolean isSupported(Format inputFormat, long offsetUs) {
        // Support is decided by the writer's helper from the input format and the offset.
        return EncoderFrameWriter.n((EncoderFrameWriter) target, inputFormat, offsetUs);
    }

    @Override
    public void dispatchExtras(Bundle bundle, String string) {
        AgentAction target = (AgentAction) this.target;
        // Throws NullPointerException for a null bundle before the target is invoked; note the
        // argument order is string first, then bundle.
        bundle.getClass();
        target.invoke(string, bundle);
    }

    @Override
    public void onActivityResult(Object p0) {
        switch (kind) {
            case 1: {
                DesignerFragment webViewFragment = (DesignerFragment) target;
                // -1 is Activity.RESULT_OK. The file callback is cleared after a Uri is delivered
                // or after a cancel, so it fires at most once. An OK result without data or
                // without a Uri is answered with null.
                if (((LaunchResult) p0).resultCode == Activity.RESULT_OK) {
                    Intent intent = ((LaunchResult) p0).data;

                    if (intent != null) {
                        Uri result = intent.getData();
                        if (result != null) {
                            if (webViewFragment.filePathCallback != null) {
                                webViewFragment.filePathCallback.onReceiveValue(new Uri[] {
                                        result
                                });
                            }
                            webViewFragment.filePathCallback = null;
                        }
                    }
                }
                // Runs for any result that did not deliver a Uri, such as a cancel, missing data
                // or a missing Uri, so the web file chooser is answered with null.
                if (webViewFragment.filePathCallback != null) {
                    webViewFragment.filePathCallback.onReceiveValue(null);
                }
                webViewFragment.filePathCallback = null;
                break;
            }

            case 11: {
                FolderContentFragment folderFragment = (FolderContentFragment) target;
                if (((LaunchResult) p0).resultCode == Activity.RESULT_OK) {
                    Intent data = ((LaunchResult) p0).data;
                    // A missing intent or missing extra is treated as false, so the folder data is
                    // restarted only on an explicit true flag.
                    if (data != null ? data.getBooleanExtra("freepik:needs_update", false) : false) {
                        folderFragment.getViewModel().onEvent(FolderContract.Event.RestartData.INSTANCE);
                    }
                }
                break;
            }

            case 14: {
                FragmentBase r = (FragmentBase) target;
                // True calls the granted hook, false the denied hook.
                if (((Boolean) p0)) {
                    r.onPermissionGranted();
                } else {
                    r.onPermissionDenied();
                }
                break;
            }

            case 16: {
                IconDownloadOptionsFragment j = (IconDownloadOptionsFragment) target;
                if (((Boolean) p0)) {
                    j.showDownloadDialog();
                } else {
                    // The view binding is null-checked before the snackbar is anchored to its root
                    // layout.
                    AgentSelectorBinding binding = j.binding;
                    binding.getClass();
                    Snackbar snackbar = Snackbar.j(R.string.storage_permissions_denied_message,
                            (ConstraintLayout) binding.root);
                    // The snackbar action is a ClickDispatcher over this fragment with kind 19; it
                    // is wired to the settings label.
                    ClickDispatcher listener = new ClickDispatcher(j, (byte) 19);
                    snackbar.l(R.string.settings, listener);

                    snackbar.n();
                }
                break;
            }

            case 22: {
                MainActivity mainActivity = (MainActivity) target;
                Set<Integer> k = MainActivity.topLevelDestinations;
                if (((LaunchResult) p0).resultCode == Activity.RESULT_OK) {
                    MainActivityViewModel v = mainActivity.getViewModel();
                    // The refresh job runs in the view model scope only on RESULT_OK; any other
                    // result code is ignored.
                    CoroutineLauncher.launch(ReplayHelpers.getViewModelScope(v), null, null,
                            new ResultRefreshJob(v, null), 3);
                }
                break;
            }

            case 25: {
                MyUploadsFragment uploadsFragment = (MyUploadsFragment) target;
                if (((LaunchResult) p0).resultCode == Activity.RESULT_OK) {
                    Intent data = ((LaunchResult) p0).data;
                    if (data != null ? data.getBooleanExtra("freepik:needs_update", false) : false) {
                        // Same rule as the folder case: the list is restarted only when the
                        // returned intent carries the flag as true.
                        uploadsFragment.getViewModel().onAction(MyUploadsContract.Action.RestartData.INSTANCE);
                    }
                }
                break;
            }

            default: {
                // Any kind not listed above lands here, including 0, so the target must then be a
                // PhotoEditorFragment.
                PhotoEditorFragment photoEditorFragment = (PhotoEditorFragment) target;
                if (((LaunchResult) p0).resultCode == Activity.RESULT_OK) {
                    Intent intent = ((LaunchResult) p0).data;

                    if (intent != null) {
                        Uri result = intent.getData();
                        if (result != null) {
                            if (photoEditorFragment.filePathCallback != null) {
                                photoEditorFragment.filePathCallback.onReceiveValue(new Uri[] {
                                        result
                                });
                            }
                            photoEditorFragment.filePathCallback = null;
                        }
                    }
                }
                // As in case 1, the chooser callback is answered with null unless a Uri was
                // delivered, then cleared so it fires once.
                if (photoEditorFragment.filePathCallback != null) {
                    photoEditorFragment.filePathCallback.onReceiveValue(null);
                }
                photoEditorFragment.filePathCallback = null;
                break;
            }
        }
    }

    @Override
    public void onError(VideoFrameProcessingException p0) {
        ((VideoFrameProcessor.Listener) target).onError(p0);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        SearchMenuPopup target = (SearchMenuPopup) this.target;
        SelectionCallback callback = target.callbacks;
        IconType result = IconType.Resources;
        // An id that matches no category keeps the Resources default; the click is always reported
        // as consumed by returning true.
        int categoryId = item.getItemId();
        if (categoryId == R.id.resources_category) {
            result = IconType.Resources;
        } else if (categoryId == R.id.photo_category) {
            result = IconType.Photo;
        } else if (categoryId == R.id.vector_category) {
            result = IconType.Vector;
        } else if (categoryId == R.id.video_category) {
            result = IconType.Video;
        } else if (categoryId == R.id.psd_category) {
            result = IconType.Psd;
        } else if (categoryId == R.id.icon_category) {
            result = IconType.Icon;
        } else if (categoryId == R.id.templates_category) {
            result = IconType.Template;
        } else if (categoryId == R.id.mockups_category) {
            result = IconType.Mockups;
        }
        callback.invoke(result);
        return true;
    }

    @Override
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int requirementsState) {
        // The watcher and its new state are forwarded to the download manager's static helper.
        DownloadManager.a((DownloadManager) target, requirementsWatcher, requirementsState);
    }

    @Override
    public void onSuccess(Object p0) {
        // The successful task's Void result is forwarded with the messaging instance to its
        // helper.
        FirebaseMessaging.j((FirebaseMessaging) target, (Void) p0);
    }

    @Override
    public void run() throws IOException {
        // Kind 18 treats the target as a network request and queues a RequestTask; every other
        // kind closes a ForwardingSource3, whose IOException propagates to the caller.
        switch (kind) {
            case 18: {
                org.chromium.net.impl.h h = (org.chromium.net.impl.h) target;
                h.f.k(h, h.g);
                h.e.execute(new RequestTask(h, (byte) 21));
                break;
            }

            default: {
                ForwardingSource3 source = (ForwardingSource3) target;
                source.close();
                break;
            }
        }
    }

    @Override
    public void subscribe(TriggerEmitter flowableEmitter) {
        // The emitter is narrowed to TriggerFlowable.Emitter before it is handed to the module
        // helper.
        ProgrammaticContextualTriggerFlowableModule.b((ProgrammaticContextualTriggerFlowableModule) target, (TriggerFlowable.Emitter) flowableEmitter);
    }

    @Override
    public boolean test(Object arg) {
        // Here target is a String, passed with the observable argument to the stream manager's
        // predicate.
        return InAppMessageStreamManager.j((String) target, (ObservableSource2) arg);
    }

    @Override
    public Task then(Object p0) {
        // The continuation's next Task comes from the remote config helper, given the Void result
        // of the previous task.
        return FirebaseRemoteConfig.h((FirebaseRemoteConfig) target, (Void) p0);
    }

}
