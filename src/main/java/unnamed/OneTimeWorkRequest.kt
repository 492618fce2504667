package unnamed

import java.util.UUID

/**
 * Binds jge's id, work spec and tag set to this concrete type.
 */
class OneTimeWorkRequest internal constructor(
    id: UUID,
    workSpec: lge,
    tags: Set<String>
) : jge(id, workSpec, tags) {

    /**
     * Gives jge.a this builder and OneTimeWorkRequest as its type arguments.
     */
    internal class Builder(
        workerClass: Class<*>
    ) : jge.a<OneTimeWorkRequest.Builder, OneTimeWorkRequest>(workerClass)
}
