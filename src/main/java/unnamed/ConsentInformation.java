package unnamed;

import android.app.Activity;
import com.google.android.ump.ConsentRequestParameters;

/**
 * Consent information for the current user.
 */
public interface ConsentInformation {

    /**
     * Asynchronously requests a consent information update.
     *
     * @param activity           the calling activity.
     * @param params             parameters for the consent info update.
     * @param successListener    notified on success.
     * @param failureListener    notified on failure.
     */
    public void requestConsentInfoUpdate(
            Activity activity,
            ConsentRequestParameters params,
            ConsentInfoSuccessListener successListener,
            ConsentInfoFailureListener failureListener);

    /**
     * The possible statuses.
     */
    public enum ConsentStatus {
        /**
         * getConsentStatus returns an int, not one of these constants, so callers cannot switch on
         * this enum directly.
         */
        UNKNOWN,

        NOT_REQUIRED,

        REQUIRED,
    }

    /**
     * Returns the consent status for this user.
     *
     * @return Returns the consent status.
     */
    public int getConsentStatus();

    /**
     * Returns whether a consent form is available.
     *
     * @return Returns true if a consent form is available to be presented.
     */
    public boolean isConsentFormAvailable();

    /**
     * Supplied as successListener to requestConsentInfoUpdate.
     */
    public interface ConsentInfoSuccessListener {

        /**
         * Called when the consent information was updated successfully.
         */
        void onConsentInfoUpdateSuccess();
    }

    /**
     * Supplied as failureListener to requestConsentInfoUpdate; the error arrives as a Session.
     */
    public interface ConsentInfoFailureListener {

        /**
         * Called when the consent information failed to update.
         *
         * @param formError an error describing why consent info failed to update
         */
        void onConsentInfoUpdateFailure(Session formError);
    }
}
