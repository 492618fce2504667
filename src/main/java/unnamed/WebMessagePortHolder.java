/*
 * Holds a boundary-interface message port in a public field; the superclass is built with zero.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class WebMessagePortHolder extends PortBase {
    public WebMessagePortBoundaryInterface boundaryInterface;

    public WebMessagePortHolder() {
        super(0);
    }
}
