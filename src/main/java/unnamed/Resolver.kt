/*
 * Declares a check of whether a work spec is accepted, and a build step from constraints.
 */
package unnamed

interface Resolver {
    fun accepts(spec: WorkSpec): Boolean
    fun resolve(constraints: ConstraintsRecord): CallbackFlowBuilder
}
