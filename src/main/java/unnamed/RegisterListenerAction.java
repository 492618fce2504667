/*
 * Registers the stored callback with the registry's factory for one event type when invoked:
 * selector 0 uses SessionStartEvent and any other selector uses InAppMessageEvent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegisterListenerAction implements Function0 {
    public final ValueCallback3 listener;

    public final byte switching_field;
    public final ComponentRegistry serviceRegistry;

    public RegisterListenerAction(ComponentRegistry componentRegistry, ValueCallback3 valueCallback3, byte b) {
        this.switching_field = b;
        this.serviceRegistry = componentRegistry;
        this.listener = valueCallback3;
    }

    @Override
    public final Object invoke() {
        byte b = this.switching_field;
        ValueCallback3 valueCallback3 = this.listener;
        ComponentRegistry componentRegistry = this.serviceRegistry;
        switch (b) {
            // The factory is cast to bo.app.m8 on every call, so a registry holding another
            // factory type throws ClassCastException.
            case 0:
                ((bo.app.m8) componentRegistry.factory).c(SessionStartEvent.class, valueCallback3);
                return Unit.INSTANCE;
            default:
                ((bo.app.m8) componentRegistry.factory).c(InAppMessageEvent.class, valueCallback3);
                return Unit.INSTANCE;
        }
    }
}
