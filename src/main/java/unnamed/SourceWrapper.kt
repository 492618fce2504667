/*
 * Holds a PublicCollectionsService and presents it as a SourceProvider.
 */
package unnamed

internal class SourceWrapper(
  val source: PublicCollectionsService,
) : SourceProvider
