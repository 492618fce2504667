// Local stand-in for the app's remote services, used by tests and the start command:
// the main service's generation jobs besides text to image (voice-over, music, sound effects,
// video clips, upscaling), background removal, the community feed, and the comments and tags
// on a project's creations, the project files lists and the temporal storage of sent pictures.
// Jobs share the creation/job model of text to image: each starts
// queued, finishes on later polls of job/{id}/status and then points at a file made from the
// request (WAV for audio, an animated GIF for a video clip, the source picture scaled up for an upscale).
package stubs.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Reply;
import stubs.server.StubServer.Req;

import static stubs.server.Json.obj;

final class StudioRoutes {
    static final int AUDIO_COST = 2, VIDEO_COST = 10, UPSCALE_COST = 5;
    static final Pattern FILE_URL = Pattern.compile("files/image\\.png\\?w=(\\d+)&h=(\\d+)(?:&seed=([^&]*))?");

    private StudioRoutes() {}

    static void register(StubServer s) {
        Store st = s.store;
        String m = StubServer.MAIN;

        // Audio: one creation (sfx: one per variation) whose WAV is as long as asked.
        s.on("POST", m + "audio/feature/voiceover/generate-iqs", r -> {
            Store.User u = r.user();
            String prompt = r.required("prompt").trim();
            Object voice = r.body().get("voice");
            Object id = first(r.body().get("voice_id"), r.body().get("voiceId"), voice instanceof Map<?, ?> v ? v.get("id") : null);
            long voiceId = id instanceof Number n ? n.longValue() : -1;
            // A library voice, or one of the caller's own (cloned) voices, spoken at its measured pitch.
            Map<String, Object> own = st.clonedVoices.stream()
                    .filter(v -> v.get("id").equals(voiceId) && v.get("user_id").equals(u.id)).findFirst().orElse(null);
            if (own == null && st.voices.stream().noneMatch(v -> v.get("id").equals(voiceId))) {
                throw IdentityRoutes.invalid("voice_id", "The selected voice is not available.");
            }
            double speed = num(r.body().get("speed"), 1.0);
            if (speed <= 0) throw IdentityRoutes.invalid("speed", "speed must be above 0.");
            Store.Creation c = audio(st, r, u, "voice-generator", prompt, prompt.split("\\s+").length / 2.5 / speed, 1).get(0);
            c.tone = voiceId;
            // The asked output format: PCM at its rate (pcm_44100); the MP3 formats come as 16 kHz WAV (no MP3 encoder here).
            String format = r.str("format") == null ? "" : r.str("format");
            int rate = format.matches("pcm_\\d+") ? Integer.parseInt(format.substring(4)) : 16000;
            if (own != null || rate != 16000) {
                c.upload = "files/voices/" + c.identifier + ".wav";
                st.files.put(c.upload, Media.wav(c.seconds, own != null ? ((Number) own.get("hz")).doubleValue() : Store.voiceHz(voiceId), rate));
            }
            return audioReply(st, c);
        });
        s.on("POST", m + "audio/feature/music-generation", r -> {
            Store.User u = r.user();
            String prompt = r.required("prompt").trim();
            Store.Creation c = audio(st, r, u, "music-generator", prompt, num(r.body().get("duration"), 30), 1).get(0);
            if (r.str("mode") != null) c.mode = c.model = r.str("mode");
            // The asked format and cover pictures stay with the song (its metadata; the app recreates from them).
            if (r.str("output_format") != null) c.asked.put("output_format", r.str("output_format"));
            if (r.body().get("imageUrls") instanceof List<?> covers && !covers.isEmpty()) c.asked.put("imageUrls", covers);
            return audioReply(st, c);
        });
        s.on("POST", m + "audio/feature/sfx/generate", r -> {
            Store.User u = r.user();
            String prompt = r.required("prompt").trim();
            int variations = (int) num(r.body().get("variations"), 1);
            if (variations < 1 || variations > 4) throw IdentityRoutes.invalid("variations", "variations must be between 1 and 4.");
            List<Store.Creation> made = audio(st, r, u, "sfx-generator", prompt, num(r.body().get("duration"), 3), variations);
            List<Object> out = new ArrayList<>();
            for (Store.Creation c : made) {
                // Looping and prompt influence stay with each effect (its metadata; the app recreates from them).
                c.asked.put("loop", r.flag("loop", false));
                if (r.body().get("promptInfluence") != null) c.asked.put("influence", num(r.body().get("promptInfluence"), 0));
                out.add(obj("id", String.valueOf(c.id), "status", c.status, "family", c.family, "tool", c.tool));
            }
            return obj("success", true, "message", "", "family", made.get(0).family, "total", made.size(), "creations", out);
        });

        // Video: one creation per clip; the clip is a GIF at 4 frames a second for its duration.
        s.on("POST", m + "video/generate", r -> {
            Store.User u = r.user();
            Map<String, Object> video = map(r.body().get("video"));
            List<Object> clips = list(video.get("clips"));
            if (clips.isEmpty()) throw IdentityRoutes.invalid("video.clips", "At least one clip is required.");
            Store.Folder folder = MainRoutes.folderOf(st, u, r.header("X-Folder-reference"));
            charge(u, VIDEO_COST * clips.size());
            String family = video.get("family") instanceof String f && !f.isBlank() ? f : null;
            List<Object> out = new ArrayList<>();
            for (Object o : clips) {
                Map<String, Object> clip = map(o);
                String prompt = String.valueOf(first(clip.get("prompt"), clip.get("userPrompt"), ""));
                String ratio = String.valueOf(first(clip.get("aspectRatio"), "16:9"));
                Store.Job j = st.startJob(u.id, "video", "video", prompt, ratio, folder.reference, family);
                Store.Creation c = st.creations.get(j.creationId);
                family = c.family;
                c.width = Math.max(1, c.width / 4);
                c.height = Math.max(1, c.height / 4);
                c.seconds = Math.max(1, Math.min(num(clip.get("duration"), 5), 20));
                if (clip.get("model") != null) c.model = String.valueOf(clip.get("model"));
                if (clip.get("mode") != null) c.mode = String.valueOf(clip.get("mode"));
                // A multi-shot clip's shots (multi_prompt) stay with its video.
                if (clip.get("multi_prompt") instanceof List<?> shots) c.asked.put("multi_prompt", shots);
                // So do its references (characters, products, images, audios).
                if (clip.get("references") instanceof List<?> refs) c.asked.put("references", refs);
                Map<String, Object> meta = new java.util.LinkedHashMap<>(clip);
                meta.putAll(obj("creationId", c.id, "jobUuid", j.id, "family", family, "totalCreditsCost", VIDEO_COST,
                        "duration", (int) c.seconds, "aspectRatio", ratio));
                out.add(obj("id", c.id, "identifier", c.identifier, "family", family, "tool", c.tool, "metadata", meta,
                        "status", c.status));
            }
            return obj("success", true, "message", "", "data", obj("creations", out));
        });

        // Upscale a finished image creation by its scale ("2x", "4x"): its picture, scaled (at most MAX_SIDE).
        s.on("POST", m + "render/v4/upscale", r -> {
            Store.User u = r.user();
            String input = r.required("input_image");
            Store.Creation src = MainRoutes.ownCreation(st, u, input.substring(input.indexOf(':') + 1), false);
            if (!src.kind.equals("image") || !src.status.equals("completed")) {
                throw IdentityRoutes.invalid("input_image", "Only finished images can be upscaled.");
            }
            String scale = r.str("scale") == null ? "2x" : r.str("scale");
            int factor;
            try {
                factor = Integer.parseInt(scale.replaceAll("[xX]$", "").trim());
            } catch (NumberFormatException e) {
                throw IdentityRoutes.invalid("scale", "scale must look like 2x.");
            }
            if (factor < 1 || factor > 16) throw IdentityRoutes.invalid("scale", "scale must be between 1x and 16x.");
            Store.Folder folder = MainRoutes.folderOf(st, u, r.header("X-Folder-reference"));
            charge(u, UPSCALE_COST);
            Store.Job j = st.startJob(u.id, "image", "upscaler", src.prompt, src.aspectRatio, folder.reference, src.family);
            Store.Creation c = st.creations.get(j.creationId);
            double fit = Math.min(1.0, (double) Media.MAX_SIDE / (Math.max(src.width, src.height) * factor));
            c.width = (int) Math.max(1, src.width * factor * fit);
            c.height = (int) Math.max(1, src.height * factor * fit);
            c.scale = factor + "x";
            EditRoutes.keep(st, c, EditRoutes.scale(EditRoutes.image(st, r, u, "creation:" + src.id), c.width, c.height));
            Map<String, Object> out = MainRoutes.creation(r, c);
            return obj("creation", obj("id", c.id, "identifier", c.identifier, "status", c.status, "url", out.get("url"),
                    "preview", out.get("preview"), "large_preview", out.get("large_preview"), "job", j.id,
                    "metadata", obj("jobId", j.id, "scale", c.scale, "expectTime", st.pollsUntilDone)));
        });

        // Project files: the user's creations (not trashed) of the asked tools, newest first, in one folder or all.
        s.on("GET", m + "projects/files/recent", r -> projectFiles(r, r.user(), r.q("folder_reference")));
        s.on("GET", m + "projects/folders/{reference}/files", r -> {
            Store.User u = r.user();
            return projectFiles(r, u, MainRoutes.ownFolder(st, u, r.params.get("reference")).reference);
        });

        // Temporal storage: a sent picture (data URI or base64) is kept as PNG for this server's life and served under files/.
        s.on("POST", m + "temporal-storage", r -> {
            // The picture itself, or a file of this server (a template's reference picture).
            java.awt.image.BufferedImage img = EditRoutes.image(st, r, r.user(), r.required("image").trim());
            if (img == null) throw IdentityRoutes.invalid("image", "The image could not be read.");
            String key = st.token("tmp-");
            st.files.put("files/temporal/" + key + ".png", Media.encode(img, "png"));
            return obj("success", true, "image", key, "url", r.url("files/temporal/" + key + ".png"));
        });
        s.on("GET", "files/temporal/{key}.png", r -> {
            byte[] png = st.files.get("files/temporal/" + r.params.get("key") + ".png");
            if (png == null) throw new Fail(404, "not_found", "No such file");
            return new Reply(200, "image/png", png);
        });

        // Background removal answers at once with the cut-out PNG, the size of the source.
        s.on("POST", m + "remove-background", r -> {
            Store.User u = r.user();
            String image = r.required("image").trim();
            java.awt.image.BufferedImage src = EditRoutes.image(st, r, u, image);
            if (src == null) throw IdentityRoutes.invalid("image", "The image could not be read.");
            return new Reply(200, "image/png", Media.cutout(src));
        });

        // Community feed: everyone's finished pictures and clips (not uploads), by tool, newest first or shuffled by seed.
        s.on("GET", m + "community/explorer", r -> {
            String tool = r.q("tool");
            List<Store.Creation> found = new ArrayList<>();
            for (Store.Creation c : st.creations.values()) {
                if (!c.trashed && c.status.equals("completed") && !c.kind.equals("audio") && !"upload".equals(c.mode)
                        && (tool == null || tool.isBlank() || tool.equals("all") || tool.equals(c.tool) || tool.equals(c.kind))) {
                    found.add(c);
                }
            }
            found.sort(Comparator.comparingLong((Store.Creation c) -> c.id).reversed());
            if (r.q("seed") != null) Collections.shuffle(found, new Random(r.qInt("seed", 0)));
            List<Object> out = new ArrayList<>();
            for (Store.Creation c : found) out.add(MainRoutes.creation(r, c));
            return Store.page(out, r.qInt("page", 1), 20);
        });

        // Comments on a creation of the caller's: top-level ones paged by offset/limit, replies nested.
        s.on("GET", m + "projects/comments", r -> {
            Store.User u = r.user();
            Store.Creation c = MainRoutes.ownCreation(st, u, r.q("creation_id"), false);
            int offset = Math.max(0, r.qInt("offset", 0)), limit = Math.max(1, r.qInt("limit", 20));
            List<Store.Comment> top = new ArrayList<>();
            for (Store.Comment k : st.comments.values()) if (k.creationId == c.id && k.parentId == null) top.add(k);
            List<Object> out = new ArrayList<>();
            for (Store.Comment k : top.subList(Math.min(offset, top.size()), Math.min(top.size(), offset + limit))) {
                out.add(comment(st, r, k, 0));
            }
            return obj("data", out, "meta", obj("total_count", top.size(), "offset", offset, "limit", limit));
        });
        s.on("POST", m + "projects/comments", r -> {
            Store.User u = r.user();
            Store.Creation c = MainRoutes.ownCreation(st, u, r.required("creation_id"), false);
            return Reply.json(201, comment(st, r, addComment(st, r, u, c, null), 0));
        });
        s.on("POST", m + "projects/comments/{commentId}/replies", r -> {
            Store.User u = r.user();
            Store.Comment parent = ownComment(st, u, r.params.get("commentId"), false);
            Store.Creation c = MainRoutes.ownCreation(st, u, String.valueOf(parent.creationId), false);
            return Reply.json(201, comment(st, r, addComment(st, r, u, c, parent.id), depth(st, parent) + 1));
        });
        s.on("PATCH", m + "projects/comments/{commentId}", r -> {
            Store.Comment k = ownComment(st, r.user(), r.params.get("commentId"), true);
            k.text = r.required("text").trim();
            return new Reply(204, null, null);
        });
        s.on("DELETE", m + "projects/comments/{commentId}", r -> {
            removeComment(st, ownComment(st, r.user(), r.params.get("commentId"), true).id);
            return new Reply(204, null, null);
        });
        s.on("POST", m + "projects/comments/{commentId}/reactions", r -> {
            Store.User u = r.user();
            Store.Comment k = ownComment(st, u, r.params.get("commentId"), false);
            k.reactions.computeIfAbsent(r.required("reaction"), x -> new LinkedHashSet<>()).add(u.id);
            return new Reply(204, null, null);
        });
        s.on("DELETE", m + "projects/comments/{commentId}/reactions", r -> {
            Store.User u = r.user();
            Store.Comment k = ownComment(st, u, r.params.get("commentId"), false);
            java.util.Set<Long> who = k.reactions.get(r.q("reaction"));
            if (who == null || !who.remove(u.id)) throw new Fail(404, "not_found", "Reaction not found");
            if (who.isEmpty()) k.reactions.remove(r.q("reaction"));
            return new Reply(204, null, null);
        });

        // Tags of a project and their use on the project's creations.
        s.on("GET", m + "projects/{folder_reference}/tags", r -> {
            Store.Folder f = MainRoutes.ownFolder(st, r.user(), r.params.get("folder_reference"));
            // Every project has the review statuses as default tags (made when its tags are first read).
            if (st.tags.values().stream().noneMatch(t -> t.isDefault && t.folderRef.equals(f.reference))) {
                for (String name : new String[] {"Needs review", "In progress", "Approved", "Rejected"}) {
                    Store.Tag t = new Store.Tag();
                    t.id = st.nextId();
                    t.folderRef = f.reference;
                    t.name = name;
                    t.color = "gray";
                    t.isDefault = true;
                    st.tags.put(t.id, t);
                }
            }
            List<Object> out = new ArrayList<>();
            st.tags.values().stream().filter(t -> t.folderRef.equals(f.reference))
                    .sorted(Comparator.comparing((Store.Tag t) -> t.name.toLowerCase())).forEach(t -> out.add(MainRoutes.tag(t)));
            return obj("data", out, "can_create", true, "can_manage_vocabulary", true);
        });
        s.on("POST", m + "projects/{folder_reference}/tags", r -> {
            Store.Folder f = MainRoutes.ownFolder(st, r.user(), r.params.get("folder_reference"));
            Store.Tag t = new Store.Tag();
            t.id = st.nextId();
            t.folderRef = f.reference;
            nameTag(st, r, t);
            st.tags.put(t.id, t);
            return Reply.json(201, obj("success", true, "message", "", "data", MainRoutes.tag(t)));
        });
        s.on("PUT", m + "projects/{folder_reference}/tags/{tag_id}", r -> {
            Store.Tag t = ownTag(st, r, r.params.get("tag_id"));
            nameTag(st, r, t);
            return obj("success", true, "message", "", "data", MainRoutes.tag(t));
        });
        s.on("DELETE", m + "projects/{folder_reference}/tags/{tag_id}", r -> {
            Store.Tag t = ownTag(st, r, r.params.get("tag_id"));
            st.tags.remove(t.id);
            for (Store.Creation c : st.creations.values()) c.tags.remove(t.id);
            return new Reply(204, null, null);
        });
        s.on("POST", m + "projects/{folder_reference}/creations/{creation_id}/tags", r -> {
            Store.Tag t = ownTag(st, r, r.required("tag_id"));
            Store.Creation c = folderCreation(st, r, t.folderRef);
            if (!c.tags.contains(t.id)) c.tags.add(t.id);
            return obj("added", MainRoutes.tag(t), "removed", null);
        });
        s.on("DELETE", m + "projects/{folder_reference}/creations/{creation_id}/tags/{tag_id}", r -> {
            Store.Tag t = ownTag(st, r, r.params.get("tag_id"));
            if (!folderCreation(st, r, t.folderRef).tags.remove(t.id)) throw new Fail(404, "not_found", "The creation has no such tag");
            return new Reply(204, null, null);
        });
    }

