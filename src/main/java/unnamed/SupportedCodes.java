/*
 * Fixed-size list of the integer codes 1, 2, 3 and 7.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class SupportedCodes {

    public static final List<Integer> SUPPORTED_CODES = Arrays.asList(new Integer[]{1, 2, 3, 7});

}
