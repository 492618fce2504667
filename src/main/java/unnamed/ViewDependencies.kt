/*
 * Bundles a processing source with an optional uploader and an optional tracker.
 */
package unnamed

class ViewDependencies(
    val first: ProcessingDataSource,
    val second: CreationUploader?,
    val third: ViewTracker?,
)
