// Local stand-in for the app's remote services, used by tests and the start command: the video edit
// chat. GET mobile/clip-modify-modes lists its edit modes (the chat's models and its configurator's
// chips). The chat's edit is POST video/feature/addition with a "model" (a mode's id or model,
// "auto" the default mode) where the video modifier sends a "slug" (VideoModifyRoutes hands it
// here): the source must be a file on this server (a video of the caller's gives its length and
// ratio); it costs its seconds (the trim's, trimVideo, else the source's) times the resolution's
// rate, else the mode's, rounded up, is charged, and starts a video creation of the prompt in the
// caller's folder (X-Folder-reference, else the default one), keeping the references it was sent;
// it finishes on later polls of creation/{id} like every job.
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.Json.obj;
import static stubs.server.StudioRoutes.list;
import static stubs.server.StudioRoutes.map;
import static stubs.server.StudioRoutes.num;

final class VideoEditChatRoutes {
    private VideoEditChatRoutes() {}

    // {id, model, name, credits per second, {resolution, credits per second}..., default, min s, max s, max prompt length}
    private static final Object[][] MODES = {
            {"auto", "auto", "Auto", 2, List.of(List.of("720p", 2), List.of("1080p", 4)), true, 1, 10, 1000},
            {"restyle", "restyle-v1", "Restyle", 1, List.of(List.of("720p", 1)), false, 1, 5, 300}};

    static void register(StubServer s) {
        s.on("GET", StubServer.MAIN + "mobile/clip-modify-modes", r -> {
            r.user();
            List<Object> data = new ArrayList<>();
            for (Object[] v : MODES) {
                List<Object> resolutions = new ArrayList<>();
                for (Object res : (List<?>) v[4]) {
                    resolutions.add(obj("resolution", ((List<?>) res).get(0), "creditsPerSecond", ((List<?>) res).get(1)));
                }
                data.add(obj("id", v[0], "model", v[1], "name", v[2], "creditsPerSecond", v[3], "resolutions", resolutions,
                        "isDefault", v[5], "minAllowedSeconds", v[6], "maxAllowedSeconds", v[7], "maxPromptLength", v[8]));
            }
            return obj("data", data);
        });
    }

    /** The chat's edit of a video (see the top); 422 for an unknown mode, a missing source or a length the mode refuses. */
    static Object edit(StubServer s, StubServer.Req r) throws java.io.IOException {
        Store st = s.store;
        Store.User u = r.user();
        Object[] mode = mode(r.required("model"));
        String prompt = r.required("prompt").trim();
        if (prompt.length() > (int) mode[8]) throw IdentityRoutes.invalid("prompt", "The prompt is too long for this mode.");
        String videoUrl = r.required("videoUrl");
        if (!videoUrl.startsWith(r.url("files/"))) throw IdentityRoutes.invalid("videoUrl", "The video must be uploaded first.");
        Store.Creation source = null;
        for (Store.Creation c : st.creations.values()) {
            if (c.userId == u.id && c.kind.equals("video") && videoUrl.equals(MainRoutes.creation(r, c).get("url"))) source = c;
        }
        Object trim = r.body().get("trimVideo");
        double seconds = trim != null ? num(map(trim).get("endTime"), 0) - num(map(trim).get("startTime"), 0)
                : source != null ? source.seconds : num(mode[7], 5);
        if (seconds < num(mode[6], 0) || seconds > num(mode[7], 0) + 0.05) {
            throw IdentityRoutes.invalid("trimVideo", "This mode takes videos of " + mode[6] + " to " + mode[7] + " seconds.");
        }
        int perSecond = (int) mode[3];
        for (Object res : (List<?>) mode[4]) {
            if (((List<?>) res).get(0).equals(r.str("resolution"))) perSecond = (int) ((List<?>) res).get(1);
        }
        Store.Folder folder = MainRoutes.folderOf(st, u, r.header("X-Folder-reference"));
        StudioRoutes.charge(u, (int) Math.ceil(perSecond * seconds));
        String family = r.str("family");
        Store.Creation c = st.creations.get(st.startJob(u.id, "video", "video-edit-chat", prompt,
                source != null ? source.aspectRatio : "16:9", folder.reference, family == null || family.isBlank() ? null : family).creationId);
        if (source != null) {
            c.width = source.width;
            c.height = source.height;
        }
        c.seconds = Math.max(1, Math.round(seconds));
        c.model = String.valueOf(mode[1]);
        List<Object> references = new ArrayList<>();
        for (Object ref : list(r.body().get("references"))) references.add(map(ref).get("url"));
        if (!references.isEmpty()) c.asked.put("references", references);
        return obj("success", true, "creation", obj("id", c.id, "family", c.family));
    }

    private static Object[] mode(String idOrModel) {
        for (Object[] v : MODES) {
            if (v[0].equals(idOrModel) || v[1].equals(idOrModel)) return v;
        }
        throw IdentityRoutes.invalid("model", "Unknown video edit mode.");
    }
}
