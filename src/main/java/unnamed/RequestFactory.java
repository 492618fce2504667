/*
 * Declares two ways to get a RequestHandle: a deprecated one from a WindowInsetsHandler, and one
 * from a name, options and callback.
 */
package unnamed;

public interface RequestFactory {
    @Deprecated
    RequestHandle createLegacyRequest(WindowInsetsHandler handler);

    RequestHandle createRequest(String name, RequestOptions options, UnaryFunction callback);
}
