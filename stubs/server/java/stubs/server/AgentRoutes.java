// Local stand-in for the app's remote services, used by tests and the start command:
// the agent service (chat sessions, messages, models, usage) and its text/event-stream reply.
// Each SSE frame is "id:", "event:" and one "data:" line holding
// {"type","eventId","sessionId","runId","sequence","timestamp","payload"}; the last thinking
// frame's id ends in ":thinking" and the last text frame's id ends in ":text". A run stopped
// through chat/sessions/{id}/cancel keeps in the session's history only the reply text streamed
// before the stop. A message asking for a picture ("Generate an image of ...") gets the agent's cost
// gate (tool confirm_generation_cost, then run_waiting); the screen's approve reply ("Cost approved
// for ... Proceed.") charges the credits, makes the creation in the user's default project and shows
// it (tool creations_show); "Generation cancelled." or any other message drops the gate. The creations
// sent with a message (its attachments) and the autonomy it was sent with are kept with its run.
package stubs.server;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Reply;
import stubs.server.StubServer.Req;

import static stubs.server.Json.obj;

final class AgentRoutes {
    static final int PAGE = 20;
    static final long FRAME_GAP_MS = 15;
    static final Pattern ASK_PICTURE = Pattern.compile("(?i)(?:generate|create|make) (?:an? )?(?:image|picture) of (.+)");

    private AgentRoutes() {}

