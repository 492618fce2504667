// Local stand-in for the app's remote services, used by tests and the start command:
// the main AI service (text-to-image jobs, creations and their trash and retry, project folders,
// models, agent token),
// the stock search and the generated files.
package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Reply;
import stubs.server.StubServer.Req;

import static stubs.server.Json.obj;

final class MainRoutes {
    static final String TEAM = "team-local";

    private MainRoutes() {}

    @SuppressWarnings("unchecked")
    static void register(StubServer s) {
        Store st = s.store;
        String m = StubServer.MAIN;

        // Files made from the request itself.
        s.on("GET", "files/image.png", r -> {
            int w = r.qInt("w", 1024), h = r.qInt("h", 1024);
            if (w < 1 || h < 1 || w > Media.MAX_SIDE || h > Media.MAX_SIDE) {
                throw new Fail(422, "validation_error", "w and h must be between 1 and " + Media.MAX_SIDE);
            }
            return new Reply(200, "image/png", Media.png(w, h, r.q("seed")));
        });
        s.on("GET", "files/audio.wav", r -> {
            double seconds = Double.parseDouble(r.q("seconds") == null ? "2" : r.q("seconds"));
            double hz = Double.parseDouble(r.q("hz") == null ? "440" : r.q("hz"));
            return new Reply(200, "audio/wav", Media.wav(seconds, hz));
        });
        s.on("GET", "files/video.gif", r -> new Reply(200, "image/gif",
                Media.gif(r.qInt("w", 256), r.qInt("h", 256), r.qInt("frames", 8), r.q("seed"))));
        // A video creation's clip: the same animated GIF under a clip's name (the app tells videos by the file name).
        s.on("GET", "files/video.mp4", r -> new Reply(200, "image/gif",
                Media.gif(r.qInt("w", 256), r.qInt("h", 256), r.qInt("frames", 8), r.q("seed"))));

        // Text to image: one job and one creation per asked image; jobs finish on later polls.
        s.on("POST", m + "start-tti-v2", r -> {
            Store.User u = r.user();
            // An edit that shows its change by a reference picture (the editor's background) may come without words.
            String prompt = list(r.body().get("references")).size() > 1 && r.str("prompt") != null ? r.str("prompt").trim() : r.required("prompt").trim();
            Object n = r.body().getOrDefault("num_images", 1L);
            int count = n instanceof Number num ? num.intValue() : -1;
            if (count < 1 || count > 4) throw IdentityRoutes.invalid("num_images", "num_images must be between 1 and 4.");
            Store.Folder folder = folderOf(st, u, r.header("X-Folder-reference"));
            List<Object> modifiers = modifiers(st, u, r.body().get("modifiers"));
            int cost = Store.IMAGE_COST * count;
            if (u.credits < cost) throw new Fail(402, "insufficient_credits", "Not enough credits for this generation");
            u.credits -= cost;
            String family = r.str("family");
            List<String> jobIds = new ArrayList<>();
            for (int k = 0; k < count; k++) {
                Store.Job j = st.startJob(u.id, "image", "text-to-image", prompt, r.str("aspect_ratio"), folder.reference, family);
                Store.Creation c = st.creations.get(j.creationId);
                if (r.str("mode") != null) c.mode = c.model = r.str("mode");
                // The characters, products, styles and effects asked for stay with the creation (its metadata).
                if (!modifiers.isEmpty()) c.asked.put("modifiers", modifiers);
                family = c.family;
                jobIds.add(j.id);
            }
            return obj("sexual", false, "minors", false, "family", family, "available_slots", 4, "limit", 4,
                    "request_tokens", jobIds, "force_credits", r.body().get("force_credits"));
        });

        s.on("GET", m + "job/{id}/status", r -> {
            Store.User u = r.user();
            Store.Job j = st.jobs.get(r.params.get("id"));
            Store.Creation c = j == null ? null : st.creations.get(j.creationId);
            if (c == null || c.userId != u.id) throw new Fail(404, "not_found", "Job not found");
            st.poll(j);
            Double secs = j.finishedAt == null ? null
                    : (java.time.Instant.parse(j.finishedAt).toEpochMilli() - java.time.Instant.parse(j.createdAt).toEpochMilli()) / 1000.0;
            Map<String, Object> data = creation(r, c);
            return obj("status", c.status, "data", obj("creation", data, "image", data.get("url"), "path", data.get("url"),
                            "isNsfw", false, "renderTime", secs == null ? 0.0 : secs), "error", null,
                    "created_at", j.createdAt, "started_at", j.startedAt, "finished_at", j.finishedAt,
                    "duration", secs == null ? null : String.valueOf(secs));
        });

        // Creations: list (optionally by ids[]), get one, move to trash, restore, purge. Asking for
        // a pending creation by id counts as a poll of its job, like job/{id}/status.
        s.on("GET", m + "creations", r -> {
            Store.User u = r.user();
            List<String> ids = r.query.getOrDefault("ids[]", List.of());
            List<Map<String, Object>> out = new ArrayList<>();
            st.creations.values().stream()
                    .filter(c -> c.userId == u.id && !c.trashed && (ids.isEmpty() || ids.contains(String.valueOf(c.id))
                            || ids.contains(c.identifier)))
                    .sorted(Comparator.comparingLong((Store.Creation c) -> c.id).reversed())
                    .forEach(c -> out.add(creation(r, ids.isEmpty() ? c : polled(st, c))));
            return Store.page(out, r.qInt("page", 1), r.qInt("limit", r.qInt("per_page", 20)));
        });
        s.on("GET", m + "creation/{id}", r -> creation(r, polled(st, ownCreation(st, r.user(), r.params.get("id"), false))));
        // One family's creations (an app run's, which the app follows by its family); asking counts as a poll of their jobs.
        s.on("GET", m + "creations/{family}", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            st.creations.values().stream()
                    .filter(c -> c.userId == u.id && !c.trashed && r.params.get("family").equals(c.family))
                    .sorted(Comparator.comparingLong((Store.Creation c) -> c.id))
                    .forEach(c -> out.add(creation(r, polled(st, c))));
            return obj("success", true, "message", "", "data", out);
        });
        s.on("PUT", m + "projects/bulk/trash/soft-delete", r -> trash(st, r, true));
        s.on("PUT", m + "projects/bulk/trash/restore", r -> trash(st, r, false));
        s.on("PUT", m + "projects/bulk/trash/purge", r -> {
            Store.User u = r.user();
            for (Object id : list(r.body().get("files_external_ids"))) {
                Store.Creation c = ownCreation(st, u, String.valueOf(id), true);
                if (!c.trashed) throw new Fail(409, "not_in_trash", "Only creations in the trash can be purged");
                st.creations.remove(c.id);
            }
            return new Reply(204, null, null);
        });
        s.on("PUT", m + "projects/bulk/trash/purge-all", r -> {
            Store.User u = r.user();
            st.creations.values().removeIf(c -> c.userId == u.id && c.trashed);
            return new Reply(204, null, null);
        });
        // The trash as project files, most recently trashed first.
        s.on("GET", m + "projects/files/trash", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            st.creations.values().stream().filter(c -> c.userId == u.id && c.trashed)
                    .sorted(Comparator.comparing((Store.Creation c) -> c.trashedAt).thenComparingLong(c -> c.id).reversed())
                    .forEach(c -> out.add(file(r, u, c)));
            Map<String, Object> page = Store.page(out, r.qInt("page", 1), r.qInt("per_page", 20));
            return obj("data", page.get("data"), "meta", obj("pagination", page.get("meta")));
        });
        // Retry: a failed or unfinished creation is queued again on a fresh run of its job.
        s.on("POST", m + "creations/retry-v2", r -> {
            Store.Creation c = ownCreation(st, r.user(), r.required("creation_id"), false);
            Store.Job j = st.jobOf(c);
            if (j == null || c.status.equals("completed")) {
                throw new Fail(409, "not_retryable", "Only failed or unfinished creations can be retried");
            }
            c.status = "queued";
            j.polls = 0;
            j.createdAt = Store.now();
            j.startedAt = j.finishedAt = null;
            return new Reply(204, null, null);
        });

        // Project folders.
        s.on("GET", m + "projects/folders", r -> {
            Store.User u = r.user();
            String type = r.q("type");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.Folder f : st.folders.values()) {
                if (f.userId == u.id && f.parentRef == null && (type == null || type.isBlank() || f.type.startsWith(type))) {
                    out.add(folder(st, u, f));
                }
            }
            return Store.page(out, r.qInt("page", 1), r.qInt("per_page", 20));
        });
        // Projects by name and by type: a folder type ("project" also takes the default project) or
        // a tool ("video-editor": the projects holding files of that tool).
        s.on("GET", m + "projects/folders/projects", r -> {
            Store.User u = r.user();
            String type = r.q("type") == null ? "" : r.q("type"), name = r.q("name") == null ? "" : r.q("name").trim().toLowerCase();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.Folder f : st.folders.values()) {
                if (f.userId != u.id || f.parentRef != null || f.type.equals("folder") || !f.name.toLowerCase().contains(name)) continue;
                if (type.isBlank() || f.type.startsWith(type) || st.creations.values().stream()
                        .anyMatch(c -> !c.trashed && f.reference.equals(c.folderRef) && type.equals(c.tool))) {
                    out.add(folder(st, u, f));
                }
            }
            return Store.page(out, r.qInt("page", 1), r.qInt("per_page", 20));
        });
        s.on("POST", m + "projects/folders", r -> {
            Store.User u = r.user();
            String name = r.required("name").trim();
            String parent = r.str("parent_reference");
            if (parent != null && !parent.isBlank()) ownFolder(st, u, parent);
            else parent = null;
            String type = r.str("type") != null ? r.str("type") : parent == null ? "project" : "folder";
            return Reply.json(201, folder(st, u, st.addFolder(u.id, name, type, parent)));
        });
        s.on("GET", m + "projects/folders/{reference}", r -> {
            Store.User u = r.user();
            return obj("data", folder(st, u, ownFolder(st, u, r.params.get("reference"))));
        });
        s.on("PUT", m + "projects/folders/{reference}", r -> {
            Store.User u = r.user();
            Store.Folder f = ownFolder(st, u, r.params.get("reference"));
            f.name = r.required("name").trim();
            f.updatedAt = Store.now();
            return obj("data", folder(st, u, f));
        });
        s.on("DELETE", m + "projects/folders/{reference}", r -> {
            Store.User u = r.user();
            deleteFolder(st, ownFolder(st, u, r.params.get("reference")));
            return new Reply(204, null, null);
        });
        // Sharing: every user of this server is one team; a share replaces the folder's user list.
        s.on("GET", m + "projects/folders/{reference}/shares", r -> {
            Store.Folder f = ownFolder(st, r.user(), r.params.get("reference"));
            List<Object> users = new ArrayList<>();
            for (Store.User o : st.usersByEmail.values())
                if (f.sharedWith.contains(o.id)) users.add(obj("id", o.id, "role", "editor", "email", o.email, "name", o.name, "username", o.name));
            return obj("data", obj("team_id", TEAM, "users", users, "excluded_users", List.of(), "groups", List.of()), "team_id", TEAM);
        });
        s.on("POST", m + "projects/folders/{reference}/share", r -> {
            Store.Folder f = ownFolder(st, r.user(), r.params.get("reference"));
            f.sharedWith.clear();
            for (Object id : list(r.body().get("user_ids"))) f.sharedWith.add(((Number) id).longValue());
            return new Reply(204, null, null);
        });
        s.on("DELETE", m + "projects/folders/{reference}/share", r -> {
            ownFolder(st, r.user(), r.params.get("reference")).sharedWith.clear();
            return new Reply(204, null, null);
        });
        s.on("GET", m + "teams/{teamId}/members/filter-list", r -> {
            Store.User u = r.user();
            String term = r.q("term") == null ? "" : r.q("term").toLowerCase(java.util.Locale.ROOT);
            List<Object> members = new ArrayList<>();
            for (Store.User o : st.usersByEmail.values())
                if (o.id != u.id && (o.email.toLowerCase(java.util.Locale.ROOT).contains(term) || o.name.toLowerCase(java.util.Locale.ROOT).contains(term)))
                    members.add(obj("user_id", o.id, "email", o.email, "username", o.name, "ex_member", false));
            return obj("data", obj("members", members));
        });
        s.on("GET", m + "projects/folders/{reference}/folders", r -> {
            Store.User u = r.user();
            String ref = ownFolder(st, u, r.params.get("reference")).reference;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.Folder f : st.folders.values()) if (ref.equals(f.parentRef)) out.add(folder(st, u, f));
            return Store.page(out, r.qInt("page", 1), r.qInt("per_page", 20));
        });

        // Models of a tool (a bare array; with their inputs and metadata) and the agent's access token.
        s.on("GET", m + "mobile/ai/models", r -> {
            String tool = r.q("tool");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> model : st.models) {
                if (tool == null || tool.equals(model.get("tool"))) {
                    Map<String, Object> meta = obj("name", model.get("name"));
                    if (model.get("metadata") != null) meta.putAll((Map<String, Object>) model.get("metadata"));
                    out.add(obj("id", model.get("id"), "slug", model.get("slug"), "tool", model.get("tool"),
                            "status", "active", "disabled", false, "inputs", model.get("inputs"), "metadata", meta));
                }
            }
            return out;
        });
        s.on("POST", m + "assistant/chat/agent/token", r -> {
            Store.User u = r.user();
            Store.Session parent = st.byAccess.getOrDefault(r.bearer(), st.agentTokens.get(r.bearer()));
            Store.Session a = new Store.Session();
            a.userId = u.id;
            a.access = st.token("ag-");
            a.refresh = parent.refresh; // ends with the session it came from
            a.expiresAtMs = System.currentTimeMillis() + Store.TOKEN_SECONDS * 1000;
            st.agentTokens.put(a.access, a);
            return obj("token", a.access, "expires_at", a.expiresAtMs / 1000, "auth_mode", "bearer");
        });
        // The caller's downloaded creations, reported at the service's own address: a list of their ids.
        s.on("POST", m, r -> {
            Store.User u = r.user();
            List<Object> ids = (List<Object>) Json.parse(new String(r.ex.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            for (Object id : ids) u.downloaded.add(ownCreation(st, u, String.valueOf(id), false).identifier);
            return null;
        });
    }

    /** A creation in the app's scheme; its file (made from the creation itself) is there once completed. */
    static Map<String, Object> creation(Req r, Store.Creation c) {
        boolean done = c.status.equals("completed");
        String file = switch (c.kind) {
            case "audio" -> "files/audio.wav?seconds=" + c.seconds + "&hz=" + Store.voiceHz(c.tone != 0 ? c.tone : c.identifier.hashCode());
            case "video" -> "files/video.mp4?w=" + c.width + "&h=" + c.height + "&frames=" + Math.round(c.seconds * 4);
            default -> "files/image.png?w=" + c.width + "&h=" + c.height;
        };
        String url = done ? r.url(c.upload != null ? c.upload : file + (c.kind.equals("audio") ? "" : "&seed=" + c.identifier)) : null;
        String preview = done && !c.kind.equals("audio") ? url : null;
        List<Object> tags = new ArrayList<>();
        for (Long t : c.tags) if (r.server.store.tags.containsKey(t)) tags.add(tag(r.server.store.tags.get(t)));
        Map<String, Object> meta = obj("prompt", c.prompt, "width", c.width, "height", c.height, "aspectRatio", c.aspectRatio,
                "mode", c.mode, "model", c.model, "url", url, "family", c.family, "userId", c.userId);
        if (!c.kind.equals("image")) meta.put("duration", c.seconds);
        // A made video's media: its clip and its sound track (a tone made from the creation, as long as the clip).
        if (c.kind.equals("video") && done && c.upload == null) {
            meta.put("media", List.of(obj("type", "video", "url", url), obj("type", "audio",
                    "url", r.url("files/audio.wav?seconds=" + c.seconds + "&hz=" + Store.voiceHz(c.identifier.hashCode())))));
        }
        if (c.scale != null) meta.put("scale", c.scale);
        meta.putAll(c.asked);
        return obj("id", c.id, "identifier", c.identifier, "tool", c.tool, "url", url, "family", c.family,
                "metadata", meta, "created_at", c.createdAt, "date_for_humans", "today", "preview", preview,
                "large_preview", preview, "nsfw", false, "status", c.status, "user_id", c.userId,
                "is_watermarked", false, "persisted", true, "user_tags", tags);
    }

    /** A creation as a project file (the trash lists these); external_id is what the bulk trash calls take. */
    private static Map<String, Object> file(Req r, Store.User u, Store.Creation c) {
        Map<String, Object> cr = creation(r, c);
        Store.Folder f = c.folderRef == null ? null : r.server.store.folders.get(c.folderRef);
        return obj("id", c.id, "name", c.prompt, "reference", c.identifier, "user_id", c.userId, "created_at", c.createdAt,
                "updated_at", c.trashedAt, "deleted_at", c.trashedAt, "origin", "creation", "is_external", false,
                "thumbnail", obj("url", cr.get("preview"), "width", c.width, "height", c.height), "download_url", cr.get("url"),
                "external_id", String.valueOf(c.id), "folder_id", f == null ? null : f.id, "tool_name", c.tool,
                "tool_file_type", c.kind, "creation", cr, "shared", false, "folder_name", f == null ? null : f.name,
                "folder_reference", f == null ? null : f.reference,
                "meta", obj("creation_id", c.id, "prompt", c.prompt, "width", c.width, "height", c.height, "family", c.family,
                        "status", c.status, "mode", c.mode, "aspectRatio", c.aspectRatio),
                "owner", obj("user_id", u.id, "display_name", u.name, "email", u.email), "user_tags", cr.get("user_tags"));
    }

    static Map<String, Object> tag(Store.Tag t) {
        return obj("id", t.id, "name", t.name, "color", t.color, "is_default", t.isDefault, "project_reference", t.folderRef);
    }

    static Store.Creation polled(Store st, Store.Creation c) {
        Store.Job j = st.jobOf(c);
        if (j != null) st.poll(j);
        return c;
    }

    static Map<String, Object> folder(Store st, Store.User u, Store.Folder f) {
        Store.Folder parent = f.parentRef == null ? null : st.folders.get(f.parentRef);
        long files = st.creations.values().stream().filter(c -> !c.trashed && f.reference.equals(c.folderRef)).count();
        long subs = st.folders.values().stream().filter(x -> f.reference.equals(x.parentRef)).count();
        return obj("id", f.id, "name", f.name, "reference", f.reference, "user_id", f.userId,
                "parent_id", parent == null ? null : parent.id, "parent_reference", f.parentRef,
                "created_at", f.createdAt, "updated_at", f.updatedAt, "deleted_at", null, "is_public", false,
                "total_files", files, "total_folders", subs, "type", f.type, "shared", false, "shared_with_me", false,
                "owner", obj("user_id", u.id, "display_name", u.name, "email", u.email));
    }

    /** The caller's folder named by the header; the default project when none is named. */
    static Store.Folder folderOf(Store st, Store.User u, String ref) {
        return ref == null || ref.isBlank() ? st.defaultFolder(u.id) : ownFolder(st, u, ref);
    }

    static Store.Folder ownFolder(Store st, Store.User u, String ref) {
        Store.Folder f = st.folders.get(ref);
        if (f == null || f.userId != u.id) throw new Fail(404, "not_found", "Folder not found");
        return f;
    }

    static Store.Creation ownCreation(Store st, Store.User u, String idOrIdentifier, boolean evenTrashed) {
        for (Store.Creation c : st.creations.values()) {
            if ((String.valueOf(c.id).equals(idOrIdentifier) || c.identifier.equals(idOrIdentifier))
                    && c.userId == u.id && (evenTrashed || !c.trashed)) return c;
        }
        throw new Fail(404, "not_found", "Creation not found");
    }

    static void deleteFolder(Store st, Store.Folder f) {
        for (Store.Folder sub : new ArrayList<>(st.folders.values())) {
            if (f.reference.equals(sub.parentRef)) deleteFolder(st, sub);
        }
        for (Store.Creation c : st.creations.values()) if (f.reference.equals(c.folderRef) && !c.trashed) c.trash(true);
        st.folders.remove(f.reference);
    }

    private static Object trash(Store st, Req r, boolean toTrash) throws java.io.IOException {
        Store.User u = r.user();
        List<Object> ids = list(r.body().get("files_external_ids"));
        List<Object> refs = list(r.body().get("folders"));
        if (ids.isEmpty() && refs.isEmpty()) throw IdentityRoutes.invalid("files_external_ids", "Nothing to move.");
        List<Store.Creation> found = new ArrayList<>();
        for (Object id : ids) {
            String key = id instanceof Number num ? String.valueOf(num.longValue()) : String.valueOf(id);
            found.add(ownCreation(st, u, key, true));
        }
        for (Store.Creation c : found) c.trash(toTrash);
        if (toTrash) for (Object ref : refs) deleteFolder(st, ownFolder(st, u, String.valueOf(ref)));
        return new Reply(204, null, null);
    }

    /**
     * The modifiers of a generation (characters, products, styles, effects: {id, key, type, isLora}), each a
     * custom model the caller may use (a public one or the caller's own) of the type it is sent as.
     */
    @SuppressWarnings("unchecked")
    static List<Object> modifiers(Store st, Store.User u, Object sent) {
        List<Object> out = new ArrayList<>();
        for (Object o : list(sent)) {
            Map<String, Object> mod = o instanceof Map<?, ?> mm ? (Map<String, Object>) mm : Map.of();
            Map<String, Object> model = null;
            for (Map<String, Object> cm : st.customModels) {
                long owner = (Long) cm.get("owner");
                if (String.valueOf(cm.get("id")).equals(String.valueOf(mod.get("id") instanceof Number n ? n.longValue() : mod.get("id")))
                        && (owner == 0 || owner == u.id)) model = cm;
            }
            if (model == null || (mod.get("type") != null && !model.get("type").equals(mod.get("type")))) {
                throw IdentityRoutes.invalid("modifiers", "Unknown modifier " + mod.get("id") + " (" + mod.get("type") + ")");
            }
            out.add(obj("id", model.get("id"), "key", model.get("name"), "type", model.get("type"), "isLora", Boolean.TRUE.equals(mod.get("isLora"))));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object v) {
        return v instanceof List ? (List<Object>) v : List.of();
    }
}
