/*
 * Function0 that captures a key, a latitude, a longitude and a kind byte. For kind 0, invoke()
 * returns a message describing a failed attempt to set a location attribute with those values. For
 * every other kind it returns bo.app.v1.b(key, latitude, longitude).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LocationAttributeSupplier implements Function0 {
    public LocationAttributeSupplier(String str, double d, double d2, byte b) {
        this.kind = b;
        this.$key = str;
        this.$latitude = d;
        this.$longitude = d2;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        double d = this.$longitude;
        double d2 = this.$latitude;
        String str = this.$key;
        switch (b) {
            case 0:
                return "Failed to set custom location attribute with key '" + str + "' and latitude '" + d2 + "' and longitude '" + d + '\'';
            default:
                return bo.app.v1.b(str, d2, d);
        }
    }

    public final byte kind;
    public final String $key;
    public final double $latitude;
    public final double $longitude;
}
