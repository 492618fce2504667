/*
 * Holds the shared fields of a Sentry event, with code that writes them to JSON and reads them
 * back. Serializer.writeFields emits each set field under its wire name. Deserializer.readField
 * assigns one named field from the stream and returns false for names it does not know, so a
 * caller can handle them itself. The tag setters keep tags as a HashMap owned by the event.
 */
package unnamed;

import io.sentry.exception.ExceptionMechanismException;
import io.sentry.protocol.Contexts;
import io.sentry.protocol.DebugMeta;
import io.sentry.protocol.Request;
import io.sentry.protocol.SdkVersion;
import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SentryBaseEvent {
    public DebugMeta debugMeta;
    public List<Breadcrumb> breadcrumbs = null;
    public AbstractMap extra = null;
    public String platform = null;
    public AbstractMap tags = null;
    public String release = null;
    public String environment = null;
    public String serverName = null;
    public SdkVersion sdk = null;
    public User user = null;
    public String dist = null;
    /**
     * Transient, so Java serialization skips it, and writeFields never emits it either.
     */
    public transient Throwable throwable;
    /**
     * Final and created with the event, so it is always present and always written; the reader
     * passes parsed data into it instead of replacing it.
     */
    public final Contexts contexts = new Contexts();
    public Request request = null;
    /**
     * The no-argument constructor assigns a new SentryId. The other constructor can leave the id
     * null, and a null id is then left out of the JSON.
     */
    public SentryId eventId;

    public SentryBaseEvent() {
        this(new SentryId());
    }

    public SentryBaseEvent(SentryId sentryId) {
        this.eventId = sentryId;
    }

    /**
     * For an ExceptionMechanismException, the result of its c() is returned in place of the
     * wrapper; any other throwable, and null, comes back unchanged.
     */
    public Throwable getUnwrappedThrowable() {
        Throwable th = this.throwable;
        return th instanceof ExceptionMechanismException ? ((ExceptionMechanismException) th).c() : th;
    }

    public void setTag(String str, String str2) {
        // The map is created before the key check, so even a null key leaves tags non-null but
        // empty.
        if (this.tags == null) {
            this.tags = new HashMap();
        }
        if (str == null) {
            return;
        }
        // A null value removes the key: setTag("a", "x") followed by setTag("a", null) leaves no
        // tag "a".
        if (str2 == null) {
            this.tags.remove(str);
        } else {
            this.tags.put(str, str2);
        }
    }

    public void setTags(Map<String, String> map) {
        // Because this is a copy, later changes to the caller's map do not reach the event; a null
        // map clears tags entirely.
        this.tags = map != null ? new HashMap(map) : null;
    }

    public static final class Serializer {
        public static void writeFields(SentryBaseEvent sentryBaseEvent, LoggerAdapter loggerAdapter, ILogger iLogger) throws IOException {
            // Fields are written in a fixed order, each preceded by its name; optional ones are
            // skipped when null.
            if (sentryBaseEvent.eventId != null) {
                loggerAdapter.name("event_id");
                loggerAdapter.writeWithAdapter(iLogger, sentryBaseEvent.eventId);
            }
            // contexts has no null check because the field is final and set at construction.
            loggerAdapter.name("contexts");
            loggerAdapter.writeWithAdapter(iLogger, sentryBaseEvent.contexts);
            if (sentryBaseEvent.sdk != null) {
                loggerAdapter.name("sdk");
                loggerAdapter.writeWithAdapter(iLogger, sentryBaseEvent.sdk);
            }
            if (sentryBaseEvent.request != null) {
                loggerAdapter.name("request");
                loggerAdapter.writeWithAdapter(iLogger, sentryBaseEvent.request);
            }
            // Empty tags, like empty breadcrumbs and extra below, are omitted, so an event read
            // back has null there instead of an empty map.
            if (sentryBaseEvent.tags != null && !sentryBaseEvent.tags.isEmpty()) {
                loggerAdapter.name("tags");
                loggerAdapter.writeWithAdapter(iLogger, sentryBaseEvent.tags);
            }
            // Plain strings go through writeString; structured values use writeWithAdapter with
            // the logger.
            if (sentryBaseEvent.release != null) {
                loggerAdapter.name("release");
                loggerAdapter.writeString(sentryBaseEvent.release);
            }
            if (sentryBaseEvent.environment != null) {
                loggerAdapter.name("environment");
                loggerAdapter.writeString(sentryBaseEvent.environment);
            }
            if (sentryBaseEvent.platform != null) {
                loggerAdapter.name("platform");
                loggerAdapter.writeString(sentryBaseEvent.platform);
            }
            if (sentryBaseEvent.user != null) {
                loggerAdapter.name("user");
                loggerAdapter.writeWithAdapter(iLogger, sentryBaseEvent.user);
            }
            if (sentryBaseEvent.serverName != null) {
                loggerAdapter.name("server_name");
                loggerAdapter.writeString(sentryBaseEvent.serverName);
            }
            if (sentryBaseEvent.dist != null) {
                loggerAdapter.name("dist");
                loggerAdapter.writeString(sentryBaseEvent.dist);
            }
            if (sentryBaseEvent.breadcrumbs != null && !sentryBaseEvent.breadcrumbs.isEmpty()) {
                loggerAdapter.name("breadcrumbs");
                loggerAdapter.writeWithAdapter(iLogger, sentryBaseEvent.breadcrumbs);
            }
            if (sentryBaseEvent.debugMeta != null) {
                loggerAdapter.name("debug_meta");
                loggerAdapter.writeWithAdapter(iLogger, sentryBaseEvent.debugMeta);
            }
            if (sentryBaseEvent.extra != null && !sentryBaseEvent.extra.isEmpty()) {
                loggerAdapter.name("extra");
                loggerAdapter.writeWithAdapter(iLogger, sentryBaseEvent.extra);
            }
        }
    }

    public static final class Deserializer {
        public static boolean readField(SentryBaseEvent sentryBaseEvent, String str, JsonStreamReader jsonStreamReader, ILogger iLogger) throws Exception {
            // A null field name makes this switch throw a NullPointerException.
            switch (str) {
                case "debug_meta":
                    sentryBaseEvent.debugMeta = jsonStreamReader.readValue(iLogger, new DebugMeta.Deserializer());
                    return true;
                case "user":
                    sentryBaseEvent.user = jsonStreamReader.readValue(iLogger, new User.Deserializer());
                    return true;
                case "extra":
                    // Extra and tags are read as a generic object and passed through
                    // io.sentry.util.b.a before assignment.
                    sentryBaseEvent.extra = io.sentry.util.b.a((Map) jsonStreamReader.readObject());
                    return true;
                case "event_id":
                    sentryBaseEvent.eventId = jsonStreamReader.readValue(iLogger, new SentryId.Deserializer());
                    return true;
                case "server_name":
                    sentryBaseEvent.serverName = jsonStreamReader.nextString();
                    return true;
                // contexts cannot be reassigned, so the parsed Contexts is handed to the existing
                // instance's n().
                case "contexts":
                    Contexts deserializedContexts = Contexts.a.b(jsonStreamReader, iLogger);
                    sentryBaseEvent.contexts.n(deserializedContexts);
                    return true;
                case "environment":
                    sentryBaseEvent.environment = jsonStreamReader.nextString();
                    return true;
                case "sdk":
                    sentryBaseEvent.sdk = jsonStreamReader.readValue(iLogger, new SdkVersion.Deserializer());
                    return true;
                case "dist":
                    sentryBaseEvent.dist = jsonStreamReader.nextString();
                    return true;
                case "platform":
                    sentryBaseEvent.platform = jsonStreamReader.nextString();
                    return true;
                case "breadcrumbs":
                    sentryBaseEvent.breadcrumbs = jsonStreamReader.readList(iLogger, new Breadcrumb.Deserializer());
                    return true;
                case "tags":
                    sentryBaseEvent.tags = io.sentry.util.b.a((Map) jsonStreamReader.readObject());
                    return true;
                case "release":
                    sentryBaseEvent.release = jsonStreamReader.nextString();
                    return true;
                case "request":
                    sentryBaseEvent.request = jsonStreamReader.readValue(iLogger, new Request.Deserializer());
                    return true;
                // Returning false tells the caller that the name is not a base field and that its
                // stream value is still unread.
                default:
                    return false;
            }
        }
    }
}
