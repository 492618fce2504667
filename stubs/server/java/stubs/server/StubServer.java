// Local stand-in for the app's remote services, used by tests and the start command.
//
// One in-memory HTTP server on 127.0.0.1 stands in for every REST service the app talks to.
// Each service is mounted under its own path prefix; the app gets one base URL per service:
//   /app/api/        main AI service (generation jobs for images, audio, video, upscaling; background
//                    removal; creations (trash, retry, by family), projects/folders (creations moved in: projects/bulk/
//                    folders/{reference}/move-to), comments, tags, community feed;
//                    catalogues of tools, use cases, voices (and the caller's favourite marks), voice-over and
//                    music models, voice languages and accents, the caller's own (cloned) voices; the voice
//                    changer (audio/feature/speech-to-speech/generate); templates, brand kits,
//                    custom models, palettes, colour looks; wallet, tool limits, unlimited mode; the
//                    user's collections under v1/user/collections; video and audio uploads (and the agent's
//                    pictures: agent-v2/assets/temporary-upload-url, then agent-v2/assets/from-temporal); the team
//                    under organization/; the inbox under notifications; the image editor's renders
//                    (render/v4..., change-camera/detect, shapes) and saved pictures (POST creations));
//                    the video generator's models and their groups (mobile/ai/models-metadata);
//                    the video modifier's price and edit of a video (video/feature/simulate/addition,
//                    video/feature/addition);
//                    the video edit chat's modes and edit (mobile/clip-modify-modes, video/feature/addition
//                    with a mode);
//                    the use cases for a photo, a use case's form and its render (mobile/ai/usecases/
//                    from-image, usecases/{id}/form, usecases/render/v2); the community's top styles
//                    (community/top-styles); workflow apps (spaces/workflow-apps/
//                    public|category/{c}|user, workflow-apps/tools/{sqid}[/save|/cost|/run]); curated stock
//                    collections' previews (<brand>-collections-preview); a stock resource's download link
//                    (<brand>-library-download?id=); the Originals catalogue (originals/productions,
//                    series/{slug}, videos/{id}, videos/{id}/progress); the agent guide's menus (help-center/menu,
//                    legal/menu, per lang); community creators (creator-info-by-name, creator-resources,
//                    follow-creator, unfollow-creator); favourites (projects/reactions: a heart on a creation
//                    in its project); the text-to-image prompt tools (prompt-templates, describe,
//                    v2/ai/simulate-generation); the creations downloaded (POST at the root: their ids)
//   /agent/app/api/  agent service (chat sessions, messages, the text/event-stream reply)
//   /id/api/         identity service (v2/login (with an emailed second factor: v2/multi-factor/generate-otp|
//                    verify-otp/email-pin; banned accounts refused), v2/signup, v2/login/google, v2/token/refresh, logout)
//   /user/           user service (v1/user profile, user/wallet/{walletId}; deleting the account: v1/user/csrf-token,
//                    then DELETE v1/user)
//   /public/         stock content service (v1/resources search by term, type, licence, author, order;
//                    v1/resources/{id} one resource with its formats, keywords and related resources;
//                    v1/authors/{id}, v1/home, purchase check)
//   /web/api/        web account service (nothing served yet)
//   /files/          files made from the request: image.png?w=&h=&seed=, audio.wav?seconds=&hz=,
//                    video.gif?w=&h=&frames=&seed= (an animated GIF stands in for a video clip; video.mp4 the same
//                    for a video creation's clip)
//                    uploads/{file} (what the app uploaded; PUT once to an agent upload URL), luts/{id}.cube and luts/{id}.png,
//                    temporal/{key}.png (sent pictures), renders/{file} (pictures the editor routes made),
//                    voices/{file} (own voices' samples, changed voices, voice-overs in an own voice or a PCM format)
//   /oauth-login     where the SSO sign-in page (/id/api/sso/authorize) sends the browser
// Errors use the body the app's error parser reads: {"success":false,"message":...,"error":...,"code":...}.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    public static final String MAIN = "app/api/";
    public static final String AGENT = "agent/app/api/";
    public static final String IDENTITY = "id/api/";
    public static final String USER = "user/";
    public static final String PUBLIC = "public/";
    public static final String WEB = "web/api/";

    final Store store = new Store();
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();

    /** What a route does with a request: returns a value written as JSON (status 200) or a Reply. */
    interface Handler {
        Object handle(Req r) throws IOException;
    }

    record Route(String method, Pattern pattern, List<String> names, Handler handler, boolean locked) {}

    /** A finished answer with its own status and content type; body null means no body. */
    record Reply(int status, String type, byte[] body) {
        static Reply json(int status, Object value) {
            return new Reply(status, "application/json", Json.write(value).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Thrown by handlers; answered in the app's error scheme. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String type;
        final Map<String, Object> extra;

        Fail(int status, String type, String message, Map<String, Object> extra) {
            super(message);
            this.status = status;
            this.type = type;
            this.extra = extra;
        }

        Fail(int status, String type, String message) {
            this(status, type, message, null);
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        IdentityRoutes.register(this);
        MainRoutes.register(this);
        AgentRoutes.register(this);
        StudioRoutes.register(this);
        CatalogRoutes.register(this);
        CollectionRoutes.register(this);
        UploadRoutes.register(this);
        OrganizationRoutes.register(this);
        InboxRoutes.register(this);
        EditRoutes.register(this);
        UseCaseRoutes.register(this);
        StyleRoutes.register(this);
        AudioRoutes.register(this);
        VideoRoutes.register(this);
        VideoModifyRoutes.register(this);
        VideoEditChatRoutes.register(this);
        StockRoutes.register(this);
        GuideRoutes.register(this);
        ExploreRoutes.register(this);
        ProjectsRoutes.register(this);
        OriginalsRoutes.register(this);
        CommunityRoutes.register(this);
        ReactionRoutes.register(this);
        PromptRoutes.register(this);
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test hook: makes a Google ID token the identity service will accept once for this account. */
    public String issueGoogleIdToken(String email, String name) {
        synchronized (store) {
            String t = store.token("gid-");
            store.googleTokens.put(t, new String[] {email.toLowerCase(), name});
            return t;
        }
    }

    /** Test hook: whether the account of this email takes the newsletter (null: no such account). */
    public Boolean newsletterOf(String email) {
        synchronized (store) {
            Store.User u = store.usersByEmail.get(email.toLowerCase());
            return u == null ? null : u.newsletter;
        }
    }

    /** Test hook: turns on the emailed second factor for this account's log-ins. */
    public void requireTwoFactor(String email) {
        synchronized (store) { store.usersByEmail.get(email.toLowerCase()).twoFactor = true; }
    }

    /** Test hook: the last log-in pin the identity service emailed to this account (null: none pending). */
    public String emailedPinOf(String email) {
        synchronized (store) { return store.usersByEmail.get(email.toLowerCase()).pin; }
    }

    /** Test hook: bans this account; its log-ins are refused with this reason. */
    public void ban(String email, String reason) {
        synchronized (store) { store.usersByEmail.get(email.toLowerCase()).banReason = reason; }
    }

    /** Test hook: gives this account a subscription or takes it away (its wallet says so); billing itself answers unpaid. */
    public void setSubscribed(String email, boolean subscribed) {
        synchronized (store) { store.usersByEmail.get(email.toLowerCase()).subscribed = subscribed; }
    }

    /** Test hook: sets this account's credits left; returns the credits it had. */
    public int setCredits(String email, int credits) {
        synchronized (store) {
            Store.User u = store.usersByEmail.get(email.toLowerCase());
            int had = u.credits;
            u.credits = credits;
            return had;
        }
    }

    /** Test hook: gives this account a plan with unlimited tools or takes it away (its wallet profile says so). */
    public void setUnlimitedTools(String email, boolean unlimited) {
        synchronized (store) { store.usersByEmail.get(email.toLowerCase()).unlimitedTools = unlimited; }
    }

    /** Test hook: makes this account a guest one (anonymous, not registered, as its wallet profile says) or a registered one again. */
    public void setGuest(String email, boolean guest) {
        synchronized (store) { store.usersByEmail.get(email.toLowerCase()).guest = guest; }
    }

    /** Test hook: counts this many agent messages as already sent today by this account (its daily limit is AGENT_DAILY_LIMIT). */
    public void setAgentMessagesToday(String email, int count) {
        synchronized (store) { store.usersByEmail.get(email.toLowerCase()).agentMessagesToday = count; }
    }

    /** Test hook: the identifiers of the creations sent with this account's last agent message. */
    public List<String> lastAgentAttachments(String email) {
        synchronized (store) {
            Store.Run last = lastRun(email);
            return last == null ? List.of() : new ArrayList<>(last.attachments);
        }
    }

    /** Test hook: the autonomy sent with this account's last agent message (null: none was sent). */
    public String lastAgentAutonomy(String email) {
        synchronized (store) {
            Store.Run last = lastRun(email);
            return last == null ? null : last.autonomy;
        }
    }

    /** This account's last agent run (its last message), or null. Callers hold the store's lock. */
    private Store.Run lastRun(String email) {
        Store.User u = store.usersByEmail.get(email.toLowerCase());
        Store.Run last = null;
        for (Store.Run run : store.runs.values()) {
            Store.AgentSession as = store.agentSessions.get(run.sessionId);
            if (as != null && u != null && as.userId == u.id) last = run;
        }
        return last;
    }

    /** Test hook: the bytes of the agent asset with this identifier (a picture uploaded through agent-v2/assets), or null. */
    public byte[] agentAssetBytes(String identifier) {
        synchronized (store) {
            Map<String, Object> asset = store.agentAssets.get(identifier);
            return asset == null ? null : (byte[]) asset.get("data");
        }
    }

    /** Test hook: the identifiers of this account's creations not in the trash, oldest first (as a link or notification names them). */
    public List<String> creationIdentifiers(String email) {
        synchronized (store) {
            Store.User u = store.usersByEmail.get(email.toLowerCase());
            List<String> out = new ArrayList<>();
            for (Store.Creation c : store.creations.values()) if (u != null && c.userId == u.id && !c.trashed) out.add(c.identifier);
            return out;
        }
    }

    /** Test hook: the identifiers of this account's creations the app reported downloaded (POST at the main service's root), in order. */
    public List<String> downloadedIdentifiers(String email) {
        synchronized (store) { return new ArrayList<>(store.usersByEmail.get(email.toLowerCase()).downloaded); }
    }

    /** Test hook: the identifiers of the creations this account made its favourites (projects/reactions). */
    public List<String> favouriteIdentifiers(String email) {
        synchronized (store) {
            Store.User u = store.usersByEmail.get(email.toLowerCase());
            List<String> out = new ArrayList<>();
            for (Store.Creation c : store.creations.values()) if (u != null && c.hearts.contains(u.id)) out.add(c.identifier);
            return out;
        }
    }

    /** Test hook: the reactions this account has put on comments (one entry per reaction). */
    public List<String> commentReactionsBy(String email) {
        synchronized (store) {
            Store.User u = store.usersByEmail.get(email.toLowerCase());
            List<String> out = new ArrayList<>();
            for (Store.Comment k : store.comments.values()) k.reactions.forEach((what, who) -> { if (u != null && who.contains(u.id)) out.add(what); });
            return out;
        }
    }

    /** Test hook: the pins of the comment with this text (as the app sent them), or null when there is none. */
    public List<Object> commentPins(String text) {
        synchronized (store) {
            for (Store.Comment k : store.comments.values()) if (k.text.equals(text)) return new ArrayList<>(k.pins);
            return null;
        }
    }

    /** Test hook: the watch position (seconds) this account saved for an Originals video, or null. */
    public Integer originalsSecondsOf(String email, long videoId) {
        synchronized (store) {
            Store.User u = store.usersByEmail.get(email.toLowerCase());
            Map<String, Object> p = u == null ? null : store.originalsProgress.get(u.id + ":" + videoId);
            return p == null ? null : (Integer) p.get("seconds");
        }
    }

    /** Test hook: ends every session of this account, as a sign-out on another device does. */
    public void endSessionsOf(String email) {
        synchronized (store) {
            Store.User u = store.usersByEmail.get(email.toLowerCase());
            if (u != null) store.closeSessionsOf(u.id);
        }
    }

    /** Test hook: the ids of this account's own brand kits. */
    public List<String> brandKitIdsOf(String email) {
        synchronized (store) {
            Store.User u = store.usersByEmail.get(email.toLowerCase());
            List<String> out = new ArrayList<>();
            for (Map<String, Object> k : store.brandKits) if (u != null && k.get("owner").equals(u.id)) out.add((String) k.get("id"));
            return out;
        }
    }

    /** Test hook: the names of this account's own (cloned) voices, oldest first. */
    public List<String> clonedVoiceNames(String email) {
        synchronized (store) {
            Store.User u = store.usersByEmail.get(email.toLowerCase());
            List<String> out = new ArrayList<>();
            for (Map<String, Object> v : store.clonedVoices) if (u != null && v.get("user_id").equals(u.id)) out.add((String) v.get("name"));
            return out;
        }
    }

    /** Test hook: a finished video creation of this account's (as the video generator leaves one) in its folder named folderName. */
    public void addVideoCreation(String email, String folderName, String prompt) {
        addVideoCreation(email, folderName, prompt, "video");
    }

    /** Test hook: the same, made by the tool named (e.g. "video-editor", a video composition). */
    public void addVideoCreation(String email, String folderName, String prompt, String tool) {
        synchronized (store) {
            Store.User u = store.usersByEmail.get(email.toLowerCase());
            Store.Folder f = folderNamed(u.id, folderName);
            Store.Creation c = store.addCreation(u.id, prompt, "widescreen_16_9", f.reference, "completed");
            c.kind = "video";
            c.tool = tool;
            c.seconds = 2;
        }
    }

    /** Test hook: an image creation of this account's whose job ran and failed, in its folder named folderName. */
    public void addFailedCreation(String email, String folderName, String prompt) {
        synchronized (store) {
            Store.User u = store.usersByEmail.get(email.toLowerCase());
            Store.Folder f = folderNamed(u.id, folderName);
            Store.Job j = store.startJob(u.id, "image", "text-to-image", prompt, "square_1_1", f.reference, null);
            store.creations.get(j.creationId).status = "failed";
            j.startedAt = j.finishedAt = Store.now();
        }
    }

    /** This user's folder named name; throws when there is none. Callers hold the store's lock. */
    private Store.Folder folderNamed(long userId, String name) {
        return store.folders.values().stream().filter(x -> x.userId == userId && x.name.equals(name)).findFirst().orElseThrow();
    }

    /** Test hook: shares this account's folder named folderName with the account withEmail (as the folder's share sheet does). */
    public void shareFolder(String email, String folderName, String withEmail) {
        synchronized (store) {
            Store.User u = store.usersByEmail.get(email.toLowerCase());
            folderNamed(u.id, folderName).sharedWith.add(store.usersByEmail.get(withEmail.toLowerCase()).id);
        }
    }

    /** Test hook: a finished creation of this account's (in no project) made with the style (custom model) of this identifier. */
    public void addStyledCreation(String email, String prompt, String styleIdentifier) {
        synchronized (store) {
            store.addCreation(store.usersByEmail.get(email.toLowerCase()).id, prompt, "square_1_1", null, "completed").model = styleIdentifier;
        }
    }

    /** Test hook: the prompts of this account's creations made by the tool named (e.g. "workflow-app", an app's run), oldest first. */
    public List<String> creationPromptsBy(String email, String tool) {
        synchronized (store) {
            Store.User u = store.usersByEmail.get(email.toLowerCase());
            List<String> out = new ArrayList<>();
            for (Store.Creation c : store.creations.values()) if (u != null && c.userId == u.id && tool.equals(c.tool)) out.add(c.prompt);
            return out;
        }
    }

    /** Test hook: the aspect ratio of this account's creation with the prompt given, or null. */
    public String creationRatioOf(String email, String prompt) {
        synchronized (store) {
            Store.Creation c = creationOf(email, prompt);
            return c == null ? null : c.aspectRatio;
        }
    }

    /** Test hook: the model of this account's creation with the prompt given, or null. */
    public String creationModelOf(String email, String prompt) {
        synchronized (store) {
            Store.Creation c = creationOf(email, prompt);
            return c == null ? null : c.model;
        }
    }

    /** Test hook: what this account's creation with the prompt given keeps of its request under [key] (its metadata: modifiers, cinematographer), or null. */
    public Object creationMetadataOf(String email, String prompt, String key) {
        synchronized (store) {
            Store.Creation c = creationOf(email, prompt);
            return c == null ? null : c.asked.get(key);
        }
    }

    /** This account's first creation with the prompt given, or null. Callers hold the store's lock. */
    private Store.Creation creationOf(String email, String prompt) {
        Store.User u = store.usersByEmail.get(email.toLowerCase());
        for (Store.Creation c : store.creations.values()) if (u != null && c.userId == u.id && prompt.equals(c.prompt)) return c;
        return null;
    }

    /** Test hook: the prompts of the shots (multi_prompt) of this account's last video made of shots, in their order. */
    public List<String> shotPromptsOf(String email) {
        synchronized (store) {
            Store.User u = store.usersByEmail.get(email.toLowerCase());
            List<String> out = new ArrayList<>();
            for (Store.Creation c : store.creations.values()) {
                if (u == null || c.userId != u.id || !(c.asked.get("multi_prompt") instanceof List<?> shots)) continue;
                out.clear();
                for (Object shot : shots) out.add(String.valueOf(((Map<?, ?>) shot).get("prompt")));
            }
            return out;
        }
    }

    /** Test hook: how many status polls a generation job takes to finish (default 2). */
    public void setPollsUntilDone(int polls) {
        synchronized (store) { store.pollsUntilDone = Math.max(1, polls); }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer s = start(port);
        System.out.println("stub server on " + s.baseUrl());
        Thread.currentThread().join();
    }

    /** Adds a route run while holding the store lock; "{name}" in the template matches one path segment. */
    void on(String method, String template, Handler h) {
        add(method, template, h, true);
    }

    /** Adds a route that takes the store lock itself (for answers that stream over time). */
    void onUnlocked(String method, String template, Handler h) {
        add(method, template, h, false);
    }

    private void add(String method, String template, Handler h, boolean locked) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
        StringBuilder rx = new StringBuilder();
        int last = 0;
        while (m.find()) {
            rx.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        rx.append(Pattern.quote(template.substring(last)));
        routes.add(new Route(method, Pattern.compile("/" + rx + "/?"), names, h, locked));
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            Reply reply;
            try {
                reply = dispatch(ex);
            } catch (Fail f) {
                Map<String, Object> body = Json.obj("success", false, "message", f.getMessage(), "error", f.type, "code", f.status);
                if (f.extra != null) body.putAll(f.extra);
                reply = Reply.json(f.status, body);
            } catch (IllegalArgumentException | ClassCastException e) {
                reply = Reply.json(400, Json.obj("success", false, "message", "Bad request: " + e.getMessage(),
                        "error", "bad_request", "code", 400));
            }
            if (reply == null) return; // already streamed
            if (reply.type() != null) ex.getResponseHeaders().set("Content-Type", reply.type());
            byte[] body = reply.body();
            ex.sendResponseHeaders(reply.status(), body == null ? -1 : body.length == 0 ? -1 : body.length);
            if (body != null && body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) { out.write(body); }
            }
        } catch (IOException e) {
            // client went away
        }
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern().matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method().equals(ex.getRequestMethod())) continue;
            Req r = new Req(this, ex);
            for (int k = 0; k < route.names().size(); k++) {
                r.params.put(route.names().get(k), URLDecoder.decode(m.group(k + 1), StandardCharsets.UTF_8));
            }
            Object out;
            if (route.locked()) {
                synchronized (store) { out = route.handler().handle(r); }
            } else {
                out = route.handler().handle(r);
            }
            if (out == null && r.streamed) return null;
            return out instanceof Reply rep ? rep : Reply.json(200, out == null ? Json.obj("success", true) : out);
        }
        if (pathKnown) throw new Fail(405, "method_not_allowed", "Method not allowed");
        throw new Fail(404, "not_found", "No such endpoint: " + path);
    }

    /** One incoming request with helpers for its query, headers, JSON body and caller. */
    static final class Req {
        final StubServer server;
        final HttpExchange ex;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        boolean streamed;
        private Map<String, Object> body;

        Req(StubServer server, HttpExchange ex) {
            this.server = server;
            this.ex = ex;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        int qInt(String name, int def) {
            String v = q(name);
            try {
                return v == null || v.isBlank() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(422, "validation_error", "Query " + name + " must be a number");
            }
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        @SuppressWarnings("unchecked")
        Map<String, Object> body() throws IOException {
            if (body == null) {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Object v = Json.parse(text);
                if (v != null && !(v instanceof Map)) throw new Fail(400, "bad_request", "Body must be a JSON object");
                body = v == null ? new LinkedHashMap<>() : (Map<String, Object>) v;
            }
            return body;
        }

        String str(String key) throws IOException {
            Object v = body().get(key);
            return v == null ? null : v.toString();
        }

        String required(String key) throws IOException {
            String v = str(key);
            if (v == null || v.isBlank()) {
                throw new Fail(422, "validation_error", "The " + key + " field is required",
                        Json.obj("errors", Json.obj(key, List.of("The " + key + " field is required."))));
            }
            return v;
        }

        boolean flag(String key, boolean def) throws IOException {
            Object v = body().get(key);
            return v instanceof Boolean b ? b : def;
        }

        String bearer() {
            String h = header("Authorization");
            return h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : null;
        }

        /** The signed-in caller; 401 in the error scheme when the token is missing, unknown or expired. */
        Store.User user() {
            Store.User u = server.store.userForToken(bearer());
            if (u == null) throw new Fail(401, "unauthenticated", "Unauthenticated");
            return u;
        }

        /** Absolute URL on this server for a path below the root. */
        String url(String rel) { return server.baseUrl() + rel; }
    }
}
