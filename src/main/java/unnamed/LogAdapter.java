/*
 * Forwards log calls to an EventLogger, putting the message first, the level second and null
 * third.
 */
package unnamed;

public final class LogAdapter implements LogSink {
   public final EventLogger logger;

   public LogAdapter(EventLogger logger) {
      this.logger = logger;
   }

   @Override
   public final void log(Object level, String message) {
      this.logger.log(message, level, null);
   }
}
