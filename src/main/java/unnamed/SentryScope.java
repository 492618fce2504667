/*
 * Declares the contract of a mutable scope holding the context attached to outgoing events: user,
 * tags, extras, breadcrumbs, fingerprint, attachments, transaction and span, sessions, propagation
 * context and event ids. It also gives access to options, client and event processors. clone
 * returns another SentryScope, and no behaviour beyond these signatures is fixed here.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Queue;

public interface SentryScope {
    List<String> getFingerprint();

    /**
     * Takes a callback rather than a session value, as startSpan and setLevel do, so what runs and
     * when is left to the implementation.
     */
    SessionRecord startSession(ScopeCallbacks.SessionStarter callback);

    io.sentry.protocol.f0 getUser();

    CollectionViewBindings startSpan(ScopeCallbacks.SpanStarter callback);

    String getEnvironment();

    void clearBreadcrumbs();

    io.sentry.featureflags.b getFeatureFlags();

    CacheContext getTransaction();

    CollectionViewBindings getSpan();

    void setEnvironment(String environment);

    SdkOptions getOptions();

    void setPropagationContext(TracePropagationContext context);

    /**
     * Argument order is value then key, the reverse of setTag, and swapping two String arguments
     * still compiles.
     */
    void setExtra(Object value, String key);

    List<AttachmentEntry> getAttachments();

    void setLevel(ScopeCallbacks.LevelSetter callback);

    void setLastEventId(io.sentry.protocol.SentryId eventId);

    List<EventProcessingHook> getEventProcessingHooks();

    EventClient getClient();

    void clear();

    SentryScope clone();

    void setUser(io.sentry.protocol.f0 user);

    void setTransaction(CacheContext transaction);

    void addBreadcrumb(BreadcrumbEntry breadcrumb, EventHint hint);

    Map<String, AttributeValue> getAttributes();

    Map<String, Object> getExtras();

    io.sentry.protocol.p getRequest();

    SessionRecord getSession();

    Map<String, String> getTags();

    ScopeState getState();

    void attachThrowable(Throwable throwable, SpanReference span, String name);

    TracePropagationContext getPropagationContext();

    void setTag(String key, String value);

    SessionRecord getLatestSession();

    io.sentry.protocol.h getContextInfo();

    io.sentry.protocol.SentryId getLastEventId();

    void setEventId(io.sentry.protocol.SentryId eventId);

    ScopeCallbacks.TransactionContext getTransactionContext();

    void setSpan(CollectionViewBindings span);

    /**
     * Breadcrumbs come back as a Queue, while addBreadcrumb takes a hint alongside each entry.
     */
    Queue<BreadcrumbEntry> getBreadcrumbs();

    void setFingerprint(List<String> fingerprint);

    List<io.sentry.internal.eventprocessor.a> getGlobalEventProcessors();

    io.sentry.protocol.d getContexts();

    void setSdkVersion(SdkVersionInfo sdkVersion);

    String getRelease();
}
