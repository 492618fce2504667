/*
 * Holds a bound reference of arity three to a GeofencesMigrationHelper. invoke casts the view and
 * the current preferences and passes them, with the geofences key name, to the helper's
 * migrateListToJson. It returns whatever preferences that call produces, and the continuation
 * argument is not used.
 */
package app.data;

import unnamed.CallableReference;
import unnamed.FeatureFlagKey;
import unnamed.GeofenceDefaults;
import unnamed.PreferencesBase;
import unnamed.SharedPreferencesView;
import unnamed.TriFunction;

/**
 * Migrates [GEOFENCES] to the JSON format.
 */
public final class GeofencesMigration extends CallableReference implements TriFunction {
    public GeofencesMigration(GeofencesMigrationHelper helper) {
        // The helper becomes this.receiver and is cast back in invoke. The name and signature
        // strings identify the referenced helper method.
        super(3, helper, GeofencesMigrationHelper.class, "migrateGeofencesListToJson",
                "migrateGeofencesListToJson(Landroidx/datastore/migrations/SharedPreferencesView;Landroidx/datastore/preferences/core/Preferences;)Landroidx/datastore/preferences/core/Preferences;",
                4);
    }

    @Override
    public final Object invoke(Object sharedPreferencesView, Object preferences, Object continuation) {
        SharedPreferencesView view = (SharedPreferencesView) sharedPreferencesView;
        PreferencesBase currentPreferences = (PreferencesBase) preferences;
        GeofencesMigrationHelper geofencesMigrationHelper = (GeofencesMigrationHelper) this.receiver;
        GeofencesMigrationHelper defaultHelper = GeofenceDefaults.helper;
        // Which JSON entry is migrated is decided only by the key passed here.
        return geofencesMigrationHelper.migrateListToJson(view, currentPreferences, FeatureFlagKey.GEOFENCES.getKey());
    }
}
