/*
 * Sets out the calls a replay controller must support: capture, pause, stop and backgrounding,
 * plus setters for the replay and session ids, debug mode and recorder callback.
 */
package unnamed;

public interface SessionReplayController {
    io.sentry.protocol.SentryId captureReplay(Boolean isTerminating);

    RrwebEventMapper getRecorder();

    io.sentry.protocol.SentryId getReplayId();

    void onAppBackgrounded();

    void pause();

    void setDebugMode(boolean debugMode);

    void setRecorderCallback(io.sentry.android.replay.a recorderCallback);

    void setReplayId(io.sentry.protocol.SentryId replayId);

    void setSessionId(String sessionId);

    void stop();
}
