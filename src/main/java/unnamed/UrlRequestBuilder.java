/*
 * Collects a URL request's settings and passes them all to the ClientFactory in build. The method
 * depends on call order: setUploadDataProvider sets POST when no method is set yet, and build
 * falls back to GET when it is still null. Headers accumulate in call order, except
 * Accept-Encoding, which is dropped.
 */
package unnamed;

import android.util.Log;

import com.google.android.recaptcha.internal.zznc;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class UrlRequestBuilder extends Client.Builder {
    public final String url;
    public final zznc callback;
    public final Executor callbackExecutor;
    public final ClientFactory engine;
    public final ArrayList<Map.Entry<String, String>> headers = new ArrayList();
    public String method;
    public int priority;
    public RequestBodies.ByteBufferUploadProvider uploadDataProvider;
    public Executor uploadExecutor;
    public boolean disableCache;

    public UrlRequestBuilder(String url, zznc callback, Executor executor, ClientFactory clientFactory) {
        // Only the URL and the callback executor are null-checked; the callback and the factory
        // may be null here.
        Objects.requireNonNull(url, "URL is required.");
        this.url = url;
        this.callback = callback;
        Objects.requireNonNull(executor, "Executor is required.");
        this.callbackExecutor = executor;
        this.engine = clientFactory;
    }

    public final UrlRequestBuilder addHeader(String header, String value) {
        Objects.requireNonNull(header, "Invalid header name.");
        Objects.requireNonNull(value, "Invalid header value.");
        // Accept-Encoding is managed by the engine, so it is silently ignored here
        if ("Accept-Encoding".equalsIgnoreCase(header)) {
            if (Log.isLoggable("y7d", 3)) {
                new Exception();
            }
            return this;
        }
        AbstractMap.SimpleEntry simpleEntry = new AbstractMap.SimpleEntry(header, value);
        // Headers are kept as a list, so repeated names are all passed on, in the order they were
        // added.
        this.headers.add(simpleEntry);
        return this;
    }

    public final Client build() {
        boolean disableCache = this.disableCache;
        int priority = this.priority;
        String method = this.method;
        // GET goes only into the local variable, so the field stays null and a later
        // setUploadDataProvider still switches it to POST.
        if (method == null) {
            method = "GET";
        }
        return this.engine.create(this.url, this.callback, this.callbackExecutor, disableCache, priority, method, this.headers, this.uploadDataProvider, this.uploadExecutor);
    }

    public final UrlRequestBuilder setUploadDataProvider(RequestBodies.ByteBufferUploadProvider byteBufferUploadProvider, Executor executor) {
        // The provider is stored before the executor check, so a null executor throws with the
        // provider already assigned.
        this.uploadDataProvider = byteBufferUploadProvider;
        Objects.requireNonNull(executor, "Invalid UploadDataProvider Executor.");
        this.uploadExecutor = executor;
        if (this.method == null) {
            this.method = "POST";
        }
        return this;
    }
}
