// Local stand-in for the app's remote services, used by tests and the start command: the image
// editor's tools on the main service (render/v4 for change camera, relight, restyle, retouch, expand,
// talk and edits with a prompt; render/v4/restyle; render/v4/skin-enhancer; change-camera/detect;
// shapes; upscale/preset) and saving a picture the app made as a creation (POST creations). No model
// runs here: a render derives its picture from the source image by a fixed transform of its pixels
// (camera moved, lights added, palette and posterize, mask filled from its borders, borders extended,
// skin smoothed), keeps it under files/renders/ and hands it out through a job like the other
// generations (queued, done on later polls of job/{id}/status or creation/{id}).
package stubs.server;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import javax.imageio.ImageIO;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Reply;
import stubs.server.StubServer.Req;

import static stubs.server.Json.obj;
import static stubs.server.StudioRoutes.list;
import static stubs.server.StudioRoutes.map;
import static stubs.server.StudioRoutes.num;

final class EditRoutes {
    private EditRoutes() {}

    static void register(StubServer s) {
        Store st = s.store;
        String m = StubServer.MAIN;

        // One render per request; the body's tool picks the transform.
        s.on("POST", m + "render/v4", r -> render(st, r, r.str("tool") == null ? "text-to-image" : r.str("tool")));
        s.on("POST", m + "render/v4/restyle", r -> render(st, r, "image-restyle"));
        s.on("POST", m + "render/v4/skin-enhancer", r -> render(st, r, "skin-enhancer"));
        s.on("GET", "files/renders/{file}", r -> {
            byte[] png = st.files.get("files/renders/" + r.params.get("file"));
            if (png == null) throw new Fail(404, "not_found", "No such file");
            return new Reply(200, "image/png", png);
        });

        // Upscale presets of the asked types ("creative,precision"), a bare array.
        s.on("GET", m + "upscale/preset", r -> {
            r.user();
            List<String> types = List.of((r.q("type") == null ? "" : r.q("type")).split(","));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : st.upscalePresets) if (types.contains(p.get("type"))) out.add(p);
            return out;
        });

        // The subject of the source: a face when skin tones fill the middle of the picture, else an object
        // (which the camera may go all around).
        s.on("POST", m + "change-camera/detect", r -> {
            Store.User u = r.user();
            BufferedImage img = need(image(st, r, u, r.required("sourceRef")), "sourceRef");
            int w = img.getWidth(), h = img.getHeight(), skin = 0, n = 0;
            int[] p = px(img);
            long sr = 0, sg = 0, sb = 0;
            for (int y = h / 4; y < h - h / 4; y++) {
                for (int x = w / 4; x < w - w / 4; x++, n++) {
                    int c = p[y * w + x];
                    if (isSkin(c)) skin++;
                    sr += c >> 16 & 255; sg += c >> 8 & 255; sb += c & 255;
                }
            }
            boolean face = n > 0 && skin * 100 >= n * 15;
            String prompt = r.str("prompt");
            if (prompt == null || prompt.isBlank()) {
                prompt = face ? "a person's face" : "an object in " + colourName(sr / Math.max(1, n), sg / Math.max(1, n), sb / Math.max(1, n)) + " tones";
            }
            return obj("mode", face ? "face" : "object", "experiment", "change-camera", "prompt", prompt, "allow_full_rotation", !face);
        });

        // Segmentation: areas of one colour (27 levels) on a grid of 64 cells on the long side; each area
        // of at least 1.5% of the picture is given as its outline (convex hull) in image pixels, largest first.
        s.on("POST", m + "shapes", r -> {
            Store.User u = r.user();
            BufferedImage img = need(image(st, r, u, r.required("image")), "image");
            return shapes(img);
        });

