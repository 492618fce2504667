// Local stand-in for the app's remote services, used by tests and the start command: the community's
// top styles (GET community/top-styles), as the generators' style pickers list them. The styles are the
// published custom models of type "style": all of them under "community" (the list the app reads),
// the house ones (no owner) again under the house key; "creations" gives, per style id, the caller's
// finished pictures made with that style (a creation whose model is the style's identifier).
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Json.obj;

final class StyleRoutes {
    private StyleRoutes() {}

    static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", StubServer.MAIN + "community/top-styles", r -> {
            Store.User u = r.user();
            List<Object> community = new ArrayList<>(), house = new ArrayList<>();
            Map<String, Object> creations = new LinkedHashMap<>();
            for (Map<String, Object> cm : st.customModels) {
                if (!"style".equals(cm.get("type")) || !Boolean.TRUE.equals(cm.get("published"))) continue;
                long owner = (Long) cm.get("owner");
                Map<String, Object> style = obj("id", cm.get("id"), "identifier", cm.get("identifier"), "name", cm.get("name"),
                        "preview", r.url((String) cm.get("preview")), "isFavorited", false, "owned", owner == u.id,
                        "published", true, "premium", cm.get("premium"));
                community.add(style);
                if (owner == 0) house.add(style);
                List<Object> made = new ArrayList<>();
                for (Store.Creation c : st.creations.values()) {
                    if (c.userId == u.id && !c.trashed && "completed".equals(c.status) && cm.get("identifier").equals(c.model)) {
                        made.add(MainRoutes.creation(r, c));
                    }
                }
                if (!made.isEmpty()) creations.put(String.valueOf(cm.get("id")), made);
            }
            return obj("data", obj("community", community, "freepik", house, "creations", creations));
        });
    }
}
