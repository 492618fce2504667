// Stand-in for com.google.firebase:firebase-perf, which the registry does not serve.
// Here instrument() hands back the connection unchanged and openStream() opens the URL's stream;
// no network metric is recorded or sent.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
