/*
 * Tags an error-reporting scope for an HTTP 400 or 404 response, chosen by statusKind. It sets the
 * level to error and records the status, method and host tags. The fingerprint is built from the
 * status, host and error tag, so events with the same three values are grouped together.
 */
package unnamed;

public final class HttpErrorTagger implements ResultCallback {
    public final byte statusKind;
    public final ResponseHeaders request;
    public final HttpHostInfo host;
    public final String errorTag;

    @Override
    public final void onResult(ScopeApi scope) {
        // Kind 0 means 400 and any other value means 404; only the 400 branch records the response
        // content length.
        switch (statusKind) {
            case 0:
                scope.setContextsValue(LogLevel2.ERROR);
                scope.setTag("http.status_code", "400");
                scope.setTag("http.method", request.info.method);
                scope.setTag("http.host", host.host);
                String contentLength = ResponseHeaders.getHeader(request, "Content-Length");
                // The content-length tag is set only when the header is present.
                if (contentLength != null) {
                    scope.setTag("http.response_content_length", contentLength);
                }

                scope.setFingerprint(ListUtils.listOf(new String[]{"http-400", host.host, errorTag}));
                return;
            default:
                scope.setContextsValue(LogLevel2.ERROR);
                scope.setTag("http.status_code", "404");
                scope.setTag("http.method", request.info.method);
                scope.setTag("http.host", host.host);
                scope.setFingerprint(ListUtils.listOf(new String[]{"http-404", host.host, errorTag}));
        }
    }

    public HttpErrorTagger(ResponseHeaders request, HttpHostInfo host, String errorTag, byte statusKind) {
        this.statusKind = statusKind;
        this.request = request;
        this.host = host;
        this.errorTag = errorTag;
    }
}
