/*
 * Immutable form state keyed by field id; putValue returns a copy with one field added or
 * replaced, leaving the original map untouched.
 */
package unnamed

data class WorkflowAppFormState(
    val appSqid: String,
    val values: Map<String, SearchFilterValue>,
    val smartPromptEnabled: Boolean = false,
) {

    /**
     * An unset field reads as Empty, never null.
     */
    fun getValue(fieldId: String): SearchFilterValue = values[fieldId] ?: SearchFilterValue.Empty

    fun putValue(fieldId: String, value: SearchFilterValue): WorkflowAppFormState =
        copy(values = values + (fieldId to value))
}
