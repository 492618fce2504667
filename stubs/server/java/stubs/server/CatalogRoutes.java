// Local stand-in for the app's remote services, used by tests and the start command:
// the catalogues the main service lists (AI tools, use cases, voices, voice-over models, templates
// and projects made from them,
// brand kits, custom models, colour palettes, colour looks (LUTs)) and the stock service's
// authors, home page and purchase check.
// Lists are filtered and paged from the Store's seeded data; file URLs point at /files/.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Reply;
import stubs.server.StubServer.Req;

import static stubs.server.Json.obj;

final class CatalogRoutes {
    static final int TEMPLATE_PAGE = 2;
    static final String[] HOME = {"Vectors", "Photos", "Videos", "Icons", "PSD", "Templates", "Mockups"};

    static final int LUT_SIZE = 9;
    /** Colour looks: {id, name, category, type, red, green and blue gains, saturation, lift of the blacks}. */
    static final Object[][] LUTS = {
            {1, "Warm", "color", "image", 1.12, 1.0, 0.85, 1.05, 0.0}, {2, "Cool", "color", "image", 0.88, 1.0, 1.12, 1.0, 0.0},
            {3, "Noir", "black-and-white", "image", 1.0, 1.0, 1.0, 0.0, 0.02}, {4, "Faded film", "film", "image", 1.02, 1.0, 0.95, 0.7, 0.12},
            {5, "Teal and orange", "film", "video", 1.1, 0.98, 1.08, 1.25, 0.0}};

    private CatalogRoutes() {}

