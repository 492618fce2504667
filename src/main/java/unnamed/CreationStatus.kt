package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Status of a creation: the job's progress (queued .. finished, failed) and the review status a
 * project member sets with the default status tags (no status .. rejected).
 */
enum class CreationStatus : Parcelable {
    QUEUED, PREPARING, STARTED, FINISHED, COMPLETED, FAILED,
    NO_STATUS, NEEDS_REVIEW, IN_PROGRESS, APPROVED, REJECTED;

    /** The default tag's name for this status, lowercase with single spaces ("needs review"). */
    fun tagName(): String = name.lowercase().replace('_', ' ')

    /** The value the API uses for this status ("needs_review"). */
    fun apiValue(): String = name.lowercase()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        /** The review statuses, in the order the status chips show them. */
        val reviewStatuses = listOf(NO_STATUS, NEEDS_REVIEW, IN_PROGRESS, APPROVED, REJECTED)

        /** The status whose tag name or api value is [name] once trimmed, lowercased and its spaces collapsed; else NO_STATUS. */
        @JvmStatic
        fun apiValueOf(name: String?): CreationStatus {
            val key = name?.trim()?.lowercase()?.replace("\\s+".toRegex(), " ") ?: return NO_STATUS
            return entries.firstOrNull { it.tagName() == key || it.apiValue() == key } ?: NO_STATUS
        }

        /** The review status carried by the first of [tags] (tag names) that names one; NO_STATUS when none does. */
        @JvmStatic
        fun fromTags(tags: Collection<String>?): CreationStatus =
            tags.orEmpty().map { apiValueOf(it) }.firstOrNull { it != NO_STATUS } ?: NO_STATUS

        @JvmField
        val CREATOR: Parcelable.Creator<CreationStatus> = object : Parcelable.Creator<CreationStatus> {
            override fun createFromParcel(parcel: Parcel): CreationStatus = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<CreationStatus?> = arrayOfNulls(size)
        }
    }
}

/** The job status the API sends ("queued", "processing", "completed", "failed"...) as a CreationStatus. */
fun String?.toCreationStatus(): CreationStatus = when (this?.lowercase()) {
    "queued", "pending" -> CreationStatus.QUEUED
    "preparing" -> CreationStatus.PREPARING
    "started", "processing", "in_progress" -> CreationStatus.STARTED
    "failed", "error" -> CreationStatus.FAILED
    "completed" -> CreationStatus.COMPLETED
    else -> CreationStatus.FINISHED
}
