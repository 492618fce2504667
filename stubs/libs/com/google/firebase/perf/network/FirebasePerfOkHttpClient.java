// Stand-in for com.google.firebase:firebase-perf, which the registry does not serve.
// Here execute() runs the OkHttp call as is; no network metric is recorded or sent.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
