/*
 * Offers two debugging string helpers: a spaced hex dump of a ByteBuffer's remaining bytes, and a
 * formatter that turns a microsecond count into hours, minutes, seconds and milliseconds.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DebugFormat {

    public static String toHexString(final ByteBuffer buffer) {
        if(buffer == null) {
            return "null";
        }

        // The position is restored in finally, so the dump leaves the caller's read position where
        // it was even if formatting throws.
        final var position = buffer.position();
        try {
            final var length = buffer.remaining();
            final var bytes = new byte[length];
            buffer.get(bytes);

            final var sb = new StringBuilder();
            for(var i = 0; i < length; i++) {
                // Each byte prints as two uppercase hex digits and a space, and trim removes the
                // last space. For example, 0x0A and 0xFF give "0A FF", and an empty buffer gives
                // "".
                sb.append(String.format("%02X ", bytes[i]));
            }
            return sb.toString().trim();
        } finally {
            ((Buffer) buffer).position(position);
        }
    }

    // Input is in microseconds
    public static String formatDuration(final long durationUs) {
        // For example, 3,723,456,000 µs becomes 3,723,456 ms, which is 1 h, 2 min, 3 s and 456 ms,
        // printed as "01:02:03.456". Sub-millisecond remainders are truncated.
        final var hours = (durationUs / 1000L / 3600000L);
        final var minutes = (((durationUs / 1000L) - TimeUnit.HOURS.toMillis(hours)) / 60000L);
        final var seconds = ((((durationUs / 1000L) - TimeUnit.HOURS.toMillis(hours)) - TimeUnit.MINUTES.toMillis(
                minutes)) / 1000L);
        final var milliseconds = (((durationUs / 1000L) - TimeUnit.HOURS.toMillis(hours)) - TimeUnit.MINUTES.toMillis(
                minutes)) - TimeUnit.SECONDS.toMillis(seconds);

        return String.format(Locale.US, "%02d:%02d:%02d.%03d", hours, minutes, seconds, milliseconds);
    }
}
