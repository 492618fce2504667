/*
 * Static lookup tables that map the review-flow error codes -1, -2 and -100 to a symbolic name and
 * an advice message; both are filled once when the class loads.
 */
package unnamed;

import java.util.HashMap;

public final class ReviewErrorCodes {
    /**
     * Keys are boxed Integers, and a lookup with any code not listed here returns null.
     */
    public static final HashMap nameByCode;
    public static final HashMap messageByCode;

    static {
        HashMap map = new HashMap();
        messageByCode = map;
        map.put(-1, "The Play Store app is either not installed or not the official version.");
        messageByCode.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        messageByCode.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");

        HashMap map2 = new HashMap();
        nameByCode = map2;
        map2.put(-1, "PLAY_STORE_NOT_FOUND");
        nameByCode.put(-2, "INVALID_REQUEST");
        nameByCode.put(-100, "INTERNAL_ERROR");
    }
}
