/*
 * Groups a required FeatureApi with an optional uploader and an optional dispatcher.
 */
package unnamed

class ServiceBundle2(
    val first: FeatureApi,
    val second: CreationUploader?,
    val third: CoroutineDispatcherBase?,
)
