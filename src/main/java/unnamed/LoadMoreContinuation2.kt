/*
 * Loads one page of groups for the organization using the current query and page, then updates the
 * filter settings state. On success, the loaded value goes to PageStateTransform. On failure,
 * StateTransform is applied and the error is shown with the table-loading message.
 */
package unnamed

import com.daltarel.freepik.R

class LoadMoreContinuation2(
    private val filterSettings: FilterSettings,
    private val access: FeatureResult,
    private val current: FilterSettings.FilterState
) {
    suspend operator fun invoke() {
        when (
            val loadResult = filterSettings.repository
                .getGroups(
                    access.organizationId,
                    current.query,
                    current.page
                )
        ) {
            is Outcome.Success -> {
                filterSettings.updateState(PageStateTransform(loadResult.value, 1.toByte()))
            }

            is Outcome.Failure -> {
                filterSettings.updateState(StateTransform(22.toByte()))
                filterSettings.showError(
                    loadResult.value, R.string.organization_error_loading_table)
            }
        }
    }
}