    static void register(StubServer s) {
        Store st = s.store;
        String m = StubServer.MAIN;

        // Tools tab: one tool per use case, under the app's id of the tool its title names.
        s.on("GET", m + "mobile/ai/tools", r -> {
            List<Object> tools = new ArrayList<>();
            for (Map<String, Object> uc : st.useCases) {
                tools.add(obj("id", uc.get("toolId"), "title", uc.get("title"),
                        "cover", r.url("files/image.png?w=320&h=200&seed=" + uc.get("id")), "icon", r.url((String) uc.get("iconUrl")),
                        "isPremium", uc.get("isPremium"), "enabled", true, "use_case", useCase(r, uc)));
            }
            // The video modifier, by the app's id for it (19): it starts from a picked video, not a use case.
            tools.add(obj("id", 19, "title", "Modify a video", "cover", r.url("files/image.png?w=320&h=200&seed=video-modify"),
                    "icon", r.url("files/image.png?w=64&h=64&seed=video-modify"), "isPremium", false, "enabled", true, "use_case", null));
            return obj("tools", tools);
        });

        // Use cases valid for the app's version, grouped by category; the first of each category is a hero.
        s.on("GET", m + "mobile/ai/usecases", r -> {
            int version = r.qInt("version", 1);
            Map<String, List<Object>> byCategory = new LinkedHashMap<>();
            for (Map<String, Object> uc : st.useCases) {
                if ((Integer) uc.get("fromVersion") > version || (Integer) uc.get("toVersion") < version) continue;
                byCategory.computeIfAbsent((String) uc.get("category"), k -> new ArrayList<>()).add(useCase(r, uc));
            }
            List<Object> hero = new ArrayList<>(), categories = new ArrayList<>();
            byCategory.forEach((id, items) -> {
                hero.add(items.get(0));
                categories.add(obj("id", id, "name", Character.toUpperCase(id.charAt(0)) + id.substring(1), "buttonAspectRatio", "1:1",
                        "heightScale", 1.0, "description", items.size() + " ideas", "icon",
                        r.url("files/image.png?w=48&h=48&seed=" + id), "useCases", items));
            });
            return obj("success", true, "message", "", "data", obj("hero", hero, "categories", categories));
        });

        // Voices: those speaking the asked language first.
        s.on("GET", m + "audio/feature/voiceover/v2/voices", r -> {
            String lang = r.q("lang") == null ? "" : r.q("lang").toLowerCase();
            List<Object> first = new ArrayList<>(), rest = new ArrayList<>();
            for (Map<String, Object> v : st.voices) {
                Map<String, Object> copy = withUrls(r, v, "preview_image_url", "example_mp3_url");
                Object code = ((Map<?, ?>) ((List<?>) v.get("main_languages")).get(0)).get("code");
                (lang.startsWith(String.valueOf(code)) ? first : rest).add(copy);
            }
            first.addAll(rest);
            return obj("success", true, "message", "", "data", first);
        });

        // Voice-over models grouped by provider, only those with a voice to speak with. One credit
        // unit covers the longest allowed text, as generate-iqs charges a flat AUDIO_COST.
        s.on("GET", m + "audio/feature/voiceover/features", r -> {
            Map<String, List<Object>> byApi = new LinkedHashMap<>();
            for (Map<String, Object> vm : st.voiceModels) {
                if (st.voices.stream().noneMatch(v -> vm.get("api").equals(v.get("provider")) && Boolean.TRUE.equals(v.get("is_active")))) continue;
                Map<String, Object> copy = new LinkedHashMap<>(vm);
                copy.putAll(obj("baseCost", StudioRoutes.AUDIO_COST, "billingUnit", ((Map<?, ?>) vm.get("limits")).get("max_text_length"),
                        "isUnlimited", false));
                byApi.computeIfAbsent((String) vm.get("api"), k -> new ArrayList<>()).add(copy);
            }
            return obj("features", byApi);
        });

        // Templates: categories of a type, search, one category paged, featured, the caller's own.
        s.on("GET", m + "template/latest", r -> {
            String type = r.q("type");
            boolean with = r.qInt("with_templates", 1) != 0;
            Map<String, List<Object>> cats = new LinkedHashMap<>();
            for (Map<String, Object> t : templates(st, x -> x.get("type").equals(type) && "".equals(x.get("owner")))) {
                cats.computeIfAbsent((String) t.get("category"), k -> new ArrayList<>()).add(template(r, t));
            }
            List<Object> out = new ArrayList<>();
            cats.forEach((slug, items) -> out.add(obj("id", out.size() + 1, "name", Character.toUpperCase(slug.charAt(0)) + slug.substring(1),
                    "slug", slug, "type", type, "templates", with ? items : List.of())));
            return obj("data", out, "links", obj("next", null));
        });
        s.on("GET", m + "template/search", r -> {
            String q = r.q("q") == null ? "" : r.q("q").trim().toLowerCase();
            return templateList(r, templates(st, t -> t.get("type").equals(r.q("type")) && "".equals(t.get("owner"))
                    && (t.get("title") + " " + t.get("description")).toLowerCase().contains(q)), null);
        });
        s.on("GET", m + "template/category/{category}", r -> {
            String cat = r.params.get("category");
            int page = Math.max(1, r.qInt("page", 1));
            List<Map<String, Object>> all = templates(st, t -> t.get("category").equals(cat) && t.get("type").equals(r.q("type"))
                    && "".equals(t.get("owner")));
            int from = Math.min(all.size(), (page - 1) * TEMPLATE_PAGE), to = Math.min(all.size(), from + TEMPLATE_PAGE);
            String next = to < all.size() ? r.url(m + "template/category/" + cat + "?type=" + r.q("type") + "&page=" + (page + 1)) : null;
            return templateList(r, all.subList(from, to), next);
        });
        s.on("GET", m + "template/featured", r -> {
            Map<String, Object> out = obj("image", new ArrayList<>(), "video", new ArrayList<>());
            for (Map<String, Object> t : templates(st, t -> Boolean.TRUE.equals(t.get("featured")))) {
                StudioRoutes.list(out.get(t.get("type"))).add(template(r, t));
            }
            return out;
        });
        s.on("GET", m + "template/user", r -> {
            String email = r.user().email;
            List<Map<String, Object>> mine = templates(st, t -> email.equals(t.get("owner"))
                    && (r.q("tool") == null || r.q("tool").equals(t.get("tool"))));
            int limit = r.qInt("limit", mine.size());
            return templateList(r, mine.subList(0, Math.max(0, Math.min(limit, mine.size()))), null);
        });

        // A project from a template (a public one or the caller's own), at the price of an image: a new project
        // folder holding the template's picture as a finished creation (print). Its files: full is the
        // picture, wm the same with a watermark; its objects are the template's fields (the picture alone
        // when it has none).
        s.on("POST", m + "template/{identifier}/project", r -> {
            Store.User u = r.user();
            Map<String, Object> t = templates(st, x -> x.get("identifier").equals(r.params.get("identifier"))
                    && ("".equals(x.get("owner")) || u.email.equals(x.get("owner")))).stream().findFirst()
                    .orElseThrow(() -> new Fail(404, "not_found", "Template not found"));
            StudioRoutes.charge(u, Store.IMAGE_COST);
            String title = (String) t.get("title");
            Store.Folder f = st.addFolder(u.id, title, "project", null);
            Store.Creation c = st.addCreation(u.id, title, "square_1_1", f.reference, "completed");
            c.tool = (String) t.get("tool");
            c.mode = c.model = "template";
            java.awt.image.BufferedImage full = Media.picture(c.width, c.height, (String) t.get("identifier"), 0);
            c.upload = "files/renders/" + c.identifier + ".png";
            st.files.put(c.upload, Media.encode(full, "png"));
            String wm = "files/renders/" + c.identifier + "-wm.png";
            st.files.put(wm, Media.encode(Media.watermark(full), "png"));
            return obj("print", MainRoutes.creation(r, c).get("url"), "project_id", f.reference,
                    "total_objects", Math.max(1, StudioRoutes.list(t.get("fields")).size()),
                    "template", obj("files", obj("wm", r.url(wm), "full", r.url(c.upload))));
        });

        // Brand kits: the caller's and the shared ones; the caller may delete their own. The caller's
        // own kits are the official ones (the app lets only official kits be deleted).
        s.on("GET", m + "brand-kits", r -> {
            Store.User u = r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> k : st.brandKits) {
                long owner = (Long) k.get("owner");
                if (owner != 0 && owner != u.id) continue;
                String logo = r.url("files/image.png?w=128&h=128&seed=" + k.get("id"));
                out.add(obj("id", k.get("id"), "name", k.get("name"), "description", k.get("name") + " colours and layouts",
                        "status", "ready", "is_owner", owner == u.id, "is_official", owner == u.id, "logo_preview_url", logo,
                        "logo_original_url", logo, "templates_count", ((String[]) k.get("templates")).length,
                        "atoms", obj("palette", palette(k))));
            }
            return obj("data", out);
        });
        s.on("GET", m + "brand-kits/{id}", r -> {
            Map<String, Object> k = brandKit(st, r, false);
            List<Object> tpl = new ArrayList<>();
            for (String name : (String[]) k.get("templates")) {
                tpl.add(obj("slug", name.toLowerCase(), "name", name, "aspect_ratio_candidates",
                        List.of(name.equals("Story") ? "9:16" : "1:1", "4:5"),
                        "source_image_urls", List.of(r.url("files/image.png?w=540&h=540&seed=" + k.get("id") + name))));
            }
            return obj("data", obj("id", k.get("id"), "name", k.get("name"), "status", "ready", "core_palette", palette(k),
                    "templates", tpl));
        });
        s.on("DELETE", m + "brand-kits/{id}", r -> {
            st.brandKits.remove(brandKit(st, r, true));
            return new Reply(204, null, null);
        });

