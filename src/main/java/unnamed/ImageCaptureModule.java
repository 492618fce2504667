/*
 * Builds the object graph for one camera capture session. Each Provider4 field wraps a Provider2
 * whose index chooses, inside Provider2.get, which object to construct. get reads the other
 * objects it needs through the owning module's fields at call time, so dependencies are resolved
 * when requested rather than in the constructor. Three MutableSource fields are created empty and
 * given their delegates later, which lets objects that depend on each other hold the source
 * itself. captureSession, index 0, draws on most of the other providers to assemble the
 * CameraGraphImpl.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ImageCaptureModule {
    /**
     * Supplies the camera configuration, with its id and extra listeners, and textValue, which
     * several built objects receive.
     */
    public final AppDependencies dependencies;
    public final Provider4<CameraSession> sessionManager;
    public final Provider4<CameraHolder> cameraRepository;
    public final Provider4<ListenerRegistry3> eventBus;
    /**
     * imageInputs, sessionHolders and progressHolder are MutableSource placeholders. They are
     * constructed before any provider and only later pointed at their real providers, indexes 3, 7
     * and 8, through MutableSource.setDelegate.
     */
    public final MutableSource imageInputs;
    public final MutableSource sessionHolders;
    public final MutableSource progressHolder;
    public final Provider4<PreviewController> previewController;
    public final Provider4<ClosableRegistry> frameProcessor;
    public final Provider4<TimestampRecorder> timestampRecorder;
    public final Provider4<CapturePipeline> capturePipeline;
    public final Provider4<List<StreamRequest.CaptureListener>> listeners;
    public final Provider4<ResourceManager> stateMachine;
    public final Provider4<TaskScope> dispatcher;
    public final Provider4<CameraConfigurator> configurator;
    public final Provider4<CameraController> cameraController;
    public final Provider4<CaptureSettingsStore> deviceState;
    public final Provider4<ResultProcessor> resultProcessor;
    public final Provider4<CameraGraphImpl> captureSession;

    /**
     * Each index from 0 to 17 is wired to exactly one field or MutableSource delegate. A new case
     * in Provider2.get needs a matching wrap here, and an index with no case reaches the
     * AssertionError.
     */
    public ImageCaptureModule(ImageCaptureComponent imageCaptureComponent, AppDependencies appDependencies) {
        this.dependencies = appDependencies;
        this.sessionManager = ProviderCache.wrap(new Provider2(imageCaptureComponent, this, 2));
        this.cameraRepository = ProviderCache.wrap(new Provider2(imageCaptureComponent, this, 1));
        this.eventBus = ProviderCache.wrap(new Provider2(imageCaptureComponent, this, 4));
        this.imageInputs = new MutableSource();
        this.sessionHolders = new MutableSource();
        this.progressHolder = new MutableSource();
        this.previewController = ProviderCache.wrap(new Provider2(imageCaptureComponent, this, 9));
        // Delegates are set after the MutableSource objects exist. Case 7 passes progressHolder
        // itself into SessionHolder, while case 8, which is progressHolder's own delegate, reads
        // sessionHolders. Handing over the source rather than its value keeps the two from needing
        // each other's values at construction.
        MutableSource.setDelegate(this.progressHolder, ProviderCache.wrap(new Provider2(imageCaptureComponent, this, 8)));
        MutableSource.setDelegate(this.sessionHolders, ProviderCache.wrap(new Provider2(imageCaptureComponent, this, 7)));
        this.frameProcessor = ProviderCache.wrap(new Provider2(imageCaptureComponent, this, 10));
        this.timestampRecorder = ProviderCache.wrap(new Provider2(imageCaptureComponent, this, 11));
        this.capturePipeline = ProviderCache.wrap(new Provider2(imageCaptureComponent, this, 6));
        this.listeners = ProviderCache.wrap(new Provider2(imageCaptureComponent, this, 5));
        MutableSource.setDelegate(this.imageInputs, ProviderCache.wrap(new Provider2(imageCaptureComponent, this, 3)));
        this.stateMachine = ProviderCache.wrap(new Provider2(imageCaptureComponent, this, 13));
        this.dispatcher = ProviderCache.wrap(new Provider2(imageCaptureComponent, this, 14));
        this.configurator = ProviderCache.wrap(new Provider2(imageCaptureComponent, this, 12));
        this.cameraController = ProviderCache.wrap(new Provider2(imageCaptureComponent, this, 15));
        this.deviceState = ProviderCache.wrap(new Provider2(imageCaptureComponent, this, 17));
        this.resultProcessor = ProviderCache.wrap(new Provider2(imageCaptureComponent, this, 16));
        this.captureSession = ProviderCache.wrap(new Provider2(imageCaptureComponent, this, 0));
    }


    /**
     * The int index is narrowed with a byte cast, so a value above 127 would wrap to a negative
     * number and land in the default branch.
     */
    public static final class Provider2<T> implements Provider4<T> {
        public final ImageCaptureComponent component;
        public final ImageCaptureModule owner;
        public final byte index;

        public Provider2(ImageCaptureComponent imageCaptureComponent, ImageCaptureModule imageCaptureModule, int i) {
            this.component = imageCaptureComponent;
            this.owner = imageCaptureModule;
            this.index = (byte) i;
        }

        @Override
        public final T get() {
            ImageCaptureComponent component_ = this.component;
            ImageCaptureModule owner_ = this.owner;
            // Each case returns a built or fetched object cast unchecked to T. A mismatch between
            // an index and its field's declared type shows up as a ClassCastException where the
            // caller uses the value.
            switch (this.index) {
                // The imageInputs value is passed twice, cast to ImageInputs and to
                // ImageInputSource. The object that case 3 builds must satisfy both casts, or this
                // throws ClassCastException.
                case 0: return (T) new CameraGraphImpl(owner_.dependencies.cameraConfig, owner_.cameraRepository.get(), (ImageInputs) owner_.imageInputs.get(), (ImageInputSource) owner_.imageInputs.get(), (SessionHolder) owner_.sessionHolders.get(), owner_.previewController.get(), (VideoPipeline) owner_.progressHolder.get(), owner_.capturePipeline.get(), owner_.frameProcessor.get(), component_.imageEventSource.get(), owner_.dependencies.textValue, owner_.configurator.get(), owner_.cameraController.get(), owner_.stateMachine.get(), owner_.dispatcher.get(), owner_.resultProcessor.get());
                case 1: {
                    CameraSession session = owner_.sessionManager.get();
                    String id = owner_.dependencies.cameraConfig.id;
                    // getClass() serves as a null check: it throws NullPointerException if the
                    // session provider yields null.
                    session.getClass();
                    return (T) session.createSession(id);
                }
                // Returns what getDefault gives after CursorUtil.requireNonNull. Cases 1 and 8
                // then call createSession and createPipeline on this object.
                case 2: {
                    CameraSessionDefaults defaults = component_.cameraSessionDefaults.get();
                    CameraSessionSpec spec = component_.cameraSessionSpec.get();
                    defaults.getClass();
                    spec.getClass();
                    CameraSession session = defaults.getDefault();
                    CursorUtil.requireNonNull(session);
                    return (T) session;
                }
                case 3:
                    return (T) new ImageInputsImpl(component_.scopeHolder.get(), owner_.dependencies.textValue, owner_.dependencies.cameraConfig, owner_.eventBus.get(), owner_.listeners.get(), component_.imageFormatSource.get());
                case 4: return (T) new ListenerRegistry3();
                case 5: {
                    ListenerRegistry3 eventBus_ = owner_.eventBus.get();
                    CapturePipeline capturePipeline_ = owner_.capturePipeline.get();
                    eventBus_.getClass();
                    capturePipeline_.getClass();
                    // The list order is fixed: the event bus first, the capture pipeline second,
                    // then the configuration's extra listeners in their own order. Anything
                    // iterating listeners sees them in that sequence.
                    ArrayList list = CollectionsKt.arrayListOf(new StreamRequest.CaptureListener[]{eventBus_});
                    list.add(capturePipeline_);
                    list.addAll(owner_.dependencies.cameraConfig.extraListeners);
                    return (T) list;
                }
                case 6: {
                    SessionHolder sh = (SessionHolder) owner_.sessionHolders.get();
                    ClosableRegistry registry = owner_.frameProcessor.get();
                    CameraHolder ch = owner_.cameraRepository.get();
                    TimestampRecorder tc = owner_.timestampRecorder.get();
                    CameraCharacteristics.Key<Integer> key = CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE;
                    Integer timestampSource = ch.getCharacteristic(key);
                    if (timestampSource != null) {
                        timestampSource.intValue();
                    }
                    // Only the session holder value and the closable registry reach the
                    // CapturePipeline constructor.
                    CapturePipeline p = new CapturePipeline(sh, registry);
                    return (T) p;
                }
                case 7: {
                    CameraHolder holder = owner_.cameraRepository.get();
                    component_.scopeHolder.get();
                    // Each call to this case builds a new SessionRegistry for the holder.
                    SessionHolder sh = new SessionHolder(
                            holder,
                            owner_.dependencies.cameraConfig,
                            new SessionRegistry(),
                            owner_.progressHolder
                    );
                    return (T) sh;
                }
                case 8: {
                    // The pipeline is built through the session manager from the session spec, the
                    // configuration, the case 3 value cast to ImageInputsImpl, the session holder
                    // value cast to SessionStateSource, and the preview controller. The result
                    // then goes through CursorUtil.requireNonNull.
                    VideoPipeline vp = owner_.sessionManager.get().createPipeline(
                            component_.cameraSessionSpec.get(),
                            owner_.dependencies.textValue,
                            owner_.dependencies.cameraConfig,
                            (ImageInputsImpl) owner_.imageInputs.get(),
                            (SessionStateSource) owner_.sessionHolders.get(),
                            owner_.previewController.get()
                    );
                    CursorUtil.requireNonNull(vp);
                    return (T) vp;
                }
                case 9: {
                    SessionHolder holder = (SessionHolder) owner_.sessionHolders.get();
                    // PreviewController receives the session holder's valueMap alongside the
                    // holder itself, and takes progressHolder as a source rather than its value.
                    return (T) new PreviewController(holder, owner_.progressHolder, component_.surfaceRegistry.get(), holder.valueMap);
                }
                case 10: return (T) new ClosableRegistry();
                case 11: {
                    // Measures clock read latencies; the results are not used.
                    long best1 = Long.MAX_VALUE;
                    for (int i = 0; i < 3; i++) {
                        long s = SystemClock.elapsedRealtimeNanos();
                        System.currentTimeMillis();
                        long e = SystemClock.elapsedRealtimeNanos() - s;
                        if (e < best1) best1 = e;
                    }
                    long best2 = Long.MAX_VALUE;
                    for (int i = 0; i < 3; i++) {
                        long s = System.nanoTime();
                        SystemClock.elapsedRealtimeNanos();
                        long e = System.nanoTime() - s;
                        if (e < best2) best2 = e;
                    }
                    return (T) new TimestampRecorder();
                }
                // CameraConfigurator here and CameraController in case 15 take the same three
                // inputs: the resource manager, the image inputs value and the task scope from
                // case 14.
                case 12: return (T) new CameraConfigurator(owner_.stateMachine.get(), (ImageInputs) owner_.imageInputs.get(), owner_.dispatcher.get());
                case 13: return (T) new ResourceManager();
                case 14: {
                    ScopeHolder sh = component_.scopeHolder.get();
                    CoroutineJob job = component_.coroutineJob.get();
                    sh.getClass();
                    job.getClass();
                    // Creates the scope from a ChildJobNoCancel wrapping the component's job,
                    // combined with the scope holder's context plus the task name CXCP-Graph.
                    return (T) ScopeUtilsKt.createScope(
                            TaskContext.Element.DefaultImpls.combineWith(
                                    new ChildJobNoCancel(job), sh.context.plus(new TaskName("CXCP-Graph"))
                            )
                    );
                }
                case 15: return (T) new CameraController(owner_.stateMachine.get(), (ImageInputs) owner_.imageInputs.get(), owner_.dispatcher.get());
                case 16:
                    // ResultProcessor reads the image inputs, the camera holder, the capture
                    // settings store from index 17 and the event bus from index 4.
                    return (T) new ResultProcessor((ImageInputs) owner_.imageInputs.get(), owner_.cameraRepository.get(), owner_.deviceState.get(), owner_.eventBus.get());
                case 17: return (T) new CaptureSettingsStore();
                default:
                    // Reached only for an index outside 0 to 17. The constructor never passes such
                    // an index.
                    throw new AssertionError(index);
            }
        }
    }
}
