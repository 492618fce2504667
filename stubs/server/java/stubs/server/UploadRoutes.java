// Local stand-in for the app's remote services, used by tests and the start command: the main
// service's uploads of a video or an audio file (multipart form-data). Each upload is kept in
// memory for the server's life and served back under files/uploads/, the URL the reply names;
// a video upload sent without preventCreation=true also becomes a finished video creation in the
// caller's folder (X-Folder-reference), of the family sent or a new one.
// A picture attached to an agent message goes in three steps: an upload URL on this server (a file
// name under files/uploads/ kept for the caller), one PUT of the picture's bytes to it (no sign-in,
// as a signed storage URL takes none), then the upload made an agent asset of the caller's.
package stubs.server;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Reply;

import static stubs.server.Json.obj;

final class UploadRoutes {
    static final Set<String> AUDIO_EXT = Set.of("mp3", "wav", "m4a", "aac", "ogg", "flac", "opus");

    record Upload(String key, String file, String type, byte[] data) {
        String path() { return "files/uploads/" + file; }
    }

    private final Map<String, Upload> uploads = new LinkedHashMap<>(); // by file name
    private final Map<String, Object[]> temporary = new LinkedHashMap<>(); // agent upload URLs handed out: file name -> {user id, type}

    private UploadRoutes() {}

