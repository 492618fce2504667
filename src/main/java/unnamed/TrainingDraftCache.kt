package unnamed

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Training data of the create flows: the training limits, and the drafts kept under a key until the
 * fine-tuning screen takes them (CreateProductViewModel navigates with that key).
 */
class TrainingDraftCache(val trainingRepository: TrainingRepository) {
    private val drafts = ConcurrentHashMap<String, Pair<Any, CreateSubject>>()

    /** Stores the draft and gives its key. */
    fun cacheTrainingDraft(draft: Any, subject: CreateSubject): String? {
        val key = UUID.randomUUID().toString()
        drafts[key] = draft to subject
        return key
    }
}
