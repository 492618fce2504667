/*
 * Callback interface that receives an Android Bundle together with a string key.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback {
    public void handleBundle(Bundle bundle, String key);
}
