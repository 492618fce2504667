// Local stand-in for the app's remote services, used by tests and the start command:
// the in-memory data set (users, sessions, creations, jobs, folders, agent chats, comments, tags,
// catalogues)
// built fresh at every start. Callers lock on the Store while reading or changing it.
package stubs.server;

import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
        boolean twoFactor; // log-ins ask for an emailed pin (csrf: the pending log-in, pin: the last one sent)
        boolean subscribed; // set only by a test (StubServer.subscribe): the wallet's hasSubscriptions
        boolean unlimitedTools; // set only by a test (StubServer.setUnlimitedTools): the wallet profile's hasUnlimitedTools
        boolean guest; // set only by a test (StubServer.setGuest): the wallet profile's isAnonymous, not isRegistered
        String csrf, pin, banReason; // banReason: log-ins are refused as banned
        String accountCsrf; // the user service's csrf token for deleting the account (v1/user/csrf-token)
        final List<String> downloaded = new ArrayList<>(); // identifiers of the creations the app reported downloaded (by id), in order
    }

    static final class Session {
        String access, refresh;
        long userId, expiresAtMs;
    }

    static final class Creation {
        long id, userId;
        String identifier, tool, prompt, aspectRatio, mode, model, family, folderRef, status, createdAt;
        String kind = "image", scale; // kind: image, audio or video
        String upload; // the file of an uploaded creation, below the root (else made from the creation)
        int width, height;
        double seconds;
        long tone; // audio pitch seed (the voice id for voice-overs)
        final Map<String, Object> asked = new LinkedHashMap<>(); // options of an audio job its metadata repeats (format, covers, loop)
        boolean trashed;
        String trashedAt;
        final List<Long> tags = new ArrayList<>();
        final java.util.Set<Long> hearts = new java.util.LinkedHashSet<>(); // users who made it a favourite (projects/reactions)

        void trash(boolean on) {
            trashed = on;
            trashedAt = on ? now() : null;
        }
    }

    static final class Comment {
        long id, creationId, userId;
        Long parentId;
        String folderRef, text, createdAt;
        final Map<String, Set<Long>> reactions = new LinkedHashMap<>(); // reaction -> user ids
        final List<Object> pins = new ArrayList<>(); // a media time or an image point, as sent
    }

    static final class Tag {
        long id;
        String folderRef, name, color;
        boolean isDefault; // a project's status tag (needs review, in progress, approved, rejected)
    }

    static final class Job {
        String id, createdAt, startedAt, finishedAt;
        long creationId;
        int polls;
    }

    static final class Folder {
        long id, userId;
        String reference, name, type, parentRef, createdAt, updatedAt;
        final List<Long> sharedWith = new ArrayList<>();
    }

    static final class AgentSession {
        String id, title, createdAt, lastActivityAt, pinnedAt, status = "idle", currentRunId;
        long userId, sequence;
        final List<Map<String, Object>> events = new ArrayList<>();
        Map<String, Object> pendingCost; // a generation the agent asked the user to approve: toolCallId, prompt
    }

    static final class Run {
        String id, sessionId, message, status = "running";
        final List<Map<String, Object>> frames = new ArrayList<>();
        final List<String> attachments = new ArrayList<>(); // identifiers of the creations sent with the message
        String autonomy; // the autonomy sent with the message ("low", "medium", "high"), null when none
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
    final List<Map<String, Object>> voices = new ArrayList<>(), voiceModels = new ArrayList<>();
    final List<Map<String, Object>> clonedVoices = new ArrayList<>(); // users' own voices (AudioRoutes), with user_id and pitch hz
    final List<Map<String, Object>> useCases = new ArrayList<>();
    final List<Map<String, Object>> stock = new ArrayList<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Long, Tag> tags = new LinkedHashMap<>();
    final List<Map<String, Object>> templates = new ArrayList<>(), brandKits = new ArrayList<>(),
            customModels = new ArrayList<>(), palettes = new ArrayList<>(), authors = new ArrayList<>(), upscalePresets = new ArrayList<>(),
            purchases = new ArrayList<>();
    final Map<String, byte[]> files = new LinkedHashMap<>(); // pictures sent or made, by path below the root
    final Map<String, Map<String, Object>> agentAssets = new LinkedHashMap<>(); // agent assets by identifier: user_id, filename, mime_type, data
    final Map<String, Map<String, Object>> originalsProgress = new LinkedHashMap<>(); // "userId:videoId" -> watch progress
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
        // The image editor's tools read a model's inputs (choices, ranges, counts) and metadata; the first
        // text-to-image model also takes a picture reference, which makes it the editor's edit model.
        Map<String, Object> res = obj("values", List.of("1k", "2k", "4k"), "default", "1k"), four = obj("min", 1, "max", 4, "default", 1);
        models.get(0).putAll(obj("inputs", obj("references", obj("types", List.of(obj("type", "image", "allowed", true))),
                "numberOfImages", four, "resolution", res, "aspectRatio", obj("values", List.of("square_1_1", "widescreen_16_9"), "default", "square_1_1",
                        "dimensions", obj("square_1_1", obj("width", "1024", "height", "1024"), "widescreen_16_9", obj("width", "1024", "height", "576")))),
                "metadata", obj("family", "Flux", "imageEditor", obj("featured", true, "featuredOrder", 1))));
        // The other text-to-image models are families of their own, so the generator's model picker lists them.
        models.get(1).put("metadata", obj("family", "Classic"));
        models.get(2).put("metadata", obj("family", "Mystic"));
        // Mystic takes effects, two at most.
        models.get(2).put("inputs", obj("effects", obj("allowed", true, "limit", "2")));
        Object[][] editor = {
                {"retouch-fill", "Fill", "retouch", obj("numberOfImages", four, "resolution", res), obj("supportedRetouchModes", List.of("replace", "erase"))},
                {"restyle", "Restyle", "image-restyle", obj(), obj("imageEditor", obj("restyle", obj("visible", true)))},
                {"expand-auto", "Expand", "expand", obj("numberOfImages", four, "resolution", res), obj()},
                {"relight", "Relight", "relight", obj("numberOfImages", obj("values", List.of(1, 2), "default", 1, "max", 2),
                        "resolution", obj("values", List.of("1k", "2k"), "default", "2k"), "relightMode", obj("default", "settings")), obj()},
                {"change-camera", "Change camera", "change-camera", obj("rotate", obj("min", 0, "max", 360, "default", 45),
                        "vertical", obj("min", -30, "max", 90, "default", 0), "closeup", obj("min", 0, "max", 10, "default", 5),
                        "numberOfCameras", obj("max", 12)), obj()},
                {"upscale-precision", "Precision", "enhance", obj("scale", obj("values", List.of("2x", "4x"), "default", "2x")), obj("api", "local", "tab", "precision")},
                {"upscale-creative", "Creative", "enhance", obj("scale", obj("values", List.of("2x", "4x"), "default", "2x"),
                        "creativity", obj("min", -10, "max", 10, "default", 0)), obj("api", "local", "tab", "creative")}};
        for (Object[] e : editor) {
            models.add(obj("id", (long) models.size() + 1, "slug", e[0], "name", e[1], "tool", e[2], "isDefault", true,
                    "inputs", e[3], "metadata", e[4]));
        }
        // A cinematic text-to-image model (a family of its own): characters and products as references, and a
        // camera of its own (the cinematographer input; its options are the cinematic custom models below).
        models.add(obj("id", (long) models.size() + 1, "slug", "cinematic", "name", "Cinematic", "tool", "text-to-image", "isDefault", false,
                "inputs", obj("references", obj("maxTotal", "4", "types", List.of(obj("type", "character", "allowed", true, "limit", "2"),
                                obj("type", "product", "allowed", true, "limit", "2"))), "cinematographer", obj("allowed", true), "numberOfImages", four,
                        "aspectRatio", obj("values", List.of("square_1_1", "widescreen_16_9"), "default", "widescreen_16_9",
                                "dimensions", obj("square_1_1", obj("width", "1024", "height", "1024"), "widescreen_16_9", obj("width", "1024", "height", "576")))),
                "metadata", obj("family", "Cinematic")));
        // Upscale presets: {name, type, effect settings}.
        for (Object[] p : new Object[][] {
                {"Portrait", "creative", obj("creativity", 2, "resemblance", 3, "hdr", 1, "engine", "automatic")},
                {"Landscape", "creative", obj("creativity", 4, "hdr", 3, "fractality", 2, "engine", "sparkle")},
                {"Crisp", "precision", obj("sharpness", 20, "grain", 0, "ultraDetail", 30)},
                {"Film", "precision", obj("sharpness", 5, "grain", 25, "ultraDetail", 10)}}) {
            upscalePresets.add(obj("id", upscalePresets.size() + 1, "name", p[0], "type", p[1], "data", p[2], "isOwner", false));
        }
        for (String[] v : new String[][] {
                {"Clara", "female", "en", "US", "narration"}, {"Marco", "male", "es", "ES", "advertising"},
                {"Noor", "female", "en", "GB", "narration"}, {"Lukas", "male", "de", "DE", "characters"}}) {
            long id = voices.size() + 1;
            voices.add(obj("id", id, "name", v[0], "description", v[0] + " reads in a calm " + v[1] + " voice",
                    "provider", id % 2 == 1 ? "elevenlabs" : "google", "provider_id", "pv-" + id, "gender", v[1], "age", "adult", "accent_id", v[3].toLowerCase(),
                    "preview_image_url", "files/image.png?w=96&h=96&seed=" + v[0],
                    "example_mp3_url", "files/audio.wav?seconds=1&hz=" + voiceHz(id), "use_case", List.of(v[4]),
                    "categories", List.of(v[4]), "is_active", true, "index", id, "is_favorite", false,
                    "main_languages", List.of(obj("code", v[2], "name", v[2].toUpperCase(), "region", v[3]))));
        }
        // Voice-over models: {id, provider, name, order, premium, max text length, beta, new}; what a
        // model lets the user tune follows from its provider.
        for (String[] v : new String[][] {
                {"eleven_v3", "elevenlabs", "Expressive", "1", "true", "3000", "false", "true"},
                {"eleven_turbo_v2_5", "elevenlabs", "Turbo", "2", "false", "5000", "false", "false"},
                {"gemini_v2_5_pro", "google", "Studio", "3", "true", "4000", "false", "false"},
                {"gemini_v3_1_flash_tts", "google", "Flash", "4", "false", "4000", "true", "false"}}) {
            boolean eleven = v[1].equals("elevenlabs");
            voiceModels.add(obj("id", v[0], "api", v[1], "model", v[0], "name", v[2],
                    "capabilities", obj("multi_speaker_supported", v[4].equals("true"), "emotion_control_supported", v[0].equals("eleven_v3"),
                            "speed_control_supported", true, "stability_control_supported", eleven, "similarity_boost_supported", eleven,
                            "temperature_control_supported", !eleven, "system_instruction_supported", !eleven, "ssml_supported", !eleven,
                            "min_speed", eleven ? 0.7 : 0.25, "max_speed", eleven ? 1.2 : 4.0, "min_temperature", 0.0, "max_temperature", 2.0),
                    "limits", obj("max_text_length", Integer.valueOf(v[5])),
                    "metadata", obj("order", Integer.valueOf(v[3]), "premium", Boolean.valueOf(v[4]), "beta", Boolean.valueOf(v[6]),
                            "new", Boolean.valueOf(v[7])),
                    "default_settings", eleven ? obj("stability", 0.5, "similarity_boost", 0.75, "speed", 1.0)
                            : obj("speed", 1.0, "temperature", 1.0)));
        }
        // Use cases: {id, category, title, tool, inputType, deepLink, fromVersion, toVersion, premium, toolId}.
        // deepLink: a link the app's use-case router opens for the use case (form: its form sheet, ttv: the
        // video generator on it; the upscaler opens by the use case's id). toolId: the app's id of the tool
        // the use case's title names (its ToolNavigator case), for the Tools tab: 16 the use case itself,
        // 11 the video generator, 5 and 8 the picker of the background remover and of the upscaler.
        for (String[] u : new String[][] {
                {"product-photo", "photo", "Product photo", "text-to-image", "text", "form", "1", "999", "false", "16"},
                {"animate-picture", "video", "Animate a picture", "video", "image", "ttv", "1", "999", "true", "11"},
                // A link outside tool/ is given whole; 17: the Tools tab's video edit chat (its configurator sheet).
                {"edit-video-chat", "video", "Edit a video by chat", "video-edit-chat", "video", "freepik://app.com/video-edit-chat", "1", "999", "false", "17"},
                {"remove-bg", "edit", "Remove background", "remove-background", "image", "form", "1", "999", "false", "5"},
                {"upscale", "edit", "Upscale a picture", "upscaler", "image", "upscaler", "2", "999", "true", "8"}}) {
            useCases.add(obj("id", u[0], "category", u[1], "title", u[2], "subtitle", u[3], "description", u[2] + " in one tap",
                    "inputType", u[4], "isPremium", Boolean.valueOf(u[8]), "deepLink", u[5].contains("://") ? u[5] : "freepik://app.com/tool/" + u[5],
                    "iconUrl", "files/image.png?w=64&h=64&seed=" + u[0], "buttonAspectRatio", "1:1",
                    // The card's picture (the app's use-case cards draw image backgrounds).
                    "background", obj("type", "image", "url", "files/image.png?w=333&h=188&seed=" + u[0],
                            "previewUrl", "files/image.png?w=96&h=54&seed=" + u[0]),
                    "fromVersion", Integer.valueOf(u[6]), "toVersion", Integer.valueOf(u[7]), "toolId", Integer.valueOf(u[9])));
        }
        // Templates: {identifier, category, type, title, tool, featured, owner email or ""}.
        for (String[] t : new String[][] {
                // tool: the generator a template opens (the app keeps image-generator / video-generator ones).
                {"tpl-poster", "posters", "image", "Summer poster", "image-generator", "true", ""},
                {"tpl-flyer", "posters", "image", "Event flyer", "image-generator", "false", ""},
                {"tpl-avatar", "portraits", "image", "Studio avatar", "image-generator", "false", "ana@example.com"},
                {"tpl-drone", "travel", "video", "Drone fly-over", "video-generator", "true", ""},
                {"tpl-zoom", "travel", "video", "Slow zoom", "video-generator", "false", ""}}) {
            templates.add(obj("identifier", t[0], "category", t[1], "type", t[2], "title", t[3],
                    "description", t[3] + " ready to fill in", "previewUrl", "files/image.png?w=320&h=320&seed=" + t[0],
                    "videoPreviewUrl", t[2].equals("video") ? "files/video.gif?w=160&h=90&frames=6&seed=" + t[0] : null,
                    "tool", t[4], "published", true, "settings", obj(), "workflow_type", "classic", "fields", List.of(),
                    "initial_message", null, "force_mode", null, "navigate_to", null, "navigation_type", null,
                    "featured", Boolean.valueOf(t[5]), "owner", t[6]));
        }
        // The summer poster comes with its prompt and a reference picture for its style.
        templates.get(0).put("settings", obj("prompt", "A bright summer poster with palm trees and a setting sun",
                "reference_images", List.of(obj("url", "files/image.png?w=96&h=96&seed=poster-ref", "type", "style"))));
        brandKits.add(obj("id", "bk-1", "owner", ana.id, "name", "Ana's studio", "palette", new String[][] {
                {"#1D3557", "primary"}, {"#F1FAEE", "background"}, {"#E63946", "accent"}}, "templates", new String[] {"Post", "Story"}));
        brandKits.add(obj("id", "bk-2", "owner", 0L, "name", "Starter kit", "palette", new String[][] {
                {"#222222", "primary"}, {"#FFFFFF", "background"}}, "templates", new String[] {"Banner"}));
        for (String[] c : new String[][] {
                {"1", "Watercolor", "style", "false", "0"}, {"2", "Neon city", "style", "true", "0"},
                {"3", "Ana's face", "character", "false", String.valueOf(ana.id)}, {"4", "Glass bottle", "product", "false", "0"},
                // The cinematic model's camera options, by section (the default of each is the app's).
                {"5", "Standard", "cinematicCamera", "false", "0"}, {"6", "Vintage 16mm", "cinematicCamera", "false", "0"},
                {"7", "Standard", "cinematicLensBrand", "false", "0"}, {"8", "Anamorphic", "cinematicLensBrand", "false", "0"},
                {"9", "35mm", "cinematicFocalLength", "false", "0"}, {"10", "50mm", "cinematicFocalLength", "false", "0"},
                {"11", "f/1.4", "cinematicAperture", "false", "0"}, {"12", "f/4", "cinematicAperture", "false", "0"},
                // Effects of the generator's options (a "framing" one for its camera row) and the cinematic model's styles.
                {"13", "Glow", "effect", "false", "0"}, {"14", "Golden hour", "lighting", "false", "0"}, {"15", "Pastel", "color", "false", "0"},
                {"16", "Wide shot", "framing", "false", "0"},
                {"17", "Kodak 250D", "filmStock", "false", "0"}, {"18", "Noir", "movieLook", "false", "0"}}) {
            customModels.add(obj("id", Integer.valueOf(c[0]), "identifier", "cm-" + c[0], "name", c[1], "label", c[1],
                    "category", c[2], "type", c[2], "premium", Boolean.valueOf(c[3]), "isLora", true, "gender", "none",
                    "preview", "files/image.png?w=256&h=256&seed=cm" + c[0], "images", List.of(), "published", true,
                    "owner", Long.valueOf(c[4])));
        }
        for (String[] p : new String[][] {
                {"1", "Sunset", "#FF7F50,#FFD700,#8B0000", "warm", "0"}, {"2", "Ocean", "#006994,#40E0D0", "cold", "0"},
                {"3", "Brand", "#1D3557,#E63946", "mine", String.valueOf(ana.id)}}) {
            List<Object> colors = new ArrayList<>();
            String[] hex = p[2].split(",");
            for (String h : hex) colors.add(obj("color", h, "weight", 1.0 / hex.length));
            palettes.add(obj("id", Integer.valueOf(p[0]), "name", p[1], "colors", colors, "category", p[3], "owner", Long.valueOf(p[4])));
        }
        for (String[] a : new String[][] {{"7001", "Pixel Studio"}, {"7002", "Lena Ray"}}) {
            authors.add(obj("id", Integer.valueOf(a[0]), "name", a[1], "slug", a[1].toLowerCase().replace(' ', '-'),
                    "avatar", "files/image.png?w=96&h=96&seed=" + a[0]));
        }
        Creation shared = addCreation(addUser("cara@example.com", "cara-pass-1", "Cara Creator", 50).id,
                "Paper boats on a pond", "square_1_1", null, "completed");
        shared.model = "classic";
        String[] words = {"mountain lake", "city skyline at night", "coffee cup on a table", "mountain cabin",
                "autumn forest path", "city street in rain", "lake with boats", "office desk flat lay"};
        for (int k = 0; k < words.length; k++) {
            stock.add(obj("id", (long) (500 + k), "name", words[k], "slug", words[k].replace(' ', '-'),
                    "type", k % 3 == 2 ? "vector" : "photo", "premium", k % 4 == 3, "author", authors.get(k % 2),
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

    /** Ends every session of this user (a deleted account, a sign-out elsewhere). */
    void closeSessionsOf(long userId) {
        for (Session s : new ArrayList<>(byAccess.values())) if (s.userId == userId) closeSession(s);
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

    /** A queued creation of the given kind with its job, which finishes on later polls. */
    Job startJob(long userId, String kind, String tool, String prompt, String ratio, String folderRef, String family) {
        Creation c = addCreation(userId, prompt, ratio, folderRef, "queued");
        c.kind = kind;
        c.tool = tool;
        if (family != null) c.family = family;
        Job j = new Job();
        j.id = token("job-").substring(0, 16);
        j.creationId = c.id;
        j.createdAt = c.createdAt;
        jobs.put(j.id, j);
        return j;
    }

    Job jobOf(Creation c) {
        for (Job j : jobs.values()) if (j.creationId == c.id) return j;
        return null;
    }

    static long voiceHz(long seed) { return 160 + Math.floorMod(seed * 37, 400); }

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
