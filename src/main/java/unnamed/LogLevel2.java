/*
 * Log severity levels that serialize as their lowercase name and are read back by upper-casing the
 * JSON string, so "warning" maps to WARNING.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public enum LogLevel2 implements JsonSerializable {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    FATAL;

    public static final class LogLevelDeserializer implements ThrowingFunction {
        @Override // unnamed.ThrowingFunction
        public final Object apply(JsonStreamReader jsonStreamReader, ILogger iLogger) throws Exception {
            // Locale.ROOT keeps the case mapping independent of the device locale; a name that is
            // not a constant makes valueOf throw IllegalArgumentException.
            return LogLevel2.valueOf(jsonStreamReader.nextStringValue().toUpperCase(Locale.ROOT));
        }
    }

    @Override // unnamed.JsonSerializable
    public void serialize(LogSink logSink, ILogger iLogger) throws IOException {
        ((LoggerAdapter) logSink).writeString(name().toLowerCase(Locale.ROOT));
    }
}
