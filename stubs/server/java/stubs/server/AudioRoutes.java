// Local stand-in for the app's remote services, used by tests and the start command:
// the main service's audio catalogues besides voices (the music models the music tool offers,
// the languages and accents voices speak), the caller's favourite voices, the caller's own
// (cloned) voices, and the voice changer (speech-to-speech on an audio file this server serves).
// This stand-in reads 16-bit PCM WAV audio only: a voice's pitch is measured from it, and a voice
// change moves the source's pitch to the chosen voice's, keeping its length.
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Reply;

import static stubs.server.Json.obj;

final class AudioRoutes {
    /** Music models: {id, provider, name, order, default seconds, instrumental, image input, new}. */
    static final Object[][] MUSIC = {
            {"elevenlabs-music-generation", "elevenlabs", "ElevenLabs Music", 1, 30, true, false, false},
            {"google-lyria-3", "google", "Lyria 3 Short", 2, 30, false, true, true},
            {"google-lyria-3-pro", "google", "Lyria 3 Long", 3, 60, false, true, true}};

    /** Credits a voice change costs per started second of the source. */
    static final int VOICE_CHANGE_COST = 1;
    static final double MAX_CHANGE_SECONDS = 60;

    private AudioRoutes() {}

    /** Adds a finished own voice of the user; hz is its pitch (what a voice change moves a source to). */
    static Map<String, Object> addClonedVoice(Store st, long userId, String name, String gender, String lang, String example, long hz) {
        Map<String, Object> v = obj("id", st.nextId(), "user_id", userId, "hz", hz, "name", name, "description", "",
                "preview_image_url", "files/image.png?w=96&h=96&seed=" + name, "example_mp3_url", example, "gender", gender,
                "accent_id", null, "provider", "elevenlabs", "main_languages", List.of(language(lang)), "languages", List.of(language(lang)),
                "is_cloned", true, "is_active", true, "status", "completed", "last_used_at", null, "deleted_at", null);
        st.clonedVoices.add(v);
        return v;
    }

    private static Map<String, Object> language(String code) {
        return obj("id", Math.abs(code.hashCode() % 1000), "identifier", code, "name", Locale.forLanguageTag(code).getDisplayLanguage(Locale.ENGLISH));
    }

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

        // The languages and accents the library voices speak (of one provider when asked).
        s.on("GET", m + "audio/feature/voiceover/languages", r -> {
            Map<String, Object> out = new TreeMap<>();
            for (Map<String, Object> v : s.store.voices) {
                if (r.q("provider") != null && !r.q("provider").equals(v.get("provider"))) continue;
                String code = String.valueOf(((Map<?, ?>) ((List<?>) v.get("main_languages")).get(0)).get("code"));
                out.put(code, language(code));
            }
            return obj("success", true, "message", "", "data", new ArrayList<>(out.values()));
        });
        // The use cases the library voices are made for.
        s.on("GET", m + "audio/feature/voiceover/use-cases", r -> {
            Map<String, Object> out = new TreeMap<>();
            for (Map<String, Object> v : s.store.voices) {
                for (Object id : (List<?>) v.get("use_case")) {
                    String key = String.valueOf(id);
                    out.putIfAbsent(key, obj("id", out.size() + 1, "identifier", key,
                            "name", key.substring(0, 1).toUpperCase(Locale.ROOT) + key.substring(1), "image_url", r.url("files/image.png?w=96&h=96&seed=" + key)));
                }
            }
            return obj("success", true, "message", "", "data", new ArrayList<>(out.values()));
        });
        s.on("GET", m + "audio/feature/voiceover/accents", r -> {
            Map<String, Object> out = new TreeMap<>();
            for (Map<String, Object> v : s.store.voices) {
                String id = (String) v.get("accent_id");
                out.put(id, obj("id", out.size() + 1, "identifier", id, "name", id.toUpperCase(Locale.ROOT)));
            }
            return obj("success", true, "message", "", "data", new ArrayList<>(out.values()));
        });