        // Custom models (public ones and the caller's) and palettes (public ones plus the caller's).
        s.on("GET", m + "custom-models", r -> {
            long me = caller(st, r);
            List<Object> pub = new ArrayList<>(), mine = new ArrayList<>();
            for (Map<String, Object> cm : st.customModels) {
                long owner = (Long) cm.get("owner");
                Map<String, Object> copy = withUrls(r, cm, "preview");
                copy.remove("owner");
                copy.put("owned", owner != 0 && owner == me);
                if (owner == 0) pub.add(copy);
                else if (owner == me) mine.add(copy);
            }
            return obj("public_custom_models", pub, "user_custom_models", mine);
        });
        s.on("GET", m + "palettes", r -> {
            long me = caller(st, r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : st.palettes) {
                long owner = (Long) p.get("owner");
                if (owner != 0 && owner != me) continue;
                Map<String, Object> copy = new LinkedHashMap<>(p);
                copy.remove("owner");
                copy.put("is_public", owner == 0);
                copy.put("is_owner", owner != 0);
                out.add(copy);
            }
            return out;
        });

        // Colour looks (LUTs) of a type; each is a 3D table computed from its gains, served as data,
        // as a .cube file (the signed URL) and as a preview picture with the look applied.
        s.on("GET", m + "video/feature/luts", r -> {
            List<Object> out = new ArrayList<>();
            for (Object[] l : LUTS) {
                if (r.q("type") != null && !r.q("type").equals(l[3])) continue;
                out.add(obj("id", l[0], "name", l[1], "category", l[2], "type", l[3], "user_id", null,
                        "signed_url", "true".equals(r.q("signed_url")) ? r.url("files/luts/" + l[0] + ".cube") : null,
                        "thumbnail_url", r.url("files/image.png?w=160&h=160&seed=lut-preview"),
                        "lutted_thumbnail_url", r.url("files/luts/" + l[0] + ".png")));
            }
            return obj("success", true, "message", "", "data", out);
        });
        s.on("GET", m + "video/feature/luts/{id}/data", r -> {
            Object[] l = lut(r.params.get("id"));
            List<Object> rgba = new ArrayList<>();
            for (double[] c : lutTable(l)) {
                for (double v : c) rgba.add((int) Math.round(v * 255));
                rgba.add(255);
            }
            return obj("success", true, "message", "", "data", obj("title", l[1], "size", LUT_SIZE,
                    "domain_min", List.of(0.0, 0.0, 0.0), "domain_max", List.of(1.0, 1.0, 1.0), "rgba_data", rgba));
        });
        s.on("GET", "files/luts/{id}.cube", r -> {
            Object[] l = lut(r.params.get("id"));
            StringBuilder b = new StringBuilder("TITLE \"" + l[1] + "\"\nLUT_3D_SIZE " + LUT_SIZE + "\n");
            for (double[] c : lutTable(l)) b.append(String.format(java.util.Locale.ROOT, "%.6f %.6f %.6f%n", c[0], c[1], c[2]));
            return new Reply(200, "text/plain; charset=utf-8", b.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        s.on("GET", "files/luts/{id}.png", r -> {
            Object[] l = lut(r.params.get("id"));
            java.awt.image.BufferedImage img = Media.picture(160, 160, "lut-preview", 0);
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) {
                    int p = img.getRGB(x, y);
                    double[] c = look(l, (p >> 16 & 255) / 255.0, (p >> 8 & 255) / 255.0, (p & 255) / 255.0);
                    img.setRGB(x, y, (int) Math.round(c[0] * 255) << 16 | (int) Math.round(c[1] * 255) << 8 | (int) Math.round(c[2] * 255));
                }
            }
            return new Reply(200, "image/png", Media.encode(img, "png"));
        });

        // Stock service: an author, the home categories paged, a purchase check (recorded, billing stays unpaid).
        String pub = StubServer.PUBLIC;
        s.on("GET", pub + "v1/authors/{id}", r -> {
            for (Map<String, Object> a : st.authors) {
                if (String.valueOf(a.get("id")).equals(r.params.get("id"))) {
                    return obj("success", true, "message", "", "data", obj("data", withUrls(r, a, "avatar")));
                }
            }
            throw new Fail(404, "not_found", "Author not found");
        });
        // Search by image: by a catalogue resource (others of its type), by an uploaded image, or a further page;
        // the term narrows the results by the words of their names.
        s.on("GET", pub + "v1/resources/search-by-image/{id}", r -> {
            Map<String, Object> ref = st.stock.stream().filter(x -> String.valueOf(x.get("id")).equals(r.params.get("id")))
                    .findFirst().orElseThrow(() -> new Fail(404, "not_found", "Resource not found"));
            String type = r.q("type") != null ? r.q("type") : (String) ref.get("type");
            return similar(r, x -> x != ref && type.contains((String) x.get("type")));
        });
        s.on("GET", pub + "v1/resources/search-by-image", r -> similar(r, x -> true));
        s.on("POST", pub + "v1/resources/search-by-image", r -> {
            Multipart.Part image = Multipart.read(r).part("image");
            if (image == null || image.data().length == 0) throw IdentityRoutes.invalid("image", "The image field is required.");
            return similar(r, x -> r.q("type") == null || r.q("type").contains((String) x.get("type")));
        });
        s.on("GET", pub + "v1/home", r -> {
            List<Object> cats = new ArrayList<>();
            for (int k = 0; k < HOME.length; k++) {
                cats.add(obj("id", k + 1, "image", r.url("files/image.png?w=400&h=300&seed=" + HOME[k]),
                        "title", HOME[k], "title_english", HOME[k]));
            }
            Map<String, Object> page = Store.page(cats, r.qInt("page", 1), 4);
            return obj("success", true, "message", "", "data", obj("categories", page.get("data")), "meta", page.get("meta"));
        });
        s.on("POST", pub + "v1/purchases/{productId}/validate", r -> {
            String product = r.params.get("productId");
            if (!product.equals(r.required("product_id"))) throw IdentityRoutes.invalid("product_id", "The product does not match.");
            String token = r.required("purchase_token");
            for (Map<String, Object> p : st.purchases) {
                if (token.equals(p.get("purchase_token"))) throw new Fail(409, "already_validated", "This purchase was already validated");
            }
            st.purchases.add(new LinkedHashMap<>(r.body()));
            return new Reply(204, null, null);
        });
    }

