/*
 * Class loading runs a static block whose only lasting effect is creating the empty map held in
 * the public instances field. The block also builds two string sets and one string, none of which
 * is stored.
 */
package unnamed;

import android.os.Process;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class ChannelConfig {
    /**
     * Created once when the class loads and shared by every caller; HashMap is not synchronized,
     * so concurrent writers need their own locking.
     */
    public static final HashMap instances;

    static {
        String[] acceptedWrenchApps = {"app_update", "review"};
        new HashSet(Arrays.asList(acceptedWrenchApps));
        String[] acceptedWrenchVirtualFiles = {"native", "unity"};
        new HashSet(Arrays.asList(acceptedWrenchVirtualFiles));
        instances = new HashMap();
        ("UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] ").concat("PlayCoreVersion");
    }
}
