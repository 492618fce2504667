/*
 * Supplies DNS name resolvers for gRPC targets. A URI with scheme "dns" becomes a DnsResolver
 * built from the path without its leading slash, the shared executor resource, a new timer and
 * whether Android classes were found. Any other scheme gets null.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.Set;

public final class GrpcDnsProvider extends io.grpc.m {
    /**
     * Probed once, when the class is initialized, and then reused for every resolver.
     */
    public static final boolean androidPresent = isAndroidPresent();

    @Override
    public final DnsResolver a(URI targetUri, io.grpc.l.a params) {
        // The comparison is case-sensitive, and a null scheme safely gives false because equals is
        // called on the literal.
        if ("dns".equals(targetUri.getScheme())) {
            String targetPath = targetUri.getPath();
            Checks.checkNotNull(targetPath, "targetPath");
            Checks.checkArgument(targetPath.startsWith("/"), "the path component (%s) of the target (%s) must start with '/'", targetPath, targetUri);
            // The resolver name is the target path without its leading '/'
            String name = targetPath.substring(1);
            Object config = DnsResolver.defaultConfig;
            targetUri.getAuthority();
            SharedResources.Resource executorResource = GrpcDefaults.sharedResource;
            ElapsedTimer timer = new ElapsedTimer();
            return new DnsResolver(name, params, executorResource, timer, androidPresent);
        }
        return null;
    }

    @Override
    public final Set b() {
        // Advertises InetSocketAddress as the only address type produced.
        return (Set) Collections.singleton(InetSocketAddress.class);
    }

    private static boolean isAndroidPresent() {
        ClassLoader loader = GrpcDnsProvider.class.getClassLoader();
        boolean androidPresent;
        try {
            // initialize=false loads the class without running its static initializers. Any
            // exception, not only ClassNotFoundException, counts as absent.
            Class<?> clazz = Class.forName("android.app.Application", false, loader);
            androidPresent = true;
        } catch (Exception e) {
            androidPresent = false;
        }
        return androidPresent;
    }
}
