package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.impl.utils.InterruptedRuntimeException;

import coil.compose.AsyncImagePainter;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxActivity;
import com.daltarel.freepik.features.profile.presentation.ui.ProfileActivity;
import com.google.common.util.concurrent.ListenableFuture;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.exception.ExceptionMechanismException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What source holds depends on the constructor used. Each interface method casts it to its own
 * type, so calling a method that does not match that type throws ClassCastException.
 */
public final class AppUtils implements com.google.common.util.concurrent.FutureCallback, AsyncTransform, TransportFactory2 {

    public Object source;

    public AppUtils(SessionStore sessionDataSource1) {
        // These constructors reject null with NullPointerException. The plain Object constructor
        // does not.
        sessionDataSource1.getClass();
        this.source = sessionDataSource1;
    }
    // The graph passes its LinkSource here (createBillingHelper); buildPricingUrl reads it as AnalyticsTracking.
    public AppUtils(AnalyticsTracking sourceProviderarg) {
        sourceProviderarg.getClass();
        this.source = sourceProviderarg;
    }
    public AppUtils(CreationDataSource creationDataSource) {
        creationDataSource.getClass();
        this.source = creationDataSource;
    }
    public AppUtils(PaywallConfigReader paywallConfigHelper) {
        paywallConfigHelper.getClass();
        this.source = paywallConfigHelper;
    }
    public AppUtils(Object value) { this.source = value; }

    public AppUtils() {}

    public boolean isFatal() { return ExceptionPolicies.instance().isFatal(((SentryAndroidOptions) this.source).getFatalLogger()); }

    public AppUtils(LayersOwner owner, ArrayList layers) {
        // The owner is only null-checked and is not kept. source holds the layer list.
        owner.getClass();
        layers.getClass();
        this.source = layers;
    }

    @Override
    public ListenableFuture apply(Object argument) {
        return androidx.camera.core.impl.utils.futures.Futures.immediateFuture(((Transformer2) this.source).apply(argument));
    }

    public Object fetch(SuspendContinuation continuation) {
        PainterStateFlow stateFlow = ((AsyncImagePainter) this.source).g;
        return FlowFirstKt.first(new FirstValueCollector(stateFlow, (byte) 5), continuation);
    }

    /**
     * Creates a sender for the envelopes in the outbox directory.
     *
     * @return the sender, or null if no valid outbox directory is configured.
     */
    @Override
    public io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget create(io.sentry.IScopes hub, io.sentry.SentryOptions options) {

        io.sentry.util.Objects.requireNonNull(hub, "Scopes are required");
        io.sentry.util.Objects.requireNonNull(options, "SentryOptions is required");

        // read outbox dir from options (source is the dir-path supplier, options::getOutboxPath)
        String outboxDir = ((kotlin.jvm.functions.Function0<String>) this.source).invoke();

        // A missing path and an invalid path both return null with the same logged message, so
        // callers get no transport either way.
        if (outboxDir == null || !TransportFactory2.isCacheDirValid(options.getLogger(), outboxDir)) {
            options.getLogger().log(io.sentry.SentryLevel.ERROR, "No outbox dir path is defined in options.");
            return null;
        }

        io.sentry.OutboxSender retryScheduler = new io.sentry.OutboxSender(
            hub,
            options.getEnvelopeReader(),
            options.getSerializer(),
            options.getLogger(),
            options.getFlushTimeoutMillis(),
            options.getMaxQueueSize()
        );

        // The sender processes the outbox directory when the integration calls send().
        final File outboxFile = new File(outboxDir);
        return () -> retryScheduler.processDirectory(outboxFile);
    }

    /**
     * Builds the file name in the form "lottie_cache_" + base + suffix, where the suffix is the
     * extension with ".temp" in front for temporary files.
     */
    public static String buildCacheFileName(String key, com.airbnb.lottie.network.FileExtension extension, boolean isTemp) {
        String fileName = extension.extension;
        if (isTemp) {
            fileName = ".temp" + fileName;
        }

        // Without the UNICODE_CHARACTER_CLASS flag, \W strips everything but ASCII letters, digits
        // and underscore. So the bytes hashed below are the same in any ASCII-compatible charset,
        // and an empty key gives an empty base.
        String baseName = key.replaceAll("\\W+", "");

        // The base may be at most 242 minus the suffix length. A longer one becomes its
        // 32-character MD5 hex string, which keeps names stable per key.
        if (baseName.length() > (JSON_SUFFIX_LENGTH - fileName.length())) {
            try {
                java.security.MessageDigest messageDigest = java.security.MessageDigest.getInstance("MD5");
                byte[] hashBytes = messageDigest.digest(baseName.getBytes());
                StringBuilder hashBuilder = new StringBuilder();
                for (byte b : hashBytes) {
                    hashBuilder.append(String.format("%02x", b));
                }
                baseName = hashBuilder.toString();
            } catch (java.security.NoSuchAlgorithmException e) {
                // Fallback to simple truncation
                baseName = baseName.substring(0, JSON_SUFFIX_LENGTH - fileName.length());
            }
        }

        return "lottie_cache_" + baseName + fileName;
    }

