/*
 * Builds a camera pipeline by wrapping a graph in a CameraPipeline; the graph is made from a
 * builder and a config source over the config's camera context.
 */
package unnamed

import android.os.Trace

class CameraPipeModule {

    companion object {
        @JvmField
        val sharedPool: ReferenceCounter = AtomicFactory.atomic(0)

        /**
         * Builds a [CameraPipeline] from [config]; the graph setup runs inside a "CameraPipe" trace section.
         */
        @JvmStatic
        fun createCameraPipeline(config: CameraPipeConfig): CameraPipeline {
            val graph = try {
                Trace.beginSection("CameraPipe")
                val graphBuilder = CameraGraphBuilder(config)
                val graphConfigHelper = CameraConfigSource(config.cameraContext)
                CameraGraph(graphBuilder, graphConfigHelper)
            } finally {
                Trace.endSection()
            }
            return CameraPipeline(graph)
        }
    }
}
