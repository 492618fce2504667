// Local stand-in for the app's remote services, used by tests and the start command:
// reads a multipart/form-data body (the app's uploads): each part's field name, file name,
// content type and bytes.
package stubs.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

final class Multipart {
    private static final Pattern BOUNDARY = Pattern.compile("(?i);\\s*boundary=(\"([^\"]*)\"|[^;\\s]+)");
    private static final byte[] CRLF2 = {'\r', '\n', '\r', '\n'};

    /** One part; filename is null for a plain field. */
    record Part(String name, String filename, String type, byte[] data) {
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    private final List<Part> parts = new ArrayList<>();

    private Multipart() {}

    /** The request's parts; 400 in the error scheme when the body is not form-data or is cut short. */
    static Multipart read(Req r) throws IOException {
        String type = r.header("Content-Type");
        Matcher m = type == null ? null : BOUNDARY.matcher(type);
        if (m == null || !type.toLowerCase().startsWith("multipart/form-data") || !m.find()) {
            throw new Fail(400, "bad_request", "Expected a multipart/form-data body");
        }
        String boundary = m.group(2) != null ? m.group(2) : m.group(1);
        byte[] body = r.ex.getRequestBody().readAllBytes();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Multipart out = new Multipart();
        int at = indexOf(body, delim, 0);
        if (at < 0) throw new Fail(400, "bad_request", "The multipart body has no parts");
        at += delim.length;
        while (true) {
            if (at + 2 > body.length) throw new Fail(400, "bad_request", "The multipart body ends too soon");
            if (body[at] == '-' && body[at + 1] == '-') return out; // closing delimiter
            int headEnd = indexOf(body, CRLF2, at);
            if (headEnd < 0) throw new Fail(400, "bad_request", "A multipart part has no header end");
            String head = new String(body, at, headEnd - at, StandardCharsets.UTF_8);
            int end = indexOf(body, next, headEnd + 4);
            if (end < 0) throw new Fail(400, "bad_request", "A multipart part is not closed");
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, end);
            String name = null, filename = null, ctype = null;
            for (String line : head.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim(), value = line.substring(colon + 1).trim();
                if (key.equalsIgnoreCase("Content-Type")) ctype = value;
                if (key.equalsIgnoreCase("Content-Disposition")) {
                    name = param(value, "name");
                    filename = param(value, "filename");
                }
            }
            if (name == null) throw new Fail(400, "bad_request", "A multipart part has no field name");
            out.parts.add(new Part(name, filename, ctype, data));
            at = end + next.length;
        }
    }

    /** The first part of that field name, else null. */
    Part part(String name) {
        for (Part p : parts) if (p.name().equals(name)) return p;
        return null;
    }

    /** A plain field's text, else null. */
    String field(String name) {
        Part p = part(name);
        return p == null ? null : p.text();
    }

    /** A quoted parameter of a Content-Disposition value (the client escapes quotes and line breaks as %22, %0D, %0A). */
    private static String param(String disposition, String key) {
        Matcher m = Pattern.compile("(?i)(?:^|;)\\s*" + key + "=\"([^\"]*)\"").matcher(disposition);
        if (!m.find()) return null;
        return m.group(1).replace("%22", "\"").replace("%0D", "\r").replace("%0A", "\n");
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int k = 0; k < needle.length; k++) if (hay[i + k] != needle[k]) continue outer;
            return i;
        }
        return -1;
    }
}
