/*
 * Single-method callback that receives an Exception; each implementer decides how to handle it.
 */
package unnamed;

public interface ExceptionCallback {
    void callback(Exception exc);
}
