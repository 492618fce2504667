/*
 * Declares the state a scope carries for the io.sentry types it references: user, tags, extras,
 * attributes, breadcrumbs, fingerprint, level, transaction name, request, contexts, session,
 * replay id, attachments and event processors. Callers read and change that state through the
 * getters and setters. They run code against it with withSession and withScope, and copy it with
 * clone.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Queue;

public interface ScopeApi {
    SessionState withSession(ScopeImpl.SessionCallback callback);

    io.sentry.protocol.f0 getUser();

    ItemFormFieldSelectBinding withBinding(ScopeImpl.ContextKey key);

    String getTransactionName();

    void clearTransaction();

    io.sentry.featureflags.b getFeatureFlags();

    LogLevel2 getLevel();

    ItemFormFieldSelectBinding getBinding();

    void setTransactionName(String name);

    ScopeOptions getOptions();

    void bindClient(ClientConfig client);

    void putValue(Object value, String key);

    List<AttachmentItem> getAttachments();

    void withScope(ScopeImpl.ScopeCallback callback);

    void setLastEventId(io.sentry.protocol.SentryId id);

    List<ProcessorEntry> getProcessorEntries();

    MediaTask getTask();

    void clear();

    /**
     * Declared to return a ScopeApi, so a copy can be used wherever the original is.
     */
    ScopeApi clone();

    void setUser(io.sentry.protocol.f0 user);

    void setLevel(LogLevel2 level);

    /**
     * Each breadcrumb is passed together with a Hint.
     */
    void addBreadcrumb(Breadcrumb breadcrumb, Hint hint);

    Map<String, AttributeValue> getAttributes();

    Map<String, Object> getExtras();

    io.sentry.protocol.p getRequest();

    SessionState getSession();

    Map<String, String> getTags();

    ScopeSettings getSettings();

    void setSpanContext(Throwable throwable, SpanHandle span, String name);

    ClientConfig getClient();

    void setTag(String key, String value);

    SessionState endSession();

    io.sentry.protocol.h getContexts();

    io.sentry.protocol.SentryId getReplayId();

    void setReplayId(io.sentry.protocol.SentryId id);

    /**
     * startSession returns a ScopeImpl.TrackQuery, while endSession and getSession return
     * SessionState.
     */
    ScopeImpl.TrackQuery startSession();

    Queue<Breadcrumb> getBreadcrumbs();

    void setBinding(ItemFormFieldSelectBinding binding);

    void setFingerprint(List<String> fingerprint);

    List<io.sentry.internal.eventprocessor.a> getEventProcessors();

    io.sentry.protocol.d getDetails();

    void setTransaction(TransactionInfo transaction);

    String getScreen();

    List<String> getFingerprint();
}
