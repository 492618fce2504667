/*
 * Reads content-card state from SharedPreferences through a view and writes it into a mutable form
 * of the current DataStore preferences. The receiver is a ContentCardsMigrationHelper, and the
 * method name and signature are stored with it. It writes three string sets as JSON string lists,
 * three long timestamps and the last-accessed SDK version. If the dismissed-cards key already
 * exists, the input is returned untouched. If a single set fails to encode, the failure is logged
 * and a fallback is stored. Any other exception logs a failure and returns the original
 * preferences.
 */
package app.data;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BrazeLogger;
import unnamed.CallableReference;
import unnamed.ContentCardsMigrationHelper;
import unnamed.EmptySet;
import unnamed.FeatureFlagKey;
import unnamed.JsonCodec;
import unnamed.ListSerializer;
import unnamed.ListUtils;
import unnamed.LogTarget;
import unnamed.MigrationFailureLog;
import unnamed.MigrationStartLog;
import unnamed.MigrationSuccessLog;
import unnamed.MutablePreferences;
import unnamed.PreferencesBase;
import unnamed.PreferencesKeys;
import unnamed.SerializationErrorLog;
import unnamed.SharedPreferencesView;
import unnamed.StringSerializer;
import unnamed.TriFunction;

public final class ContentCardsMigration extends CallableReference implements TriFunction {
    public ContentCardsMigration(Object receiver) {
        // Arity 3 counts the view, the preferences and the continuation. The receiver passed here
        // is cast back to ContentCardsMigrationHelper in invoke.
        super(3, receiver, ContentCardsMigrationHelper.class, "migrateContentCardsMetadataToJson",
                "migrateContentCardsMetadataToJson(Landroidx/datastore/migrations/SharedPreferencesView;Landroidx/datastore/preferences/core/Preferences;)Landroidx/datastore/preferences/core/Preferences;",
                4);
    }

