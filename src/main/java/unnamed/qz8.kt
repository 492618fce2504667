package unnamed

import java.util.UUID

/**
 * Binds jge's id, work spec and tag set to this concrete type.
 */
class qz8 internal constructor(
    id: UUID,
    workSpec: lge,
    tags: Set<String>
) : jge(id, workSpec, tags) {

    /**
     * Gives jge.a this builder and qz8 as its type arguments.
     */
    internal class a(
        workerClass: Class<*>
    ) : jge.a<qz8.a, qz8>(workerClass)
}
