/*
 * Formats microsecond durations as clock strings and byte buffers as spaced hex for debug output.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DebugFormatUtils {
    public static String formatDuration(long timeUs) {
        // Microseconds are truncated to whole milliseconds and then split into fields. For
        // example, 3723004000 gives 3723004 ms, which is 1 h, 2 min, 3 s and 4 ms, printed as
        // "01:02:03.004". Hours are not capped at 24.
        long timeMs = timeUs / 1000L;
        long hours = timeMs / 3600000L;
        long minutes = (timeMs - TimeUnit.HOURS.toMillis(hours)) / 60000L;
        long seconds = (timeMs - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes)) / 1000L;
        long millis = timeMs - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes) - TimeUnit.SECONDS.toMillis(seconds);
        return String.format(Locale.US, "%02d:%02d:%02d.%03d", hours, minutes, seconds, millis);
    }

    public static String toHexString(ByteBuffer buffer) {
        if (buffer == null) {
            return "null";
        }
        // get advances the position, so the saved position is restored on success and on any
        // throw; the limit is not touched.
        int position = buffer.position();
        try {
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // A negative byte prints in unsigned form, so -1 shows as FF. trim drops the last
                // space, and an empty buffer yields "".
                sb.append(String.format("%02X ", Byte.valueOf(b)));
            }
            String hex = sb.toString().trim();
            buffer.position(position);
            return hex;
        } catch (Throwable th) {
            buffer.position(position);
            throw th;
        }
    }
}
