package unnamed

import com.google.gson.reflect.TypeToken
import com.posthog.internal.PostHogApiError
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import kotlin.math.pow

/**
 * Keeps the pending push subscription and the pending push unregister on disk and in
 * memory, and drives their delivery with a bounded retry budget.
 *
 * **Retry fields (in-memory only):**
 *  - [pendingRecord]:     the registered [PendingRecord] (or null if nothing persisted yet).
 *  - [retryCount]:        failure count in the current retry cycle. Cleared when a verdict is
 *                         reached (401, non-retryable error, budget exhausted) or on a new record.
 *  - [nextRetryAtMillis]: time before which no retry should be made. Set on retryable failures.
 *  - [blocked]:           set once a verdict is reached. A new record (via [saveRecord]) or a
 *                         forced [onFlush] clears it.
 *
 * Requests are deduplicated via [inFlight]; a sync that arrives while a request is running is
 * remembered and replayed by [onFlush].
 */
internal class PushSubscriptionManager(
    private val config: SdkConfig,
    private val identityStore: IdentityStore,
    private val executor: ExecutorService,
    private val distinctIdHolder: () -> String,
    /** The project's configured app_ids, or null when they are not known. */
    private val appIdsProvider: AppIdsProvider,
) {
    /**
     * Only the caller that flips this from false to true sends a request; others record a replay
     * in pendingFlush.
     */
    private val inFlight = AtomicBoolean(false)
    /**
     * Resolved once; when the store returns null the record is kept in memory only and never
     * written.
     */
    private val pendingRecordFile: File? by lazy { identityStore.getPendingPushSubscriptionFile() }
    private val pendingUnregisterFile: File? by lazy { identityStore.getPendingPushUnregisterFile() }

    // Multiplier from retry delay seconds to milliseconds.
    private val retryDelaySeconds: Long = 1_000L

    /**
     * Set when a sync arrives during an in-flight request; onFlush consumes it.
     */
    @Volatile private var pendingFlush = false
    /**
     * Sticky: once any deferred sync asked for force, the replay is forced.
     */
    @Volatile private var pendingForce = false

    // In-memory copy of the pending record, read from disk once on first use.
    @Volatile private var pendingRecord: PendingRecord? = null
    /**
     * Guarantees the disk read happens at most once, even when it yields null.
     */
    @Volatile private var recordLoaded = false

    // In-memory copy of the pending unregister, read from disk once on first use.
    @Volatile private var pendingUnregister: PendingUnregister? = null

    @Volatile private var unregisterLoaded = false

    @Volatile private var retryCount: Int = 0
    @Volatile private var nextRetryAtMillis: Long = 0L
    @Volatile private var blocked = false

    // ── Disk I/O — pending record ────────────────────────────────────────

    fun loadPendingRecord(): PendingRecord? {
        if (pendingRecord == null && !recordLoaded) {
            recordLoaded = true
            val file = pendingRecordFile
            if (file != null && FileUtils.existsSafely(config, file)) {
                val record = try {
                    FileInputStream(file).use { stream ->
                        config.serializer.gson.fromJson<PendingRecord?>(
                            stream.bufferedReader(),
                            object : TypeToken<PendingRecord>() {}.type,
                        )
                    }
                } catch (e: Throwable) {
                    config.logger.log("Failed to read pending push subscription: $e.")
                    null
                }
                // An unreadable or empty file is dropped.
                if (record == null) {
                    // Deleting a corrupt file stops every later launch from failing on the same
                    // read.
                    FileUtils.deleteSafely(config, file)
                }
                pendingRecord = record
            }
        }
        return pendingRecord
    }

    /**
     * 429 and 5xx retry, other API errors do not, and any non-API throwable (I/O, timeout) does.
     */
    fun isRetryable(t: Throwable): Boolean {
        if (t is com.posthog.internal.PostHogApiError) {
            when (t.b()) {
                429 -> return true // backing off
            }
            return t.b() in 500..599 // transient server
        }
        return true // IOException, timeout, etc. — treat as retryable
    }

    fun syncSubscription(force: Boolean) {
        // A blocked manager stays silent until saveRecord stores a changed record or a forced
        // onFlush clears the flag.
        if (config.optOut || blocked) return
        val pending = loadPendingRecord() ?: return
        // Skip when app_id isn't among the project's configured app_ids.
        val prefixes = appIdsProvider()
        // A null list means the app_ids are unknown, so nothing is filtered.
        if (prefixes != null && pending.appId !in prefixes) {
            config.logger.log("Push subscription skipped: app_id ${pending.appId} is not configured for this project.")
            return
        }
        val net = config.networkStatus
        if (net != null && !net.isConnected()) {
            config.logger.log("Push subscription deferred: no network.")
            return
        }
        val distinctId = distinctIdHolder()
        if (distinctId.isBlank()) {
            config.logger.log("Push subscription deferred: distinctId is blank.")
            return
        }
        if (!force && System.currentTimeMillis() < nextRetryAtMillis) {
            config.logger.log("Push subscription deferred: waiting for retry delay.")
            return
        }
        // Checks above run before claiming inFlight, so a deferred or skipped sync never holds the
        // flag.
        if (!inFlight.compareAndSet(false, true)) {
            // A request is already running; replay this sync from onFlush.
            pendingFlush = true
            // Force is only ever raised here; a later non-forced sync does not lower it.
            if (force) pendingForce = true
            return
        }
        requestIdentityToken(distinctId, pending.appId) { token ->
            sendSubscribe(distinctId, token, pending)
        }
    }

    /**
     * 401, non-retryable errors and an exhausted budget all end the cycle the same way: counters
     * cleared and blocked set.
     */
    fun handleError(t: Throwable) {
        if (t is PostHogApiError && t.b() == 401) {
            config.logger.log(
                "Push subscription rejected (401). " +
                    "Identity verification may be required — configure pushIdentityProvider. " +
                    "Keeping record for next launch.",
            )
            retryCount = 0
            nextRetryAtMillis = 0L
            blocked = true
            return
        }
        if (!isRetryable(t)) {
            config.logger.log("Push subscription failed with non-retryable error: $t.")
            retryCount = 0
            nextRetryAtMillis = 0L
            blocked = true
            return
        }

        retryCount += 1
        // The failure that exceeds maxRetries blocks instead of scheduling; with maxRetries 3, the
        // fourth failure blocks.
        if (retryCount > config.maxRetries) {
            config.logger.log("Push subscription retries exhausted after $retryCount attempts; will retry on next SDK startup.")
            retryCount = 0
            nextRetryAtMillis = 0L
            blocked = true
            return
        }

        val attempt = retryCount
        val serverRetryAfter = (t as? com.posthog.internal.PostHogApiError)?.a()
        // Server-provided delay wins; otherwise 5s doubling per attempt, capped at 30s.
        val delaySeconds = if (serverRetryAfter != null && serverRetryAfter > 0) {
            serverRetryAfter
        } else {
            // Attempts 1, 2, 3, 4 give 5, 10, 20 and 40, capped to 30 seconds.
            min(2.0.pow(attempt - 1).toInt() * 5, 30)
        }
        // For example a 20 s delay sets the deadline 20_000 ms from now.
        nextRetryAtMillis = System.currentTimeMillis() + (delaySeconds * retryDelaySeconds)

        config.logger.log(
            "Push subscription failed: $t. " +
                "Will retry on flush/identify/next launch after ${delaySeconds}s " +
                "(attempt $retryCount).",
        )
    }

    /**
     * Persists the record for this device token, app_id and platform, then triggers a sync.
     */
    fun saveRecord(
        deviceToken: String,
        appId: String,
        platform: String,
    ) {
        // Skip when this exact record was already delivered for the current distinctId.
        val existing = loadPendingRecord()
        // Skips only when the identical record was delivered for the current distinctId; an
        // undelivered identical record falls through and syncs unforced.
        if (existing != null &&
            existing.deviceToken == deviceToken &&
            existing.appId == appId &&
            existing.platform == platform &&
            existing.deliveredForDistinctId != null &&
            existing.deliveredForDistinctId == distinctIdHolder()
        ) {
            return
        }

        // Persist failures are swallowed so the syncSubscription tail call is
        // always reached; the record then stays in memory only.
        //
        // Only clear the retry budget + back-off + blocked flag when the record
        // actually changed. Same-value re-saves must not erase backoff state.
        val isNewRecord = existing == null ||
            existing.deviceToken != deviceToken ||
            existing.appId != appId ||
            existing.platform != platform
        // A saved record always starts undelivered.
        val record = PendingRecord(deviceToken, appId, platform, deliveredForDistinctId = null)
        // Always update the in-memory copy; recordLoaded=true keeps
        // loadPendingRecord() from reseeding it from disk.
        pendingRecord = record
        recordLoaded = true
        val file = pendingRecordFile
        if (file != null) {
            try {
                // The parent directory may not exist yet on a first save.
                file.parentFile?.mkdirs()
                FileOutputStream(file).use { stream ->
                    val writer = stream.bufferedWriter()
                    config.serializer.gson.toJson(record, object : TypeToken<PendingRecord>() {}.type, writer)
                    writer.flush()
                }
            } catch (e: Throwable) {
                config.logger.log("Failed to persist push subscription: $e.")
            }
        }
        // Runs after the persist attempt, so a failed write still resets state for a changed
        // record.
        if (isNewRecord) {
            retryCount = 0
            nextRetryAtMillis = 0L
            blocked = false
        }
        // Only a changed record forces the sync; a same-value re-save respects existing back-off
        // state.
        syncSubscription(force = isNewRecord)
    }

    /**
     * Removes the unregister only if the stored one equals the given record, so a different
     * unregister stored meanwhile is kept.
     */
    fun clearUnregister(record: PendingUnregister) {
        val loaded = loadPendingUnregister() ?: return
        if (loaded != record) return
        pendingUnregister = null
        pendingUnregisterFile?.let { FileUtils.deleteSafely(config, it) }
    }

    fun loadPendingUnregister(): PendingUnregister? {
        // Same read-once rule as loadPendingRecord.
        if (pendingUnregister == null && !unregisterLoaded) {
            unregisterLoaded = true
            val file = pendingUnregisterFile
            if (file != null && FileUtils.existsSafely(config, file)) {
                val record = try {
                    FileInputStream(file).use { stream ->
                        config.serializer.gson.fromJson<PendingUnregister?>(
                            stream.bufferedReader(),
                            object : TypeToken<PendingUnregister>() {}.type,
                        )
                    }
                } catch (e: Throwable) {
                    config.logger.log("Failed to read pending push unregister: $e.")
                    null
                }
                // An unreadable or empty file is dropped.
                if (record == null) {
                    FileUtils.deleteSafely(config, file)
                }
                pendingUnregister = record
            }
        }
        return pendingUnregister
    }

    // ── Unregister ───────────────────────────────────────────────────────

    fun dispatchUnregister(record: PendingUnregister, isRetry: Boolean) {
        // All three fields must be non-blank; otherwise it is skipped with a log, not deferred,
        // and the stored record is left as is.
        if (!record.distinctId.isBlank() && !record.deviceToken.isBlank() && !record.appId.isBlank()) {
            val net = config.networkStatus
            if (net != null && !net.isConnected()) {
                config.logger.log("Push unregister deferred: no network. Will retry on flush/next launch.")
                return
            }
            requestIdentityToken(record.distinctId, record.appId) { token ->
                sendUnregister(record, token, isRetry)
            }
            return
        }
        config.logger.log("Push unregister skipped: missing distinctId, token, or appId.")
    }

    // No identity provider is configured, so requests go out without a token.
    fun requestIdentityToken(distinctId: String, appId: String, callback: (String?) -> Unit) {
        config.logger.log("No identity token attached to push request (no pushIdentityProvider).")
        callback(null)
    }

    /**
     * Flags are consumed before the opt-out and record checks, so a replay dropped here is not
     * retried by the next flush.
     */
    fun onFlush() {
        if (!pendingFlush) return
        pendingFlush = false
        val force = pendingForce
        pendingForce = false
        // Opt-out discards the replay.
        if (config.optOut) return
        if (loadPendingRecord() == null) return
        // A forced flush starts a fresh retry cycle.
        if (force) {
            retryCount = 0
            nextRetryAtMillis = 0L
            blocked = false
        }
        syncSubscription(force)
    }

    // ── Persisted record types ───────────────────────────────────────────

    internal data class PendingUnregister(
        @field:com.google.gson.annotations.SerializedName("distinct_id")
        val distinctId: String,
        @field:com.google.gson.annotations.SerializedName("device_token")
        val deviceToken: String,
        @field:com.google.gson.annotations.SerializedName("app_id")
        val appId: String,
        val platform: String,
    )

    /**
     * `delivered_for_distinct_id` is the distinctId this record was delivered for,
     * or null if it hasn't been delivered yet. [saveRecord] only skips re-saving
     * when it matches the current distinctId.
     */
    internal data class PendingRecord(
        @field:com.google.gson.annotations.SerializedName("device_token")
        val deviceToken: String,
        @field:com.google.gson.annotations.SerializedName("app_id")
        val appId: String,
        val platform: String,
        @field:com.google.gson.annotations.SerializedName("delivered_for_distinct_id")
        val deliveredForDistinctId: String?,
    )
}
