/*
 * Functional interface for a no-argument action that may throw JSONException.
 */
package unnamed;

import org.json.JSONException;

@FunctionalInterface
public interface JsonAction {
    void perform() throws JSONException;
}
