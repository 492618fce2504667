/*
 * A credential provider contract. It adds and removes listeners, fetches or clears credentials as
 * Tasks, and reports from handleResult a boolean outcome for a given result.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import androidx.activity.result.ActivityResultLauncher;

public interface ProviderCallbacks {
    void addListener(EventListener eventListener);

    Task<Void> clearCredentials();

    Task<Attributes> getCredentialTask();

    boolean handleResult(Attributes attributes, ActivityResultLauncher activityResultLauncher, CredentialOptions credentialOptions);

    void removeListener(EventListener eventListener);
}
