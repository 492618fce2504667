/*
 * Provider that builds a new service object on each get, chosen by the second field. Kind 0 builds
 * PremiumService, and any other kind builds HttpClientConfig.
 */
package unnamed;

import android.content.Context;

public final class ServiceProvider implements Provider3 {
    public final Provider3 first;
    public final byte second;
    public final Provider3 third;

    public ServiceProvider(Provider3 provider3, Provider3 provider32, byte b) {
        this.second = b;
        this.first = provider3;
        this.third = provider32;
    }

    @Override
    public final Object get() {
        byte b = this.second;
        Provider3 provider3 = this.first;
        switch (b) {
            case 0:
                // Both providers must be AppModule instances, or the casts throw. The first
                // supplies its stored value as the Context, and the third supplies the binding
                // from its get call.
                return new PremiumService((Context) ((AppModule) provider3).value, (GoPremiumBinding) ((AppModule) this.third).get());
            default:
                // The third provider is passed itself, not a value from it, while the first is
                // resolved at once as the ServiceConfig.
                return new HttpClientConfig(new eg9(), new InternalUtils(), (AppInstance) InstanceHolder.INSTANCE.provider.get(), (ServiceConfig) provider3.get(), this.third);
        }
    }
}
