/*
 * An immutable holder for a provider, its settings and an integer version; the constructor only
 * assigns the three fields.
 */
package unnamed;

public final class ConfigHolder4 {
    public ConfigHolder4(IntHolder2 configOrigin, ConfigSettings configSettings, int version) {
        this.provider = configOrigin;
        this.settings = configSettings;
        this.version = version;
    }

    public final ConfigSettings settings;
    public final IntHolder2 provider;
    public final int version;
}
