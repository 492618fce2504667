// Local stand-in for the app's remote services, used by tests and the start command:
// the in-memory data set (users, sessions, creations, jobs, folders, agent chats, catalogues)
// built fresh at every start. Callers lock on the Store while reading or changing it.
package stubs.server;

import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Json.obj;

final class Store {
    static final long TOKEN_SECONDS = 3600;
    static final int IMAGE_COST = 5;
    static final int AGENT_DAILY_LIMIT = 50;

    static final class User {
        long id;
        String email, password, name, walletId;
        int credits, totalCredits, agentMessagesToday;
        boolean newsletter;
    }

    static final class Session {
        String access, refresh;
        long userId, expiresAtMs;
    }

    static final class Creation {
        long id, userId;
        String identifier, tool, prompt, aspectRatio, mode, model, family, folderRef, status, createdAt;
        int width, height;
        boolean trashed;
    }

    static final class Job {
        String id, createdAt, startedAt, finishedAt;
        long creationId;
        int polls;
    }

    static final class Folder {
        long id, userId;
        String reference, name, type, parentRef, createdAt, updatedAt;
    }

    static final class AgentSession {
        String id, title, createdAt, lastActivityAt, pinnedAt, status = "idle", currentRunId;
        long userId, sequence;
        final List<Map<String, Object>> events = new ArrayList<>();
    }

    static final class Run {
        String id, sessionId, message, status = "running";
        final List<Map<String, Object>> frames = new ArrayList<>();
    }

    final Map<String, User> usersByEmail = new LinkedHashMap<>();
    final Map<String, Session> byAccess = new LinkedHashMap<>();
    final Map<String, Session> byRefresh = new LinkedHashMap<>();
    final Map<String, String[]> googleTokens = new LinkedHashMap<>(); // id token -> {email, name}
    final Map<String, Long> ssoCodes = new LinkedHashMap<>();
    final Map<String, Session> agentTokens = new LinkedHashMap<>();
    final Map<Long, Creation> creations = new LinkedHashMap<>();
    final Map<String, Job> jobs = new LinkedHashMap<>();
    final Map<String, Folder> folders = new LinkedHashMap<>();
    final Map<String, AgentSession> agentSessions = new LinkedHashMap<>();
    final Map<String, Run> runs = new LinkedHashMap<>();
    final List<Map<String, Object>> models = new ArrayList<>();
    final List<Map<String, Object>> voices = new ArrayList<>();
    final List<Map<String, Object>> useCases = new ArrayList<>();
    final List<Map<String, Object>> stock = new ArrayList<>();
    int pollsUntilDone = 2;
    private long nextId = 1000;
    private final SecureRandom random = new SecureRandom();

    Store() {
        User ana = addUser("ana@example.com", "password123", "Ana Tester", 200);
        addUser("ben@example.com", "letmein-please", "Ben Sample", 0);
        Folder def = addFolder(ana.id, "My project", "project_default", null);
        Folder trip = addFolder(ana.id, "Holiday ideas", "project", null);
        addCreation(ana.id, "A lighthouse at dawn, watercolor", "widescreen_16_9", def.reference, "completed");
        addCreation(ana.id, "A red fox in fresh snow", "square_1_1", def.reference, "completed");
        addCreation(ana.id, "Beach huts in a row, pastel colours", "social_story_9_16", trip.reference, "completed");
        for (String[] m : new String[][] {
                {"flux", "Flux", "text-to-image", "true"}, {"classic", "Classic", "text-to-image", "false"},
                {"mystic", "Mystic", "text-to-image", "false"}, {"kling", "Kling", "video", "true"},
                {"fast-chat", "Fast chat", "agent", "true"}, {"deep-chat", "Deep chat", "agent", "false"}}) {
            models.add(obj("id", (long) models.size() + 1, "slug", m[0], "name", m[1], "tool", m[2],
                    "isDefault", Boolean.valueOf(m[3])));
        }
        for (String[] v : new String[][] {
                {"v1", "Clara", "female", "en-US"}, {"v2", "Marco", "male", "es-ES"}, {"v3", "Noor", "female", "en-GB"}}) {
            voices.add(obj("id", v[0], "name", v[1], "gender", v[2], "language", v[3],
                    "preview_url", "files/audio.wav?seconds=1&hz=" + (300 + voices.size() * 80)));
        }
        for (String[] u : new String[][] {
                {"1", "Product photo", "tti", "Clean studio shot of a product"},
                {"2", "Animate a picture", "ttv", "Turn a still into a short clip"},
                {"3", "Remove background", "remove-bg", "Cut out the subject"}}) {
            useCases.add(obj("id", Long.parseLong(u[0]), "title", u[1], "tool", u[2], "description", u[3]));
        }
        String[] words = {"mountain lake", "city skyline at night", "coffee cup on a table", "mountain cabin",
                "autumn forest path", "city street in rain", "lake with boats", "office desk flat lay"};
        for (int k = 0; k < words.length; k++) {
            stock.add(obj("id", (long) (500 + k), "name", words[k], "slug", words[k].replace(' ', '-'),
                    "type", k % 3 == 2 ? "vector" : "photo", "premium", k % 4 == 3,
                    "url", "files/image.png?w=800&h=600&seed=" + words[k].replace(' ', '+')));
        }
    }

