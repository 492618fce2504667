/*
 * Passes the IObjectWrapper descriptor string to its superclass constructor and declares that
 * interface.
 */
package unnamed;

import com.google.vr.dynamite.client.IObjectWrapper;

public class ObjectWrapperStub extends com.google.ar.core.dependencies.d implements IObjectWrapper {

    public ObjectWrapperStub() {
        super("com.google.vr.dynamite.client.IObjectWrapper");
    }
}
