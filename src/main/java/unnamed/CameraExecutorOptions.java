/*
 * Config interface exposing a typed option key under which an I/O Executor is stored.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface CameraExecutorOptions extends androidx.camera.core.impl.s {
    androidx.camera.core.impl.c OPTION_IO_EXECUTOR = androidx.camera.core.impl.i.a.a(Executor.class, "camerax.core.io.ioExecutor");
}
