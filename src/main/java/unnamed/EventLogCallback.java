/*
 * Response callback that passes the response to EventLogger.onResponse, together with the
 * settings, request, payload and record captured at construction. It does nothing while CrashGuard
 * lists EventLogger as crashing. Any Throwable from the call goes to CrashGuard.report instead of
 * propagating.
 */
package unnamed;

public final class EventLogCallback implements com.facebook.f.b {
   public final LoggingSettings settings;
   public final com.facebook.f request;
   public final EventPayload payload;
   public final EventRecord record;

   public EventLogCallback(
      LoggingSettings advertiserTrackingStatus,
      com.facebook.f request,
      EventPayload payload,
      EventRecord record
   ) {
      this.settings = advertiserTrackingStatus;
      this.request = request;
      this.payload = payload;
      this.record = record;
   }

   @Override
   public final void a(com.facebook.j response) {
      LoggingSettings settings = this.settings;
      com.facebook.f request = this.request;
      EventPayload payload = this.payload;
      EventRecord record = this.record;
      if (CrashGuard.crashingClasses.contains(EventLogger.class)) {
         return;
      }
      try {
         EventLogger.onResponse(settings, request, response, payload, record);
      } catch (Throwable e) {
         CrashGuard.report(EventLogger.class, e);
      }
   }
}
