/*
 * View state whose uiState stays null until something assigns it.
 */
package unnamed

class ProjectViewState : BaseViewState() {
    var uiState: ProjectUiState? = null
}
