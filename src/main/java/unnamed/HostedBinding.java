/*
 * BindingBase subclass that hands the host to the base constructor and also keeps it in its own
 * field.
 */
package unnamed;

public final class HostedBinding extends BindingBase {
    public final BindingHost host;

    public HostedBinding(BindingHost host) {
        super(host);
        this.host = host;
    }
}
