// Local stand-in for the main AI service's community creators, used by tests and the start command:
// a creator looked up by name (community/creator-info-by-name; every user of this server is a creator,
// their id the creator id), their finished creations (community/creator-resources), and following or
// unfollowing them (community/follow-creator, unfollow-creator); a community style's info and creations
// (community/styles/{id}/info, /creations) and the caller's saved styles (POST custom-model-favorite,
// DELETE custom-model-favorite/{id}).
package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Reply;

import static stubs.server.Json.obj;

final class CommunityRoutes {
    private CommunityRoutes() {}

    static void register(StubServer s) {
        Store st = s.store;
        String m = StubServer.MAIN;
        Map<Long, Set<Long>> followers = new LinkedHashMap<>(); // creator id -> follower user ids
        s.on("GET", m + "community/creator-info-by-name", r -> {
            Store.User me = r.user();
            String name = r.q("creator_name") == null ? "" : r.q("creator_name").trim();
            for (Store.User c : st.usersByEmail.values()) {
                if (!c.name.equalsIgnoreCase(name)) continue;
                Set<Long> fans = followers.getOrDefault(c.id, Set.of());
                long following = followers.values().stream().filter(f -> f.contains(c.id)).count();
                return obj("creator", obj("creator_id", c.id, "user_id", c.id, "user_name", c.name,
                        "avatar", r.url("files/image.png?w=128&h=128&seed=" + c.id), "is_followed", fans.contains(me.id),
                        "is_ai_partner", false, "followers_count", fans.size(), "followings_count", following, "active", true,
                        "bio", "", "link", ""));
            }
            throw new Fail(404, "not_found", "Creator not found");
        });
        s.on("GET", m + "community/creator-resources", r -> {
            long creator = r.qInt("creator_id", 0);
            List<Object> out = new ArrayList<>();
            st.creations.values().stream().filter(c -> c.userId == creator && !c.trashed && c.status.equals("completed") && !c.kind.equals("audio"))
                    .sorted(Comparator.comparingLong((Store.Creation c) -> c.id).reversed()).forEach(c -> out.add(MainRoutes.creation(r, c)));
            return Store.page(out, r.qInt("page", 1), 20);
        });
        s.on("POST", m + "community/follow-creator", r -> {
            long creator = creatorOf(st, r);
            if (creator == r.user().id) throw new Fail(422, "invalid", "You cannot follow yourself");
            followers.computeIfAbsent(creator, k -> new LinkedHashSet<>()).add(r.user().id);
            return new Reply(204, null, null);
        });
        s.on("POST", m + "community/unfollow-creator", r -> {
            followers.getOrDefault(creatorOf(st, r), new LinkedHashSet<>()).remove(r.user().id);
            return new Reply(204, null, null);
        });
        registerStyles(s);
    }

    /** The community styles (published custom models of type "style"): one style's info and creations, saving it to the favourites. */
    static void registerStyles(StubServer s) {
        Store st = s.store;
        String m = StubServer.MAIN;
        Map<Long, Set<Integer>> favourites = new LinkedHashMap<>(); // user id -> saved style ids
        s.on("GET", m + "community/styles/{styleId}/info", r -> {
            Map<String, Object> cm = style(st, r.params.get("styleId"));
            long owner = (Long) cm.get("owner");
            Store.User creator = owner == 0 ? null : st.userById(owner);
            long uses = st.creations.values().stream().filter(c -> cm.get("identifier").equals(c.model)).count();
            return obj("id", cm.get("id"), "identifier", cm.get("identifier"), "name", cm.get("name"), "preview", r.url((String) cm.get("preview")),
                    "isFavorited", favourites.getOrDefault(r.user().id, Set.of()).contains((Integer) cm.get("id")), "owned", owner == r.user().id,
                    "published", true, "premium", cm.get("premium"), "external_info", obj("created_at", "2026-01-05T09:00:00Z", "usage_count", uses,
                            "creator", creator == null ? null : obj("creator_id", creator.id, "user_id", creator.id, "user_name", creator.name)));
        });
        s.on("GET", m + "community/styles/{styleId}/creations", r -> {
            Map<String, Object> cm = style(st, r.params.get("styleId"));
            List<Object> out = new ArrayList<>();
            st.creations.values().stream().filter(c -> !c.trashed && "completed".equals(c.status) && cm.get("identifier").equals(c.model))
                    .sorted(Comparator.comparingLong((Store.Creation c) -> c.id).reversed()).forEach(c -> out.add(MainRoutes.creation(r, c)));
            return Store.page(out, r.qInt("page", 1), 20);
        });
        s.on("POST", m + "custom-model-favorite", r -> {
            Map<String, Object> cm = style(st, String.valueOf(r.body().get("custom_model_id") instanceof Number n ? n.intValue() : -1));
            favourites.computeIfAbsent(r.user().id, k -> new LinkedHashSet<>()).add((Integer) cm.get("id"));
            return new Reply(204, null, null);
        });
        s.on("DELETE", m + "custom-model-favorite/{styleId}", r -> {
            Map<String, Object> cm = style(st, r.params.get("styleId"));
            if (!favourites.getOrDefault(r.user().id, new LinkedHashSet<>()).remove((Integer) cm.get("id"))) throw new Fail(404, "not_found", "Not in the favourites");
            return new Reply(204, null, null);
        });
    }

    private static Map<String, Object> style(Store st, String id) {
        for (Map<String, Object> cm : st.customModels)
            if ("style".equals(cm.get("type")) && Boolean.TRUE.equals(cm.get("published")) && String.valueOf(cm.get("id")).equals(id)) return cm;
        throw new Fail(404, "not_found", "Style not found");
    }

    private static long creatorOf(Store st, StubServer.Req r) throws java.io.IOException {
        Object id = r.body().get("creator_id");
        if (!(id instanceof Number n) || st.userById(n.longValue()) == null) throw new Fail(404, "not_found", "Creator not found");
        return n.longValue();
    }
}
