/*
 * Computes a value only when invoked: kind selects one of four lookups, and the stored name and
 * argument are passed to it. Kinds 0, 1 and 2 have their own target, and any other kind uses the
 * default.
 */
package unnamed;

public final class LazyValueProvider implements NoArgFunction {
    public final byte kind;
    public final String name;
    public final Object argument;

    public LazyValueProvider(final String name, final Object argument, final byte kind) {
        this.kind = kind;
        this.name = name;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Here the argument is passed first and the name second, the reverse of the other
                // three cases.
                return PreferenceUtils.resolve(this.argument, this.name);
            }
            case 1: {
                return bo.app.mc.a(this.name, this.argument);
            }
            case 2: {
                return bo.app.me.a(this.name, this.argument);
            }
            default: {
                return bo.app.zh.b(this.name, this.argument);
            }
        }
    }
}
