/*
 * Holds one static TagLogger shared by every user of this class.
 */
package unnamed;

public final class VerificationLogger {
    public static final TagLogger log = new TagLogger("PhoneskyVerificationUtils");
}
