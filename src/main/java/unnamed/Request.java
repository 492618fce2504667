/*
 * Defines the lifecycle operations and status queries a request object must support, including
 * comparison with another request.
 */
package unnamed;

public interface Request {
    void clear();
    boolean isEquivalentTo(Request other);
    boolean isComplete();
    boolean recycle();
    boolean isResourceSet();
    boolean isRunning();
    void begin();
    void pause();
}
