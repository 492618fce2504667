/*
 * Builds descriptions of scheduled work. A builder starts from a random id, a spec naming the
 * worker class, and a tag set seeded with that class name. build wraps the current id, spec and
 * tags in a TaggedWorkRequest, then checks the limits on expedited work and fills in or trims the
 * trace tag. Last, it gives the builder a fresh id and a copied spec, so later edits on the
 * builder do not reach the request just returned.
 */
package unnamed

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.impl.model.WorkSpec
import androidx.work.ListenableWorker
import java.util.UUID

abstract class WorkRequest(
    val id: UUID,
    val spec: WorkSpec,
    val tags: Set<String>
) {

    abstract class Builder<B : Builder<B, *>, W : WorkRequest>(workerClass: Class<out ListenableWorker>) {
        var id: UUID
        var spec: WorkSpec
        val tags: Set<String>

        init {
            val uUID = UUID.randomUUID()
            this.id = uUID
            this.spec = WorkSpec(id = this.id.toString(), workerClassName = workerClass.getName())
            this.tags = mutableSetOf(workerClass.getName())
        }

        @Suppress("UNCHECKED_CAST")
        fun build(): W? {
            // Only TaggedWorkRequest builders are handled here; the cast fails with
            // ClassCastException for any other subclass.
            val builder = this as TaggedWorkRequest.Builder
            val workRequest = TaggedWorkRequest(builder.id, builder.spec, builder.tags)
            val constraints = this.spec.constraints
            // Expedited work may only carry network and storage constraints
            val hasOtherConstraints = !constraints.contentUriTriggers.isEmpty() || constraints.requiresBatteryNotLow() || constraints.requiresCharging() || constraints.requiresDeviceIdle()
            val workSpec = this.spec
            // Expedited specs are rejected when they carry content-URI, battery, charging or idle
            // constraints, or a positive initial delay. In either case null is returned after the
            // error helper is called.
            if (workSpec.expedited) {
                if (hasOtherConstraints) {
                    ErrorUtils.throwIllegalArgumentMessage("Expedited jobs only support network and storage constraints")
                    return null
                }
                if (workSpec.initialDelay > 0L) {
                    ErrorUtils.throwIllegalArgumentMessage("Expedited jobs cannot be delayed")
                    return null
                }
            }
            val traceTag = workSpec.traceTag
            if (traceTag == null) {
                // With no trace tag, the last dot-separated segment of the worker class name is
                // used; for example, "a.b.SyncWorker" gives "SyncWorker", and a name without dots
                // is used whole.
                val parts = workSpec.workerClassName.split(".")
                val tag = if (parts.size == 1) {
                    parts[0]
                } else {
                    parts.last()
                }
                // Trace tags are capped at 127 characters, whether they are derived here or were
                // set earlier.
                workSpec.traceTag = if (tag.length > 127) tag.take(127) else tag
            } else if (traceTag.length > 127) {
                this.spec.traceTag = traceTag.take(127)
            }
            // The builder gets a fresh id and a new spec, with input, output and constraints
            // copied through their copy constructors. Because of this, each build call yields a
            // request with a distinct id.
            val newId = UUID.randomUUID()
            this.id = newId
            val old = this.spec
            this.spec = WorkSpec(
                id = newId.toString(),
                state = old.state,
                workerClassName = old.workerClassName,
                inputMergerClassName = old.inputMergerClassName,
                input = Data(old.input),
                output = Data(old.output),
                initialDelay = old.initialDelay,
                intervalDuration = old.intervalDuration,
                flexDuration = old.flexDuration,
                constraints = Constraints(old.constraints),
                runAttemptCount = old.runAttemptCount,
                backoffPolicy = old.backoffPolicy,
                backoffDelayDuration = old.backoffDelayDuration,
                lastEnqueueTime = old.lastEnqueueTime,
                minimumRetentionDuration = old.minimumRetentionDuration,
                scheduleRequestedAt = old.scheduleRequestedAt,
                expedited = old.expedited,
                outOfQuotaPolicy = old.outOfQuotaPolicy,
                periodCount = old.periodCount,
                nextScheduleTimeOverride = old.nextScheduleTimeOverride,
                nextScheduleTimeOverrideGeneration = old.nextScheduleTimeOverrideGeneration,
                stopReason = old.stopReason,
                traceTag = old.traceTag,
                backOffOnSystemInterruptions = old.backOffOnSystemInterruptions
            )
            return workRequest as W
        }
    }
}
