/*
 * Callback that receives an ActivityLauncher once a consent form has loaded.
 */
package unnamed;

public interface ConsentFormLoadListener {
    void onConsentFormLoadSuccess(ActivityLauncher activityLauncher);
}