    private static final int JSON_SUFFIX_LENGTH = 242;

    /**
     * A plain file sitting at the cache path is deleted first, because mkdirs cannot create the
     * directory over it.
     */
    public File getNetworkCacheDir() {
        SqliteConfigFactory directory = (SqliteConfigFactory) this.source;
        final File cacheDir = new File(directory.context.getCacheDir(), "lottie_network_cache");

        if (cacheDir.isFile()) {
             cacheDir.delete();
        }
        if (!cacheDir.exists()) {
             cacheDir.mkdirs();
        }

        return cacheDir;
    }

    public File findCachedFile(String urlString) throws FileNotFoundException {
        // JSON, then ZIP, then GZIP. The first existing final name wins, and null is returned when
        // none exists.
        File cachedFile = new File(getNetworkCacheDir(), buildCacheFileName(urlString, com.airbnb.lottie.network.FileExtension.JSON, false));
        if (cachedFile.exists()) {
            return cachedFile;
        }

        cachedFile = new File(getNetworkCacheDir(), buildCacheFileName(urlString, com.airbnb.lottie.network.FileExtension.ZIP, false));
        if (cachedFile.exists()) {
            return cachedFile;
        }

        cachedFile = new File(getNetworkCacheDir(), buildCacheFileName(urlString, com.airbnb.lottie.network.FileExtension.GZIP, false));
        if (cachedFile.exists()) {
            return cachedFile;
        }

        return null;
    }

    public File writeToCache(
            String urlString, InputStream stream, com.airbnb.lottie.network.FileExtension extension) throws IOException {
        // The data goes to the temporary name. The returned file still carries that name.
        File file = new File(getNetworkCacheDir(), buildCacheFileName(urlString, extension, true));
        try {
            // Sentry's file instrumentation wraps the stream (SentryFileOutputStream.Factory).
            OutputStream output = io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(new FileOutputStream(file), file);
            // Both the output and the caller's input stream are closed here even when reading or
            // writing fails, so the caller must not reuse the stream.
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

    @Override
    public void onFailure(Throwable t) {
        final ViewModelKey cameraX = (ViewModelKey) this.source;

        TaskRunnerTask shutdownInternal = new TaskRunnerTask(cameraX, (byte) 27);

        // The shutdown task runs on the main thread. From another thread it is posted and this
        // thread blocks until it finishes.
        if (androidx.camera.core.impl.utils.Threads.isMainThread()) {
            shutdownInternal.run();
        } else {
            CountDownLatch latch = new CountDownLatch(1);
            boolean posted = new Handler(Looper.getMainLooper())
                    .post(new DispatchRunnable3(shutdownInternal, latch, (byte) 1)
                    );
            ValidationHelpers.requireArgumentMessage(posted, "Unable to post to main thread");
            try {
                // Waits at most 30 s. A timeout becomes IllegalStateException, and an interrupt is
                // rethrown unchecked.
                if(!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                    throw new IllegalStateException("Timeout to wait main thread execution");
                }
            } catch (InterruptedException e) {
                throw new InterruptedRuntimeException(e);
            }
        }
        ListenableFuture terminationFuture;
        if (cameraX.cameraCore != null) {
            cameraX.cameraCore.getClass();
            ViewModelHolder viewModelHolderLocal = cameraX.cameraCore.holder;
            viewModelHolderLocal.getClass();
            CollectionMutationsKt.forEachItem(viewModelHolderLocal.items, (Function1<Object, Boolean>) item -> ((Selection.Item) item).owner == cameraX);
            ViewModelHolder2 localViewModelHolder2 = cameraX.cameraCore;
            localViewModelHolder2.getClass();
            synchronized(localViewModelHolder2.lock) {
                // Pending retry callbacks are removed before the state is read, so no retry runs
                // after shutdown starts.
                localViewModelHolder2.handler.removeCallbacksAndMessages("retry_token");
                int ordinal = localViewModelHolder2.state.ordinal();
                // State 0 shuts down at once with a completed future, and state 1 refuses. States
                // 2 and 3 release resources and start a new shutdown future. Any later state
                // reuses the existing shutdown future.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
                    }
                    if (ordinal == 2 || ordinal == 3) {
                        localViewModelHolder2.state = ViewModelHolder2.State.SHUTDOWN;
                        ViewModelHolder2.release(localViewModelHolder2.cleanupTarget);
                        localViewModelHolder2.shutdownFuture = FutureAdapter.getFuture((CallbackToFutureAdapter.ResultCallback) completer -> shutdownInternal(localViewModelHolder2, completer));
                    }
                    terminationFuture = localViewModelHolder2.shutdownFuture;
                } else {
                    localViewModelHolder2.state = ViewModelHolder2.State.SHUTDOWN;
                    terminationFuture = CompletedFutures.Empty.FUTURE;
                }
            }
        } else {
            terminationFuture = CompletedFutures.Empty.FUTURE;
        }

        terminationFuture.getClass();
        // The termination future is stored under the lock together with clearing both entry
        // collections, so readers see either the old state or the fully reset one.
        synchronized(cameraX.lock) {
            cameraX.initFuture = null;
            cameraX.shutdownFuture = terminationFuture;
            cameraX.cachedEntries.clear();
            cameraX.pendingEntries.clear();
            UnitValue unit = UnitValue.INSTANCE;
        }
        cameraX.configure(null, null);
    }

