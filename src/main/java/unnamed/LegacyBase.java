/*
 * Deprecated abstract subclass of AdapterBase; its nested Adapter2 only forwards an AdapterSource
 * to AdapterBase.Adapter.
 */
package unnamed;

@Deprecated
public abstract class LegacyBase extends AdapterBase {
    public static final class Adapter2 extends AdapterBase.Adapter {
        public Adapter2(AdapterSource adapterSource) {
            super(adapterSource);
        }
    }
}
