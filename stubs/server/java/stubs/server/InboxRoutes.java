// Local stand-in for the app's remote services, used by tests and the start command: the main
// service's inbox (notifications). Notifications are made from what happened on this server to
// the caller: each generation job of theirs that finished or failed ("creation") and each other
// user's project shared with them ("collaboration"); newest first, paged. Read marks live in
// memory per server. Links are paths of the web app (/app/creation/{id}, /app/projects/{ref}).
package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

import static stubs.server.Json.obj;

final class InboxRoutes {
    private final Map<Long, Map<String, String>> readAt = new HashMap<>(); // user id -> notification id -> when read

    private InboxRoutes() {}

    @SuppressWarnings("unchecked")
    static void register(StubServer s) {
        InboxRoutes in = new InboxRoutes();
        Store st = s.store;
        String m = StubServer.MAIN;

        s.on("GET", m + "notifications", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> all = in.notifications(st, r, u);
            Map<String, Object> page = Store.page(all, r.qInt("page", 1), r.qInt("per_page", 20));
            Map<String, Object> meta = new java.util.LinkedHashMap<>((Map<String, Object>) page.get("meta"));
            meta.put("unread_count", unread(all));
            return obj("data", page.get("data"), "meta", meta);
        });
        s.on("POST", m + "notifications/{id}/read", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> all = in.notifications(st, r, u);
            String id = r.params.get("id");
            if (all.stream().noneMatch(n -> n.get("id").equals(id))) throw new Fail(404, "not_found", "Notification not found");
            int updated = in.readAt.computeIfAbsent(u.id, k -> new HashMap<>()).putIfAbsent(id, Store.now()) == null ? 1 : 0;
            return obj("message", "", "unread_count", unread(in.notifications(st, r, u)), "updated_count", updated);
        });
        s.on("POST", m + "notifications/mark-all-read", r -> {
            Store.User u = r.user();
            Map<String, String> mine = in.readAt.computeIfAbsent(u.id, k -> new HashMap<>());
            int updated = 0;
            for (Map<String, Object> n : in.notifications(st, r, u)) if (mine.putIfAbsent((String) n.get("id"), Store.now()) == null) updated++;
            return obj("message", "", "unread_count", 0, "updated_count", updated);
        });
    }

    /** The caller's notifications, newest first. */
    private List<Map<String, Object>> notifications(Store st, Req r, Store.User u) {
        Map<String, String> read = readAt.getOrDefault(u.id, Map.of());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Job j : st.jobs.values()) {
            Store.Creation c = st.creations.get(j.creationId);
            if (c == null || c.userId != u.id || j.finishedAt == null && !c.status.equals("failed")) continue;
            boolean done = c.status.equals("completed");
            String id = "creation-" + c.id, at = j.finishedAt != null ? j.finishedAt : j.createdAt;
            out.add(obj("id", id, "title", done ? "Your creation is ready" : "Your creation failed", "message", c.prompt,
                    "action_url", "/app/creation/" + c.identifier, "action_text", "Open", "category", "creation", "priority", "normal",
                    "icon", null, "sender_user_id", null, "sender_user_name", null, "sender_display_name", null, "sender_user_avatar", null,
                    "metadata", obj("notification_type", done ? "creation_completed" : "creation_failed", "creation_name", c.prompt,
                            "creation_id", c.id, "tool", c.tool),
                    "read_at", read.get(id), "created_at", at, "updated_at", at));
        }
        for (Store.Folder f : st.folders.values()) {
            if (f.userId == u.id || !f.sharedWith.contains(u.id)) continue;
            Store.User owner = st.userById(f.userId);
            String id = "share-" + f.reference;
            out.add(obj("id", id, "title", owner.name + " shared a project with you", "message", f.name,
                    "action_url", "/app/projects/" + f.reference, "action_text", "Open project", "category", "collaboration",
                    "priority", "normal", "icon", null, "sender_user_id", owner.id, "sender_user_name", owner.email,
                    "sender_display_name", owner.name, "sender_user_avatar", r.url("files/image.png?w=128&h=128&seed=" + owner.id),
                    "metadata", obj("notification_type", "project_shared", "project_reference", f.reference),
                    "read_at", read.get(id), "created_at", f.updatedAt, "updated_at", f.updatedAt));
        }
        out.sort(Comparator.comparing((Map<String, Object> n) -> String.valueOf(n.get("created_at"))).reversed());
        return out;
    }

    private static long unread(List<Map<String, Object>> all) {
        return all.stream().filter(n -> n.get("read_at") == null).count();
    }
}
