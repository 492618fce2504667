// Stand-in for the stock content service's resource search (under /public/), for the stock screens' tests and the
// start command. Resources come from Store.stock and are answered in the app's search scheme.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.server.StubServer.Req;

import static stubs.server.Json.obj;

final class StockRoutes {
    private StockRoutes() {}

    @SuppressWarnings("unchecked")
    static void register(StubServer s) {
        Store st = s.store;
        String pub = StubServer.PUBLIC;

        // Search: every word of "term", the content "type" (comma list), filters[license] (premium|free),
        // filters[author]; order=recent puts the newest first; pages by page/per_page.
        s.on("GET", pub + "v1/resources", r -> {
            String term = r.q("term") == null ? "" : r.q("term").trim().toLowerCase();
            String type = r.q("type");
            String license = r.q("filters[license]");
            String author = r.q("filters[author]");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> res : st.stock) {
                String name = String.valueOf(res.get("name"));
                boolean all = true;
                for (String w : term.split("\\s+")) all &= name.contains(w);
                if (!all) continue;
                if (type != null && !List.of(type.split(",")).contains((String) res.get("type"))) continue;
                if (license != null && license.equals("premium") != Boolean.TRUE.equals(res.get("premium"))) continue;
                if (author != null && !author.equals(String.valueOf(((Map<String, Object>) res.get("author")).get("id")))) continue;
                out.add(resource(r, res));
            }
            if ("recent".equals(r.q("order"))) java.util.Collections.reverse(out);
            Map<String, Object> page = Store.page(out, r.qInt("page", 1), r.qInt("per_page", 20));
            return obj("success", true, "message", "", "data", page.get("data"), "meta", page.get("meta"));
        });
    }

    /** A stock resource in the search scheme (licenses, meta, image source, author), URLs made absolute. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> resource(Req r, Map<String, Object> res) {
        String url = r.url((String) res.get("url"));
        boolean premium = Boolean.TRUE.equals(res.get("premium"));
        Map<String, Object> author = new LinkedHashMap<>((Map<String, Object>) res.get("author"));
        author.put("avatar", r.url((String) author.get("avatar")));
        return obj("id", res.get("id"), "title", res.get("name"), "url", url, "slug", res.get("slug"),
                "licenses", List.of(obj("type", premium ? "premium" : "freemium", "url", url)),
                "products", List.of(),
                "meta", obj("published_at", "2024-01-0" + ((Long) res.get("id") % 9 + 1), "is_new", false),
                "image", obj("type", res.get("type"), "orientation", "horizontal",
                        "source", obj("size", "800x600", "ratio", 1.3333f, "width", 800, "height", 600, "url", url)),
                "author", author);
    }
}
