/*
 * Builds log messages about a preferences key: kind 0 describes clearing all data, and any other
 * kind describes a contains check.
 */
package unnamed;

public final class PreferenceKeyOperation implements e55 {
    public final byte type;
    public final PreferencesBase.PreferencesKey key;

    public PreferenceKeyOperation(PreferencesBase.PreferencesKey key, byte b) {
        this.type = b;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        byte b = this.type;
        PreferencesBase.PreferencesKey preferencesKey = this.key;
        switch (b) {
            case 0:
                // This case uses the key's full string form, while the other case uses only its
                // name field.
                return "Clearing all data for key: " + preferencesKey + ".";
            default:
                return StringBuilderUtils.appendAndBuild(new StringBuilder("Checking if data store contains data for key: "), preferencesKey.name, '.');
        }
    }
}
