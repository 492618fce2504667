// Local stand-in for the app's remote services, used by tests and the start command: the video
// modifier. Its models are entries of the store's model list (tool "video-modify", served by GET
// mobile/ai/models like every other tool's). A modification is priced per started 5 seconds of the
// source (its trim, else its length), twice for 1080p:
// POST video/feature/simulate/addition prices it (nothing created or charged);
// POST video/feature/addition charges it and starts a video creation of the prompt over the source (a
// video of the caller's: originalVideoId, else a file on this server), in the folder named by
// X-Folder-reference; it finishes on later polls of creation/{id} like every job.
package stubs.server;

import java.util.List;
import java.util.Map;

import static stubs.server.Json.obj;
import static stubs.server.StudioRoutes.map;
import static stubs.server.StudioRoutes.num;

final class VideoModifyRoutes {
    private VideoModifyRoutes() {}

    static final int COST_PER_FIVE_SECONDS = 4;

    static void register(StubServer s) {
        Store st = s.store;
        String m = StubServer.MAIN;
        // {slug, name, max seconds, resolutions, order}
        Object[][] modify = {
                {"video-modify-pro", "Modify Pro", 10, List.of("720p", "1080p"), 1},
                {"video-modify-fast", "Modify Fast", 5, List.of("720p"), 2}};
        synchronized (st) {
            for (Object[] v : modify) {
                st.models.add(obj("id", (long) st.models.size() + 1, "slug", v[0], "name", v[1], "tool", "video-modify",
                        "isDefault", true, "inputs", obj("duration", obj("max", v[2]), "resolution", obj("values", v[3]),
                                "targetedAspectRatio", obj("values", List.of("16:9", "9:16", "1:1")),
                                // Up to three image references, named in the prompt by "@name".
                                "references", obj("references", List.of(obj("type", "image", "assetType", "image", "allowed", true, "limit", 3)))),
                        "metadata", obj("order", v[4])));
            }
        }
        s.on("POST", m + "video/feature/simulate/addition", r -> {
            Map<String, Object> model = model(st, r.required("slug"));
            r.required("videoUrl");
            double seconds = seconds(r, model, num(r.body().get("realDuration"), 0));
            return obj("success", true, "data", obj("duration", (int) Math.ceil(seconds), "creditsCost",
                    cost(seconds, r.str("resolution")), "isUnlimited", false));
        });
        s.on("POST", m + "video/feature/addition", r -> {
            // The video edit chat names a mode, not a model slug.
            if (r.str("slug") == null && r.str("model") != null) return VideoEditChatRoutes.edit(s, r);
            Store.User u = r.user();
            Map<String, Object> model = model(st, r.required("slug"));
            String prompt = r.required("prompt").trim();
            String videoUrl = r.required("videoUrl");
            String originalId = r.str("originalVideoId");
            Store.Creation original = null;
            if (originalId != null && !originalId.isBlank()) {
                original = MainRoutes.ownCreation(st, u, originalId, false);
                if (!original.kind.equals("video")) throw IdentityRoutes.invalid("originalVideoId", "Only videos can be modified.");
            } else if (!videoUrl.startsWith(r.url("files/"))) {
                throw IdentityRoutes.invalid("videoUrl", "The video must be uploaded first.");
            }
            // The request carries no length: the original's, else the longest the model makes.
            double seconds = seconds(r, model, original != null ? original.seconds : num(maxSeconds(model), 5));
            Store.Folder folder = MainRoutes.folderOf(st, u, r.header("X-Folder-reference"));
            StudioRoutes.charge(u, cost(seconds, r.str("resolution")));
            String ratio = r.str("targetedAspectRatio") != null ? r.str("targetedAspectRatio") : original != null ? original.aspectRatio : "16:9";
            String family = r.str("family");
            Store.Creation c = st.creations.get(st.startJob(u.id, "video", "video-modify", prompt, ratio, folder.reference,
                    family == null || family.isBlank() ? null : family).creationId);
            c.width = Math.max(1, c.width / 4);
            c.height = Math.max(1, c.height / 4);
            c.seconds = Math.max(1, Math.round(seconds));
            c.model = String.valueOf(model.get("slug"));
            return obj("success", true, "creation", obj("id", c.id, "family", c.family));
        });
    }

    /** The video-modify model with this slug; 422 for any other. */
    private static Map<String, Object> model(Store st, String slug) {
        synchronized (st) {
            for (Map<String, Object> model : st.models) {
                if ("video-modify".equals(model.get("tool")) && slug.equals(model.get("slug"))) return model;
            }
        }
        throw IdentityRoutes.invalid("slug", "Unknown video modify model.");
    }

    /** The trim's length (trimVideo: startTime, endTime) when sent, else [whole]; above the model's maximum is refused. */
    private static double seconds(StubServer.Req r, Map<String, Object> model, double whole) throws java.io.IOException {
        Object trim = r.body().get("trimVideo");
        double seconds = trim == null ? whole : num(map(trim).get("endTime"), 0) - num(map(trim).get("startTime"), 0);
        Object max = maxSeconds(model);
        if (seconds <= 0) throw IdentityRoutes.invalid("trimVideo", "The video must last more than 0 seconds.");
        if (max != null && seconds > num(max, 0) + 0.05) throw IdentityRoutes.invalid("trimVideo", "The video is longer than the model takes.");
        return seconds;
    }

    private static Object maxSeconds(Map<String, Object> model) {
        return map(map(model.get("inputs")).get("duration")).get("max");
    }

    private static int cost(double seconds, String resolution) {
        return COST_PER_FIVE_SECONDS * (int) Math.ceil(seconds / 5) * ("1080p".equals(resolution) ? 2 : 1);
    }
}
