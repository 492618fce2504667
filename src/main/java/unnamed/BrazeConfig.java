/*
 * Holds a snapshot of push and session settings taken from a mutable builder, where null in any
 * setting means it was not given. The constructor copies six builder fields into final fields but
 * keeps a reference to the builder as well. Because of that, toString reports the builder's
 * current values and not the copied ones.
 */
package unnamed;

public final class BrazeConfig {
    /**
     * Kept only for toString; fields written to the builder after construction change the printed
     * text but not this config's own fields.
     */
    public final Builder builder;
    public final String apiKey;
    public final String customEndpoint;
    public final Integer sessionTimeout;
    public final Boolean handlePushDeepLinksAutomatically;
    public final Boolean isSessionStartBasedTimeoutEnabled;
    public final Boolean isFirebaseMessagingEnabled;

    /**
     * Each value is copied once, so later writes to the builder's public fields never reach these
     * final fields.
     */
    public BrazeConfig(Builder builder) {
        this.builder = builder;
        this.apiKey = builder.apiKey;
        this.customEndpoint = builder.customEndpoint;
        this.sessionTimeout = builder.sessionTimeout;
        this.handlePushDeepLinksAutomatically = builder.handlePushDeepLinksAutomatically;
        this.isSessionStartBasedTimeoutEnabled = builder.isSessionStartBasedTimeoutEnabled;
        this.isFirebaseMessagingEnabled = builder.isFirebaseMessagingEnabled;
    }

    @Override
    public final String toString() {
        return this.builder.toString();
    }

    /**
     * Every setting starts as null, and nothing here requires an API key or endpoint to be set
     * before a config is built from it.
     */
    public static final class Builder {
        public String apiKey = null;
        public String customEndpoint = null;
        public Integer sessionTimeout = null;
        public Boolean handlePushDeepLinksAutomatically = null;
        public Boolean isSessionStartBasedTimeoutEnabled = null;
        public Boolean isFirebaseMessagingEnabled = null;

        @Override
        public final String toString() {
            // Only six settings vary here; every other name in the text is followed by the literal
            // null. isFirebaseMessagingEnabled is printed under the label
            // isFirebaseCloudMessagingRegistrationEnabled, so a search for the field name will not
            // find it in this text.
            return new StringBuilder("Builder(apiKey=").append(this.apiKey)
                    .append(", serverTarget=null, smallNotificationIconName=null, largeNotificationIconName=null, customEndpoint=")
                    .append(this.customEndpoint)
                    .append(", defaultNotificationChannelName=null, defaultNotificationChannelDescription=null, pushDeepLinkBackStackActivityClassName=null, firebaseCloudMessagingSenderIdKey=null, customHtmlWebViewActivityClassName=null, sdkFlavor=null, sessionTimeout=")
                    .append(this.sessionTimeout)
                    .append(", defaultNotificationAccentColor=null, triggerActionMinimumTimeIntervalSeconds=null, badNetworkInterval=null, goodNetworkInterval=null, greatNetworkInterval=null, inAppMessageWebViewClientMaxOnPageFinishedWaitMs=null, admMessagingRegistrationEnabled=null, handlePushDeepLinksAutomatically=")
                    .append(this.handlePushDeepLinksAutomatically)
                    .append(", isAutomaticLocationCollectionEnabled=null, isPushDeepLinkBackStackActivityEnabled=null, isSessionStartBasedTimeoutEnabled=")
                    .append(this.isSessionStartBasedTimeoutEnabled).append(", isFirebaseCloudMessagingRegistrationEnabled=").append(this.isFirebaseMessagingEnabled).append(
                    ", isContentCardsUnreadVisualIndicatorEnabled=null, isInAppMessageAccessibilityExclusiveModeEnabled=null, isPushWakeScreenForNotificationEnabled=null, isPushHtmlRenderingEnabled=null, isGeofencesEnabled=null, inAppMessageTestPushEagerDisplayEnabled=null, automaticGeofenceRequestsEnabled=null, isFirebaseMessagingServiceOnNewTokenRegistrationEnabled=null, isTouchModeRequiredForHtmlInAppMessages=null, isSdkAuthEnabled=null, deviceObjectAllowlist=null, isDeviceObjectAllowlistEnabled=null, brazeSdkMetadata=null, customLocationProviderNames=null, isHtmlInAppMessageApplyWindowInsetsEnabled=null, isHtmlInAppMessageHtmlLinkTargetEnabled=null, doesPushStoryDismissOnClick=null, isFallbackFirebaseMessagingServiceEnabled=null, fallbackFirebaseMessagingServiceClasspath=null, shouldOptInWhenPushAuthorized=null, shouldUseWindowFlagSecureInActivities=null, shouldAddStatusBarPaddingToInAppMessages=null))").toString();
        }
    }
}
