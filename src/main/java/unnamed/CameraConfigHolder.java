/*
 * Holds one shared DefaultCameraConfigProvider instance, built once when the class loads, that
 * implements the camera config interface and keeps a ConverterHolder wrapper.
 */
package unnamed;

public final class CameraConfigHolder {

    public static final DefaultCameraConfigProvider defaultProvider = new DefaultCameraConfigProvider();

    public static final class DefaultCameraConfigProvider implements androidx.camera.core.impl.f {

        public final ConverterHolder wrapper = new ConverterHolder(new Object());

        @Override
        public final androidx.camera.core.impl.i k() {
            return androidx.camera.core.impl.q.Q;
        }
    }
}
