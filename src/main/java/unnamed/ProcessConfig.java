/*
 * Declares a shared static HashMap named entries, created empty when the class loads; nothing in
 * this class adds entries to it.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class ProcessConfig {

    public static final HashMap entries = new HashMap();

    static {
        new HashSet(Arrays.asList(new String[]{"native", "unity"}));
        int uid = android.os.Process.myUid();
        int pid = android.os.Process.myPid();
        ("UID: [" + uid + "]  PID: [" + pid + "] ").concat("PlayCoreVersion");
    }
}
