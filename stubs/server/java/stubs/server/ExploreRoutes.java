// Local stand-in for the main AI service's explore data, used by tests and the start command: the
// workflow apps (public, by category, the user's saved ones, one app, save or unsave, the cost of a run and a run) and the curated stock
// collections' previews (thumbnail and size of each collection, made from the stock resources).
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.Json.obj;

final class ExploreRoutes {
    private ExploreRoutes() {}

    /** One workflow app: a prompt in, a picture out. */
    record App(String sqid, String name, String category) {}

    /**
     * The model parameters of an app beside its prompt, by sqid: "app-teaser" sets the image model ("mode") of its
     * image-generator node and the resolution of its video-generator node (Seedance Lite's); a run makes the picture
     * with the image model the run's overrides name for that node.
     */
    static final Map<String, List<Object>> PARAMETERS = Map.of("app-teaser", List.of(
            obj("id", "image_model", "nodeId", "image-1", "label", "Image model", "type", "image-generator-parameter", "required", false,
                    "config", obj("field", "mode", "model", "flux", "defaultValue", "flux")),
            obj("id", "video_resolution", "nodeId", "video-1", "label", "Video resolution", "type", "video-generator-parameter",
                    "required", false, "config", obj("field", "resolution", "model", "seedance-lite", "defaultValue", "720p"))));

    /** The picture inputs of an app beside its prompt, by sqid: "app-teaser" asks for a photo of the product. */
    static final Map<String, List<Object>> PICTURES = Map.of("app-teaser", List.of(
            obj("id", "photo", "label", "Product photo", "type", "creation", "required", true, "config", obj("mediaType", "image"))));

    /** The moods "app-story" offers, one to pick. */
    static final List<String> MOODS = List.of("Calm", "Playful", "Epic");

    /**
     * The inputs of an app that takes picks in place of a prompt, by sqid: "app-story" takes its lines (texts added one by
     * one), a mood (one of MOODS), its shots (pictures) and a narrator (a voice-over voice, its voice node's voiceId).
     */
    static final Map<String, List<Object>> PICKS = Map.of("app-story", List.of(
            obj("id", "lines", "label", "Story lines", "type", "list", "required", true, "config", obj("itemType", "text", "items", List.of())),
            obj("id", "mood", "label", "Mood", "type", "list", "required", true, "config", obj("itemType", "text",
                    "items", MOODS.stream().map(m -> obj("type", "text", "value", m)).toList())),
            obj("id", "shots", "label", "Shots", "type", "list", "required", true, "config", obj("itemType", "image", "items", List.of())),
            obj("id", "narrator", "nodeId", "voice-1", "label", "Narrator", "type", "voice-over-parameter", "required", true,
                    "config", obj("field", "voiceId"))));

