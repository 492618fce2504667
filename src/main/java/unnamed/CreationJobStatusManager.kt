/*
 * Polls a remote service for each stored generation job until the job ends, and publishes the
 * results as state flows. A collector on the job store launches one coroutine per newly seen job
 * id. Each coroutine picks one of three polling loops from the job's family and the shape of its
 * id, writes status into one of two maps, and passes the creations it receives to api.insert. Any
 * status change fires a Unit on statusChanges. When a loop ends, the job is deleted from the store
 * and its handle is dropped. Its creation status is cleared once the store no longer lists it.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Tracks generation jobs by polling their status, publishing per-job status maps
 * and emitting a change event whenever a status changes.
 */
class CreationJobStatusManager(
    private val jobDao: EditModelRepository,
    private val config: FreepikApi,
    private val listener: StateHolder11?,
    internal val notifier: ContextHolder4?,
    private val analytics: AnalyticsTracker,
    private val api: PendingTaskCleaner
) {
    /**
     * Keyed by job id and fed by the numeric-id and plain-id loops. Family jobs publish to
     * appRunStatus instead, keyed by the family value.
     */
    private val _creationJobStatus = MutableStateFlow<Map<String, ProgressEvent>>(emptyMap())
    val creationJobStatus: StateFlow<Map<String, ProgressEvent>> = _creationJobStatus.asStateFlow()

    private val _appRunStatus = MutableStateFlow<Map<String, AppRunStatus>>(emptyMap())
    val appRunStatus: StateFlow<Map<String, AppRunStatus>> = _appRunStatus.asStateFlow()

    /**
     * With replay 0, an event sent before a collector subscribes is lost. The 64-slot buffer lets
     * emit return without waiting unless 64 events are already pending. Events carry no data, so
     * subscribers must reread the two maps.
     */
    private val _statusChanges = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 64)
    val statusChanges: SharedFlow<Unit> = _statusChanges.asSharedFlow()

    /**
     * Maps a job id to the coroutine running processItem for it. processItem's finally removes the
     * entry.
     */
    private val activeJobs = ConcurrentHashMap<String, Job>()

    /**
     * SupervisorJob keeps a failure in one job's coroutine from cancelling the other jobs or the
     * store observer.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Holds the ids that already have a coroutine. It is only read and replaced inside the
     * collectLatest block, never mutated in place.
     */
    private var observerJobs: Set<String> = emptySet()

    /**
     * Observing starts at construction, so polling begins as soon as the manager exists.
     */
    init {
        scope.launch {
            startObservingJobs()
        }
    }

    /**
     * Starts processing jobs once they are marked as IN_PROGRESS.
     */
    private suspend fun startObservingJobs() {
        // collectLatest cancels the previous block when a new list arrives. The launched jobs are
        // children of scope, so that cancellation does not stop them.
        // Every job still stored is in progress: a job leaves the store when it ends.
        storedJobs().collectLatest { inProgressJobs ->
            val newlyActive = inProgressJobs.filter { it.jobId !in observerJobs }
            // Example: the store emits [a, b] while observerJobs is {a}, so only b is launched,
            // and exactly once.
            for (job in newlyActive) {
                // Add to tracking set immediately so rapid re-emissions skip this job
                observerJobs = observerJobs + job.jobId
                launchJob(job)
            }

            // Remove completed jobs from tracking set
            val completedIds = observerJobs.filter { id ->
                id !in activeJobs.keys && inProgressJobs.none { it.jobId == id }
            }
            // Drops handles whose id is no longer tracked.
            activeJobs.keys.removeAll { it !in observerJobs }
            // An id leaves tracking only when its coroutine handle is gone and the store no longer
            // lists it. Until then, re-emissions of the same id are skipped.
            observerJobs = observerJobs - completedIds.toSet()
        }
    }

    private fun launchJob(job: MediaGenerationJob): Job {
        val activeJob = scope.launch {
            processItem(job)
        }
        activeJobs[job.jobId] = activeJob
        return activeJob
    }

    /**
     * The family takes precedence, and it, not the job id, is what gets polled. Example: id "123"
     * with no family goes to pollCreationJob(123). Id "abc" with no family goes to checkJobStatus.
     */
    private suspend fun processItem(item: MediaGenerationJob) {
        val jobId = item.jobId
        try {
            when {
                item.family != null -> awaitJobCompletion(jobId = item.family)
                jobId.toLongOrNull() != null -> pollCreationJob(jobId.toLong())
                else -> checkJobStatus(jobId = jobId)
            }
        } finally {
            // finally runs on normal return, on an exception and on cancellation. Deleting the row
            // makes the store emit again, which lets the observer drop the id.
            jobDao.deleteModel(jobId)
            activeJobs.remove(jobId)
            // The cleanup runs as a new coroutine in scope rather than inside this possibly
            // cancelled one. It waits until the store stops listing the id, so observers keep the
            // final status until then.
            scope.launch {
                storedJobs().first { jobs -> jobs.none { it.jobId == jobId } }
                removeJobStatus(jobId)
            }
        }
    }

    /**
     * Polls the backend for job completion.
     *
     * Polling cadence (relative to the start of polling):
     * 1. 0–30 s: every 3 seconds
     * 2. 30 s–2 min: every 5 seconds
     * 3. 2+ min: every 10 seconds
     */
    private suspend fun awaitJobCompletion(jobId: String) {
        var elapsed = 0L

        while (true) {
            // The network call runs on the IO dispatcher.
            val result = withContext(Dispatchers.IO) { fetchAppRuns(family = jobId) }
            var isFinished = false

            when (result) {
                is ResultWrapper.Success -> {
                    val allRuns = result.value
                    // The run whose tool is NONE acts as the waypoint for the whole family. Every
                    // other run is a real run.
                    val waypoint = allRuns.find { it.tool == ContentTypeInfo.NONE }
                    val runs = allRuns.filter { it.tool != ContentTypeInfo.NONE }

                    // Store each run
                    runs.forEach { api.insert(CreationEntity.Factory.fromDto(it)) }

                    // An empty runs list with no waypoint publishes nothing and polling continues.
                    val status = when {
                        // The branches are checked in order, so a failed waypoint wins over any
                        // run states. Completed needs every run to be past QUEUED, PREPARING and
                        // STARTED, even if some runs failed. Example: runs [FINISHED, FAILED] with
                        // no waypoint gives Completed. A STARTED waypoint with no runs gives
                        // Running, with the waypoint as primaryRun.
                        waypoint == null && runs.isEmpty() -> null

                        waypoint?.status == CreationStatus.FAILED ->
                            AppRunStatus.Failed(error = waypoint.errorMessage ?: "")

                        runs.isNotEmpty() && runs.all {
                            it.status != CreationStatus.QUEUED &&
                                it.status != CreationStatus.PREPARING &&
                                it.status != CreationStatus.STARTED
                        } ->
                            AppRunStatus.Completed(runs = runs)

                        else ->
                            AppRunStatus.Running(
                                primaryRun = waypoint ?: runs.first(),
                                allRuns = runs
                            )
                    }

                    // Here jobId is the family value, so the store row deleted is the one keyed by
                    // the family.
                    isFinished = status is AppRunStatus.Completed || status is AppRunStatus.Failed
                    if (isFinished) {
                        jobDao.deleteModel(jobId)
                    }
                    if (status != null) {
                        updateAppRunStatus(jobId = jobId, status = status)
                    }
                    if (isFinished && status is AppRunStatus.Completed) {
                        // Only successful completion is tracked. A Failed status from the waypoint
                        // records nothing.
                        analytics.trackCompletion(success = true)
                    }
                }

                is ResultWrapper.Failure -> {
                    // Other failures publish nothing and polling continues on the normal schedule.
                    if (result.error is ApiError.Rejected) {
                        // Not found: report failure and stop polling
                        jobDao.deleteModel(jobId)
                        updateAppRunStatus(jobId = jobId, status = AppRunStatus.Failed(error = "not_found"))
                        isFinished = true
                    }
                }
            }

            if (isFinished) return

            // Determine delay based on elapsed time since polling started
            val delayMs = when {
                // elapsed counts only the delays, not the request time. Example: ten 3 s waits
                // bring it to 30000, so 5 s waits follow. Eighteen of those reach 120000, and the
                // wait becomes 10 s.
                elapsed < 30_000L -> 3_000L
                elapsed < 120_000L -> 5_000L
                else -> 10_000L
            }

            delay(timeMillis = delayMs)
            elapsed += delayMs
        }
    }

    private suspend fun pollCreationJob(jobId: Long) {
        var isFinished = false
        // The first fetch happens before the loop. Each pass then publishes, sleeps 5 s, and
        // either stops or fetches again.
        var result = withContext(Dispatchers.IO) { fetchCreationJob(id = jobId) }

        while (true) {
            when (result) {
                is ResultWrapper.Success -> {
                    val creationDto = result.value
                    updateCreationJobStatus(
                        jobId = jobId.toString(),
                        status = ProgressEvent(
                            status = creationDto.status,
                            creation = creationDto
                        )
                    )
                    // Every successful response is passed on, not just the final one.
                    api.insert(CreationEntity.Factory.fromDto(creationDto))
                    val status = creationDto.status
                    isFinished = status == CreationStatus.FAILED ||
                        status == CreationStatus.FINISHED ||
                        status == CreationStatus.COMPLETED

                    if (isFinished) {
                        // FINISHED and COMPLETED count as success. FAILED records false.
                        analytics.trackCompletion(success = status == CreationStatus.FINISHED || status == CreationStatus.COMPLETED)
                    }
                }

                is ResultWrapper.Failure -> {
                    // A non-404 error publishes QUEUED with no creation, replacing any earlier
                    // status until the next success.
                    if (result.error is ApiError.Rejected) {
                        // Mark as failed and stop polling
                        updateCreationJobStatus(
                            jobId = jobId.toString(),
                            status = ProgressEvent(status = CreationStatus.FAILED, creation = null)
                        )
                        isFinished = true
                    } else {
                        // Other errors: report as queued and keep polling
                        updateCreationJobStatus(
                            jobId = jobId.toString(),
                            status = ProgressEvent(status = CreationStatus.QUEUED, creation = null)
                        )
                    }
                }
            }

            // The delay comes before the finish check, so the loop returns 5 s after publishing
            // its final status.
            delay(timeMillis = 5000)

            if (isFinished) {
                break
            }

            result = withContext(Dispatchers.IO) { fetchCreationJob(id = jobId) }
        }
    }

    /**
     * Unlike pollCreationJob, every failure here publishes FAILED, but only Rejected stops the
     * loop. A later success overwrites that FAILED status.
     */
    private suspend fun checkJobStatus(jobId: String) {
        var isFinished = false
        var result = withContext(Dispatchers.IO) {
            fetchStatusEvent(jobId = jobId)
        }

        while (true) {
            when (result) {
                is ResultWrapper.Success -> {
                    val jobStatus = result.value
                    updateCreationJobStatus(
                        jobId = jobId,
                        status = jobStatus
                    )
                    val status = jobStatus.status
                    isFinished = status == CreationStatus.FAILED ||
                        status == CreationStatus.FINISHED ||
                        status == CreationStatus.COMPLETED

                    if (isFinished) {
                        analytics.trackCompletion(success = status == CreationStatus.FINISHED || status == CreationStatus.COMPLETED)
                        // The store row goes here as soon as the job ends. processItem's finally
                        // deletes it again afterwards.
                        jobDao.deleteModel(jobId)
                    }
                }

                is ResultWrapper.Failure -> {
                    val error = result.error
                    updateCreationJobStatus(
                        jobId = jobId,
                        status = ProgressEvent(status = CreationStatus.FAILED, creation = null)
                    )
                    if (error is ApiError.Rejected) {
                        isFinished = true
                    }
                }
            }

            delay(timeMillis = 5000)

            if (isFinished) {
                break
            }

            result = withContext(Dispatchers.IO) {
                fetchStatusEvent(jobId = jobId)
            }
        }
    }

    /**
     * Emits null while the job has no entry. Repeats are filtered by ProgressEvent equality.
     */
    fun observeJobStatus(jobId: String): Flow<ProgressEvent?> =
        creationJobStatus.map { it[jobId] }.distinctUntilChanged()

    fun removeJobStatus(jobId: String) {
        // Presence is read before the update, so an event fires only when an entry was actually
        // removed.
        val wasPresent = _creationJobStatus.value.containsKey(jobId)
        _creationJobStatus.update { it - jobId }
        if (wasPresent) {
            // Emitting in a launched coroutine lets this non-suspending function be called from
            // anywhere.
            scope.launch { _statusChanges.emit(Unit) }
        }
    }

    private fun updateAppRunStatus(jobId: String, status: AppRunStatus) {
        val previous = _appRunStatus.value[jobId]
        _appRunStatus.update { it + (jobId to status) }
        // The whole AppRunStatus is compared, so a change in any run's data fires an event.
        if (previous != status) {
            scope.launch { _statusChanges.emit(Unit) }
        }
    }

    private fun updateCreationJobStatus(jobId: String, status: ProgressEvent) {
        // Only the status enum is compared. A new creation under the same status updates the map
        // without firing an event.
        val previous = _creationJobStatus.value[jobId]?.status
        _creationJobStatus.update { it + (jobId to status) }
        if (previous != status.status) {
            scope.launch { _statusChanges.emit(Unit) }
        }
    }

    // The job store hands out its own Flow type; this adapts it to a coroutines Flow.
    private fun storedJobs(): Flow<List<MediaGenerationJob>> = flow { jobDao.observeModelFamilies().collect(this) }

    /** The creations of one app run (its family), newest state from the service. */
    private suspend fun fetchAppRuns(family: String): ResultWrapper<List<Creation>> = call {
        // A response with null data becomes an empty list, which awaitJobCompletion treats as
        // "keep polling".
        config.getCreationsByFamily(family).data.orEmpty().map { it.toDomain() }
    }

    private suspend fun fetchCreationJob(id: Long): ResultWrapper<Creation> = call {
        config.getCreationById(id).toDomain()
    }

    /** The job's status with its creation once the service has one. */
    private suspend fun fetchStatusEvent(jobId: String): ResultWrapper<ProgressEvent> = call {
        val response = config.getJobStatus(jobId)
        // The status string is lowercased before matching, and an unmatched string falls back to
        // QUEUED.
        val status = CreationStatus.entries.find { it.apiValue() == response.status.lowercase() } ?: CreationStatus.QUEUED
        ProgressEvent(status = status, creation = response.data?.creation?.toDomain())
    }

    // A 404 becomes Rejected, which stops the polling; other failures are retried.
    private suspend fun <T> call(block: suspend () -> T): ResultWrapper<T> =
        try {
            ResultWrapper.Success(block())
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: retrofit2.HttpException) {
            // Only HTTP 404 becomes Rejected. Every other HTTP code goes through ErrorMapper.
            ResultWrapper.Failure(if (e.code() == 404) ApiError.Rejected else ErrorMapper.mapThrowable(e))
        } catch (e: Exception) {
            ResultWrapper.Failure(ErrorMapper.mapThrowable(e))
        }
}
