// Local stand-in for the app's remote services, used by tests and the start command: the signed-in
// user's collections on the main service (v1/user/collections...). The app's calls and these paths
// are named from the app's callers (ApiService); the original paths are unknown. Collections
// live in memory per server: create, edit (name, description, visibility), delete, list, detail and
// pages of their resources (stock resources, added with POST .../resources, removed with DELETE);
// the list tells, for a resource_id asked, which collections hold it.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

import static stubs.server.Json.obj;

final class CollectionRoutes {
    static final int RESOURCES_PAGE = 20;

    static final class Collection {
        int id;
        long userId;
        String name, description, type, createdAt;
        final List<Long> resources = new ArrayList<>();
    }

    private final Store st;
    private final Map<Integer, Collection> collections = new LinkedHashMap<>();
    private int nextId = 100;

    private CollectionRoutes(Store st) { this.st = st; }

    static void register(StubServer s) {
        CollectionRoutes c = new CollectionRoutes(s.store);
        String base = StubServer.MAIN + "v1/user/collections";

        // The caller's own collections, newest first; with resource_id each tells whether it holds that resource.
        s.on("GET", base, r -> {
            Store.User u = r.user();
            String resource = r.q("resource_id");
            List<Object> out = new ArrayList<>();
            for (Collection col : c.collections.values()) {
                if (col.userId != u.id) continue;
                Map<String, Object> row = c.summary(r, col);
                if (resource != null) row.put("has_resource_in_collection", col.resources.contains(Long.valueOf(resource)));
                out.add(0, row);
            }
            Map<String, Object> page = Store.page(out, r.qInt("page", 1), r.qInt("per_page", 20));
            return obj("data", page.get("data"), "meta", obj("pagination", page.get("meta")));
        });

        s.on("POST", base, r -> {
            Store.User u = r.user();
            Collection col = new Collection();
            col.id = ++c.nextId;
            col.userId = u.id;
            col.name = r.required("name").trim();
            col.description = r.str("description") == null ? "" : r.str("description");
            col.type = visibility(r.str("type") == null ? "private" : r.str("type"));
            col.createdAt = Store.now();
            c.collections.put(col.id, col);
            return c.detail(r, col, u);
        });

        s.on("GET", base + "/{id}", r -> c.detail(r, c.readable(r), r.user()));

        // Edit: only the fields sent change; making a collection public is an edit of its type.
        s.on("PATCH", base + "/{id}", r -> {
            Collection col = c.owned(r);
            String name = r.str("name");
            if (name != null && name.isBlank()) throw new Fail(422, "validation_error", "The name field is required");
            if (name != null) col.name = name.trim();
            if (r.str("description") != null) col.description = r.str("description");
            if (r.str("type") != null) col.type = visibility(r.str("type"));
            return obj("success", true);
        });

        s.on("DELETE", base + "/{id}", r -> {
            c.collections.remove(c.owned(r).id);
            return obj("success", true);
        });

        s.on("GET", base + "/{id}/resources", r -> {
            Collection col = c.readable(r);
            List<Object> out = new ArrayList<>();
            for (Long id : col.resources) out.add(c.resource(r, id));
            Map<String, Object> page = Store.page(out, r.qInt("page", 1), RESOURCES_PAGE);
            return obj("data", page.get("data"), "meta", obj("pagination", page.get("meta")));
        });

        s.on("DELETE", base + "/{id}/resources/{resourceId}", r -> {
            Collection col = c.owned(r);
            if (!col.resources.remove(Long.valueOf(r.params.get("resourceId")))) throw new Fail(404, "not_found", "Resource not in the collection");
            return obj("success", true);
        });

        // Adds a stock resource (body resource_id) to the collection once.
        s.on("POST", base + "/{id}/resources", r -> {
            Collection col = c.owned(r);
            long id = Long.parseLong(r.required("resource_id"));
            if (c.stock(id) == null) throw new Fail(404, "not_found", "Resource not found");
            if (!col.resources.contains(id)) col.resources.add(id);
            return obj("success", true);
        });
    }

    static String visibility(String type) {
        if (!type.equals("public") && !type.equals("private")) throw new Fail(422, "validation_error", "The type must be public or private");
        return type;
    }

    /** The caller's collection, or another user's public one. */
    Collection readable(Req r) {
        Store.User u = r.user();
        Collection col = collections.get(Integer.valueOf(r.params.get("id")));
        if (col == null || (col.userId != u.id && !col.type.equals("public"))) throw new Fail(404, "not_found", "Collection not found");
        return col;
    }

    Collection owned(Req r) {
        Collection col = readable(r);
        if (col.userId != r.user().id) throw new Fail(403, "forbidden", "Not your collection");
        return col;
    }

    Map<String, Object> stock(long id) {
        for (Map<String, Object> res : st.stock) if (((Number) res.get("id")).longValue() == id) return res;
        return null;
    }

    String url(Req r, Collection col) { return r.url("web/collections/" + col.id); }

    /** The detail: the collection with its first resources, owns and stats, and its resources' pagination. */
    Map<String, Object> detail(Req r, Collection col, Store.User u) {
        List<Object> first = new ArrayList<>();
        for (Long id : col.resources.subList(0, Math.min(RESOURCES_PAGE, col.resources.size()))) first.add(resource(r, id));
        boolean premium = col.resources.stream().anyMatch(id -> Boolean.TRUE.equals(stock(id).get("premium")));
        Map<String, Object> collection = obj("id", col.id, "name", col.name, "description", col.description, "type", col.type,
                "url", url(r, col), "meta", obj("premium", premium, "free", !premium, "owns", col.userId == u.id),
                "stats", obj("total_followers", 0, "total_elements", col.resources.size()), "resources", first);
        Map<String, Object> page = Store.page(col.resources, 1, RESOURCES_PAGE);
        return obj("data", obj("collection", collection, "meta", page.get("meta")));
    }

    /** A row of the list, in the collections list scheme. */
    Map<String, Object> summary(Req r, Collection col) {
        List<Object> previews = new ArrayList<>();
        for (Long id : col.resources.subList(0, Math.min(4, col.resources.size()))) previews.add(resource(r, id).get("preview"));
        return obj("id", col.id, "name", col.name, "description", col.description, "url", url(r, col), "type", col.type,
                "premium", col.resources.stream().anyMatch(id -> Boolean.TRUE.equals(stock(id).get("premium"))), "previews", previews,
                "stats", obj("total_followers", 0, "total_elements", col.resources.size()), "slug", col.name.toLowerCase().replace(' ', '-'),
                "user_id", col.userId, "ownership", "owned", "created_at", col.createdAt);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> resource(Req r, long id) {
        Map<String, Object> res = stock(id);
        Map<String, Object> author = new LinkedHashMap<>((Map<String, Object>) res.get("author"));
        author.put("avatar", r.url((String) author.get("avatar")));
        String file = r.url((String) res.get("url"));
        return obj("id", res.get("id"), "name", res.get("name"), "slug", res.get("slug"), "premium", res.get("premium"),
                "type", res.get("type"), "is_ai_generated", false, "new", false, "has_prompt", false, "url", file,
                "preview", obj("url", file, "width", 800, "height", 600), "author", author);
    }
}