    private static Object[] lut(String id) {
        for (Object[] l : LUTS) if (String.valueOf(l[0]).equals(id)) return l;
        throw new Fail(404, "not_found", "LUT not found");
    }

    /** One colour through the look: gains, then saturation around the grey, then the lifted blacks. */
    private static double[] look(Object[] l, double red, double green, double blue) {
        double[] c = {red * (Double) l[4], green * (Double) l[5], blue * (Double) l[6]};
        double grey = 0.299 * c[0] + 0.587 * c[1] + 0.114 * c[2], sat = (Double) l[7], lift = (Double) l[8];
        for (int k = 0; k < 3; k++) c[k] = Math.max(0, Math.min(1, lift + (1 - lift) * (grey + (c[k] - grey) * sat)));
        return c;
    }

    /** The look sampled on a LUT_SIZE^3 grid, red fastest (the .cube order). */
    private static List<double[]> lutTable(Object[] l) {
        List<double[]> out = new ArrayList<>();
        double step = 1.0 / (LUT_SIZE - 1);
        for (int b = 0; b < LUT_SIZE; b++)
            for (int g = 0; g < LUT_SIZE; g++)
                for (int red = 0; red < LUT_SIZE; red++) out.add(look(l, red * step, g * step, b * step));
        return out;
    }

