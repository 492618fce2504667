/*
 * Provider that returns the static AppInstance.instance. While that field is still null, it calls
 * WindowInsetsHandler.throwNullPointer with the non-null provides message. Holder keeps one shared
 * factory.
 */
package unnamed;

public final class ProvidedInstanceFactory implements Provider3 {

    @Override
    public final Object get() {
        AppInstance appInstance = AppInstance.instance;
        if (appInstance != null) {
            return appInstance;
        }
        WindowInsetsHandler.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    public static final class Holder {

        public static final ProvidedInstanceFactory INSTANCE = new ProvidedInstanceFactory();

    }

}