    // --- ids and time ---

    long nextId() { return ++nextId; }

    String token(String prefix) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return prefix + HexFormat.of().formatHex(b);
    }

    static String now() { return Instant.now().toString(); }

    // --- users and sessions ---

    User addUser(String email, String password, String name, int credits) {
        User u = new User();
        u.id = nextId();
        u.email = email.toLowerCase();
        u.password = password;
        u.name = name;
        u.walletId = "w-" + u.id;
        u.credits = credits;
        u.totalCredits = Math.max(credits, 200);
        usersByEmail.put(u.email, u);
        return u;
    }

    User userById(long id) {
        for (User u : usersByEmail.values()) if (u.id == id) return u;
        return null;
    }

    Session openSession(User u) {
        Session s = new Session();
        s.userId = u.id;
        s.access = token("at-");
        s.refresh = token("rt-");
        s.expiresAtMs = System.currentTimeMillis() + TOKEN_SECONDS * 1000;
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        return s;
    }

    void closeSession(Session s) {
        byAccess.remove(s.access);
        byRefresh.remove(s.refresh);
        agentTokens.values().removeIf(a -> a.refresh.equals(s.refresh));
    }

    /** The user behind a live access token (or agent token), else null. */
    User userForToken(String token) {
        Session s = token == null ? null : byAccess.getOrDefault(token, agentTokens.get(token));
        if (s == null || s.expiresAtMs < System.currentTimeMillis()) return null;
        return userById(s.userId);
    }

    // --- folders, creations, jobs ---

    Folder addFolder(long userId, String name, String type, String parentRef) {
        Folder f = new Folder();
        f.id = nextId();
        f.userId = userId;
        f.reference = token("f-").substring(0, 14);
        f.name = name;
        f.type = type == null ? "folder" : type;
        f.parentRef = parentRef;
        f.createdAt = f.updatedAt = now();
        folders.put(f.reference, f);
        return f;
    }

    Folder defaultFolder(long userId) {
        for (Folder f : folders.values()) {
            if (f.userId == userId && f.type.equals("project_default")) return f;
        }
        return addFolder(userId, "My project", "project_default", null);
    }

    Creation addCreation(long userId, String prompt, String aspectRatio, String folderRef, String status) {
        Creation c = new Creation();
        c.id = nextId();
        c.userId = userId;
        c.identifier = token("cr-").substring(0, 15);
        c.tool = "text-to-image";
        c.prompt = prompt;
        c.aspectRatio = aspectRatio == null ? "square_1_1" : aspectRatio;
        int[] wh = sizeFor(c.aspectRatio);
        c.width = wh[0];
        c.height = wh[1];
        c.mode = "flux";
        c.model = "flux";
        c.family = token("fam-").substring(0, 12);
        c.folderRef = folderRef;
        c.status = status;
        c.createdAt = now();
        creations.put(c.id, c);
        return c;
    }

    /** "widescreen_16_9" or "16:9" -> a size whose long side is 1024; anything else is square. */
    static int[] sizeFor(String ratio) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)[_:](\\d+)$").matcher(ratio == null ? "" : ratio);
        if (!m.find()) return new int[] {1024, 1024};
        double a = Double.parseDouble(m.group(1)), b = Double.parseDouble(m.group(2));
        if (a <= 0 || b <= 0) return new int[] {1024, 1024};
        return a >= b ? new int[] {1024, (int) Math.round(1024 * b / a)} : new int[] {(int) Math.round(1024 * a / b), 1024};
    }

    /** Advances a job by one poll: queued -> processing -> completed after pollsUntilDone polls. */
    void poll(Job j) {
        Creation c = creations.get(j.creationId);
        j.polls++;
        if (c == null || c.status.equals("completed") || c.status.equals("failed")) return;
        if (j.startedAt == null) j.startedAt = now();
        if (j.polls >= pollsUntilDone) {
            c.status = "completed";
            j.finishedAt = now();
        } else {
            c.status = "processing";
        }
    }

    // --- paging ---

    static Map<String, Object> page(List<?> all, int page, int perPage) {
        int per = Math.max(1, perPage);
        int p = Math.max(1, page);
        int from = Math.min(all.size(), (p - 1) * per);
        int last = Math.max(1, (all.size() + per - 1) / per);
        return obj("data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + per))),
                "meta", obj("total", all.size(), "per_page", per, "current_page", p, "last_page", last));
    }
}
