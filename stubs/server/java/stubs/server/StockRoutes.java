// Stand-in for the stock content service's resource search and resource page (under /public/) and the stock library
// download link (main service), for the stock screens' tests and the start command.
// Resources come from Store.stock and are answered in the app's search scheme.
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
        // One resource in the resource page's scheme: formats, keywords (the words of its name), others of its type
        // (suggested) and others by its author; an unknown id is 404.
        s.on("GET", pub + "v1/resources/{id}", r -> {
            Map<String, Object> res = st.stock.stream().filter(x -> String.valueOf(x.get("id")).equals(r.params.get("id")))
                    .findFirst().orElseThrow(() -> new StubServer.Fail(404, "not_found", "Resource not found"));
            Object author = ((Map<String, Object>) res.get("author")).get("id");
            List<Object> suggested = new ArrayList<>(), same = new ArrayList<>(), tags = new ArrayList<>();
            for (Map<String, Object> x : st.stock) {
                if (x == res) continue;
                if (x.get("type").equals(res.get("type"))) suggested.add(detail(r, x));
                if (((Map<String, Object>) x.get("author")).get("id").equals(author)) same.add(detail(r, x));
            }
            for (String w : String.valueOf(res.get("name")).split(" ")) tags.add(obj("name", w));
            Map<String, Object> d = detail(r, res);
            d.put("available_formats", obj("jpg", obj("total", 1, "items", List.of(obj("id", 1, "size", 204800))),
                    res.get("type").equals("vector") ? "svg" : "png", obj("total", 1, "items", List.of(obj("id", 2, "size", 409600)))));
            d.put("related_resources", obj("suggested", suggested, "same_author", same));
            d.put("related_tags", tags);
            return obj("success", true, "message", "", "data", d);
        });
        // The stock library download (main service): the signed-in user's link to the resource's file; an unknown
        // id is 404.
        s.on("GET", StubServer.MAIN + "freepik-library-download", r -> {
            r.user();
            Map<String, Object> res = st.stock.stream().filter(x -> String.valueOf(x.get("id")).equals(r.q("id")))
                    .findFirst().orElseThrow(() -> new StubServer.Fail(404, "not_found", "Resource not found"));
            return obj("data", obj("signed_url", r.url((String) res.get("url"))));
        });
    }

    /** A stock resource in the resource page's scheme, without formats, related resources or keywords. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> detail(Req r, Map<String, Object> res) {
        String url = r.url((String) res.get("url"));
        boolean premium = Boolean.TRUE.equals(res.get("premium"));
        Map<String, Object> author = new LinkedHashMap<>((Map<String, Object>) res.get("author"));
        author.put("avatar", r.url((String) author.get("avatar")));
        return new LinkedHashMap<>(obj("id", res.get("id"), "active", true, "name", res.get("name"), "slug", res.get("slug"),
                "type", res.get("type"), "is_ai_generated", false, "premium", premium, "new", false, "url", url,
                "preview", obj("type", res.get("type"), "url", url), "has_prompt", false, "author", author,
                "license", premium ? "premium" : "freemium", "created", "2024-01-0" + ((Long) res.get("id") % 9 + 1),
                "dimensions", obj("width", 800, "height", 600), "download_size", 204800, "is_editable_in_wepik", false));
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
