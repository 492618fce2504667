/*
 * Describes an adapter that turns a CallHandle into a result object and reports its response type.
 * A Factory builds one from a return type, annotations and client.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface CallResultAdapter<R, T> {

    abstract static
    public class Factory {
        public abstract CallResultAdapter<?, ?> create(Type returnType, Annotation[] annotations,
                                                    dsa client);
    }

    Object adapt(CallHandle call);

    Type getResponseType();
}