    /** One page of project files, shaped as the trash lists them (data + meta.pagination), each with its hearts (reactions). */
    private static Map<String, Object> projectFiles(Req r, Store.User u, String folderRef) {
        List<String> tools = r.query.getOrDefault("tool_name[]", List.of()), excluded = r.query.getOrDefault("exclude_tool_name[]", List.of());
        // The kinds asked for (file_type[]); values that name no kind (blank, a gallery's name) filter nothing.
        List<String> types = r.query.getOrDefault("file_type[]", List.of()).stream().filter(List.of("image", "video", "audio")::contains).toList();
        List<Object> out = new ArrayList<>();
        r.server.store.creations.values().stream()
                .filter(c -> c.userId == u.id && !c.trashed && (folderRef == null || folderRef.isBlank() || folderRef.equals(c.folderRef))
                        && (tools.isEmpty() || tools.contains(c.tool)) && !excluded.contains(c.tool) && (types.isEmpty() || types.contains(c.kind)))
                .sorted(Comparator.comparingLong((Store.Creation c) -> c.id).reversed())
                .forEach(c -> {
                    Store.Folder f = c.folderRef == null ? null : r.server.store.folders.get(c.folderRef);
                    Map<String, Object> cr = MainRoutes.creation(r, c);
                    String url = cr.get("url") == null ? "" : (String) cr.get("url"), preview = cr.get("preview") == null ? "" : (String) cr.get("preview");
                    out.add(obj("id", c.id, "name", c.prompt, "reference", c.identifier, "user_id", c.userId, "created_at", c.createdAt,
                            "updated_at", c.createdAt, "tool_name", c.tool, "tool_file_type", c.kind, "external_id", String.valueOf(c.id),
                            "folder_name", f == null ? null : f.name, "folder_reference", c.folderRef, "folder_id", f == null ? 0 : f.id,
                            "family", c.family, "origin", "creation", "is_external", false, "status", c.status, "type", c.kind,
                            "file_size", 0, "file_type_id", 0, "url", url, "large_preview", preview, "download_url", cr.get("url"),
                            "thumbnail", obj("url", preview, "width", c.width, "height", c.height), "creation", cr,
                            "owner", obj("user_id", u.id, "display_name", u.name, "email", u.email),
                            "reactions", c.hearts.stream().map(id -> obj("reaction", "heart", "userId", String.valueOf(id))).toList()));
                });
        Map<String, Object> page = Store.page(out, r.qInt("page", 1), r.qInt("per_page", 20));
        return obj("data", page.get("data"), "meta", obj("pagination", page.get("meta")));
    }

