/*
 * When app settings load, this listener registers seventeen callbacks objects with FeatureManager,
 * each pairing a callbacks class built with an integer argument with one Feature constant. The
 * same integer appears with several classes (LoggingCallbacks 28 and EventCallbacks 28, for
 * instance), so a pairing is identified by class and argument together. Registration runs again
 * each time onSuccess is called; what FeatureManager does with a repeat is up to it.
 */
package unnamed

import unnamed.FeatureManager.Feature

class PrivacyRulesRegistrar : AppSettingsManager.Listener {
    /**
     * This class overrides only the success callback, so it registers no feature from any failure
     * path.
     */
    override fun onSuccess() {
        FeatureManager.register(LoggingCallbacks(28), Feature.AAM)
        FeatureManager.register(DataFilterCallbacks(3), Feature.RestrictiveDataFiltering)
        FeatureManager.register(PrivacyCallbacks(1), Feature.PrivacyProtection)
        FeatureManager.register(EventCallbacks(26), Feature.EventDeactivation)
        FeatureManager.register(ProtectionCallbacks(27), Feature.BannedParamFiltering)
        FeatureManager.register(LoggingCallbacks(29), Feature.IapLogging)
        FeatureManager.register(EventCallbacks(27), Feature.StdParamEnforcement)
        FeatureManager.register(ProtectionCallbacks(28), Feature.ProtectedMode)
        FeatureManager.register(DataFilterCallbacks(0), Feature.MACARuleMatching)
        FeatureManager.register(EventCallbacks(28), Feature.BlocklistEvents)
        FeatureManager.register(ProtectionCallbacks(29), Feature.FilterRedactedEvents)
        FeatureManager.register(DataFilterCallbacks(1), Feature.FilterSensitiveParams)
        FeatureManager.register(EventCallbacks(29), Feature.CloudBridge)
        FeatureManager.register(AttributionCallbacks(0), Feature.GPSARATriggers)
        FeatureManager.register(DataFilterCallbacks(2), Feature.GPSPACAProcessing)
        FeatureManager.register(PrivacyCallbacks(0), Feature.GPSTopicsObservation)
        FeatureManager.register(AttributionCallbacks(1), Feature.VVP)
    }
}
