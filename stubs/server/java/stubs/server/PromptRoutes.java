// Local stand-in for the app's remote services, used by tests and the start command: the text-to-image
// prompt tools of the main AI service: the prompt templates (GET prompt-templates, a random prompt is
// one of them), a picture's description (POST describe) and a generation's price
// (POST v2/ai/simulate-generation).
package stubs.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.Json.obj;

public final class PromptRoutes {
    /** The image prompts the templates hold, in the order listed. */
    public static final List<String> IMAGE_PROMPTS = List.of(
            "A lighthouse on a cliff at sunset, oil painting",
            "A cosy reading nook with rain on the window",
            "A red fox curled up in fresh snow, soft morning light");

    private PromptRoutes() {}

    @SuppressWarnings("unchecked")
    static void register(StubServer s) {
        String m = StubServer.MAIN;

        s.on("GET", m + "prompt-templates", r -> {
            List<Object> image = new ArrayList<>();
            for (int k = 0; k < IMAGE_PROMPTS.size(); k++) {
                image.add(obj("title", "Idea " + (k + 1), "prompt", IMAGE_PROMPTS.get(k),
                        "image", r.url("files/image.png?w=256&h=256&seed=prompt-" + k), "is_premium", 0, "is_featured", k == 0 ? 1 : 0));
            }
            List<Object> video = List.of(obj("title", "Slow pan", "prompt", "A slow pan across a misty valley at dawn",
                    "image", r.url("files/image.png?w=256&h=144&seed=prompt-video"), "is_premium", 0, "is_featured", 0));
            return obj("video", video, "image", image);
        });

        // The description is read from the posted picture: its shape, its size and its main colour.
        s.on("POST", m + "describe", r -> {
            r.user();
            BufferedImage img = Media.decode(r.required("image").trim());
            if (img == null) throw IdentityRoutes.invalid("image", "The image could not be read.");
            int w = img.getWidth(), h = img.getHeight();
            String shape = w > h ? "landscape" : w < h ? "portrait" : "square";
            String description = "A " + shape + " picture, " + w + " by " + h + " pixels, mostly " + colourOf(img);
            return obj("success", true, "family", "describe", "output", obj("description", description, "style", "photo"),
                    "image", "", "uses_left", 99);
        });

        // Each item costs the image price for each image, times its quantity; nothing is charged.
        s.on("POST", m + "v2/ai/simulate-generation", r -> {
            Store.User u = r.user();
            List<Object> items = new ArrayList<>();
            int total = 0;
            for (Object o : StudioRoutes.list(r.body().get("items"))) {
                Map<String, Object> item = (Map<String, Object>) o;
                Map<String, Object> config = item.get("config") instanceof Map<?, ?> c ? (Map<String, Object>) c : Map.of();
                int quantity = count(item.get("quantity")), images = count(config.get("numberOfImages"));
                if (quantity < 1 || images < 1 || images > 4) {
                    throw IdentityRoutes.invalid("numberOfImages", "numberOfImages must be between 1 and 4.");
                }
                int subtotal = Store.IMAGE_COST * images * quantity;
                total += subtotal;
                items.add(obj("index", items.size(), "model", item.get("model"), "quantity", quantity, "numberOfImages", images,
                        "costPerImage", Store.IMAGE_COST, "unitCost", Store.IMAGE_COST * images, "subtotal", subtotal, "isUnlimited", false));
            }
            return obj("items", items, "total", obj("credits", total, "hasUnlimited", false, "remaining", u.credits));
        });
    }

    /** A missing count is one. */
    private static int count(Object v) {
        return v == null ? 1 : v instanceof Number n ? n.intValue() : -1;
    }

    /** The name of the picture's average colour. */
    private static String colourOf(BufferedImage img) {
        long red = 0, green = 0, blue = 0;
        int n = img.getWidth() * img.getHeight();
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int rgb = img.getRGB(x, y);
                red += (rgb >> 16) & 0xFF;
                green += (rgb >> 8) & 0xFF;
                blue += rgb & 0xFF;
            }
        }
        float[] hsb = Color.RGBtoHSB((int) (red / n), (int) (green / n), (int) (blue / n), null);
        if (hsb[2] < 0.2f) return "black";
        if (hsb[1] < 0.15f) return hsb[2] > 0.8f ? "white" : "grey";
        String[] names = {"red", "orange", "yellow", "green", "cyan", "blue", "purple", "pink"};
        float[] upTo = {0.04f, 0.11f, 0.18f, 0.45f, 0.55f, 0.72f, 0.83f, 0.95f};
        for (int k = 0; k < upTo.length; k++) if (hsb[0] < upTo[k]) return names[k];
        return "red";
    }
}
