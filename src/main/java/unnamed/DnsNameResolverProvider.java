/*
 * gRPC name resolver provider for the dns scheme. It turns dns target URIs into resolvers that
 * share a default resource and get a fresh timer each time. It is always available, at priority 5,
 * and produces InetSocketAddress targets.
 */
package unnamed;

import io.grpc.NameResolver;
import io.grpc.NameResolverProvider;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.Set;

public final class DnsNameResolverProvider extends NameResolverProvider {
   public static final boolean isAndroid;

   static {
      ClassLoader classLoader = DnsNameResolverProvider.class.getClassLoader();
      boolean available = false;
      try {
         Class.forName("android.app.Application", false, classLoader);
         available = true;
      } catch (Exception e) {
      }

      isAndroid = available;
   }

   @Override
   public final DnsTargetResolver newNameResolver(URI uri, NameResolver.Args args) {
      if ("dns".equals(uri.getScheme())) {
         String path = uri.getPath();
         ValidationHelpers.requireNonNullOrThrow(path, "targetPath");
         ValidationHelpers.requireTwoObjects(path.startsWith("/"), "the path component (%s) of the target (%s) must start with '/'", path, uri);
         String name = path.substring(1);
         Object sharedState = DnsTargetResolver.sharedState;
         uri.getAuthority();
         return new DnsTargetResolver(name, args, ChannelDefaults.SHARED_RESOURCE, new ResolverTimer(), isAndroid);
      } else {
         return null;
      }
   }

   @Override
   public String getDefaultScheme() {
      return "dns";
   }

   @Override
   protected boolean isAvailable() {
      return true;
   }

   @Override
   protected int priority() {
      return 5;
   }

   @Override
   public final Set getProducedSocketAddressTypes() {
      return (Set) Collections.singleton(InetSocketAddress.class);
   }
}