    @Override
    public final Object invoke(Object sharedPreferencesView, Object preferences, Object continuation) {
        SharedPreferencesView view = (SharedPreferencesView) sharedPreferencesView;
        PreferencesBase currentPreferences = (PreferencesBase) preferences;
        ContentCardsMigrationHelper receiver = (ContentCardsMigrationHelper) this.receiver;
        // Used when the SDK version read back from SharedPreferences is null.
        String defaultSdkVersion = "43.1.1";
        // Starts as an empty JSON list. The test-cards catch below only reassigns it when the list
        // is a Map, so otherwise this initial value is what gets stored after an encoding failure.
        String testCardsJson = "[]";
        SerializationErrorLog serializationErrorLog = SerializationErrorLog.INSTANCE;
        LogTarget logTarget = LogTarget.INSTANCE;
        BrazeLogger.Priority errorPriority = BrazeLogger.Priority.E;
        // The raw SharedPreferences behind the view, used directly for the long and string reads
        // further down.
        SharedPreferences sharedPreferences = view.prefs;
        // The start message is logged before the already-migrated check, so it appears on every
        // run.
        BrazeLogger.log(receiver, null, null, false, new MigrationStartLog((byte) 5), 7);
        FeatureFlagKey dismissedCardsKey = FeatureFlagKey.DISMISSED_CARDS;
        // Already migrated: the JSON entry for dismissed cards exists.
        if (currentPreferences.contains(PreferencesKeys.stringKey(dismissedCardsKey.getKey()))) {
            // Since the same key is written on success, a later run stops here and changes
            // nothing.
            return currentPreferences;
        }
        Exception failure;
        // Labeled block: any exception leaves it and reaches the shared failure log below. In that
        // case the partly filled mutablePreferences is never returned.
        migration: {
            MutablePreferences mutablePreferences;
            Set dismissedCards;
            try {
                mutablePreferences = currentPreferences.toMutablePreferences();
                // If this first read or the conversion fails, the exception breaks out of the
                // labeled block, because mutablePreferences would have no value.
                dismissedCards = view.getStringSet(dismissedCardsKey.getKey());
            } catch (Exception e) {
                failure = e;
                break migration;
            }
            // Used in place of any set that reads as null, so each set key is still written as a
            // JSON list. For example, a missing expired set is stored as "[]".
            Set emptySet = EmptySet.INSTANCE;
            try {
                List dismissedCardsList = ListUtils.toList(dismissedCards == null ? emptySet : dismissedCards);
                String dismissedCardsJson;
                try {
                    JsonCodec json = JsonCodec.DEFAULT;
                    // Encodes the strings as a JSON array: a set holding a and b becomes
                    // ["a","b"], in the order of the list built from the set.
                    dismissedCardsJson = json.encodeToString(new ListSerializer<>(StringSerializer.INSTANCE), dismissedCardsList);
                } catch (Exception e) {
                    BrazeLogger.log(logTarget, errorPriority, e, false, serializationErrorLog, 4);
                    // An encoding failure is logged but does not stop the migration. The fallback
                    // is chosen by the list's runtime type, so the remaining keys are still
                    // written.
                    dismissedCardsJson = dismissedCardsList instanceof Map ? "{}" : "[]";
                }
                // This is the key checked at the top, so writing it here marks the migration as
                // done for later runs.
                mutablePreferences.set(PreferencesKeys.stringKey(FeatureFlagKey.DISMISSED_CARDS.getKey()), dismissedCardsJson);
                Set expiredCards = view.getStringSet(FeatureFlagKey.EXPIRED_CARDS.getKey());
                List expiredCardsList = ListUtils.toList(expiredCards == null ? emptySet : expiredCards);
                String expiredCardsJson;
                try {
                    JsonCodec json = JsonCodec.DEFAULT;
                    expiredCardsJson = json.encodeToString(new ListSerializer<>(StringSerializer.INSTANCE), expiredCardsList);
                } catch (Exception e) {
                    BrazeLogger.log(logTarget, errorPriority, e, false, serializationErrorLog, 4);
                    expiredCardsJson = expiredCardsList instanceof Map ? "{}" : "[]";
                }
                mutablePreferences.set(PreferencesKeys.stringKey(FeatureFlagKey.EXPIRED_CARDS.getKey()), expiredCardsJson);
                Set testCards = view.getStringSet(FeatureFlagKey.TEST_CARDS.getKey());
                List testCardsList = ListUtils.toList(testCards != null ? testCards : emptySet);
                try {
                    JsonCodec json = JsonCodec.DEFAULT;
                    testCardsJson = json.encodeToString(new ListSerializer<>(StringSerializer.INSTANCE), testCardsList);
                } catch (Exception e) {
                    BrazeLogger.log(logTarget, errorPriority, e, false, serializationErrorLog, 4);
                    if (testCardsList instanceof Map) {
                        testCardsJson = "{}";
                    }
                }
                mutablePreferences.set(PreferencesKeys.stringKey(FeatureFlagKey.TEST_CARDS.getKey()), testCardsJson);
                FeatureFlagKey lastCardUpdatedAtKey = FeatureFlagKey.LAST_CARD_UPDATED_AT;
                String lastCardUpdatedAtName = lastCardUpdatedAtKey.getKey();
                view.checkKey(lastCardUpdatedAtName);
                // Each timestamp is read with a default of 0L, so an absent value migrates as 0
                // rather than failing.
                long lastCardUpdatedAt = sharedPreferences.getLong(lastCardUpdatedAtName, 0L);
                mutablePreferences.set(PreferencesKeys.longKey(lastCardUpdatedAtKey.getKey()), lastCardUpdatedAt);
                FeatureFlagKey lastFullCardSyncAtKey = FeatureFlagKey.LAST_FULL_CARD_SYNC_AT;
                String lastFullCardSyncAtName = lastFullCardSyncAtKey.getKey();
                view.checkKey(lastFullCardSyncAtName);
                long lastFullCardSyncAt = sharedPreferences.getLong(lastFullCardSyncAtName, 0L);
                mutablePreferences.set(PreferencesKeys.longKey(lastFullCardSyncAtKey.getKey()), lastFullCardSyncAt);
                FeatureFlagKey lastStorageUpdateKey = FeatureFlagKey.LAST_CARD_STORAGE_UPDATE_TIMESTAMP;
                String lastStorageUpdateName = lastStorageUpdateKey.getKey();
                view.checkKey(lastStorageUpdateName);
                long lastStorageUpdate = sharedPreferences.getLong(lastStorageUpdateName, 0L);
                mutablePreferences.set(PreferencesKeys.longKey(lastStorageUpdateKey.getKey()), lastStorageUpdate);
                FeatureFlagKey lastSdkVersionKey = FeatureFlagKey.LAST_ACCESSED_SDK_VERSION;
                String lastSdkVersionName = lastSdkVersionKey.getKey();
                view.checkKey(lastSdkVersionName);
                String storedSdkVersion = sharedPreferences.getString(lastSdkVersionName, "43.1.1");
                // getString already returns "43.1.1" when the key is absent. This check covers a
                // null that comes back anyway, using the same version.
                String lastSdkVersion = storedSdkVersion != null ? storedSdkVersion : defaultSdkVersion;
                mutablePreferences.set(PreferencesKeys.stringKey(lastSdkVersionKey.getKey()), lastSdkVersion);
                BrazeLogger.log(receiver, null, null, false, new MigrationSuccessLog((byte) 28), 7);
                // Success returns the mutable preferences carrying seven keys: three JSON lists,
                // three longs and the version string.
                return mutablePreferences;
            } catch (Exception e) {
                // An exception from any read, encoding or write above lands here and falls through
                // to the failure log.
                failure = e;
            }
        }
        // The exception is logged at error priority, and the caller gets the unchanged input
        // preferences.
        BrazeLogger.log(receiver, errorPriority, failure, false, new MigrationFailureLog((byte) 15), 4);
        return currentPreferences;
    }
}
