// Local stand-in for the app's remote services, used by tests and the start command: the use-case
// routes of the main service beyond the catalogue (GET mobile/ai/usecases, in CatalogRoutes):
//   POST mobile/ai/usecases/from-image   the use cases for a photo the app took or picked: those that start
//                                        from an image (inputType "image") valid for the asked catalogue
//                                        version, grouped by category, free ones recommended first; the
//                                        photo must be a readable picture (422 otherwise)
//   GET  mobile/ai/usecases/{id}/form    the form of a use case, made from what it takes: an image use case
//                                        asks for the picture (required) and optional details, a text one for
//                                        a description (required); credits = what a render costs
//   POST mobile/ai/usecases/render/v2    {id, fields}: checks the form's required fields (422 naming the
//                                        field), an image field names a finished picture creation of the
//                                        caller, charges the price (402 when short) and starts a generation
//                                        job (polled through job/{id}/status) -> {creationId, trackedJobId, family}
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

import static stubs.server.Json.obj;

final class UseCaseRoutes {
    private UseCaseRoutes() {}

    static void register(StubServer s) {
        Store st = s.store;
        String m = StubServer.MAIN;
        s.on("POST", m + "mobile/ai/usecases/from-image", r -> {
            Store.User u = r.user();
            if (EditRoutes.image(st, r, u, r.required("image")) == null) {
                throw new Fail(422, "invalid_image", "The image could not be read");
            }
            int version = r.qInt("version", 1);
            Map<String, List<Object>> byCategory = new LinkedHashMap<>();
            List<Object> free = new ArrayList<>(), premium = new ArrayList<>();
            for (Map<String, Object> uc : st.useCases) {
                if (!"image".equals(uc.get("inputType"))) continue;
                if ((Integer) uc.get("fromVersion") > version || (Integer) uc.get("toVersion") < version) continue;
                Map<String, Object> item = useCase(r, uc);
                byCategory.computeIfAbsent((String) uc.get("category"), k -> new ArrayList<>()).add(item);
                (Boolean.TRUE.equals(uc.get("isPremium")) ? premium : free).add(item);
            }
            List<Object> categories = new ArrayList<>();
            byCategory.forEach((id, items) -> categories.add(obj("id", id, "name", Character.toUpperCase(id.charAt(0)) + id.substring(1),
                    "buttonAspectRatio", "1:1", "heightScale", 1.0, "description", items.size() + " ideas",
                    "icon", r.url("files/image.png?w=48&h=48&seed=" + id), "useCases", items)));
            free.addAll(premium);
            return obj("success", true, "message", "", "data", obj("ai_recommended", free, "categories", categories));
        });
        s.on("GET", m + "mobile/ai/usecases/{id}/form", r -> {
            r.user();
            Map<String, Object> uc = find(st, r.params.get("id"));
            return obj("success", true, "message", "", "data", obj("pages", List.of(obj("order", 1, "title", uc.get("title"),
                    "subtitle", uc.get("subtitle"), "description", uc.get("description"), "image_url", null,
                    "fields", fields(uc))), "credits", price(uc)));
        });
        s.on("POST", m + "mobile/ai/usecases/render/v2", r -> {
            Store.User u = r.user();
            Map<String, Object> uc = find(st, r.required("id"));
            Map<?, ?> sent = r.body().get("fields") instanceof Map<?, ?> f ? f : Map.of();
            StringBuilder prompt = new StringBuilder((String) uc.get("title"));
            for (Map<String, Object> field : fields(uc)) {
                Object v = sent.get(field.get("key"));
                String value = v == null ? "" : String.valueOf(v).trim();
                if (value.isEmpty()) {
                    if (Boolean.TRUE.equals(field.get("required"))) throw IdentityRoutes.invalid((String) field.get("key"), field.get("name") + " is required.");
                    continue;
                }
                if ("image".equals(field.get("type"))) {
                    if (EditRoutes.image(st, r, u, "creation:" + value) == null) throw IdentityRoutes.invalid("image", "The picture is not a finished image.");
                } else {
                    prompt.append(": ").append(value);
                }
            }
            int cost = price(uc);
            if (u.credits < cost) throw new Fail(402, "insufficient_credits", "Not enough credits for this generation");
            u.credits -= cost;
            Store.Folder folder = MainRoutes.folderOf(st, u, r.header("X-Folder-reference"));
            boolean video = "video".equals(uc.get("category"));
            Store.Job j = st.startJob(u.id, video ? "video" : "image", (String) uc.get("subtitle"), prompt.toString(), null, folder.reference, null);
            Store.Creation c = st.creations.get(j.creationId);
            return obj("success", true, "message", "", "data", obj("creationId", c.id, "trackedJobId", j.id, "family", c.family));
        });
    }

    private static Map<String, Object> find(Store st, String id) {
        for (Map<String, Object> uc : st.useCases) if (uc.get("id").equals(id)) return uc;
        throw new Fail(404, "not_found", "Use case not found");
    }

    private static int price(Map<String, Object> uc) {
        return "video".equals(uc.get("category")) ? StudioRoutes.VIDEO_COST : Store.IMAGE_COST;
    }

    /** What a use case's form asks: the picture and optional details for an image one, a description for a text one. */
    private static List<Map<String, Object>> fields(Map<String, Object> uc) {
        if ("image".equals(uc.get("inputType"))) {
            return List.of(obj("key", "image", "type", "image", "name", "Your picture", "required", true),
                    obj("key", "details", "type", "textarea", "name", "Details", "required", false, "placeholder", "Anything to keep in mind"));
        }
        return List.of(obj("key", "prompt", "type", "text", "name", "Describe it", "required", true, "placeholder", uc.get("description")));
    }

    /** A use case as the catalogue serves it: its pictures as absolute URLs, without its category key and tool id. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> useCase(Req r, Map<String, Object> uc) {
        Map<String, Object> copy = new LinkedHashMap<>(uc);
        copy.remove("category");
        copy.remove("toolId");
        copy.put("iconUrl", r.url((String) uc.get("iconUrl")));
        if (uc.get("background") instanceof Map<?, ?> bg) {
            Map<String, Object> b = new LinkedHashMap<>((Map<String, Object>) bg);
            b.put("url", r.url((String) b.get("url")));
            b.put("previewUrl", r.url((String) b.get("previewUrl")));
            copy.put("background", b);
        }
        return copy;
    }
}