    static void charge(Store.User u, int cost) {
        if (u.credits < cost) throw new Fail(402, "insufficient_credits", "Not enough credits for this generation");
        u.credits -= cost;
    }

    /** Starts count audio jobs of one family in the caller's folder (from X-Folder-reference). */
    private static List<Store.Creation> audio(Store st, Req r, Store.User u, String tool, String prompt, double seconds, int count) {
        if (seconds <= 0) throw IdentityRoutes.invalid("duration", "duration must be above 0.");
        Store.Folder folder = MainRoutes.folderOf(st, u, r.header("X-Folder-reference"));
        charge(u, AUDIO_COST * count);
        List<Store.Creation> out = new ArrayList<>();
        String family = null;
        for (int k = 0; k < count; k++) {
            Store.Creation c = st.creations.get(st.startJob(u.id, "audio", tool, prompt, "square_1_1", folder.reference, family).creationId);
            c.seconds = Math.max(1, Math.min(Math.round(seconds), 60));
            c.tone = c.id;
            family = c.family;
            out.add(c);
        }
        return out;
    }

    private static Map<String, Object> audioReply(Store st, Store.Creation c) {
        return obj("success", true, "message", "", "job_uuid", st.jobOf(c).id,
                "creation", obj("id", String.valueOf(c.id), "status", c.status, "family", c.family, "tool", c.tool));
    }

