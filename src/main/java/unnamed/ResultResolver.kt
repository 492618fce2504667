/*
 * Resolves a text value or an image key into the adapter's result type.
 */
package unnamed

internal interface ResultResolver {
    fun <TAdapter> resolveText(value: String, adapter: LoadUseCaseInfoJob<TAdapter>): TAdapter
    fun <TAdapter> resolveImage(imageKey: String, adapter: ImageSource<TAdapter>): TAdapter
}