    static void register(StubServer s) {
        UploadRoutes up = new UploadRoutes();
        Store st = s.store;
        String m = StubServer.MAIN;

        s.on("POST", m + "video/upload/video", r -> {
            Store.User u = r.user();
            Multipart form = Multipart.read(r);
            Multipart.Part video = form.part("video");
            if (video == null || video.filename() == null || video.data().length == 0) {
                throw IdentityRoutes.invalid("video", "The video field is required.");
            }
            if (video.type() == null || !video.type().toLowerCase(Locale.ROOT).startsWith("video/")) {
                throw IdentityRoutes.invalid("video", "The video must be a video file.");
            }
            Upload file = up.keep(st, video, video.type().toLowerCase(Locale.ROOT).contains("quicktime") ? "mov" : "mp4");
            String family = form.field("family");
            if (family == null || family.isBlank()) family = st.token("fam-").substring(0, 12);
            String creationId = null;
            if (!"true".equalsIgnoreCase(form.field("preventCreation"))) {
                Store.Folder folder = MainRoutes.folderOf(st, u, r.header("X-Folder-reference"));
                Store.Creation c = st.addCreation(u.id, video.filename(), "16:9", folder.reference, "completed");
                c.kind = "video";
                c.tool = "video";
                c.mode = c.model = "upload";
                c.family = family;
                c.upload = file.path();
                creationId = String.valueOf(c.id);
            }
            return obj("success", true, "message", "", "data", obj("path", r.url(file.path()), "size", (long) video.data().length,
                    "originalName", video.filename(), "videoUploadId", file.key(), "familyId", family, "creationId", creationId));
        });

        // Audio: the file part "audio" (an audio type, or an audio file name when the type is generic).
        s.on("POST", m + "video/upload/audio", r -> {
            r.user();
            Multipart.Part audio = Multipart.read(r).part("audio");
            if (audio == null || audio.filename() == null || audio.data().length == 0) {
                throw IdentityRoutes.invalid("audio", "The audio field is required.");
            }
            String type = audio.type() == null ? "" : audio.type().toLowerCase(Locale.ROOT);
            if (!type.startsWith("audio/") && !AUDIO_EXT.contains(ext(audio.filename()))) {
                throw IdentityRoutes.invalid("audio", "The audio must be an audio file.");
            }
            return obj("success", true, "message", "", "audioUrl", r.url(up.keep(st, audio, type.contains("wav") ? "wav" : "mp3").path()));
        });

        // Transcription (agent-v2/transcribe) is a stand-in: this server recognises no speech. The reply
        // is the recording read as UTF-8 text (a test's microphone stand-in records its words so);
        // a recording that is not text gives an empty text.
        s.on("POST", m + "agent-v2/transcribe", r -> {
            r.user();
            Multipart.Part audio = Multipart.read(r).part("audio");
            if (audio == null || audio.data().length == 0) throw IdentityRoutes.invalid("audio", "The audio field is required.");
            java.nio.charset.CharsetDecoder utf8 = java.nio.charset.StandardCharsets.UTF_8.newDecoder();
            String text;
            try {
                text = utf8.decode(java.nio.ByteBuffer.wrap(audio.data())).toString().trim();
            } catch (java.nio.charset.CharacterCodingException e) {
                text = "";
            }
            if (text.chars().anyMatch(c -> Character.isISOControl(c) && !Character.isWhitespace(c))) text = "";
            return obj("text", text, "language", "en", "duration", null);
        });

        s.on("POST", m + "agent-v2/assets/temporary-upload-url", r -> {
            Store.User u = r.user();
            String type = r.required("mime_type").toLowerCase(Locale.ROOT);
            if (!type.startsWith("image/")) throw IdentityRoutes.invalid("mime_type", "Only pictures can be attached.");
            String file = st.token("tmp-").substring(0, 20) + (type.contains("png") ? ".png" : ".jpg");
            up.temporary.put(file, new Object[] {u.id, type});
            String url = r.url("files/uploads/" + file);
            return obj("upload_url", url, "read_url", url, "path", "uploads/" + file,
                    "expires_at", java.time.Instant.now().plusSeconds(900).toString());
        });
        s.on("PUT", "files/uploads/{file}", r -> {
            String file = r.params.get("file");
            Object[] slot = up.temporary.get(file);
            if (slot == null || up.uploads.containsKey(file)) throw new Fail(403, "forbidden", "This upload URL is not valid");
            byte[] data = r.ex.getRequestBody().readAllBytes();
            if (data.length == 0) throw IdentityRoutes.invalid("file", "The upload is empty.");
            up.uploads.put(file, new Upload(file.substring(0, file.indexOf('.')), file, (String) slot[1], data));
            return new Reply(200, null, null);
        });
        s.on("POST", m + "agent-v2/assets/from-temporal", r -> {
            Store.User u = r.user();
            String path = r.required("temporal_path");
            String file = path.startsWith("uploads/") ? path.substring("uploads/".length()) : path;
            Object[] slot = up.temporary.get(file);
            Upload upload = up.uploads.get(file);
            if (slot == null || !slot[0].equals(u.id) || upload == null) {
                throw IdentityRoutes.invalid("temporal_path", "Nothing was uploaded there.");
            }
            up.temporary.remove(file);
            String name = r.str("filename") == null || r.str("filename").isBlank() ? file : r.str("filename");
            String id = st.token("asset-").substring(0, 18);
            st.agentAssets.put(id, obj("user_id", u.id, "filename", name, "mime_type", upload.type(), "data", upload.data()));
            String url = r.url(upload.path());
            return obj("data", obj("identifier", id, "type", "image", "mime_type", upload.type(), "original_filename", name,
                    "url", url, "thumb_url", url));
        });

        s.on("GET", "files/uploads/{file}", r -> {
            Upload file = up.uploads.get(r.params.get("file"));
            if (file == null) throw new Fail(404, "not_found", "No such file");
            return new Reply(200, file.type(), file.data());
        });
    }

    /** Keeps the part under a new key, named with the extension of its file name (else the fallback). */
    private Upload keep(Store st, Multipart.Part part, String fallbackExt) {
        String key = st.token("up-").substring(0, 19);
        String ext = ext(part.filename());
        String file = key + "." + (ext.isEmpty() ? fallbackExt : ext);
        String type = part.type() == null || part.type().isBlank() ? "application/octet-stream" : part.type();
        Upload u = new Upload(key, file, type, part.data());
        uploads.put(file, u);
        return u;
    }

    private static String ext(String filename) {
        int dot = filename.lastIndexOf('.');
        String ext = dot < 0 ? "" : filename.substring(dot + 1).toLowerCase(Locale.ROOT);
        return ext.matches("[a-z0-9]{1,5}") ? ext : "";
    }
}