        // A picture the app made (temporal-storage key, data, or a file of this server) becomes a finished
        // creation in the X-Folder-reference folder, of the family sent, else of the version it came from.
        s.on("POST", m + "creations", r -> {
            Store.User u = r.user();
            BufferedImage img = need(image(st, r, u, r.required("image")), "image");
            Map<String, Object> meta = r.body().get("metadata") instanceof Map<?, ?> ? map(r.body().get("metadata")) : Map.of();
            String family = r.str("family");
            if ((family == null || family.isBlank()) && meta.get("previous") instanceof Number prev) {
                for (Store.Creation o : st.creations.values()) if (o.id == prev.longValue() && o.userId == u.id) family = o.family;
            }
            Store.Folder folder = MainRoutes.folderOf(st, u, r.header("X-Folder-reference"));
            String name = meta.get("name") instanceof String nm && !nm.isBlank() ? nm : "Edited image";
            Store.Creation c = st.addCreation(u.id, name, null, folder.reference, "completed");
            c.tool = r.str("tool") == null || r.str("tool").isBlank() ? "image-editor" : r.str("tool");
            c.mode = c.model = "upload";
            if (family != null && !family.isBlank()) c.family = family;
            keep(st, c, img);
            Map<String, Object> out = MainRoutes.creation(r, c);
            return obj("id", c.id, "identifier", c.identifier, "family", c.family, "url", out.get("url"), "preview", out.get("preview"),
                    "tool", c.tool);
        });
    }

    /** Makes the picture of one render request and starts (or, with a request token, takes over) its job. */
    private static Object render(Store st, Req r, String tool) throws IOException {
        Store.User u = r.user();
        Map<String, Object> b = r.body();
        String prompt = r.str("prompt") == null ? "" : r.str("prompt");
        long seed = (long) num(b.get("seed"), 0);
        BufferedImage src = image(st, r, u, sourceRef(b));
        BufferedImage out = switch (tool) {
            case "change-camera" -> camera(need(src, "seed_image"), (int) num(b.get("camera_rotate"), 0),
                    (int) num(b.get("camera_vertical"), 0), (int) num(b.get("camera_closeup"), 0));
            case "relight" -> relight(need(src, "seed_image"), prompt, image(st, r, u, r.str("light_transfer_image")));
            case "image-restyle" -> restyle(need(src, "seed_image"), b.get("restyle_context") instanceof Map<?, ?> ctx ? map(ctx) : Map.of());
            case "retouch" -> retouch(need(src, "seed_image"), need(image(st, r, u, r.required("control_mask")), "control_mask"),
                    "erase".equals(r.str("retouch_mode")), prompt);
            case "expand" -> expand(need(src, "seed_image"), image(st, r, u, r.str("control_mask")), rawAsset(st, r, u, b),
                    (int) num(b.get("pad_top"), 0), (int) num(b.get("pad_bottom"), 0), (int) num(b.get("pad_left"), 0), (int) num(b.get("pad_right"), 0));
            case "skin-enhancer" -> skin(need(src, "input_image"), (int) num(b.get("sharpen"), 0), (int) num(b.get("smartGrain"), 0),
                    (int) num(b.get("skinDetail"), 50), seed);
            default -> src == null ? Media.picture(1024, 1024, prompt + "#" + seed, 0) : edit(src, prompt, seed, reference(st, r, u, b));
        };
        if (!tool.equals("skin-enhancer")) out = sized(out, (int) num(b.get("width"), 0), (int) num(b.get("height"), 0), r.str("aspect_ratio"), r.str("resolution"));

        Store.Creation c;
        String token = r.str("request_token");
        if (token != null && !token.isBlank()) {
            // A slot reserved by start-tti-v2 (already charged) gets this render.
            Store.Job j = st.jobs.get(token);
            c = j == null ? null : st.creations.get(j.creationId);
            if (c == null || c.userId != u.id) throw IdentityRoutes.invalid("request_token", "The request token is not valid.");
            if (c.upload != null) throw new Fail(409, "token_used", "This request token was already used");
            c.status = "queued";
            j.polls = 0;
            j.createdAt = Store.now();
            j.startedAt = j.finishedAt = null;
        } else {
            Store.Folder folder = MainRoutes.folderOf(st, u, r.header("X-Folder-reference"));
            StudioRoutes.charge(u, Store.IMAGE_COST);
            c = st.creations.get(st.startJob(u.id, "image", tool, prompt, null, folder.reference, null).creationId);
        }
        c.tool = tool;
        c.prompt = prompt;
        if (r.str("mode") != null) c.mode = c.model = r.str("mode");
        // A cinematic render's camera stays with the creation (its metadata).
        if (b.get("cinematographer") instanceof Map<?, ?> cin) c.asked.put("cinematographer", cinematographer(st, map(cin)));
        if (r.str("family") != null && !r.str("family").isBlank()) c.family = r.str("family");
        String reservedRatio = token != null && !token.isBlank() ? c.aspectRatio : null;
        keep(st, c, out);
        // A slot reserved by start-tti-v2 keeps the ratio it was asked with.
        if (reservedRatio != null) c.aspectRatio = reservedRatio;
        return obj("creation", MainRoutes.creation(r, c));
    }

    /** The sections of a cinematographer sent with a render; each value must be an option of its section (a cinematic custom model). */
    private static Map<String, Object> cinematographer(Store st, Map<String, Object> sent) {
        Map<String, String> types = Map.of("camera", "cinematicCamera", "lensBrand", "cinematicLensBrand",
                "focalLength", "cinematicFocalLength", "aperture", "cinematicAperture");
        Map<String, Object> out = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, Object> e : sent.entrySet()) {
            if (e.getValue() == null) continue;
            String type = types.get(e.getKey());
            if (type != null && st.customModels.stream().noneMatch(cm -> type.equals(cm.get("type")) && e.getValue().equals(cm.get("name")))) {
                throw IdentityRoutes.invalid("cinematographer", "Unknown " + e.getKey() + " " + e.getValue());
            }
            out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    /** The source image a render names: seed_image, input_image, the "canvas-original" reference or the first one, reference_image. */
    private static String sourceRef(Map<String, Object> b) {
        for (String k : new String[] {"seed_image", "input_image"}) if (b.get(k) instanceof String v && !v.isBlank()) return v;
        List<Object> refs = list(b.get("image_references"));
        for (Object o : refs) if (o instanceof Map<?, ?> ref && "canvas-original".equals(ref.get("label"))) return String.valueOf(ref.get("image"));
        if (!refs.isEmpty() && refs.get(0) instanceof Map<?, ?> ref && ref.get("image") != null) return String.valueOf(ref.get("image"));
        return b.get("reference_image") instanceof String v ? v : null;
    }

    /** The first picture reference besides the source ("canvas-original"), when it can be read. */
    private static BufferedImage reference(Store st, Req r, Store.User u, Map<String, Object> b) {
        for (Object o : list(b.get("image_references"))) {
            if (o instanceof Map<?, ?> ref && !"canvas-original".equals(ref.get("label")) && ref.get("image") != null) {
                return image(st, r, u, String.valueOf(ref.get("image")));
            }
        }
        return null;
    }

    private static BufferedImage rawAsset(Store st, Req r, Store.User u, Map<String, Object> b) {
        for (Object o : list(b.get("expand_input_assets"))) {
            if (o instanceof Map<?, ?> a && "raw_image".equals(a.get("role")) && a.get("image") != null) return image(st, r, u, String.valueOf(a.get("image")));
        }
        return null;
    }

    /**
     * Reads the image a request names: "creation:<id or identifier>" (a finished picture of the caller's),
     * a URL of a file on this server, a temporal-storage key, or the picture itself (data URI or base64).
     * Null when it is none of these.
     */
    static BufferedImage image(Store st, Req r, Store.User u, String ref) {
        if (ref == null || ref.isBlank()) return null;
        ref = ref.trim();
        if (ref.startsWith("creation:")) {
            Store.Creation c = MainRoutes.ownCreation(st, u, ref.substring(9), false);
            if (!c.kind.equals("image") || !c.status.equals("completed")) return null;
            return c.upload != null ? file(st, c.upload) : Media.picture(c.width, c.height, c.identifier, 0);
        }
        if (ref.startsWith(r.url(""))) return file(st, ref.substring(r.url("").length()));
        if (st.files.containsKey("files/temporal/" + ref + ".png")) return file(st, "files/temporal/" + ref + ".png");
        return Media.decode(ref);
    }

    /** A file of this server by its path below the root: one kept in the store, or a made picture (files/image.png?...). */
    private static BufferedImage file(Store st, String rel) {
        byte[] kept = st.files.get(rel.split("\\?")[0]);
        if (kept != null) {
            try {
                return ImageIO.read(new ByteArrayInputStream(kept));
            } catch (IOException e) {
                return null;
            }
        }
        Matcher f = StudioRoutes.FILE_URL.matcher(rel);
        if (!f.lookingAt()) return null;
        return Media.picture(Integer.parseInt(f.group(1)), Integer.parseInt(f.group(2)),
                f.group(3) == null ? null : java.net.URLDecoder.decode(f.group(3), java.nio.charset.StandardCharsets.UTF_8), 0);
    }

    private static BufferedImage need(BufferedImage img, String field) {
        if (img == null) throw IdentityRoutes.invalid(field, "The " + field + " image could not be read.");
        return img;
    }

    /** Keeps the picture as the creation's file (files/renders/<identifier>.png) and takes its size. */
    static void keep(Store st, Store.Creation c, BufferedImage img) {
        c.width = img.getWidth();
        c.height = img.getHeight();
        int g = gcd(c.width, c.height);
        c.aspectRatio = c.width / g + ":" + c.height / g;
        c.upload = "files/renders/" + c.identifier + ".png";
        st.files.put(c.upload, Media.encode(img, "png"));
    }

    private static int gcd(int a, int b) { return b == 0 ? Math.max(1, a) : gcd(b, a % b); }

    /** The asked size when width, height and a ratio are given; else the source's shape, long side from the resolution (1k/2k/4k). */
    private static BufferedImage sized(BufferedImage img, int w, int h, String ratio, String resolution) {
        if (w > 0 && h > 0 && ratio != null && !ratio.equals("auto")) {
            return scale(img, Media.clamp(w, 1, Media.MAX_SIDE), Media.clamp(h, 1, Media.MAX_SIDE));
        }
        int side = resolution != null && resolution.matches("(?i)[1-4]k") ? 1024 * (resolution.charAt(0) - '0') : 1024;
        double f = (double) side / Math.max(img.getWidth(), img.getHeight());
        return scale(img, Math.max(1, (int) Math.round(img.getWidth() * f)), Math.max(1, (int) Math.round(img.getHeight() * f)));
    }

    static BufferedImage scale(BufferedImage img, int w, int h) {
        if (img.getWidth() == w && img.getHeight() == h && img.getType() == BufferedImage.TYPE_INT_ARGB) return img;
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(img, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    // --- the transforms ---

    /** Pans around the subject by rotate degrees (seen from the back past 90), tilts by vertical, zooms in by closeup/10. */
    static BufferedImage camera(BufferedImage src, int rotate, int vertical, int closeup) {
        int w = src.getWidth(), h = src.getHeight();
        int[] p = px(src), o = new int[w * h];
        double zoom = Math.max(0.5, 1 + closeup / 10.0), dx = rotate / 360.0 * w, dy = vertical / 180.0 * h;
        int turn = Math.floorMod(rotate, 360);
        boolean back = turn > 90 && turn < 270;
        for (int y = 0; y < h; y++) {
            int sy = Media.clamp((int) Math.round((y - h / 2.0) / zoom + h / 2.0 + dy), 0, h - 1);
            for (int x = 0; x < w; x++) {
                int sx = Math.floorMod((int) Math.round((x - w / 2.0) / zoom + w / 2.0 + dx), w);
                o[y * w + x] = p[sy * w + (back ? w - 1 - sx : sx)];
            }
        }
        return img(w, h, o);
    }

    /**
     * Lights from {"lights":[{azimuth, elevation, color, intensity}]} in the prompt: each brightens the side it
     * comes from in its colour over a slightly darkened picture; light transfer takes the transfer image's mean
     * colour and brightness instead. Anything else gets one white light from above.
     */
    static BufferedImage relight(BufferedImage src, String prompt, BufferedImage transfer) {
        int w = src.getWidth(), h = src.getHeight();
        int[] p = px(src);
        if (transfer != null) {
            int t = mean(transfer);
            double[] mean = {t >> 16 & 255, t >> 8 & 255, t & 255};
            for (int k = 0; k < p.length; k++) {
                int c = p[k];
                p[k] = argb(c >>> 24, (c >> 16 & 255) * (0.5 + mean[0] / 255), (c >> 8 & 255) * (0.5 + mean[1] / 255), (c & 255) * (0.5 + mean[2] / 255));
            }
            return img(w, h, p);
        }
        List<double[]> lights = new ArrayList<>(); // {dirX, dirY, r, g, b, intensity}
        try {
            Object parsed = Json.parse(prompt);
            for (Object o : list(parsed instanceof Map<?, ?> pm ? pm.get("lights") : null)) {
                Map<String, Object> l = map(o);
                double az = Math.toRadians(num(l.get("azimuth"), 0)), el = Math.toRadians(num(l.get("elevation"), 0));
                double in = num(l.get("intensity"), 1);
                int rgb = hex(l.get("color") == null ? "#FFFFFF" : String.valueOf(l.get("color")));
                lights.add(new double[] {Math.sin(az), -Math.sin(el) - Math.cos(az) * 0.3, rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255, in > 1 ? in / 100 : in});
            }
        } catch (IllegalArgumentException e) {
            lights.clear();
        }
        if (lights.isEmpty()) lights.add(new double[] {0, -1, 255, 255, 255, 0.8});
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = p[y * w + x];
                double r = (c >> 16 & 255) * 0.8, g = (c >> 8 & 255) * 0.8, b = (c & 255) * 0.8;
                double nx = (2.0 * x / Math.max(1, w - 1)) - 1, ny = (2.0 * y / Math.max(1, h - 1)) - 1;
                for (double[] l : lights) {
                    double f = Math.max(0, 0.5 + 0.5 * (nx * l[0] + ny * l[1])) * l[5] * 0.6;
                    r += l[2] * f; g += l[3] * f; b += l[4] * f;
                }
                p[y * w + x] = argb(c >>> 24, r, g, b);
            }
        }
        return img(w, h, p);
    }

    /** A style posterizes (3 to 7 levels by its id); a palette pulls every pixel 60% towards its nearest palette colour. */
    static BufferedImage restyle(BufferedImage src, Map<String, Object> ctx) {
        int w = src.getWidth(), h = src.getHeight();
        int[] p = px(src);
        if (ctx.get("style") instanceof Map<?, ?> style) {
            int levels = 3 + (int) Math.floorMod((long) num(style.get("id"), 0), 5L), step = 255 / (levels - 1);
            for (int k = 0; k < p.length; k++) {
                int c = p[k];
                p[k] = argb(c >>> 24, Math.round((c >> 16 & 255) / (double) step) * step,
                        Math.round((c >> 8 & 255) / (double) step) * step, Math.round((c & 255) / (double) step) * step);
            }
        }
        List<Integer> palette = new ArrayList<>();
        if (ctx.get("color_palette") instanceof Map<?, ?> pal) {
            for (Object o : list(pal.get("colors"))) if (o instanceof Map<?, ?> col && col.get("color") != null) palette.add(hex(String.valueOf(col.get("color"))));
        }
        if (!palette.isEmpty()) {
            for (int k = 0; k < p.length; k++) {
                int c = p[k], best = palette.get(0);
                for (int q : palette) if (dist(c, q) < dist(c, best)) best = q;
                p[k] = argb(c >>> 24, mix(c >> 16 & 255, best >> 16 & 255, 0.6), mix(c >> 8 & 255, best >> 8 & 255, 0.6), mix(c & 255, best & 255, 0.6));
            }
        }
        return img(w, h, p);
    }

    /** The mask's white area (scaled to the picture) filled from its borders; replace then tints it in the prompt's colour. */
    static BufferedImage retouch(BufferedImage src, BufferedImage mask, boolean erase, String prompt) {
        int w = src.getWidth(), h = src.getHeight();
        int[] p = px(src), mk = px(scale(mask, w, h));
        boolean[] sel = new boolean[w * h];
        for (int k = 0; k < sel.length; k++) sel[k] = (mk[k] >>> 24) > 127 && lum(mk[k]) > 127;
        fill(p, sel, w, h);
        if (!erase) {
            int tint = 0xFF000000 | java.awt.Color.HSBtoRGB(Math.floorMod(prompt.hashCode(), 360) / 360f, 0.6f, 0.9f);
            for (int k = 0; k < p.length; k++) {
                if (sel[k]) p[k] = argb(p[k] >>> 24, mix(p[k] >> 16 & 255, tint >> 16 & 255, 0.5), mix(p[k] >> 8 & 255, tint >> 8 & 255, 0.5), mix(p[k] & 255, tint & 255, 0.5));
            }
        }
        return img(w, h, p);
    }

    /**
     * Zoom out: the picture on a canvas grown by the pads, the new border carrying on the picture's edges.
     * Otherwise the area to make is the mask's white, else the pixels keyed in pure red or green; the raw
     * (unkeyed) image, when sent at the seed's size, gives the kept pixels.
     */
    static BufferedImage expand(BufferedImage seed, BufferedImage mask, BufferedImage raw, int top, int bottom, int left, int right) {
        top = Math.max(0, top); bottom = Math.max(0, bottom); left = Math.max(0, left); right = Math.max(0, right);
        int sw = seed.getWidth(), sh = seed.getHeight(), w = sw + left + right, h = sh + top + bottom;
        int[] s = px(raw != null && raw.getWidth() == sw && raw.getHeight() == sh ? raw : seed), k0 = px(seed), p = new int[w * h];
        boolean[] sel = new boolean[w * h];
        int[] mk = mask == null ? null : px(scale(mask, sw, sh));
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) p[y * w + x] = s[Media.clamp(y - top, 0, sh - 1) * sw + Media.clamp(x - left, 0, sw - 1)];
        }
        for (int y = 0; y < sh; y++) {
            for (int x = 0; x < sw; x++) {
                int i = y * sw + x, c = k0[i];
                boolean keyed = mk != null ? (mk[i] >>> 24) > 127 && lum(mk[i]) > 127
                        : (c >> 16 & 255) > 200 && (c >> 8 & 255) < 60 && (c & 255) < 60 || (c >> 16 & 255) < 60 && (c >> 8 & 255) > 200 && (c & 255) < 60;
                p[(y + top) * w + x + left] = s[i];
                sel[(y + top) * w + x + left] = keyed;
            }
        }
        fill(p, sel, w, h);
        return img(w, h, p);
    }

    /** Skin pixels smoothed (less as skinDetail grows), then sharpened by sharpen% and a grain of smartGrain% seeded by the request. */
    static BufferedImage skin(BufferedImage src, int sharpen, int grain, int detail, long seed) {
        int w = src.getWidth(), h = src.getHeight();
        int[] p = px(src), blur = boxBlur(p, w, h, 2), o = new int[p.length];
        double smooth = (100 - Media.clamp(detail, 0, 100)) / 100.0 * 0.7, sharp = Media.clamp(sharpen, 0, 100) / 100.0;
        double amp = Media.clamp(grain, 0, 100) / 100.0 * 24;
        Random noise = new Random(seed);
        for (int k = 0; k < p.length; k++) {
            int c = p[k], bl = blur[k];
            double a = isSkin(c) ? smooth : 0, n = amp * (noise.nextDouble() - 0.5);
            double[] ch = new double[3];
            for (int s = 0; s < 3; s++) {
                int v = c >> (16 - 8 * s) & 255, bv = bl >> (16 - 8 * s) & 255;
                double smoothed = v + (bv - v) * a;
                ch[s] = smoothed + (v - bv) * sharp + n;
            }
            o[k] = argb(c >>> 24, ch[0], ch[1], ch[2]);
        }
        return img(w, h, o);
    }

    /**
     * An edit: the picture graded a quarter of the way towards the reference picture's mean colour, else towards the
     * prompt's colour (its hue moved up to 60 degrees by the seed).
     */
    static BufferedImage edit(BufferedImage src, String prompt, long seed, BufferedImage reference) {
        int w = src.getWidth(), h = src.getHeight();
        int[] p = px(src);
        int tint = java.awt.Color.HSBtoRGB(Math.floorMod(prompt.hashCode() + Math.floorMod(seed, 60L), 360L) / 360f, 0.5f, 1f);
        if (reference != null) tint = mean(reference);
        for (int k = 0; k < p.length; k++) {
            int c = p[k];
            p[k] = argb(c >>> 24, mix(c >> 16 & 255, tint >> 16 & 255, 0.25), mix(c >> 8 & 255, tint >> 8 & 255, 0.25), mix(c & 255, tint & 255, 0.25));
        }
        return img(w, h, p);
    }

    /** Segments by colour: {width, height, shapes: [{id, color, area (0..1), points: [[x, y], ...]}]}. */
    static Map<String, Object> shapes(BufferedImage src) {
        int w = src.getWidth(), h = src.getHeight();
        double cell = Math.max(1.0, Math.max(w, h) / 64.0);
        int gw = Math.max(1, (int) Math.ceil(w / cell)), gh = Math.max(1, (int) Math.ceil(h / cell));
        int[] small = px(scale(src, gw, gh)), bin = new int[gw * gh], label = new int[gw * gh];
        for (int k = 0; k < bin.length; k++) {
            int c = small[k];
            bin[k] = (c >>> 24) < 128 ? -1 : ((c >> 16 & 255) * 3 / 256) * 9 + ((c >> 8 & 255) * 3 / 256) * 3 + (c & 255) * 3 / 256;
        }
        java.util.Arrays.fill(label, -1);
        List<List<Integer>> areas = new ArrayList<>();
        for (int start = 0; start < bin.length; start++) {
            if (label[start] >= 0 || bin[start] < 0) continue;
            List<Integer> cells = new ArrayList<>();
            ArrayDeque<Integer> todo = new ArrayDeque<>(List.of(start));
            label[start] = areas.size();
            while (!todo.isEmpty()) {
                int k = todo.poll(), x = k % gw, y = k / gw;
                cells.add(k);
                int[] next = {x > 0 ? k - 1 : -1, x < gw - 1 ? k + 1 : -1, y > 0 ? k - gw : -1, y < gh - 1 ? k + gw : -1};
                for (int n : next) {
                    if (n >= 0 && label[n] < 0 && bin[n] == bin[start]) { label[n] = label[start]; todo.add(n); }
                }
            }
            areas.add(cells);
        }
        List<Integer> order = new ArrayList<>();
        for (int a = 0; a < areas.size(); a++) if (areas.get(a).size() * 1000 >= bin.length * 15) order.add(a);
        order.sort(Comparator.comparingInt((Integer a) -> areas.get(a).size()).reversed());
        List<Object> out = new ArrayList<>();
        for (int id = 0; id < order.size() && id < 24; id++) {
            List<Integer> cells = areas.get(order.get(id));
            List<long[]> corners = new ArrayList<>();
            long sr = 0, sg = 0, sb = 0;
            for (int k : cells) {
                int x = k % gw, y = k / gw;
                for (int[] d : new int[][] {{0, 0}, {1, 0}, {0, 1}, {1, 1}}) {
                    corners.add(new long[] {Math.min(w, Math.round((x + d[0]) * cell)), Math.min(h, Math.round((y + d[1]) * cell))});
                }
                sr += small[k] >> 16 & 255; sg += small[k] >> 8 & 255; sb += small[k] & 255;
            }
            List<Object> points = new ArrayList<>();
            for (long[] q : hull(corners)) points.add(List.of(q[0], q[1]));
            int n = cells.size();
            out.add(obj("id", id + 1, "color", String.format("#%02X%02X%02X", sr / n, sg / n, sb / n),
                    "area", Math.round(n * 10000.0 / bin.length) / 10000.0, "points", points));
        }
        return obj("width", w, "height", h, "shapes", out);
    }

    /** Convex hull (monotone chain), counter-clockwise in image coordinates. */
    private static List<long[]> hull(List<long[]> pts) {
        pts.sort(Comparator.comparingLong((long[] q) -> q[0]).thenComparingLong(q -> q[1]));
        List<long[]> lower = new ArrayList<>(), upper = new ArrayList<>();
        for (long[] q : pts) {
            while (lower.size() >= 2 && cross(lower.get(lower.size() - 2), lower.get(lower.size() - 1), q) <= 0) lower.remove(lower.size() - 1);
            lower.add(q);
        }
        for (int i = pts.size() - 1; i >= 0; i--) {
            long[] q = pts.get(i);
            while (upper.size() >= 2 && cross(upper.get(upper.size() - 2), upper.get(upper.size() - 1), q) <= 0) upper.remove(upper.size() - 1);
            upper.add(q);
        }
        lower.remove(lower.size() - 1);
        upper.remove(upper.size() - 1);
        lower.addAll(upper);
        return lower;
    }

    private static long cross(long[] o, long[] a, long[] b) {
        return (a[0] - o[0]) * (b[1] - o[1]) - (a[1] - o[1]) * (b[0] - o[0]);
    }

    /** Fills the selected pixels from the nearest kept pixel left, right, above and below (weighted by nearness), else the kept pixels' mean. */
    private static void fill(int[] p, boolean[] sel, int w, int h) {
        int[] left = new int[p.length], right = new int[p.length], up = new int[p.length], down = new int[p.length];
        for (int y = 0; y < h; y++) {
            int last = -1;
            for (int x = 0; x < w; x++) { int i = y * w + x; if (!sel[i]) last = x; left[i] = last; }
            last = -1;
            for (int x = w - 1; x >= 0; x--) { int i = y * w + x; if (!sel[i]) last = x; right[i] = last; }
        }
        for (int x = 0; x < w; x++) {
            int last = -1;
            for (int y = 0; y < h; y++) { int i = y * w + x; if (!sel[i]) last = y; up[i] = last; }
            last = -1;
            for (int y = h - 1; y >= 0; y--) { int i = y * w + x; if (!sel[i]) last = y; down[i] = last; }
        }
        int[] src = p.clone();
        long ma = 0, mr = 0, mg = 0, mb = 0, kept = 0;
        for (int i = 0; i < p.length; i++) {
            if (!sel[i]) { ma += p[i] >>> 24; mr += p[i] >> 16 & 255; mg += p[i] >> 8 & 255; mb += p[i] & 255; kept++; }
        }
        if (kept == 0) return;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                if (!sel[i]) continue;
                double a = 0, r = 0, g = 0, b = 0, sum = 0;
                int[][] from = {{left[i], y, x - left[i]}, {right[i], y, right[i] - x}, {x, up[i], y - up[i]}, {x, down[i], down[i] - y}};
                for (int[] f : from) {
                    if (f[0] < 0 || f[1] < 0) continue;
                    int c = src[f[1] * w + f[0]];
                    double wt = 1.0 / Math.max(1, f[2]);
                    a += (c >>> 24) * wt; r += (c >> 16 & 255) * wt; g += (c >> 8 & 255) * wt; b += (c & 255) * wt; sum += wt;
                }
                p[i] = sum > 0 ? argb((int) Math.round(a / sum), r / sum, g / sum, b / sum)
                        : argb((int) (ma / kept), mr / (double) kept, mg / (double) kept, mb / (double) kept); // none in line: the kept pixels' mean
            }
        }
    }

    private static int[] boxBlur(int[] p, int w, int h, int rad) {
        int[] o = new int[p.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                long r = 0, g = 0, b = 0;
                int n = 0;
                for (int yy = Math.max(0, y - rad); yy <= Math.min(h - 1, y + rad); yy++) {
                    for (int xx = Math.max(0, x - rad); xx <= Math.min(w - 1, x + rad); xx++, n++) {
                        int c = p[yy * w + xx];
                        r += c >> 16 & 255; g += c >> 8 & 255; b += c & 255;
                    }
                }
                o[y * w + x] = argb(p[y * w + x] >>> 24, r / (double) n, g / (double) n, b / (double) n);
            }
        }
        return o;
    }

    /** The mean colour of a picture (RGB). */
    private static int mean(BufferedImage img) {
        long r = 0, g = 0, b = 0;
        int[] p = px(img);
        for (int c : p) { r += c >> 16 & 255; g += c >> 8 & 255; b += c & 255; }
        return (int) (r / p.length) << 16 | (int) (g / p.length) << 8 | (int) (b / p.length);
    }

    private static boolean isSkin(int c) {
        int r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255;
        return r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15 && Math.abs(r - g) > 15;
    }

    private static String colourName(long r, long g, long b) {
        long max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        if (max < 60) return "dark";
        if (max - min < 30) return max > 200 ? "white" : "grey";
        return max == r ? (g > b + 40 ? "yellow" : "red") : max == g ? "green" : "blue";
    }

    private static int hex(String s) {
        try {
            return Integer.parseInt(s.replace("#", "").trim(), 16) & 0xFFFFFF;
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("bad colour " + s);
        }
    }

    private static int lum(int c) { return ((c >> 16 & 255) * 299 + (c >> 8 & 255) * 587 + (c & 255) * 114) / 1000; }

    private static int dist(int a, int b) {
        int dr = (a >> 16 & 255) - (b >> 16 & 255), dg = (a >> 8 & 255) - (b >> 8 & 255), db = (a & 255) - (b & 255);
        return dr * dr + dg * dg + db * db;
    }

    private static double mix(int a, int b, double t) { return a + (b - a) * t; }

    private static int argb(int a, double r, double g, double b) {
        return Media.clamp(a, 0, 255) << 24 | Media.clamp((int) Math.round(r), 0, 255) << 16
                | Media.clamp((int) Math.round(g), 0, 255) << 8 | Media.clamp((int) Math.round(b), 0, 255);
    }

    static int[] px(BufferedImage img) {
        return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
    }

    static BufferedImage img(int w, int h, int[] p) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        out.setRGB(0, 0, w, h, p, 0, w);
        return out;
    }
}
