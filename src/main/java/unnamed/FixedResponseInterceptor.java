/*
 * SessionFactory that ignores the spec and returns the same CameraSession instance it was built
 * with on every call.
 */
package unnamed;

public final class FixedResponseInterceptor implements SessionFactory {

    public final CameraSession response;

    public FixedResponseInterceptor(CameraSession response) {
        this.response = response;
    }

    @Override
    public CameraSession resolve(CameraSessionSpec chain) {
        return response;
    }
}
