/*
 * Single-method contract that hands a ShareMediaSheet to an implementation as its data callback.
 */
package unnamed;

public interface DataCallbackRegistrar {
    void setDataCallback(ShareMediaSheet shareSheet);
}
