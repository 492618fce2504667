/*
 * Turns a consent flow result into a boolean for the handler. A non-null session always gives
 * false; with no session, the handler gets whether the current consent status equals 3.
 */
package unnamed;

public final class ConsentCallback implements ConsentFlow.Callback2 {
    public final ConsentManager owner;
    public final MainActivityHandler onResult;

    public ConsentCallback(ConsentManager consentInfoManager, MainActivityHandler mainActivityHandler) {
        this.owner = consentInfoManager;
        this.onResult = mainActivityHandler;
    }

    @Override // unnamed.ConsentFlow.Callback2
    public final void onResult(Session session) {
        if (session == null) {
            this.onResult.invoke(Boolean.valueOf(this.owner.getConsentInformation().getConsentStatus() == 3));
        } else {
            this.onResult.invoke(Boolean.FALSE);
        }
    }
}
