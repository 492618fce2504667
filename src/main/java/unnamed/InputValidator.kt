package unnamed

/** Whether a workflow app input's value lets the app run. */
object InputValidator {

    /**
     * An optional input is always valid; a required one needs a value: non-blank text, a media
     * reference, or at least one item or selection. Numbers and toggles always count as set.
     */
    fun isValid(input: WorkflowInput, value: SearchFilterValue): Boolean {
        if (!input.required) return true
        return when (value) {
            is SearchFilterValue.Text -> value.value.isNotBlank()
            is SearchFilterValue.Media -> true
            is SearchFilterValue.Items -> value.items.isNotEmpty()
            is SearchFilterValue.Selection -> value.selectedIds.isNotEmpty()
            is SearchFilterValue.Numeric, is SearchFilterValue.Toggle -> true
            SearchFilterValue.Empty -> false
        }
    }
}
