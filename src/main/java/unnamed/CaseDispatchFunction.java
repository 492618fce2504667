/*
 * Defers one of several unrelated actions behind a single Function0, chosen by caseId and fed by
 * up to four captured objects. Cases 0 to 7 cover a layout pass, timed creation of a camera
 * factory adapter, opening an image full screen, a nested generation run that saves and restores
 * paging state, a session replay snapshot, picking a relight colour, finishing a text-handle drag,
 * and moving work to the foreground. Any other case id calls bo.app.y2.a. The whole switch sits in
 * one try, and any throwable leaves through rethrowUnchecked unchanged, whether it is checked or
 * not.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.work.impl.foreground.SystemForegroundService;

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailViewModel;
import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CaseDispatchFunction implements Function0 {
    /**
     * The meaning of first, second and third depends on caseId; each branch casts them to the
     * types it expects.
     */
    public final Object first;
    public final Object second;
    public final Object target;
    /**
     * Values 0 to 7 have their own branch, and every other value falls through to the bo.app.y2
     * call after the switch.
     */
    public final byte caseId;
    public final Object third;

    /**
     * The receiver comes first and the case id last, so new CaseDispatchFunction(a, b, c, d, 3)
     * stores a as target, b, c and d as first, second and third, and 3 as caseId.
     */
    public CaseDispatchFunction(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.caseId = b;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
    }

    @Override
    public final Object invoke() {
        try {
            byte id = this.caseId;
            switch (id) {
                // Runs a layout on the host with the captured content, options and direction.
                case 0: {
                    ((LayoutHost)this.target).layout((Function0)this.first, (RenderOptions)this.second, (LayoutDirection)this.third);
                    return Unit.INSTANCE;
                }
                case 1: {
                    Context context = (Context)this.target;
                    CameraParams cameraParams = (CameraParams)this.first;
                    CameraDependencies cameraDependencies = (CameraDependencies)this.second;
                    CameraStateHub cameraStateHub = (CameraStateHub)this.third;
                    // The trace section and the timing cover only building the component and
                    // adapter, so the logged figure is the creation cost alone.
                    Trace.beginSection("CameraFactoryAdapter#appComponent");
                    long timestampNs = SystemClock.elapsedRealtimeNanos();
                    // The device config is read from configHolder when invoke runs, not when this
                    // function is built.
                    CameraAppComponent component = new CameraAppComponent(context, cameraParams, (CameraDeviceConfig)cameraDependencies.configHolder.getValue(), cameraStateHub, cameraDependencies.mode, cameraDependencies.quality);
                    CameraFactoryAdapter camera2CameraFactoryAdapter = new CameraFactoryAdapter(component);
                    // Level 3 is Log.DEBUG, so the timing is only formatted and logged when debug
                    // logging is on for that tag.
                    if (CameraLog.isLoggable(3, "CXCP")) {
                        // The elapsed nanoseconds divided by 1E06 give milliseconds; for example,
                        // 2,500,000 ns becomes 2.500 ms under the %.3f format.
                        double cost = (double)(SystemClock.elapsedRealtimeNanos() - timestampNs) / 1E06;
                        // A null Locale makes String.format apply no localization, so the decimal
                        // separator does not change with the device language.
                        String cost2 = String.format((Locale)null, "%.3f ms", cost);
                        Log.d("CXCP", "Created CameraFactoryAdapter in ".concat(cost2));
                    }
                    Trace.endSection();
                    return camera2CameraFactoryAdapter;
                }
                case 2: {
                    CreationImageDetailFragment creationImageDetailFragment = (CreationImageDetailFragment)this.target;
                    CollectionsBinding collectionsBinding = (CollectionsBinding)this.first;
                    ImageItem2 imageItem2 = (ImageItem2)this.second;
                    String previewUrl = (String)this.third;
                    // The unavailable check runs before the NSFW check, and either one ends the
                    // action with an error key before any view change or navigation.
                    if (creationImageDetailFragment.getViewModel().isUnavailable()) {
                        creationImageDetailFragment.showErrorMessage("action_not_available");
                        return Unit.INSTANCE;
                    }
                    if (creationImageDetailFragment.getViewModel().isNsfw()) {
                        creationImageDetailFragment.showErrorMessage("action_not_available_nsfw");
                        return Unit.INSTANCE;
                    }
                    // INVISIBLE hides the placeholder but keeps its layout space.
                    collectionsBinding.placeholder.setVisibility(View.INVISIBLE);
                    String url = imageItem2.url;
                    // An empty image URL is turned into null so the preview URL is used as the
                    // destination; for example, url "" with preview "p" gives destination "p".
                    boolean bl = url.length() > 0;
                    if (!bl) {
                        url = null;
                    }
                    String destination = url != null ? url : previewUrl;
                    ScreenState3 screenState3 = creationImageDetailFragment.getState();
                    // When the preview equals the destination, including when it was the fallback
                    // above, the preview is rebuilt from the destination with appendPreviewParam.
                    // The same happens when no preview was given.
                    if (ObjectUtilsKt.objectEquals(previewUrl, destination)) {
                        previewUrl = null;
                    }
                    if (previewUrl == null) {
                        previewUrl = TextUtilsKt.appendPreviewParam(destination);
                    }
                    ShapeableImageView imageView = collectionsBinding.previewImage;
                    CreationImageDetailViewModel creationImageDetailViewModel = creationImageDetailFragment.getViewModel();
                    CreationImageDetailViewModel.CompareUiState compareUiState = ((CreationImageDetailViewModel.UiState)creationImageDetailViewModel.uiStateFlow.stateHolder.getValue()).compare;
                    // This is null when the view model has no compare state.
                    String afterUrl = compareUiState != null ? compareUiState.beforeUrl : null;
                    boolean compareVisible = ((CreationImageDetailViewModel.UiState)creationImageDetailFragment.getViewModel().uiStateFlow.stateHolder.getValue()).compareVisible;
                    // The shared-element animation only links the preview view to a view in the
                    // opened activity that uses the same transition name.
                    ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(screenState3.activity, imageView, "freepik:sharedImage");
                    AppNavigator appNavigator = screenState3.navigator;
                    Context context = screenState3.context;
                    Bundle bundle = activityOptions.toBundle();
                    // Calling getClass forces a NullPointerException here if the navigator is
                    // null.
                    appNavigator.getClass();
                    int n = FullScreenImageActivity.INSTANCE;
                    context.startActivity(FullScreenImageActivity.IntentFactory.createIntent(context, destination, afterUrl, compareVisible, previewUrl), bundle);
                    return Unit.INSTANCE;
                }
                case 3: {
                    RuntimePaging paging = (RuntimePaging)this.target;
                    SourceSearch effects = (SourceSearch)this.first;
                    ArtifactScope message = (ArtifactScope)this.second;
                    ArtifactMetrics job = (ArtifactMetrics)this.third;
                    // The previous source, job, pending ids and generation APIs are saved,
                    // replaced for the nested run, and restored in nested finally blocks in
                    // reverse order. This way the outer state comes back even if runGeneration
                    // throws.
                    ReentrancyGuard guard = paging.reentrancyGuard;
                    SourceSearch previousSource = guard.current;
                    try {
                        guard.current = effects;
                        ArtifactScope previousJob = paging.activeJob;
                        int[] previousIds = paging.pendingIds;
                        IndexedMap<LocalValues> previousApis = paging.generationApis;
                        // Clearing these gives the nested generation an empty start instead of the
                        // outer run's pending values.
                        paging.pendingIds = null;
                        paging.generationApis = null;
                        try {
                            paging.activeJob = message;
                            boolean bl = guard.busy;
                            try {
                                // busy is forced to false only for the length of runGeneration,
                                // then set back to its saved value.
                                guard.busy = false;
                                paging.runGeneration(job.index, job.items, job.force);
                            }
                            finally {
                                guard.busy = bl;
                            }
                        }
                        finally {
                            paging.activeJob = previousJob;
                            paging.pendingIds = previousIds;
                            paging.generationApis = previousApis;
                        }
                    }
                    finally {
                        guard.current = previousSource;
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    ViewStateHandler viewStateHandler = (ViewStateHandler)this.target;
                    View view = (View)this.first;
                    ReplayClock replayClock = (ReplayClock)this.second;
                    Window window = (Window)this.third;
                    try {
                        // The snapshot runs only if the view's recorded state still carries the
                        // clock captured for this task, so a queued task for a replaced state is
                        // dropped. A missing state compares as null, so it is skipped unless the
                        // captured clock is also null.
                        ReplayWireframeState wireframeState = viewStateHandler.replayStates.get(view);
                        if ((wireframeState != null ? wireframeState.clock : null) != replayClock) {
                            return Unit.INSTANCE;
                        }
                        // Only weak references are passed on, so the capture step does not keep
                        // the view or window reachable.
                        ViewStateHandler.captureViewState(viewStateHandler, new WeakReference<>(view), new WeakReference<>(window));
                    }
                    catch (Throwable throwable) {
                        HashCombiner2.logError("Session Replay generateSnapshot failed: ", throwable, '.', viewStateHandler.config.logger);
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    Function1 function1 = (Function1)this.target;
                    FloatSetting settings = (FloatSetting)this.first;
                    FloatSetting initialColorHex = (FloatSetting)this.second;
                    FloatSetting onConfirm = (FloatSetting)this.third;
                    // The three float settings are read in first, second, third order, joined into
                    // a hex string with a leading "#", and sent before the close event. The picker
                    // closes only after the selection has been dispatched.
                    function1.invoke(new ImageEditorViewModel2.EditorEvent.RelightColorSelected("#".concat(ColorPickerKt.toHexString(settings.getFloatValue(), initialColorHex.getFloatValue(), onConfirm.getFloatValue()))));
                    function1.invoke(ImageEditorViewModel2.EditorEvent.CloseRelightColorPicker.INSTANCE);
                    return Unit.INSTANCE;
                }
                case 6: {
                    // Passes the four captured values straight to finishDrag.
                    TextHandleDragHandler.finishDrag((ValueHolder6)this.target, (MutableState)this.first, (Function1)this.second, (MutableState)this.third);
                    return Unit.INSTANCE;
                }
                case 7: {
                    ForegroundUpdater foregroundUpdater = (ForegroundUpdater)this.target;
                    UUID workId = (UUID)this.first;
                    ForegroundInfo foregroundInfo = (ForegroundInfo)this.second;
                    Context context = (Context)this.third;
                    String workSpecId = workId.toString();
                    // The work must still exist and its constraints must not be finished;
                    // otherwise the illegal-state call below reports that setForegroundAsync came
                    // too late.
                    WorkSpec workSpec = foregroundUpdater.workSpecDao.getWorkSpec(workSpecId);
                    if (workSpec != null && !workSpec.constraints.isFinished()) {
                        WorkDatabase3 workDatabase3 = (WorkDatabase3)foregroundUpdater.workDatabase;
                        // Moving the record between the two maps and creating the wake lock all
                        // happen under the database lock, so concurrent callers see a consistent
                        // pair of maps.
                        synchronized (workDatabase3.lock) {
                            Logger2.get().debug(WorkDatabase3.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                            // Removing the record returns null when it is not tracked, and then
                            // nothing is moved and no foreground service is started inside this
                            // block.
                            WorkRecord workRecord = (WorkRecord)workDatabase3.workRecords.remove(workSpecId);
                            if (workRecord != null) {
                                // The wake lock is created and acquired only when none is held
                                // yet, so later moves reuse it.
                                if (workDatabase3.wakeLock == null) {
                                    workDatabase3.wakeLock = WakeLockFactory.newWakeLock(workDatabase3.context);
                                    workDatabase3.wakeLock.acquire();
                                }
                                workDatabase3.foregroundRecords.put(workSpecId, workRecord);
                                Intent intent2 = WorkerWrapperHolder.createStartIntent(workDatabase3.context, WorkSpecMapper.toSnapshot(workRecord.workSpec), foregroundInfo);
                                workDatabase3.context.startForegroundService(intent2);
                            }
                        }
                        WorkGenerationalId workGenerationalId = WorkSpecMapper.toSnapshot(workSpec);
                        String tag = WorkerWrapperHolder.TAG;
                        // This notify intent carries the notification, its id, the service type
                        // and the work's id and generation. It is sent whenever the work spec
                        // exists, even when no record was moved above.
                        Intent intent = new Intent(context, SystemForegroundService.class);
                        intent.setAction("ACTION_NOTIFY");
                        intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                        intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType);
                        intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                        intent.putExtra("KEY_WORKSPEC_ID", workGenerationalId.workSpecId);
                        intent.putExtra("KEY_GENERATION", workGenerationalId.generation);
                        context.startService(intent);
                    }
                    else {
                        WindowInsetsHandler.throwIllegalState("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // This branch returns null, while the other cases return Unit or the created
                    // adapter.
                    return null;
                }
            }
            // Reached for every case id outside 0 to 7.
            return bo.app.y2.a((bo.app.y2)this.target, (List)this.first, (bo.app.wh)this.second, (List)this.third);
        }
        catch (Throwable throwable) {
            // The helper never returns normally; the throw here only satisfies the compiler, and
            // the caught throwable is what actually propagates.
            throw CaseDispatchFunction.rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // T is erased, so the cast performs no check and the original throwable, checked or not,
        // propagates unchanged.
        throw (T) throwable;
    }
}
