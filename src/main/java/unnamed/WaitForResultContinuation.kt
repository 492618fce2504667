package unnamed

/**
 * Calls listener.c.p2 first, then registers the listener with the pipeline's f_3.
 */
suspend fun WaitForResultContinuation(listener: v2a, pipeline: CapturePipelineImpl) {
    listener.c.p2()
    pipeline.f_3.c(listener)
}
