/*
 * Holds a workflow app's credit total, estimate and support flags, executability and items.
 */
package unnamed

data class WorkflowAppCost(
    val totalCredits: Int,
    val hasEstimates: Boolean,
    val hasUnsupported: Boolean,
    val canExecute: Boolean,
    val items: ArrayList<*>
)
