package unnamed;

/**
 * Single-method callback that receives a CaptureResult.
 */
public interface Callback5 {
    void accept(CaptureResult result);
}
