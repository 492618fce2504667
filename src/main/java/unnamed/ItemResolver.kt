/*
 * Declares how system id records are submitted, listed, looked up by work spec id and generation,
 * and removed; bindItem just splits a generational id into the two resolve arguments.
 */
package unnamed

internal interface ItemResolver {
    fun submit(info: SystemIdInfo)

    fun bindItem(id: WorkGenerationalId): SystemIdInfo? = resolve(id.generation, id.workSpecId)

    fun names(): List<String>

    fun resolve(generation: Int, workSpecId: String): SystemIdInfo?

    fun remove(workSpecId: String)
}
