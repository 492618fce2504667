/*
 * Links touch forwarding on a DropdownSpinner to its dropdown popup. getPopup names the popup that
 * receives forwarded events. onForwardingStarted shows the host's popup with the host's text
 * direction and alignment, unless the internal popup is already showing, and always reports
 * forwarding as started.
 */
package unnamed;

public final class DropdownForwardingListener extends ForwardingListener {
    public final DropdownSpinner host;
    public final DropdownSpinner.DropdownPopup popup;

    public DropdownForwardingListener(DropdownSpinner host, DropdownSpinner view, DropdownSpinner.DropdownPopup popup) {
        super(view);
        this.host = host;
        this.popup = popup;
    }

    @Override // unnamed.ForwardingListener
    public final ShowablePopup getPopup() {
        return this.popup;
    }

    @Override // unnamed.ForwardingListener
    public final boolean onForwardingStarted() {
        DropdownSpinner spinner = this.host;
        if (!spinner.getInternalPopup().isShowing()) {
            spinner.popup.show(spinner.getTextDirection(), spinner.getTextAlignment());
        }
        return true;
    }
}