        // Own voices: made from a recorded or picked sample (its pitch measured when it is a WAV),
        // listed for their owner only, deleted by their owner.
        s.on("POST", m + "audio/feature/voice-cloning", r -> {
            Store.User u = r.user();
            Multipart form = Multipart.read(r);
            String name = form.field("name") == null ? "" : form.field("name").trim();
            if (name.isEmpty()) throw IdentityRoutes.invalid("name", "The name field is required.");
            String lang = form.field("language_identifier");
            if (lang == null || lang.isBlank()) throw IdentityRoutes.invalid("language_identifier", "The language field is required.");
            Multipart.Part sample = form.part("audio") != null ? form.part("audio") : form.part("samples[]");
            if (sample == null || sample.data().length == 0) throw IdentityRoutes.invalid("audio", "At least one audio sample is required.");
            short[] pcm = pcm(sample.data());
            long id = s.store.nextId();
            String ext = pcm != null ? "wav" : "mp3";
            String example = "files/voices/sample-" + id + "." + ext;
            s.store.files.put(example, sample.data());
            long hz = pcm != null && pitch(pcm, rate(sample.data())) > 0 ? Math.round(pitch(pcm, rate(sample.data()))) : Store.voiceHz(id);
            Map<String, Object> v = addClonedVoice(s.store, u.id, name, form.field("gender") == null ? "" : form.field("gender"), lang, example, hz);
            String accent = form.field("accent_identifier");
            v.put("accent_id", accent == null || accent.isBlank() ? null : accent);
            v.put("description", form.field("description") == null ? "" : form.field("description"));
            return obj("success", true, "message", "", "data", obj("id", v.get("id"), "sqid", "v" + v.get("id"), "name", name, "status", v.get("status")));
        });
        s.on("GET", m + "audio/feature/voiceover/cloned-voices", r -> {
            Store.User u = r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> v : s.store.clonedVoices) {
                if (!v.get("user_id").equals(u.id)) continue;
                Map<String, Object> copy = new LinkedHashMap<>(v);
                copy.remove("user_id");
                copy.remove("hz");
                for (String k : List.of("preview_image_url", "example_mp3_url")) copy.put(k, r.url((String) v.get(k)));
                out.add(copy);
            }
            return obj("success", true, "message", "", "data", out);
        });
        s.on("DELETE", m + "audio/feature/voiceover/cloned-voices/{id}", r -> {
            Map<String, Object> v = ownVoice(s.store, r.user(), Long.parseLong(r.params.get("id")));
            s.store.clonedVoices.remove(v);
            return new Reply(204, null, null);
        });
        s.on("GET", "files/voices/{file}", r -> {
            byte[] data = s.store.files.get("files/voices/" + r.params.get("file"));
            if (data == null) throw new Fail(404, "not_found", "No such file");
            return new Reply(200, r.params.get("file").endsWith(".wav") ? "audio/wav" : "audio/mpeg", data);
        });

        // The voice changer: its price per started second of the source, then the change itself,
        // a new audio creation whose file is the source at the chosen voice's pitch.
        s.on("GET", m + "audio/feature/voice-changer/features", r ->
                obj("feature", obj("baseCost", VOICE_CHANGE_COST, "isUnlimited", false)));
        s.onUnlocked("POST", m + "audio/feature/speech-to-speech/generate", r -> {
            Store st = s.store;
            String url = r.required("audio_url");
            long voiceId = r.body().get("voice_id") instanceof Number n ? n.longValue() : -1;
            long hz;
            synchronized (st) {
                Store.User u = r.user();
                if (Boolean.TRUE.equals(r.body().get("is_cloned"))) {
                    hz = ((Number) ownVoice(st, u, voiceId).get("hz")).longValue();
                } else if (st.voices.stream().anyMatch(v -> v.get("id").equals(voiceId))) {
                    hz = Store.voiceHz(voiceId);
                } else {
                    throw IdentityRoutes.invalid("voice_id", "The selected voice is not available.");
                }
            }
            if (!url.startsWith(r.url(""))) throw IdentityRoutes.invalid("audio_url", "The audio must be a file of this service.");
            byte[] source = fetch(url);
            short[] pcm = source == null ? null : pcm(source);
            if (pcm == null) throw IdentityRoutes.invalid("audio_url", "The audio must be a 16-bit PCM WAV file.");
            int rate = rate(source);
            double seconds = pcm.length / (double) rate;
            if (seconds > MAX_CHANGE_SECONDS) throw IdentityRoutes.invalid("audio_url", "The audio must be at most 60 seconds long.");
            byte[] changed = Media.wav(repitch(pcm, pitch(pcm, rate), hz), rate);
            synchronized (st) {
                Store.User u = r.user();
                Store.Folder folder = MainRoutes.folderOf(st, u, r.header("X-Folder-reference"));
                StudioRoutes.charge(u, VOICE_CHANGE_COST * (int) Math.max(1, Math.ceil(seconds)));
                Store.Job j = st.startJob(u.id, "audio", "voice-changer", "Voice change", "square_1_1", folder.reference, null);
                Store.Creation c = st.creations.get(j.creationId);
                c.seconds = Math.max(1, Math.round(seconds));
                c.tone = voiceId;
                c.upload = "files/voices/" + c.identifier + ".wav";
                st.files.put(c.upload, changed);
                return obj("success", true, "message", "", "job_uuid", j.id,
                        "creation", obj("id", String.valueOf(c.id), "status", c.status, "family", c.family, "tool", c.tool));
            }
        });
    }

    private static Map<String, Object> ownVoice(Store st, Store.User u, long id) {
        return st.clonedVoices.stream().filter(v -> v.get("id").equals(id) && v.get("user_id").equals(u.id)).findFirst()
                .orElseThrow(() -> new Fail(404, "not_found", "No such voice"));
    }

    /** The file at a URL of this server, as the service fetches a source it is given; null when it can't be had. */
    private static byte[] fetch(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) URI.create(url).toURL().openConnection();
            c.setConnectTimeout(10_000);
            c.setReadTimeout(30_000);
            if (c.getResponseCode() != 200) return null;
            try (InputStream in = c.getInputStream()) { return in.readAllBytes(); }
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The chunk of a RIFF/WAVE file with this id (its data's offset and length), else null. */
    private static int[] chunk(byte[] wav, String id) {
        if (wav.length < 12 || !new String(wav, 0, 4).equals("RIFF") || !new String(wav, 8, 4).equals("WAVE")) return null;
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        for (int at = 12; at + 8 <= wav.length; ) {
            int size = b.getInt(at + 4);
            if (size < 0) return null;
            if (new String(wav, at, 4).equals(id)) return new int[] {at + 8, Math.min(size, wav.length - at - 8)};
            at += 8 + size + (size & 1);
        }
        return null;
    }

    private static int rate(byte[] wav) {
        return ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN).getInt(chunk(wav, "fmt ")[0] + 4);
    }

    /** The samples of a 16-bit PCM WAV, channels mixed to one; null for anything else. */
    private static short[] pcm(byte[] wav) {
        int[] fmt = chunk(wav, "fmt "), data = chunk(wav, "data");
        if (fmt == null || data == null || fmt[1] < 16) return null;
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        int channels = b.getShort(fmt[0] + 2);
        if (b.getShort(fmt[0]) != 1 || b.getShort(fmt[0] + 14) != 16 || channels < 1 || b.getInt(fmt[0] + 4) < 1) return null;
        short[] out = new short[data[1] / 2 / channels];
        for (int k = 0; k < out.length; k++) {
            int sum = 0;
            for (int ch = 0; ch < channels; ch++) sum += b.getShort(data[0] + (k * channels + ch) * 2);
            out[k] = (short) (sum / channels);
        }
        return out.length == 0 ? null : out;
    }

    /** The pitch in Hz, from how often the signal crosses zero; 0 for silence. */
    static double pitch(short[] pcm, int rate) {
        int crossings = 0;
        for (int k = 1; k < pcm.length; k++) if ((pcm[k - 1] < 0) != (pcm[k] < 0)) crossings++;
        return crossings / 2.0 / (pcm.length / (double) rate);
    }

    /** The samples read faster or slower so their pitch moves from one to the other; same length (silence stays). */
    private static short[] repitch(short[] pcm, double fromHz, double toHz) {
        if (fromHz <= 0) return pcm.clone();
        short[] out = new short[pcm.length];
        double step = toHz / fromHz;
        for (int k = 0; k < out.length; k++) out[k] = pcm[(int) ((long) (k * step) % pcm.length)];
        return out;
    }
}
