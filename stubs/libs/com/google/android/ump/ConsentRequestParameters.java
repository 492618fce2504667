// Stand-in for com.google.android.ump:user-messaging-platform, which the registry does not serve.
// Here the request parameters carry nothing; the stand-in consent information needs none.
package com.google.android.ump;

public class ConsentRequestParameters {

    ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
