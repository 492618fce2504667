/*
 * Holds one untyped source object and casts it to whatever each method needs, so an instance can
 * serve only the role that matches what its constructor received: a Sentry outbox sender factory,
 * a CameraX future transform and init callback, a Lottie network cache, a Sentry exception-chain
 * collector, a navigation-item handler or a pricing URL builder. The typed constructors reject
 * null through getClass() before storing. The Object and no-arg constructors accept anything,
 * including nothing. A method whose cast does not match the stored source fails with
 * ClassCastException. The cache methods share getNetworkCacheDir and buildCacheFileName, so writes
 * and lookups for one URL use matching names.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.impl.utils.InterruptedRuntimeException;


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

public final class AppUtils implements com.google.common.util.concurrent.FutureCallback, AsyncTransform, TransportFactory2 {

    /**
     * Shared by every method; its runtime type decides which methods can be called, and it stays
     * null after the no-arg constructor.
     */
    public Object source;

    public AppUtils(SessionStore sessionDataSource1) {
        // getClass() serves only as a null check: a null argument throws NullPointerException here
        // rather than later at a cast.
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

    /**
     * Both arguments are null-checked, but only layers is stored; owner is not kept.
     */
    public AppUtils(Object owner, ArrayList layers) {
        owner.getClass();
        layers.getClass();
        this.source = layers;
    }

    @Override
    public ListenableFuture apply(Object argument) {
        // Runs the source transformer synchronously and wraps its result in an already completed
        // future; an exception from the transformer propagates from apply instead of failing the
        // future.
        return androidx.camera.core.impl.utils.futures.Futures.immediateFuture(((Transformer2) this.source).apply(argument));
    }

    /**
     * Creates a sender for the envelopes in the outbox directory.
     *
     * @return the sender, or null if no valid outbox directory is configured.
     */
    @Override
    public io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget create(io.sentry.IScopes hub, io.sentry.SentryOptions options) {

        // Both checks throw before the outbox path supplier is read.
        io.sentry.util.Objects.requireNonNull(hub, "Scopes are required");
        io.sentry.util.Objects.requireNonNull(options, "SentryOptions is required");

        // read outbox dir from options (source is the dir-path supplier, options::getOutboxPath)
        String outboxDir = ((kotlin.jvm.functions.Function0<String>) this.source).invoke();

        // A null path and a path that the cache-dir check rejects both end here: the error is
        // logged and null is returned, so the caller gets no sender at all.
        if (outboxDir == null || !TransportFactory2.isCacheDirValid(options.getLogger(), outboxDir)) {
            options.getLogger().log(io.sentry.SentryLevel.ERROR, "No outbox dir path is defined in options.");
            return null;
        }

        // Built once per create call and captured by the returned lambda, so every send reuses
        // this one sender and its options-derived limits.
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
     * Builds the name as lottie_cache_ + sanitized key + optional .temp + extension. Non-word
     * characters are removed first, so a-b c becomes abc. If the result is longer than 242 minus
     * the suffix length, it is replaced by its MD5 hex digest; with .json and isTemp the suffix is
     * .temp.json (10 chars), so keys longer than 232 characters are hashed. Equal keys always give
     * the same name, which findCachedFile relies on.
     */
    public static String buildCacheFileName(String key, com.airbnb.lottie.network.FileExtension extension, boolean isTemp) {
        String fileName = extension.extension;
        if (isTemp) {
            fileName = ".temp" + fileName;
        }

        String baseName = key.replaceAll("\\W+", "");

        if (baseName.length() > (JSON_SUFFIX_LENGTH - fileName.length())) {
            try {
                java.security.MessageDigest messageDigest = java.security.MessageDigest.getInstance("MD5");
                byte[] hashBytes = messageDigest.digest(baseName.getBytes());
                StringBuilder hashBuilder = new StringBuilder();
                for (byte b : hashBytes) {
                    // Each byte becomes two lowercase hex digits, so the 16-byte digest yields a
                    // 32-character base name.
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

    /**
     * Cap on base name plus suffix; with the 13-character lottie_cache_ prefix the full name is at
     * most 255 characters.
     */
    private static final int JSON_SUFFIX_LENGTH = 242;

    public File getNetworkCacheDir() {
        SqliteConfigFactory directory = (SqliteConfigFactory) this.source;
        // Resolved under the app cache directory from the source's context on every call; no field
        // caches the result.
        final File cacheDir = new File(directory.context.getCacheDir(), "lottie_network_cache");

        // A plain file occupying the directory's path is deleted so that mkdirs can create the
        // directory in its place.
        if (cacheDir.isFile()) {
             cacheDir.delete();
        }
        if (!cacheDir.exists()) {
             cacheDir.mkdirs();
        }

        return cacheDir;
    }

    /**
     * Probes the non-temp names in the fixed order JSON, ZIP, GZIP and returns the first one that
     * exists, or null when none does; files still carrying the temp marker are never returned.
     */
    public File findCachedFile(String urlString) throws FileNotFoundException {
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

    /**
     * Copies the stream into a file whose name carries the temp marker, so findCachedFile does not
     * find it under that name. The input stream is closed in every case, even when opening the
     * output file fails, and the output is closed before it.
     */
    public File writeToCache(
            String urlString, InputStream stream, com.airbnb.lottie.network.FileExtension extension) throws IOException {
        File file = new File(getNetworkCacheDir(), buildCacheFileName(urlString, extension, true));
        try {
            // Sentry's file instrumentation wraps the stream (SentryFileOutputStream.Factory).
            OutputStream output = io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(new FileOutputStream(file), file);
            try {
                // Copies in 1024-byte chunks until read returns -1; only the bytes actually read
                // are written.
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
        // CameraX's provider init callback: a failed init shuts the provider down, keeping its config provider.
        ((androidx.camera.lifecycle.LifecycleCameraProviderImpl) this.source).shutdownAsync$camera_lifecycle(false);
    }

    @Override
    public void onSuccess(Object result) {
        // The success value is only cast to Void; success needs no further action.
        Void unused = (Void) result;
    }

    /**
     * Flattens an exception, its cause chain and its suppressed exceptions into Sentry exception
     * entries. Causes are walked by the loop and suppressed exceptions by recursion, all sharing
     * the id counter, the visited set and the deque. Each entry is pushed to the front, so the
     * outermost exception ends up last. Example with the counter at -1 and A caused by B: A gets
     * no parent and id 0, then B gets type chained, parent 0 and id 1, leaving the deque as B, A.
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

            // Only the first exception can inherit parentMechanismType; the loop resets it to null
            // after each pass, so later causes fall back to chained.
            typeOrTypeAggregated = typeOrTypeAggregated == null ? "chained" : typeOrTypeAggregated;

            io.sentry.protocol.Mechanism currentMechanism;
            Thread currentThread;
            boolean snapshot;
            // A wrapper contributes its mechanism, thread and snapshot flag, and the wrapped
            // throwable is the one reported; the wrapper itself is only marked as visited.
            if (currentThrowable instanceof ExceptionMechanismException) {

                ExceptionMechanismException ex = (ExceptionMechanismException) currentThrowable;

                currentMechanism = ex.getExceptionMechanism();
                final Throwable extractedThrowable = ex.getThrowable();
                currentThread = ex.getThread();
                snapshot = ex.isSnapshot();
                currentThrowable = extractedThrowable;
            } else {

                // A plain throwable gets a fresh mechanism and is attributed to the thread running
                // this method.
                currentMechanism = new io.sentry.protocol.Mechanism();
                currentThread = Thread.currentThread();
                snapshot = false;
            }

            // Only an explicit false counts as unhandled; a null handled flag is treated like
            // handled when the frames are built.
            boolean isUnhandled = Boolean.FALSE.equals(currentMechanism.isHandled());
            List currentFrames = ((io.sentry.SentryStackTraceFactory) this.source).getStackFrames(currentThrowable.getStackTrace(), isUnhandled);
            // A wrapper may carry no thread, in which case the entry gets no thread id.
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

            // Each suppressed exception recurses with type suppressed; it reads the counter as its
            // parent id, which at this point is this exception's id, and is pushed in front of it.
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
     * Example: java.lang.IllegalStateException gives type IllegalStateException and module
     * java.lang, while a class with no package keeps its full name and gets a null module. A stack
     * trace is attached only when frames exist, flagged as a snapshot when requested.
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
     * Starts the profile or the inbox activity from the host navigator's context for the two known
     * items and returns true; any other id returns false, so the selection is left unhandled.
     */
    public boolean onNavigationItemSelected(int itemId) {
        if (itemId == R.id.profile_item) {
            HostNavigator mainState = (HostNavigator) ((MainActivity) this.source).mainState;

            AppNavigator presenter1 = mainState.getNavigator();
            Context context1 = mainState.getContext();
            // The navigator is fetched but only null-checked; both getClass() calls throw on null
            // before the activity starts.
            presenter1.getClass();
            context1.getClass();
            context1.startActivity(new Intent(context1, ProfileActivity.class));
            return true;
        }
        if (itemId == R.id.notifications_item) {
            HostNavigator mainState2 = (HostNavigator) ((MainActivity) this.source).mainState;
            AppNavigator presenter2 = mainState2.getNavigator();
            Context context2 = mainState2.getContext();
            presenter2.getClass();
            context2.getClass();
            context2.startActivity(new Intent(context2, InboxActivity.class));
            return true;
        }
        return false;
    }

    /**
     * Picks the Spanish pricing page when the source's language is exactly es, otherwise the
     * default page, then appends query parameters joined with &. The parameter named source
     * shadows the field, which is reached only through this.source. app=android is always added,
     * origin only for a non-empty source, and coupon for any non-null coupon, even an empty one.
     * Example: language en, source home and coupon null give the default page followed by
     * ?app=android&origin=home.
     */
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
        // true ^ (length <= 0) is simply length > 0, so an empty source adds no origin.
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
}
