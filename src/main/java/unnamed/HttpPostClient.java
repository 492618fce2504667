/*
 * Sends a JSON object as a POST body and reads a JSON object reply. postJson encodes the payload
 * as UTF-8, configures the connection and writes the body. send calls it, then collects the status
 * code, response headers and parsed body into a Response. Any exception becomes a logged failure
 * Response instead of being thrown.
 */
package unnamed;

import android.net.TrafficStats;

import java.io.BufferedReader;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import kotlin.Unit;

public final class HttpPostClient
implements HttpTransport {
    public static HttpURLConnection postJson(URL receiver, Map requestHeaders, JSONObject payload) throws IOException {
        String json = payload.toString();
        Charset charset = Charset.forName("UTF-8");
        // Encoding happens before the connection is set up, so the exact byte count is known for
        // fixed-length streaming.
        byte[] bytes = json.getBytes(charset);
        HttpURLConnection connection = bo.app.yh.a_4.a(receiver);
        // Each map entry becomes a request header, and keys and values are cast to String.
        for (Map.Entry entry : (Set<Map.Entry>) requestHeaders.entrySet()) {
            connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
        }
        // Timeouts are in milliseconds: 15 seconds to connect and 25 seconds to read.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(25000);
        connection.setUseCaches(false);
        // Redirect responses are returned as they are rather than followed.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(bytes.length);
        OutputStream out = connection.getOutputStream();
        try {
            out.write(bytes);
            Unit unit = Unit.INSTANCE;
        }
        catch (Throwable e) {
            try {
                throw e;
            }
            finally {
                // On a failed write the stream is closed through this helper before the exception
                // propagates; on success it is closed just after the try.
                CommonUtils.closeWithException(out, e);
            }
        }
        out.close();
        return connection;
    }

    @Override
    public final Response send(HttpRequest request, Map requestHeaders, JSONObject payload) {
        TrafficStats.setThreadStatsTag(1337);
        URL url = request.url;
        Map headers = EmptyMaps.INSTANCE;
        // Stays -1, and headers stay empty, if the failure comes before a response arrives.
        int responseCode = -1;
        try {
            HttpURLConnection connection = HttpPostClient.postJson(url, requestHeaders, payload);
            responseCode = connection.getResponseCode();
            Map<String, List<String>> headerFields = connection.getHeaderFields();
            headers = HttpHeaderUtils.toHeaderMap(headerFields);
            FilterInputStream stream = bo.app.q9.a(connection);
            InputStreamReader streamReader = new InputStreamReader(stream, Charsets.UTF_8);
            BufferedReader reader = new BufferedReader(streamReader, 8192);
            String body;
            try {
                body = TextStreamsKt.readText(reader);
            }
            catch (Throwable e) {
                try {
                    throw e;
                }
                finally {
                    CommonUtils.closeWithException(reader, e);
                }
            }
            reader.close();
            // A body that is not a JSON object throws JSONException, which the catch below turns
            // into a failure Response.
            JSONObject json = new JSONObject(body);
            return new Response(responseCode, headers, json);
        }
        catch (Exception exception) {
            TaskDispatcher4 message = new TaskDispatcher4(request, (byte) 19);
            BrazeLogger.logForObject(this, BrazeLogger.LogLevel2.E, exception, false, message, 4);
            return new Response(responseCode, 4, headers);
        }
    }
}
