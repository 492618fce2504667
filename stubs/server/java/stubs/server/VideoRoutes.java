// Local stand-in for the app's remote services, used by tests and the start command: the video
// generator's catalogue. Its models are entries of the store's model list (tool "video-generator",
// served by GET mobile/ai/models like every other tool's); GET mobile/ai/models-metadata answers how
// the generator groups them ("ttv"): an "auto" group (the service picks: POST video/generate/auto), a
// "featured" tag and one group per model family, made from the
// models listed at the time of the call.
// POST video/simulate/generate prices a request as video/generate would, creating and charging nothing.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.Json.obj;

final class VideoRoutes {
    private VideoRoutes() {}

    static void register(StubServer s) {
        Store st = s.store;
        String m = StubServer.MAIN;
        List<Object> ratios = List.of("16:9", "1:1", "9:16");
        // {slug, name, family, durations, resolutions, featured}
        Object[][] video = {
                {"kling-v2", "Kling 2", "kling", List.of(5, 10), List.of("720p", "1080p"), true},
                {"seedance-lite", "Seedance Lite", "seedance", List.of(5, 10), List.of("480p", "720p"), false},
                {"kling-multishot", "Kling Multi-shot", "kling", List.of(5, 10), List.of("720p", "1080p"), false}};
        synchronized (st) {
            for (Object[] v : video) {
                st.models.add(obj("id", (long) st.models.size() + 1, "slug", v[0], "name", v[1], "tool", "video-generator",
                        "isDefault", v[5], "inputs", obj("duration", obj("values", v[3]), "resolution", obj("values", v[4]),
                                "aspectRatio", obj("values", ratios)),
                        "metadata", obj("api", v[2], "model", v[0], "mode", "standard", "family", v[2], "featured", v[5])));
            }
            // Kling Multi-shot takes up to three shots (the generator's shots bar), each of 1 to 10 seconds.
            StudioRoutes.map(st.models.get(st.models.size() - 1).get("inputs"))
                    .put("multishot", obj("allowed", true, "limit", 3, "durationRange", obj("min", 1, "max", 10)));
        }
        s.on("GET", m + "mobile/ai/models-metadata", r -> {
            Set<String> families = new LinkedHashSet<>();
            synchronized (st) {
                for (Map<String, Object> model : st.models) {
                    if (!"video-generator".equals(model.get("tool")) || !(model.get("metadata") instanceof Map<?, ?> meta)) continue;
                    if (meta.get("family") != null) families.add(String.valueOf(meta.get("family")));
                }
            }
            List<Object> groups = new ArrayList<>();
            groups.add(obj("id", "auto", "name", "Auto", "action", "groupBy", "field", "tool", "values", List.of("video-generator")));
            groups.add(obj("id", "featured", "name", "Featured", "action", "tagBy", "field", "featured"));
            for (String f : families) groups.add(obj("id", f, "name", f, "action", "groupBy", "field", "family", "values", List.of(f)));
            return obj("ttv", obj("groups", groups));
        });
        // Auto mode: the service picks the model for the request: the first video model (in the store's
        // order) that offers its aspect ratio, with that model's settings.
        s.on("POST", m + "video/generate/auto", r -> {
            r.user();
            String ratio = r.str("aspectRatio") == null || r.str("aspectRatio").isBlank() ? "16:9" : r.str("aspectRatio");
            synchronized (st) {
                for (Map<String, Object> model : st.models) {
                    if (!"video-generator".equals(model.get("tool"))) continue;
                    Map<String, Object> in = StudioRoutes.map(model.get("inputs")), meta = StudioRoutes.map(model.get("metadata"));
                    List<Object> offered = StudioRoutes.list(StudioRoutes.map(in.get("aspectRatio")).get("values"));
                    if (!offered.contains(ratio)) continue;
                    return obj("api", meta.get("api"), "mode", meta.get("mode"), "model", model.get("slug"), "slug", model.get("slug"),
                            "resolution", StudioRoutes.list(StudioRoutes.map(in.get("resolution")).get("values")).get(0),
                            "duration", StudioRoutes.map(in.get("duration")).get("values"), "aspectRatio", offered);
                }
            }
            throw IdentityRoutes.invalid("aspectRatio", "No video model offers this aspect ratio.");
        });
        // What a generation would cost: the clips of video/generate's body, priced, with nothing created or charged.
        s.on("POST", m + "video/simulate/generate", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Object o : StudioRoutes.list(StudioRoutes.map(r.body().get("video")).get("clips"))) {
                Map<String, Object> meta = new java.util.LinkedHashMap<>(StudioRoutes.map(o));
                meta.put("totalCreditsCost", StudioRoutes.VIDEO_COST);
                out.add(obj("id", 0, "metadata", meta, "status", "simulated"));
            }
            if (out.isEmpty()) throw IdentityRoutes.invalid("video.clips", "At least one clip is required.");
            return obj("success", true, "message", "", "data", obj("creations", out));
        });
    }
}
