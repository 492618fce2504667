package unnamed

private typealias UseBlock = suspend (ResourceWrapper) -> Any?

public class ResourceUseHelper {

  private val factory = ResourceLock()

  // Waits for the shared lock and hands out a wrapper that frees it on release.
  public suspend fun acquire(): ResourceWrapper {
    factory.lock()
    return ResourceWrapper(factory)
  }

  public suspend fun useResource(
    resource: ResourceWrapper,
    block: UseBlock,
  ): Any? {
    // Release runs in finally, so it happens even when the block throws or is cancelled.
    return try {
      block(resource)
    } finally {
      resource.release()
    }
  }
}
