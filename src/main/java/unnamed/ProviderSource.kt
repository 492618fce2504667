/*
 * Declares a source that exposes one read-only UiState property, provider.
 */
package unnamed

interface ProviderSource {

    val provider: UiState

}