    private static Map<String, Object> useCase(Req r, Map<String, Object> uc) {
        Map<String, Object> copy = withUrls(r, uc, "iconUrl");
        copy.remove("category");
        copy.remove("toolId");
        return copy;
    }

    private static List<Map<String, Object>> templates(Store st, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : st.templates) if (keep.test(t)) out.add(t);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> template(Req r, Map<String, Object> t) {
        Map<String, Object> copy = withUrls(r, t, "previewUrl", "videoPreviewUrl");
        copy.keySet().removeAll(Set.of("category", "type", "featured", "owner"));
        // A template's reference pictures are files of this server.
        if (copy.get("settings") instanceof Map<?, ?> settings && settings.get("reference_images") instanceof List<?> refs) {
            List<Object> absolute = new ArrayList<>();
            for (Object ref : refs) absolute.add(withUrls(r, (Map<String, Object>) ref, "url"));
            Map<String, Object> withRefs = new LinkedHashMap<>((Map<String, Object>) settings);
            withRefs.put("reference_images", absolute);
            copy.put("settings", withRefs);
        }
        return copy;
    }

    private static Map<String, Object> templateList(Req r, List<Map<String, Object>> items, String next) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : items) out.add(template(r, t));
        return obj("data", out, "links", obj("next", next));
    }

    private static List<Object> palette(Map<String, Object> kit) {
        List<Object> out = new ArrayList<>();
        for (String[] c : (String[][]) kit.get("palette")) {
            out.add(obj("hex", c[0], "role", c[1], "tier", "core", "source", "brand", "name", c[1]));
        }
        return out;
    }

    private static Map<String, Object> brandKit(Store st, Req r, boolean mine) {
        Store.User u = r.user();
        for (Map<String, Object> k : st.brandKits) {
            long owner = (Long) k.get("owner");
            if (!k.get("id").equals(r.params.get("id")) || (owner != 0 && owner != u.id)) continue;
            if (mine && owner != u.id) throw new Fail(403, "forbidden", "Only the owner can delete this brand kit");
            return k;
        }
        throw new Fail(404, "not_found", "Brand kit not found");
    }

    /** The signed-in caller's id, else -1 (these lists also answer signed-out calls, with public items only). */
    private static long caller(Store st, Req r) {
        Store.User u = st.userForToken(r.bearer());
        return u != null ? u.id : -1;
    }

    /** A copy whose relative /files/ URLs are made absolute. */
    /** Stock resources passing the test and holding every word of the term, paged, in the search scheme. */
    private static Map<String, Object> similar(Req r, Predicate<Map<String, Object>> test) {
        String term = r.q("term") == null ? "" : r.q("term").trim().toLowerCase();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : r.server.store.stock) {
            String name = String.valueOf(x.get("name"));
            boolean all = true;
            for (String w : term.split("\\s+")) all &= name.contains(w);
            if (!all || !test.test(x)) continue;
            Map<String, Object> copy = withUrls(r, x, "url");
            copy.put("author", withUrls(r, (Map<String, Object>) x.get("author"), "avatar"));
            copy.putAll(obj("is_ai_generated", false, "new", false, "has_prompt", false,
                    "preview", obj("url", copy.get("url"), "width", 800, "height", 600)));
            out.add(copy);
        }
        Map<String, Object> page = Store.page(out, r.qInt("page", 1), 20);
        return obj("data", page.get("data"), "meta", obj("pagination", page.get("meta")));
    }

    private static Map<String, Object> withUrls(Req r, Map<String, Object> item, String... keys) {
        Map<String, Object> copy = new LinkedHashMap<>(item);
        for (String k : keys) if (copy.get(k) instanceof String v && v.startsWith("files/")) copy.put(k, r.url(v));
        return copy;
    }
}
