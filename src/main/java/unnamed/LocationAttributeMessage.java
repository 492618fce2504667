/*
 * Supplies, on each invoke, a message naming an invalid latitude and longitude pair, with latitude
 * taken from clear and longitude from show.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LocationAttributeMessage implements Function0 {
    public final double clear;
    public final double show;

    public LocationAttributeMessage(double latitude, double longitude) {
        this.clear = latitude;
        this.show = longitude;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        sb.append("Cannot set custom location attribute due with invalid latitude '");
        // StringBuilder.append(double) writes Java's default text for a double, so 91 appears as
        // 91.0.
        sb.append(this.clear);
        sb.append(" and longitude '");
        sb.append(this.show);
        sb.append("'");
        return sb.toString();
    }
}
