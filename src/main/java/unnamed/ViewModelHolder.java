/*
 * Holds a store created by Notifiers.create() and the DefaultScope.INSTANCE scope; the int
 * constructor argument is ignored.
 */
package unnamed;

public final class ViewModelHolder {
    public static final Companion Companion = new Companion();
    public final Notifier viewModelStore = Notifiers.create();
    public final DefaultScope scope;

    public static final class Companion {
    }

    public ViewModelHolder(int i) {
        this.scope = DefaultScope.INSTANCE;
    }
}
