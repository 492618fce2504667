/*
 * Holds one public static Logger2 with a fixed tag for shared use.
 */
package unnamed;

public final class VerificationUtils {

    public static final Logger2 LOGGER = new Logger2("PhoneskyVerificationUtils");
}
