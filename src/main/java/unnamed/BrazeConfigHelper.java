/*
 * Stores SDK configuration values in a BrazeConfigurationDataStore and reads them back by key
 * name. applyConfiguration logs the incoming config and writes each non-null field under its
 * FeatureFlagKey. It then calls resetCache$android_sdk_base on a ValueFormatter taken from the
 * BrazeManager singleton for this context. readConfigValue turns a raw key name into a
 * FeatureFlagKey before reading.
 */
package unnamed;

import android.content.Context;

public final class BrazeConfigHelper {
   public final Context context;
   public final BrazeConfigurationDataStore configStorage;

   public BrazeConfigHelper(Context context) {
      // Throws NullPointerException for a null context before any field is assigned.
      context.getClass();
      this.context = context;
      this.configStorage = new BrazeConfigurationDataStore(context);
   }

   /**
    * Only non-null fields are written, so null fields leave earlier stored values in place and a
    * partial config can be layered on top of earlier ones.
    */
   public final void applyConfiguration(BrazeConfigValues brazeConfig) {
      brazeConfig.getClass();
      BrazeLog.logForObject(
         this, BrazeLog.Priority.I, null, false, new ActionInvoker(brazeConfig, (byte) 4), 6
      );
      String apiKey = brazeConfig.apiKey;
      if (apiKey != null) {
         this.configStorage.writeData(FeatureFlagKey.API_KEY, apiKey);
      }

      bo.app.u4 keyLookup = FeatureFlagKey.Companion;
      String customEndpoint = brazeConfig.customEndpoint;
      if (customEndpoint != null) {
         this.configStorage.writeData(FeatureFlagKey.CUSTOM_ENDPOINT, customEndpoint);
      }

      Number sessionTimeout = brazeConfig.sessionTimeout;
      if (sessionTimeout != null) {
         // Stored as an int, so a fractional timeout such as 2.5 is written as 2.
         this.configStorage.writeData(FeatureFlagKey.SESSION_TIMEOUT, sessionTimeout.intValue());
      }

      Boolean flag = brazeConfig.handlePushDeepLinksAutomatically;
      if (flag != null) {
         this.configStorage.writeData(FeatureFlagKey.HANDLE_PUSH_DEEP_LINKS_AUTOMATICALLY, flag);
      }

      flag = brazeConfig.isSessionStartBasedTimeoutEnabled;
      if (flag != null) {
         this.configStorage.writeData(FeatureFlagKey.SESSION_START_BASED_TIMEOUT_ENABLED, flag);
      }

      flag = brazeConfig.isFirebaseCloudMessagingRegistrationEnabled;
      if (flag != null) {
         this.configStorage.writeData(FeatureFlagKey.FIREBASE_CLOUD_MESSAGING_REGISTRATION_ENABLED, flag);
      }

      bo.app.u4 secondKeyLookup = FeatureFlagKey.Companion;
      bo.app.u4 thirdKeyLookup = FeatureFlagKey.Companion;
      Context context = this.context;
      context.getClass();
      BrazeManager manager = BrazeManager.Companion.getInstance(context);
      ValueFormatter formatter;
      // With no cached formatter, a new DefaultValueFormatter is built just for this call and is
      // not assigned to the manager before its cache is reset.
      if (manager.cachedFormatter == null) {
         BrazeLog.logForObject(manager, null, null, false, new ConstantSupplier((byte) 29), 7);
         formatter = new DefaultValueFormatter(context);
      } else {
         formatter = manager.getFormatter();
      }

      formatter.resetCache$android_sdk_base();
   }

   public final String readConfigValue(String key, String defaultValue) {
      FeatureFlagKey configKey = FeatureFlagKey.Companion.a(key);
      // A name that maps to no FeatureFlagKey (a null from Companion.a) yields null rather than
      // defaultValue.
      return configKey != null ? this.configStorage.readString(configKey, defaultValue) : null;
   }
}
