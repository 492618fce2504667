/*
 * Records which device quirks are turned on: a default that follows whether the device has the
 * quirk, plus sets that force a quirk on or off. isEnabledFor checks force-enabled first, then
 * force-disabled, then the default; equals and hashCode use all three fields.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import androidx.camera.core.impl.Quirk;

public final class QuirkSettings {
    public final boolean enabledWhenDeviceHasQuirk;
    public final Set<Class<? extends Quirk>> forceDisabledQuirks;
    public final Set<Class<? extends Quirk>> forceEnabledQuirks;

    public QuirkSettings(boolean enabledWhenDeviceHasQuirk, HashSet forceEnabled, HashSet forceDisabled) {
        this.enabledWhenDeviceHasQuirk = enabledWhenDeviceHasQuirk;
        Set set = Collections.EMPTY_SET;
        // The inputs are copied, so later changes to the caller's sets do not affect these
        // settings; null becomes the shared empty set.
        this.forceEnabledQuirks = forceEnabled == null ? set : new HashSet(forceEnabled);
        this.forceDisabledQuirks = forceDisabled == null ? set : new HashSet(forceDisabled);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof QuirkSettings)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        QuirkSettings quirkSettings = (QuirkSettings) obj;
        return this.enabledWhenDeviceHasQuirk == quirkSettings.enabledWhenDeviceHasQuirk && Objects.equals(this.forceEnabledQuirks, quirkSettings.forceEnabledQuirks) && Objects.equals(this.forceDisabledQuirks, quirkSettings.forceDisabledQuirks);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Boolean.valueOf(this.enabledWhenDeviceHasQuirk), this.forceEnabledQuirks, this.forceDisabledQuirks);
    }

    public final boolean isEnabledFor(Class<? extends Quirk> quirkClass, boolean deviceHasQuirk) {
        // Force-enabled wins even if the same class is also force-disabled.
        if (this.forceEnabledQuirks.contains(quirkClass)) {
            return true;
        }
        // Otherwise both the flag and the device must have the quirk: flag true with the quirk
        // present gives true, and flag false gives false whatever the device.
        return !this.forceDisabledQuirks.contains(quirkClass) && this.enabledWhenDeviceHasQuirk && deviceHasQuirk;
    }

    @Override
    public final String toString() {
        return "QuirkSettings{enabledWhenDeviceHasQuirk=" + this.enabledWhenDeviceHasQuirk + ", forceEnabledQuirks=" + this.forceEnabledQuirks + ", forceDisabledQuirks=" + this.forceDisabledQuirks + '}';
    }
}
