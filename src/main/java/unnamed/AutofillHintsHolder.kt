/*
 * Builds autofill hint values through AutofillHintFactory.wrapString when the companion object is
 * first initialized. Property initializers and init blocks run in the order they are written, so
 * every wrapString call runs once, in the sequence shown. Only PASSWORD, EMAIL_ADDRESS and
 * PHONE_NUMBER are kept as StringSetHolder values for callers. The remaining hints are passed to
 * the factory purely for any effect the call has.
 */
package unnamed

public interface AutofillHintsHolder {
    public companion object AutofillHints {
        // Results are not kept.
        init {
            AutofillHintFactory.wrapString("username")
        }

        /**
         * Stored so callers can reuse the same holder instead of wrapping the string again.
         */
        public val PASSWORD: StringSetHolder = AutofillHintFactory.wrapString("password")

        public val EMAIL_ADDRESS: StringSetHolder = AutofillHintFactory.wrapString("emailAddress")

        // Results are not kept.
        init {
            AutofillHintFactory.wrapString("newUsername")
            AutofillHintFactory.wrapString("newPassword")
            AutofillHintFactory.wrapString("postalAddress")
            AutofillHintFactory.wrapString("postalCode")
            AutofillHintFactory.wrapString("creditCardNumber")
            AutofillHintFactory.wrapString("creditCardSecurityCode")
            AutofillHintFactory.wrapString("creditCardExpirationDate")
            AutofillHintFactory.wrapString("creditCardExpirationMonth")
            AutofillHintFactory.wrapString("creditCardExpirationYear")
            AutofillHintFactory.wrapString("creditCardExpirationDay")
            AutofillHintFactory.wrapString("addressCountry")
            AutofillHintFactory.wrapString("addressRegion")
            AutofillHintFactory.wrapString("addressLocality")
            AutofillHintFactory.wrapString("streetAddress")
            AutofillHintFactory.wrapString("extendedAddress")
            AutofillHintFactory.wrapString("extendedPostalCode")
            AutofillHintFactory.wrapString("personName")
            AutofillHintFactory.wrapString("personGivenName")
            AutofillHintFactory.wrapString("personFamilyName")
            AutofillHintFactory.wrapString("personMiddleName")
            AutofillHintFactory.wrapString("personMiddleInitial")
            AutofillHintFactory.wrapString("personNamePrefix")
            AutofillHintFactory.wrapString("personNameSuffix")
        }

        /**
         * Initialized between the two groups of discarded calls, so it is created after the
         * address and name hints.
         */
        public val PHONE_NUMBER: StringSetHolder = AutofillHintFactory.wrapString("phoneNumber")

        // Results are not kept.
        init {
            AutofillHintFactory.wrapString("phoneNumberDevice")
            AutofillHintFactory.wrapString("phoneCountryCode")
            AutofillHintFactory.wrapString("phoneNational")
            AutofillHintFactory.wrapString("gender")
            AutofillHintFactory.wrapString("birthDateFull")
            AutofillHintFactory.wrapString("birthDateDay")
            AutofillHintFactory.wrapString("birthDateMonth")
            AutofillHintFactory.wrapString("birthDateYear")
            AutofillHintFactory.wrapString("smsOTPCode")
        }
    }
}