    private static Store.Comment addComment(Store st, Req r, Store.User u, Store.Creation c, Long parentId) throws IOException {
        Store.Comment k = new Store.Comment();
        k.id = st.nextId();
        k.creationId = c.id;
        k.userId = u.id;
        k.parentId = parentId;
        k.folderRef = r.str("folder_reference") != null ? r.str("folder_reference") : c.folderRef;
        k.text = r.required("text").trim();
        if (r.body().get("pins") != null) k.pins.addAll(list(r.body().get("pins")));
        k.createdAt = Store.now();
        st.comments.put(k.id, k);
        return k;
    }

    /** A comment on one of the caller's creations; mine = only its author may change it. */
    private static Store.Comment ownComment(Store st, Store.User u, String id, boolean mine) {
        Store.Comment k = st.comments.get(Long.parseLong(id));
        if (k == null) throw new Fail(404, "not_found", "Comment not found");
        MainRoutes.ownCreation(st, u, String.valueOf(k.creationId), true);
        if (mine && k.userId != u.id) throw new Fail(403, "forbidden", "Only the author can change this comment");
        return k;
    }

    private static void removeComment(Store st, long id) {
        for (Store.Comment child : new ArrayList<>(st.comments.values())) {
            if (child.parentId != null && child.parentId == id) removeComment(st, child.id);
        }
        st.comments.remove(id);
    }