    static void register(StubServer s) {
        Store st = s.store;
        String m = StubServer.MAIN;
        List<App> apps = List.of(new App("app-poster", "Poster maker", "marketing"),
                new App("app-sticker", "Sticker studio", "fun"), new App("app-logo", "Logo sketcher", "marketing"),
                new App("app-teaser", "Product teaser", "marketing"), new App("app-story", "Story reel", "fun"));
        Map<Long, Set<String>> saved = new LinkedHashMap<>(); // user id -> saved app sqids
        // Curated stock collections: id -> {name, a word their resources' names hold}.
        Map<String, String[]> curated = new LinkedHashMap<>();
        String[][] seed = {{"15655748", "People portraits", "portrait"}, {"15630001", "Products", "product"},
                {"15800119", "Social media", "social"}, {"15827215", "Marketing", "marketing"}, {"15806900", "Posters", "poster"},
                {"15809949", "Business", "business"}, {"15667355", "Branding", "brand"}, {"15833942", "Styles", ""}};
        for (String[] c : seed) curated.put(c[0], new String[] {c[1], c[2]});

        s.on("GET", m + "spaces/workflow-apps/public", r -> appsPage(r, apps, saved, a -> true));
        s.on("GET", m + "spaces/workflow-apps/category/{category}", r -> {
            String category = r.params.get("category");
            return appsPage(r, apps, saved, a -> a.category().equals(category));
        });
        s.on("GET", m + "spaces/workflow-apps/user", r -> {
            Set<String> mine = saved.getOrDefault(r.user().id, Set.of());
            return appsPage(r, apps, saved, a -> mine.contains(a.sqid()));
        });
        s.on("GET", m + "workflow-apps/tools/{sqid}", r -> obj("data", app(r, find(apps, r.params.get("sqid")), saved)));
        // Save toggles: an app saved already is taken out of the user's apps.
        s.on("POST", m + "workflow-apps/tools/{sqid}/save", r -> {
            App a = find(apps, r.params.get("sqid"));
            Set<String> mine = saved.computeIfAbsent(r.user().id, k -> new LinkedHashSet<>());
            boolean now = mine.add(a.sqid()) || !mine.remove(a.sqid());
            return obj("is_saved", now);
        });
        // The cost of a run: each picture the app puts out costs IMAGE_COST; a run can go ahead once its
        // required inputs (the prompt, the pictures it asks for, its picks) are filled in.
        s.on("POST", m + "workflow-apps/tools/{sqid}/cost", r -> {
            App a = find(apps, r.params.get("sqid"));
            r.user();
            boolean ready = true;
            for (Object in : inputs(a)) {
                if (Boolean.TRUE.equals(((Map<?, ?>) in).get("required"))) ready &= !List.of("", "[]").contains(input(r, (String) ((Map<?, ?>) in).get("id")).trim());
            }
            return obj("total_credits", Store.IMAGE_COST, "has_estimates", false, "has_unsupported", false, "can_execute", ready,
                    "items", List.of(obj("node_id", a.sqid() + "-out", "element_type", "image", "credits", Store.IMAGE_COST,
                            "is_unlimited", false, "certainty", "fixed", "reason", ready ? null : "missing_input")));
        });
        // A run: the credits are charged and the app's picture starts as a creation of one new family (an app of picks
        // names it after itself, and its creation keeps the picks sent).
        s.on("POST", m + "workflow-apps/tools/{sqid}/run", r -> {
            App a = find(apps, r.params.get("sqid"));
            Store.User u = r.user();
            String prompt = PICKS.containsKey(a.sqid()) ? a.name() : prompt(r);
            if (prompt.isBlank()) throw IdentityRoutes.invalid("inputs.prompt", "The prompt input is required.");
            // An app's picks go with the creation, and so does the size of each picture input's picture (one this server
            // keeps: a sent picture's URL or key).
            Map<String, Object> sizes = PICKS.containsKey(a.sqid()) ? picks(st, r, u) : new LinkedHashMap<>();
            for (Object in : PICTURES.getOrDefault(a.sqid(), List.of())) {
                String id = (String) ((Map<?, ?>) in).get("id");
                java.awt.image.BufferedImage img = EditRoutes.image(st, r, u, input(r, id));
                if (img == null) throw IdentityRoutes.invalid("inputs." + id, "The picture could not be read.");
                sizes.put(id, img.getWidth() + "x" + img.getHeight());
            }
            StudioRoutes.charge(u, Store.IMAGE_COST);
            String runSqid = st.token("run-").substring(0, 12);
            Store.Job j = st.startJob(u.id, "image", "workflow-app", prompt, null, st.defaultFolder(u.id).reference, "fam-" + runSqid);
            Store.Creation c = st.creations.get(j.creationId);
            Object image = r.body().get("overrides") instanceof Map<?, ?> o ? o.get("image-1") : null;
            if (PARAMETERS.containsKey(a.sqid()) && image instanceof Map<?, ?> node && node.get("mode") != null) c.model = String.valueOf(node.get("mode"));
            c.asked.putAll(sizes);
            return obj("creations", List.of(obj("id", c.id, "identifier", c.identifier, "family", c.family, "status", c.status,
                    "tool", c.tool, "metadata", obj("type", "workflow-app", "workflow_run_sqid", runSqid, "workflow_app_sqid", a.sqid(),
                            "workflow_app_name", a.name(), "expectedGenerationTime", 10))));
        });

        // Previews of the asked curated collections: the first matching stock picture and how many match.
        s.on("GET", m + "freepik-collections-preview", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : r.query.getOrDefault("ids[]", List.of())) {
                String[] c = curated.get(id);
                if (c == null) continue;
                List<Map<String, Object>> hits = new ArrayList<>();
                for (Map<String, Object> res : st.stock) if (String.valueOf(res.get("name")).contains(c[1])) hits.add(res);
                String thumb = hits.isEmpty() ? "files/image.png?w=320&h=240&seed=" + id : (String) hits.get(0).get("url");
                out.add(obj("id", id, "name", c[0], "thumbnail_url", r.url(thumb), "total", hits.size()));
            }
            return obj("data", out);
        });
    }

    private static Object appsPage(StubServer.Req r, List<App> apps, Map<Long, Set<String>> saved,
            java.util.function.Predicate<App> keep) {
        r.user();
        List<Object> out = new ArrayList<>();
        for (App a : apps) if (keep.test(a)) out.add(app(r, a, saved));
        Map<String, Object> page = Store.page(out, r.qInt("page", 1), r.qInt("per_page", 20));
        return obj("data", page.get("data"), "meta", page.get("meta"));
    }

    private static App find(List<App> apps, String sqid) {
        for (App a : apps) if (a.sqid().equals(sqid)) return a;
        throw new StubServer.Fail(404, "not_found", "App not found");
    }

    private static Map<String, Object> app(StubServer.Req r, App a, Map<Long, Set<String>> saved) {
        boolean isSaved = saved.getOrDefault(r.user().id, Set.of()).contains(a.sqid());
        return obj("sqid", a.sqid(), "name", a.name(), "description", a.name() + " from a short prompt",
                "thumbnail_url", r.url("files/image.png?w=320&h=320&seed=" + a.sqid()), "visibility", "public",
                "community_name", "Studio team", "community_category", a.category(), "is_saved", isSaved,
                "is_owned_by_current_user", false, "usage_count", 0,
                "inputs", inputs(a),
                "outputs", List.of(obj("id", "out", "label", "Picture", "type", "image")));
    }

    /** The app's picks, else its prompt input, its picture inputs, then its model parameters. */
    private static List<Object> inputs(App a) {
        if (PICKS.containsKey(a.sqid())) return PICKS.get(a.sqid());
        List<Object> out = new ArrayList<>(List.of(obj("id", "prompt", "label", "Prompt", "type", "text", "required", true)));
        out.addAll(PICTURES.getOrDefault(a.sqid(), List.of()));
        out.addAll(PARAMETERS.getOrDefault(a.sqid(), List.of()));
        return out;
    }

    /**
     * The picks of a run of "app-story", each under its input: its lines, its mood, the size of each of its shots (a picture
     * this server keeps) and its narrator (a voice the voices route lists, by its provider id).
     */
    private static Map<String, Object> picks(Store st, StubServer.Req r, Store.User u) throws java.io.IOException {
        Map<String, Object> out = new LinkedHashMap<>();
        List<String> lines = items(r, "lines");
        if (lines.isEmpty()) throw IdentityRoutes.invalid("inputs.lines", "The lines input is required.");
        out.put("lines", lines);
        if (!MOODS.contains(input(r, "mood"))) throw IdentityRoutes.invalid("inputs.mood", "The mood is not one of the app's.");
        out.put("mood", input(r, "mood"));
        List<String> shots = new ArrayList<>();
        for (String ref : items(r, "shots")) {
            java.awt.image.BufferedImage img = EditRoutes.image(st, r, u, ref);
            if (img == null) throw IdentityRoutes.invalid("inputs.shots", "The picture could not be read.");
            shots.add(img.getWidth() + "x" + img.getHeight());
        }
        if (shots.isEmpty()) throw IdentityRoutes.invalid("inputs.shots", "The shots input is required.");
        out.put("shots", shots);
        String voice = input(r, "narrator");
        if (st.voices.stream().noneMatch(v -> voice.equals(v.get("provider_id")))) throw IdentityRoutes.invalid("inputs.narrator", "The voice is unknown.");
        out.put("narrator", voice);
        return out;
    }

    /** The entries of a list input of a run's inputs ("[a,b]"), none when absent or empty. */
    private static List<String> items(StubServer.Req r, String id) throws java.io.IOException {
        String v = input(r, id).trim();
        if (v.length() < 2 || !v.startsWith("[")) return List.of();
        String inner = v.substring(1, v.length() - 1);
        return inner.isEmpty() ? List.of() : List.of(inner.split(","));
    }

    /** The prompt input of a run or cost request's inputs, "" when absent. */
    private static String prompt(StubServer.Req r) throws java.io.IOException {
        return input(r, "prompt");
    }

    /** The input [id] of a run or cost request's inputs, "" when absent. */
    private static String input(StubServer.Req r, String id) throws java.io.IOException {
        Object inputs = r.body().get("inputs");
        Object v = inputs instanceof Map<?, ?> in ? in.get(id) : null;
        return v == null ? "" : v.toString();
    }
}
