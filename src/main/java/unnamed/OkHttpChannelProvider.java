/*
 * gRPC channel provider whose a method wraps the target string in a yh8 builder. Its b method
 * reports priority 8 when android.app.Application can be loaded and 3 otherwise.
 */
package unnamed;

import io.grpc.ManagedChannelProvider;

public final class OkHttpChannelProvider extends ManagedChannelProvider {
    @Override
    public final yh8 a(String str) {
        return new yh8(str);
    }

    @Override
    public final int b() {
        ClassLoader classLoader = OkHttpChannelProvider.class.getClassLoader();
        // higher priority when running on Android
        try {
            // Passing false loads the class without running its static initialisers; any
            // exception, such as ClassNotFoundException, leads to 3.
            Class.forName("android.app.Application", false, classLoader);
            return 8;
        } catch (Exception e) {
            return 3;
        }
    }
}