    @Override
    public void onSuccess(Object result) {
        // Success needs no action. The result is only cast.
        Void unused = (Void) result;
    }

    /**
     * Each visited exception is pushed to the front of the deque, so the outermost exception ends
     * up last. Its suppressed exceptions are collected before its cause.
     */
    public void collectExceptions(
            Throwable throwable,
            AtomicInteger exceptionId,
            HashSet circularityDetector,
            ArrayDeque exceptions,
            String parentMechanismType) {
        Throwable currentThrowable = throwable;
        String typeOrTypeAggregated = parentMechanismType;
        // ID of the parent exception.
        int parentExceptionId = exceptionId.get();

        // An exception that was already visited ends the loop, so cyclic cause chains terminate.
        while (currentThrowable != null && circularityDetector.add(currentThrowable)) {

            // Only the first exception of a chain gets parentMechanismType. Every later cause gets
            // "chained".
            typeOrTypeAggregated = typeOrTypeAggregated == null ? "chained" : typeOrTypeAggregated;

            io.sentry.protocol.Mechanism currentMechanism;
            Thread currentThread;
            boolean snapshot;
            if (currentThrowable instanceof ExceptionMechanismException) {

                ExceptionMechanismException ex = (ExceptionMechanismException) currentThrowable;

                currentMechanism = ex.getExceptionMechanism();
                final Throwable extractedThrowable = ex.getThrowable();
                currentThread = ex.getThread();
                snapshot = ex.isSnapshot();
                currentThrowable = extractedThrowable;
            } else {

                currentMechanism = new io.sentry.protocol.Mechanism();
                currentThread = Thread.currentThread();
                snapshot = false;
            }

            // Only an explicit FALSE counts as unhandled. A null value counts as handled.
            boolean isUnhandled = Boolean.FALSE.equals(currentMechanism.isHandled());
            List currentFrames = ((io.sentry.SentryStackTraceFactory) this.source).getStackFrames(currentThrowable.getStackTrace(), isUnhandled);
            // The thread ID is null when the wrapper carries no thread.
            Long threadId = currentThread != null ? Long.valueOf(currentThread.getId()) : null;

            io.sentry.protocol.SentryException currentException = buildSentryException(currentThrowable, currentMechanism, threadId, currentFrames, snapshot);
            exceptions.addFirst(currentException);

            // If the mechanism type is not set, we set it to the type of the parent mechanism.
            if (currentMechanism.getType() == null) {
                currentMechanism.setType(typeOrTypeAggregated);
            }

            // The parent exception ID is recorded to represent the hierarchy of exceptions.
            if (exceptionId.get() >= 0) {
                currentMechanism.setParentId(parentExceptionId);
            }

            // We set the parent exception ID to the current one, as we are going deeper into the cause
            // tree.
            parentExceptionId = exceptionId.incrementAndGet();

            // We set the current exception ID to the new one.
            currentMechanism.setExceptionId(parentExceptionId);

            final Throwable[] suppressedExceptions = currentThrowable.getSuppressed();
            if (suppressedExceptions != null) {
                for (Throwable suppressedException : suppressedExceptions) {
                    collectExceptions(
                        suppressedException,
                        exceptionId,
                        circularityDetector,
                        exceptions,
                        "suppressed"
                    );
                }
            }

            currentThrowable = currentThrowable.getCause();

            typeOrTypeAggregated = null;
        }

    }