    private static int depth(Store st, Store.Comment k) {
        return k.parentId == null ? 0 : 1 + depth(st, st.comments.get(k.parentId));
    }

    private static Map<String, Object> comment(Store st, Req r, Store.Comment k, int depth) {
        List<Object> reactions = new ArrayList<>(), children = new ArrayList<>();
        k.reactions.forEach((what, who) -> who.forEach(id -> reactions.add(obj("owner", owner(st, r, id), "reaction", what))));
        for (Store.Comment c : st.comments.values()) {
            if (c.parentId != null && c.parentId == k.id) children.add(comment(st, r, c, depth + 1));
        }
        return obj("id", k.id, "text", k.text, "parent_id", k.parentId, "depth", depth, "created_at", k.createdAt,
                "is_deleted", false, "user_id", k.userId, "owner", owner(st, r, k.userId), "reactions", reactions,
                "mentions", mentions(st, k.text), "pins", k.pins, "children", children);
    }

    /** The users a comment's text names as "@Name". */
    private static List<Object> mentions(Store st, String text) {
        List<Object> out = new ArrayList<>();
        for (Store.User u : st.usersByEmail.values()) if (text.contains("@" + u.name)) out.add(obj("user_id", u.id, "display_name", u.name));
        return out;
    }

    private static Map<String, Object> owner(Store st, Req r, long userId) {
        Store.User u = st.userById(userId);
        return obj("user_id", userId, "avatar", r.url("files/image.png?w=128&h=128&seed=" + userId),
                "display_name", u == null ? null : u.name);
    }

