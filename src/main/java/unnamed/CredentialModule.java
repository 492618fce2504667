/*
 * Supplies the IoDispatcher singleton as the TaskDispatcher, and throws NullPointerException when
 * the module argument is null.
 */
package unnamed;

public final class CredentialModule implements ProviderFactory
{
    public static TaskDispatcher provideIoDispatcher(final DispatchersModule module) {
        module.getClass();
        final BaseDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
        final IoDispatcher dispatcher = IoDispatcher.INSTANCE;
        ComposeChangedFlags.checkNotNull(dispatcher);
        return dispatcher;
    }
}