    /**
     * For java.lang.IllegalStateException this gives type "IllegalStateException" and package
     * "java.lang". Without a package, the package is null and the full name is kept as the type.
     */
    public static io.sentry.protocol.SentryException buildSentryException(
            Throwable throwable,
            io.sentry.protocol.Mechanism mechanism,
            Long threadId,
            List currentFrames,
            boolean snapshot) {
        final Package exPackage = throwable.getClass().getPackage();
        final String packageName = exPackage != null ? exPackage.getName() : null;
        final String fullTypeName = throwable.getClass().getName();

        io.sentry.protocol.SentryException newUltimateCopy = new io.sentry.protocol.SentryException();

        // The type name is stored without its package.
        String typeName = fullTypeName;
        if (exPackage != null) {
            typeName = fullTypeName.replace(exPackage.getName() + ".", "");
        }
        final String message = throwable.getMessage();

        // A stack trace is attached only when there are frames. Otherwise it stays unset, even if
        // snapshot is true.
        if (currentFrames != null && !currentFrames.isEmpty()) {
            io.sentry.protocol.SentryStackTrace sentryStackTrace = new io.sentry.protocol.SentryStackTrace(currentFrames);
            if (snapshot) {
                sentryStackTrace.setSnapshot(Boolean.TRUE);
            }

            newUltimateCopy.setStacktrace(sentryStackTrace);
        }

        newUltimateCopy.setThreadId(threadId);
        newUltimateCopy.setType(typeName);
        newUltimateCopy.setMechanism(mechanism);
        newUltimateCopy.setModule(packageName);
        newUltimateCopy.setValue(message);
        return newUltimateCopy;
    }

    /**
     * Returns true only for the profile and notifications items. Other IDs are left for the caller
     * to handle.
     */
    public boolean onNavigationItemSelected(int itemId) {
        if (itemId == R.id.profile_item) {
            DownloadState mainState = ((MainActivity) this.source).getMainState();

            AppNavigator presenter1 = mainState.navigator;
            Context context1 = mainState.context;
            presenter1.getClass();
            context1.getClass();
            int marker = ProfileActivity.companionMarker;
            context1.startActivity(new Intent(context1, ProfileActivity.class));
            return true;
        }
        if (itemId == R.id.notifications_item) {
            DownloadState mainState2 = ((MainActivity) this.source).getMainState();
            AppNavigator presenter2 = mainState2.navigator;
            Context context2 = mainState2.context;
            presenter2.getClass();
            context2.getClass();
            int marker = InboxActivity.companionMarker;
            context2.startActivity(new Intent(context2, InboxActivity.class));
            return true;
        }
        return false;
    }

    public String buildPricingUrl(String source, String coupon) {
        String baseUrl;
        String param;
        String serialized = ((AnalyticsTracking) this.source).getLanguage();
        if (serialized.equals("es")) {
            baseUrl = "https://www.pricing-site.example/es/app/pricing";
        } else {
            baseUrl = "https://www.pricing-site.example/pricing";
        }
        List configParams = CollectionsKt.createListBuilder();
        configParams.add("app=android");
        // An empty source adds no origin, but an empty coupon still adds "coupon=". For example,
        // source "home" with coupon null yields base?app=android&origin=home.
        if (source != null && (true ^ source.length() <= 0)) {
            param = "origin=" + source;
            configParams.add(param);
        }
        if (coupon != null ) {
            param = "coupon=" + coupon;
            configParams.add(param);
        }
        List builtParams = CollectionsKt.build(configParams);
        if (!builtParams.isEmpty()) {
            return baseUrl + "?" + ListUtils.joinToString(builtParams, "&", null, null, null, 62);
        }
        return baseUrl;
    }

