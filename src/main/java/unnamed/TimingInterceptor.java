/*
 * HTTP client wrapper that logs each request, sends it through the delegate and logs the response
 * together with how long the delegate call took. Failures while building either log message are
 * reported at error level and swallowed, but an exception from the delegate itself propagates with
 * no response log.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class TimingInterceptor implements v06 {
    public final HttpPostClient delegate;

    public TimingInterceptor(HttpPostClient client) {
        this.delegate = client;
    }


    @Override
    public final v06.a a(mv9 httpRequest, Map map, JSONObject jSONObject) {
        ox0.a errorLevel = ox0.a.E;
        map.getClass();
        RequestLogLambda headersLambda = new RequestLogLambda(httpRequest, map, jSONObject, (byte) 12);
        // The same logBody object is handed to both the request and the response log messages.
        hob logBody = new hob<>(headersLambda);
        try {
            // An exception from request logging is caught and passed with errorLevel to ox0.b, and
            // the request still goes out.
            ox0.b(this, null, null, httpRequest.logEnabled, new RequestLogMessage(logBody, httpRequest, this, map, jSONObject), 3);
        } catch (Exception logBase) {
            ox0.b(this, errorLevel, logBase, false, new MessageLambda((byte) 19), 4);
        }
        // Wall-clock timing brackets only the delegate call, so logging time is excluded from
        // durationMs.
        long startMs = System.currentTimeMillis();
        v06.a c = this.delegate.execute(httpRequest, map, jSONObject);
        long durationMs = System.currentTimeMillis() - startMs;
        Map<String, String> headers = c.b;
        JSONObject body = c.c;
        try {
            ox0.b(this, null, null, false, new ResponseLogMessage(logBody, httpRequest, durationMs, this, headers, body), 7);
        } catch (Exception e) {
            ox0.b(this, errorLevel, e, false, new DefaultSupplier((byte) 11), 4);
        }

        return c;
    }

    /**
     * Formats each entry as |"key" => "value" and joins the lines with newlines; for example {a=1}
     * gives |"a" => "1". Keys and values must be Strings or the casts throw ClassCastException.
     */
    public static String joinEntries(Map map) {
        ArrayList inBody = new ArrayList<>(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            inBody.add("|\"" + (String) entry.getKey() + "\" => \"" + (String) entry.getValue() + "\"");
        }

        return ex1.m0(inBody, "\n", null, null, null, 62);
    }


}
