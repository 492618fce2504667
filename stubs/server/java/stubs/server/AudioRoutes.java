// Local stand-in for the app's remote services, used by tests and the start command:
// the main service's audio catalogues besides voices (the music models the music tool offers)
// and the caller's favourite voices.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Json.obj;

final class AudioRoutes {
    /** Music models: {id, provider, name, order, default seconds, instrumental, image input, new}. */
    static final Object[][] MUSIC = {
            {"elevenlabs-music-generation", "elevenlabs", "ElevenLabs Music", 1, 30, true, false, false},
            {"google-lyria-3", "google", "Lyria 3 Short", 2, 30, false, true, true},
            {"google-lyria-3-pro", "google", "Lyria 3 Long", 3, 60, false, true, true}};

    private AudioRoutes() {}

    static void register(StubServer s) {
        String m = StubServer.MAIN;
        // Music models grouped by provider; each generation costs the flat audio price.
        s.on("GET", m + "audio/feature/music/features", r -> {
            Map<String, List<Object>> byApi = new LinkedHashMap<>();
            for (Object[] x : MUSIC) {
                int seconds = (Integer) x[4];
                byApi.computeIfAbsent((String) x[1], k -> new ArrayList<>()).add(obj("id", x[0], "api", x[1], "name", x[2],
                        "disabled", false, "disabled_tool", false,
                        "capabilities", obj("custom_duration", x[5], "instrumental_mode", x[5], "image_input", x[6],
                                "available_durations", List.of(10, seconds), "max_images", Boolean.TRUE.equals(x[6]) ? 1 : 0),
                        "limits", obj("max_prompt_length", 2000), "metadata", obj("order", x[3], "beta", false, "new", x[7]),
                        "default_settings", obj("duration", seconds), "baseCost", StudioRoutes.AUDIO_COST,
                        "billingType", "per_generation", "isUnlimited", false));
            }
            return byApi;
        });
        // Favourite mark of a library voice, toggled by the caller; the voice list shows it (this
        // stand-in keeps one shared catalogue, so the mark is on the catalogue's entry).
        s.on("POST", m + "audio/feature/voices/favorite/{id}", r -> {
            r.user();
            long id = Long.parseLong(r.params.get("id"));
            Map<String, Object> voice = s.store.voices.stream().filter(v -> v.get("id").equals(id)).findFirst()
                    .orElseThrow(() -> new StubServer.Fail(404, "not_found", "No such voice"));
            voice.put("is_favorite", !Boolean.TRUE.equals(voice.get("is_favorite")));
            return obj("is_favorite", voice.get("is_favorite"), "message", "");
        });
    }
}