    // The resolver of the shutdown future: shuts the camera parts down, then completes it.
    private static Object shutdownInternal(ViewModelHolder2 viewModelHolder2, CallbackToFutureAdapter.Completer completer) {
        // The coordinator is shut down first. After that the rotation monitor and the camera
        // repository are released in turn.
        viewModelHolder2.cameraCoordinator.shutdown();
        // The monitor is touched only if it was already created, so shutting down never builds it
        // just to disable it.
        if (viewModelHolder2.rotationMonitor.isInitialized()) {
            RotationMonitor monitor = (RotationMonitor) viewModelHolder2.rotationMonitor.getValue();
            synchronized (monitor.lock) {
                monitor.orientationListener.disable();
                monitor.listeners.clear();
                // Listeners are cleared and the rotation reset to -1 under the monitor's own lock.
                // No concurrent reader can see a half-reset monitor.
                monitor.lastRotation = -1;
                Unit unit = Unit.INSTANCE;
            }
        }
        CameraRepository cameraRepository = viewModelHolder2.cameraRepository;
        ListenableFuture listenableFuture;
        synchronized (cameraRepository.lock) {
            // With no cameras left, this returns the deinit future already stored. If none is
            // stored, it returns a completed null future, so repeat calls never start a second
            // release.
            if (cameraRepository.cameras.isEmpty()) {
                listenableFuture = cameraRepository.deinitFuture;
                if (listenableFuture == null) {
                    listenableFuture = CompletedFuture.Success.NULL_FUTURE;
                }
            } else {
                listenableFuture = cameraRepository.deinitFuture;
                if (listenableFuture == null) {
                    // The deinit future is created only once. Later calls while cameras remain
                    // reuse the stored future.
                    CallbackToFutureAdapter.Completer completer2 = new CallbackToFutureAdapter.Completer();
                    CallbackToFutureAdapter.ListenableFutureResult listenableFutureResult = new CallbackToFutureAdapter.ListenableFutureResult(completer2);
                    listenableFuture = listenableFutureResult;
                    completer2.future = listenableFutureResult;
                    completer2.tag = DeinitResolver.class;
                    try {
                        // This lock is the one already held, and Java monitors are reentrant, so
                        // this does not deadlock.
                        synchronized (cameraRepository.lock) {
                            cameraRepository.deinitCompleter = completer2;
                        }
                        completer2.tag = "CameraRepository-deinit";
                    } catch (Exception e) {
                        // A setup failure fails the returned future instead of throwing out of
                        // shutdown.
                        listenableFutureResult.setException(e);
                    }
                    cameraRepository.deinitFuture = listenableFutureResult;
                }
                // releasingCameras is filled before any release listener is attached. A listener
                // that runs as soon as its release finishes then finds its camera already listed.
                cameraRepository.releasingCameras.addAll(cameraRepository.cameras.values());
                for (ReleasableCamera camera : (Collection<ReleasableCamera>) cameraRepository.cameras.values()) {
                    // Each finished release takes its camera off the releasing list; the last one
                    // completes the deinit future and clears it.
                    camera.release().addListener(() -> {
                        synchronized (cameraRepository.lock) {
                            cameraRepository.releasingCameras.remove(camera);
                            if (cameraRepository.releasingCameras.isEmpty()) {
                                cameraRepository.deinitCompleter.b(null);
                                cameraRepository.deinitCompleter = null;
                                cameraRepository.deinitFuture = null;
                            }
                        }
                    }, Dispatcher3.direct());
                }
                // The map is emptied in the same locked block. A later call then takes the
                // no-cameras branch and gets the same deinit future.
                cameraRepository.cameras.clear();
            }
        }
        // Runs on the holder's executor once deinit completes, whether it succeeds or fails.
        listenableFuture.addListener(() -> {
            // The thread pool is always shut down. The executor service and handler thread are
            // stopped only when handlerThread exists, and the service is shut down under its
            // lock only if it is still running.
            viewModelHolder2.threadPool.shutdown();
            if (viewModelHolder2.handlerThread != null) {
                Executor executor = viewModelHolder2.executor;
                if (executor instanceof ManagedExecutor) {
                    ManagedExecutor managedExecutor = (ManagedExecutor) executor;
                    synchronized (managedExecutor.lock) {
                        if (!managedExecutor.service.isShutdown()) {
                            managedExecutor.service.shutdown();
                        }
                    }
                }
                viewModelHolder2.handlerThread.quit();
            }
            // The completer is always completed with null, even when there was no handler
            // thread.
            completer.b(null);
        }, viewModelHolder2.executor);
        // The returned string only labels the future for debugging.
        return "CameraX shutdownInternal";
    }
}
