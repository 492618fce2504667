/*
 * Holds one shared gzd logger tagged "PhoneskyVerificationUtils" for static use.
 */
package unnamed;

public final class PhoneskyVerificationLogs {
    public static final gzd logger = new gzd("PhoneskyVerificationUtils");
}
