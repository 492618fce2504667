/*
 * Wraps one ConfigValue, set once at construction and exposed as source.
 */
package unnamed;

public final class ConfigHolder2 {
    public final ConfigValue source;

    public ConfigHolder2(ConfigValue configValue) {
        this.source = configValue;
    }
}