    private static Store.Tag ownTag(Store st, Req r, String id) {
        Store.Folder f = MainRoutes.ownFolder(st, r.user(), r.params.get("folder_reference"));
        Store.Tag t = st.tags.get(Long.parseLong(id.trim()));
        if (t == null || !t.folderRef.equals(f.reference)) throw new Fail(404, "not_found", "Tag not found");
        return t;
    }

    private static void nameTag(Store st, Req r, Store.Tag t) throws IOException {
        String name = r.required("name").trim();
        for (Store.Tag o : st.tags.values()) {
            if (o != t && o.folderRef.equals(t.folderRef) && o.name.equalsIgnoreCase(name)) {
                throw IdentityRoutes.invalid("name", "A tag with this name already exists.");
            }
        }
        t.name = name;
        if (r.str("color") != null) t.color = r.str("color");
    }

    private static Store.Creation folderCreation(Store st, Req r, String folderRef) {
        Store.Creation c = MainRoutes.ownCreation(st, r.user(), r.params.get("creation_id"), false);
        if (!folderRef.equals(c.folderRef)) throw new Fail(404, "not_found", "The creation is not in this project");
        return c;
    }

    static Object first(Object... values) {
        for (Object v : values) if (v != null) return v;
        return null;
    }

    static double num(Object v, double def) {
        if (v == null) return def;
        if (v instanceof Number n) return n.doubleValue();
        throw new IllegalArgumentException("expected a number, got " + v);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object v) {
        if (v instanceof Map) return (Map<String, Object>) v;
        throw new IllegalArgumentException("expected an object");
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object v) {
        return v instanceof List ? (List<Object>) v : List.of();
    }
}
