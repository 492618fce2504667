/*
 * Holds one shared options set, built once at class load from five short JSON field names.
 */
package unnamed;

public final class JsonFieldNames {

    public static final JsonNameReader.Options NAMES = JsonNameReader.Options.of("nm", "p", "s", "r", "hd");
}
