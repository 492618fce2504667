/*
 * Abstract base that passes its five constructor arguments unchanged to ReferenceBase.
 */
package unnamed;

public abstract class ReflectionFunctionBase extends ReferenceBase {
    public ReflectionFunctionBase(Object owner, Class oClass, String var, String pType, int i) {
        super(owner, oClass, var, pType, i);
    }
}
