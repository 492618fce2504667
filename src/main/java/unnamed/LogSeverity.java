/*
 * Log severity levels, each with a number, written to JSON as the lowercase name and read back by
 * uppercasing.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public enum LogSeverity implements JsonSerializable {
    /**
     * The numbers rise in steps of 4 from 1 to 21.
     */
    TRACE(1),
    DEBUG(5),
    INFO(9),
    WARN(13),
    ERROR(17),
    FATAL(21);

    private final int severityNumber;

    public static final class LogSeveritySerializer implements ThrowingFunction {
        @Override
        public final Object apply(JsonStreamReader jsonStreamReader, ILogger iLogger) throws Exception {
            // Uppercasing with Locale.ROOT maps "error" back to ERROR in any default locale; a
            // name with no matching constant makes valueOf throw IllegalArgumentException.
            return LogSeverity.valueOf(jsonStreamReader.nextStringValue().toUpperCase(Locale.ROOT));
        }
    }

    LogSeverity(int severityNumber) {
        this.severityNumber = severityNumber;
    }

    public int getSeverityNumber() {
        return this.severityNumber;
    }

    @Override
    public void serialize(LogSink logSink, ILogger iLogger) throws IOException {
        // Locale.ROOT keeps the written form the same on every device locale.
        String lowerCase = name().toLowerCase(Locale.ROOT);
        ((LoggerAdapter) logSink).writeString(lowerCase);
    }
}