    static void register(StubServer s) {
        Store st = s.store;
        String a = StubServer.AGENT;

        s.on("POST", a + "chat/sessions", r -> {
            Store.User u = r.user();
            String wanted = r.str("sessionId");
            Store.AgentSession old = wanted == null ? null : st.agentSessions.get(wanted);
            if (old != null && old.userId != u.id) throw new Fail(409, "conflict", "This session id is taken");
            if (old != null) return snapshot(old);
            Store.AgentSession as = new Store.AgentSession();
            as.id = wanted != null && !wanted.isBlank() ? wanted : st.token("ses-").substring(0, 16);
            as.userId = u.id;
            as.title = "New chat";
            as.createdAt = as.lastActivityAt = Store.now();
            st.agentSessions.put(as.id, as);
            return snapshot(as);
        });

        s.on("GET", a + "chat/sessions", r -> {
            Store.User u = r.user();
            String query = r.q("query") == null ? "" : r.q("query").trim().toLowerCase();
            List<Store.AgentSession> mine = new ArrayList<>();
            for (Store.AgentSession as : st.agentSessions.values()) {
                if (as.userId == u.id && as.title.toLowerCase().contains(query)) mine.add(as);
            }
            mine.sort(Comparator.comparing((Store.AgentSession x) -> x.pinnedAt == null)
                    .thenComparing(x -> x.lastActivityAt, Comparator.reverseOrder()));
            int from = r.q("cursor") == null ? 0 : Integer.parseInt(r.q("cursor"));
            List<Object> page = new ArrayList<>();
            for (int k = Math.max(0, from); k < Math.min(mine.size(), from + PAGE); k++) page.add(summary(mine.get(k)));
            return obj("sessions", page, "nextCursor", from + PAGE < mine.size() ? String.valueOf(from + PAGE) : null);
        });

        s.on("GET", a + "chat/sessions/{id}", r -> {
            Store.AgentSession as = own(st, r);
            Store.Run run = as.currentRunId == null ? lastRun(st, as) : st.runs.get(as.currentRunId);
            return obj("session", snapshot(as),
                    "latestRun", run == null ? null : obj("id", run.id, "status", run.status, "triggerRef", null),
                    "events", as.events);
        });

        s.on("POST", a + "chat/sessions/{id}/messages", r -> {
            Store.User u = r.user();
            Store.AgentSession as = own(st, r);
            String text = r.str("message") != null ? r.str("message") : r.str("content");
            if (text == null || text.isBlank()) throw IdentityRoutes.invalid("message", "The message field is required.");
            if (u.agentMessagesToday >= Store.AGENT_DAILY_LIMIT) {
                throw new Fail(429, "too_many_requests", "Daily message limit reached", obj("code", "daily_message_limit_exceeded",
                        "limit", Store.AGENT_DAILY_LIMIT, "resetAt", resetAt()));
            }
            Store.Run busy = as.currentRunId == null ? null : st.runs.get(as.currentRunId);
            // a run held at its cost gate takes the reply while its stream is still open
            if (busy != null && busy.status.equals("running") && as.pendingCost == null) throw new Fail(409, "run_in_progress", "A reply is still running");
            u.agentMessagesToday++;
            Store.Run run = toolRun(st, u, as, text.trim());
            if (run == null) run = reply(st, as, text.trim());
            if (r.body().get("attachments") instanceof List<?> sent) {
                for (Object at : sent) if (at instanceof Map<?, ?> m && m.get("identifier") != null) run.attachments.add(String.valueOf(m.get("identifier")));
            }
            run.autonomy = r.str("autonomy");
            return obj("runId", run.id, "streamUrl", r.url(a + "chat/sessions/" + as.id + "/runs/" + run.id + "/stream"),
                    "sessionSnapshot", snapshot(as));
        });

        s.onUnlocked("GET", a + "chat/sessions/{id}/runs/{runId}/stream", r -> stream(st, r));

        s.on("POST", a + "chat/sessions/{id}/cancel", r -> {
            Store.AgentSession as = own(st, r);
            String runId = r.str("runId") != null ? r.str("runId") : as.currentRunId;
            Store.Run run = runId == null ? null : st.runs.get(runId);
            if (run == null || !run.sessionId.equals(as.id)) throw new Fail(404, "not_found", "Run not found");
            if (run.status.equals("running")) {
                run.status = "cancelled";
                as.status = "idle";
                as.currentRunId = null;
            }
            return obj("success", true);
        });

        StubServer.Handler update = r -> {
            Store.AgentSession as = own(st, r);
            if (r.body().containsKey("title")) {
                String title = r.required("title").trim();
                as.title = title;
            }
            if (r.body().get("pinned") instanceof Boolean pin) as.pinnedAt = pin ? Store.now() : null;
            return summary(as);
        };
        s.on("PATCH", a + "chat/sessions/{id}", update);
        s.on("PUT", a + "chat/sessions/{id}", update);

        s.on("DELETE", a + "chat/sessions/{id}", r -> {
            st.agentSessions.remove(own(st, r).id);
            return new Reply(204, null, null);
        });

        s.on("POST", a + "chat/sessions/bulk-delete", r -> {
            Store.User u = r.user();
            List<String> deleted = new ArrayList<>();
            Object ids = r.body().get("sessionIds");
            if (!(ids instanceof List<?> list)) throw IdentityRoutes.invalid("sessionIds", "The sessionIds field is required.");
            for (Object id : list) {
                Store.AgentSession as = st.agentSessions.get(String.valueOf(id));
                if (as != null && as.userId == u.id) {
                    st.agentSessions.remove(as.id);
                    deleted.add(as.id);
                }
            }
            return obj("deleted", deleted);
        });

        s.on("GET", a + "chat/models", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : st.models) {
                if (!"agent".equals(m.get("tool"))) continue;
                boolean def = Boolean.TRUE.equals(m.get("isDefault"));
                out.add(obj("id", m.get("slug"), "displayName", m.get("name"), "provider", "local",
                        "isDefault", def, "costTier", def ? "low" : "high", "description", m.get("name") + " replies"));
            }
            return obj("selectorEnabled", true, "models", out);
        });

        s.on("GET", a + "chat/usage", r -> {
            Store.User u = r.user();
            return obj("limit", (double) Store.AGENT_DAILY_LIMIT, "consumed", (double) u.agentMessagesToday,
                    "resetAt", resetAt(), "creditsBillingActive", false);
        });
    }

    /** Plans the run's frames from the message and records both turns in the session history. */
    static Store.Run reply(Store st, Store.AgentSession as, String text) {
        Store.Run run = new Store.Run();
        run.id = st.token("run-").substring(0, 16);
        run.sessionId = as.id;
        run.message = text;
        st.runs.put(run.id, run);
        String[] words = text.split("\\s+");
        String thought = "The message has " + words.length + " word" + (words.length == 1 ? "" : "s") + ".";
        String answer = "You said: \"" + text + "\". In reverse word order that reads: \""
                + String.join(" ", reversed(words)) + "\".";
        String userEventId = run.id + ":user";
        String messageId = run.id + ":msg";
        if (as.title.equals("New chat")) as.title = text.length() > 40 ? text.substring(0, 40) : text;
        record(as, run, userEventId, "user", List.of(obj("text", text)));
        frame(as, run, userEventId, "user_message_committed", obj("eventId", userEventId));
        frame(as, run, null, "message_started", obj("messageId", messageId));
        frame(as, run, run.id + ":" + (as.sequence + 1) + ":thinking", "thinking_delta",
                obj("delta", thought, "messageId", messageId, "streamScope", "main"));
        List<String> chunks = new ArrayList<>();
        String[] answerWords = answer.split(" ");
        for (int k = 0; k < answerWords.length; k += 3) {
            chunks.add(String.join(" ", List.of(answerWords).subList(k, Math.min(answerWords.length, k + 3)))
                    + (k + 3 < answerWords.length ? " " : ""));
        }
        for (int k = 0; k < chunks.size(); k++) {
            boolean last = k == chunks.size() - 1;
            frame(as, run, last ? run.id + ":" + (as.sequence + 1) + ":text" : null, "content_delta",
                    obj("delta", chunks.get(k), "messageId", messageId, "streamScope", "main"));
        }
        frame(as, run, null, "message_completed", obj("messageId", messageId, "streamScope", "main"));
        frame(as, run, null, "run_completed", obj("thinkingDurationMs", 10L * words.length));
        record(as, run, messageId, "assistant", List.of(obj("text", thought, "thought", true), obj("text", answer)));
        as.status = "running";
        as.currentRunId = run.id;
        as.lastActivityAt = Store.now();
        return run;
    }

    /** The cost gate of a picture asked for, or the answer to a waiting gate; null for any other message. */
    static Store.Run toolRun(Store st, Store.User u, Store.AgentSession as, String text) {
        Map<String, Object> pending = as.pendingCost;
        as.pendingCost = null;
        Matcher ask = ASK_PICTURE.matcher(text);
        boolean approved = text.startsWith("Cost approved for ") && text.endsWith(". Proceed.");
        if (pending == null ? !ask.matches() : !approved && !text.equals("Generation cancelled.")) return null;
        Store.Run run = new Store.Run();
        run.id = st.token("run-").substring(0, 16);
        run.sessionId = as.id;
        run.message = text;
        st.runs.put(run.id, run);
        if (as.title.equals("New chat")) as.title = text.length() > 40 ? text.substring(0, 40) : text;
        String messageId = run.id + ":msg";
        record(as, run, run.id + ":user", "user", List.of(obj("text", text)));
        frame(as, run, run.id + ":user", "user_message_committed", obj("eventId", run.id + ":user"));
        frame(as, run, null, "message_started", obj("messageId", messageId));
        List<Object> parts = new ArrayList<>();
        String said;
        if (pending == null) {
            String prompt = ask.group(1).trim();
            String callId = run.id + "-cost";
            said = "This picture costs " + Store.IMAGE_COST + " credits.";
            frame(as, run, run.id + ":" + (as.sequence + 1) + ":text", "content_delta", obj("delta", said, "messageId", messageId, "streamScope", "main"));
            parts.add(obj("text", said));
            tool(as, run, parts, callId, "confirm_generation_cost", obj("prompt", prompt), obj("requiresUserInteraction", true,
                    "toolName", "Text to image", "prompt", prompt, "credits", Store.IMAGE_COST, "certainty", "fixed",
                    "summary", obj("model", "flux", "aspectRatio", "square_1_1"), "balance", obj("available", u.credits)));
            frame(as, run, null, "run_waiting", obj("operationId", run.id + "-op", "toolName", "confirm_generation_cost", "toolCallId", callId));
            as.pendingCost = obj("toolCallId", callId, "prompt", prompt);
        } else {
            String prompt = (String) pending.get("prompt");
            if (approved && u.credits >= Store.IMAGE_COST) {
                u.credits -= Store.IMAGE_COST;
                Store.Creation c = st.addCreation(u.id, prompt, "square_1_1", st.defaultFolder(u.id).reference, "completed");
                tool(as, run, parts, run.id + "-show", "creations_show", obj("identifiers", List.of(c.identifier)),
                        obj("identifiers", List.of(c.identifier)));
                said = "Here is your picture: " + prompt + ".";
            } else {
                said = approved ? "You don't have enough credits for this picture." : "Nothing was generated.";
            }
            frame(as, run, run.id + ":" + (as.sequence + 1) + ":text", "content_delta", obj("delta", said, "messageId", messageId, "streamScope", "main"));
            parts.add(obj("text", said));
            frame(as, run, null, "message_completed", obj("messageId", messageId, "streamScope", "main"));
            frame(as, run, null, "run_completed", obj("thinkingDurationMs", 0L));
        }
        record(as, run, messageId, "assistant", parts);
        as.status = "running";
        as.currentRunId = run.id;
        as.lastActivityAt = Store.now();
        return run;
    }

    /** One tool step: its call and result frames, and the functionCall/functionResponse parts the history keeps. */
    private static void tool(Store.AgentSession as, Store.Run run, List<Object> parts, String callId, String name,
            Map<String, Object> args, Map<String, Object> result) {
        frame(as, run, null, "tool_call", obj("toolCallId", callId, "toolName", name, "arguments", args));
        frame(as, run, null, "tool_result", obj("toolCallId", callId, "toolName", name, "success", true, "result", result));
        parts.add(obj("functionCall", obj("id", callId, "name", name, "args", args)));
        parts.add(obj("functionResponse", obj("id", callId, "name", name, "response", result)));
    }

    private static void frame(Store.AgentSession as, Store.Run run, String eventId, String type, Map<String, Object> payload) {
        long seq = ++as.sequence;
        run.frames.add(obj("type", type, "eventId", eventId != null ? eventId : run.id + ":" + seq, "sessionId", as.id,
                "runId", run.id, "sequence", seq, "timestamp", System.currentTimeMillis(), "payload", payload));
    }

    private static void record(Store.AgentSession as, Store.Run run, String id, String author, List<Object> parts) {
        as.events.add(obj("id", id, "sessionId", as.id, "runId", run.id, "sequence", ++as.sequence,
                "eventType", "message", "createdAt", Store.now(), "payload", obj("author", author, "content", obj("parts", parts))));
    }

    /** Writes the run's frames as text/event-stream, skipping those up to Last-Event-ID. */
    private static Object stream(Store st, Req r) throws IOException {
        List<Map<String, Object>> frames;
        Store.Run run;
        synchronized (st) {
            Store.AgentSession as = own(st, r);
            run = st.runs.get(r.params.get("runId"));
            if (run == null || !run.sessionId.equals(as.id)) throw new Fail(404, "not_found", "Run not found");
            frames = new ArrayList<>(run.frames);
        }
        long after = -1;
        String last = r.header("Last-Event-ID");
        if (last != null) {
            for (Map<String, Object> f : frames) if (last.equals(f.get("eventId"))) after = (Long) f.get("sequence");
        }
        r.ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        r.ex.getResponseHeaders().set("Cache-Control", "no-cache");
        r.ex.sendResponseHeaders(200, 0);
        r.streamed = true;
        try (OutputStream out = r.ex.getResponseBody()) {
            writeFrames(st, run, frames, after, out);
        } finally {
            synchronized (st) {
                if (run.status.equals("running")) run.status = "completed";
                Store.AgentSession as = st.agentSessions.get(run.sessionId);
                if (as != null && run.id.equals(as.currentRunId)) {
                    as.status = "idle";
                    as.currentRunId = null;
                }
            }
        }
        return null;
    }

    private static void writeFrames(Store st, Store.Run run, List<Map<String, Object>> frames, long after, OutputStream out)
            throws IOException {
        StringBuilder said = new StringBuilder();
        for (Map<String, Object> f : frames) {
            if ((Long) f.get("sequence") <= after) continue;
            synchronized (st) {
                if (run.status.equals("cancelled")) {
                    keepOnly(st, run, said.toString());
                    f = obj("type", "run_failed", "eventId", run.id + ":cancelled", "sessionId", run.sessionId,
                            "runId", run.id, "sequence", f.get("sequence"), "timestamp", System.currentTimeMillis(),
                            "payload", obj("code", "cancelled", "message", "The reply was stopped"));
                }
            }
            if ("content_delta".equals(f.get("type"))) said.append(((Map<?, ?>) f.get("payload")).get("delta"));
            String text = "id: " + f.get("eventId") + "\nevent: " + f.get("type") + "\ndata: " + Json.write(f) + "\n\n";
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.flush();
            if ("run_failed".equals(f.get("type"))) break;
            try {
                Thread.sleep(FRAME_GAP_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

    /** A stopped reply keeps in the session's history only the text streamed before the stop. */
    @SuppressWarnings("unchecked")
    private static void keepOnly(Store st, Store.Run run, String said) {
        Store.AgentSession as = st.agentSessions.get(run.sessionId);
        if (as == null) return;
        for (Map<String, Object> e : as.events) {
            if ((run.id + ":msg").equals(e.get("id"))) {
                Map<String, Object> payload = (Map<String, Object>) e.get("payload");
                List<Object> parts = new ArrayList<>(((Map<String, List<Object>>) payload.get("content")).get("parts"));
                parts.set(parts.size() - 1, obj("text", said));
                payload.put("content", obj("parts", parts));
            }
        }
    }

    static Store.AgentSession own(Store st, Req r) {
        Store.User u = r.user();
        Store.AgentSession as = st.agentSessions.get(r.params.get("id"));
        if (as == null || as.userId != u.id) throw new Fail(404, "not_found", "Session not found");
        return as;
    }

    static Store.Run lastRun(Store st, Store.AgentSession as) {
        Store.Run found = null;
        for (Store.Run run : st.runs.values()) if (run.sessionId.equals(as.id)) found = run;
        return found;
    }

    static Map<String, Object> snapshot(Store.AgentSession as) {
        return obj("id", as.id, "userId", String.valueOf(as.userId), "status", as.status, "currentRunId", as.currentRunId,
                "lastEventSequence", as.sequence, "version", as.sequence + 1, "lastActivityAt", as.lastActivityAt, "state", obj());
    }

    static Map<String, Object> summary(Store.AgentSession as) {
        return obj("id", as.id, "title", as.title, "status", as.status, "createdAt", as.createdAt,
                "lastActivityAt", as.lastActivityAt, "pinnedAt", as.pinnedAt);
    }

    private static String resetAt() {
        return Instant.now().truncatedTo(ChronoUnit.DAYS).plus(1, ChronoUnit.DAYS).toString();
    }

    private static List<String> reversed(String[] words) {
        List<String> out = new ArrayList<>(List.of(words));
        java.util.Collections.reverse(out);
        return out;
    }
}
