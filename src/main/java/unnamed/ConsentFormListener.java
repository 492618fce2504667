package unnamed;

/**
 * Callback for a consent form that failed to load, given the session.
 */
public interface ConsentFormListener {
    void onConsentFormLoadFailure(Session session);
}
