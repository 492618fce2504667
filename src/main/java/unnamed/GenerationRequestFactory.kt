/*
 * Builds a CaptureSession from a caller's scope and two lookup maps, adding the stored settings
 * store, tracker, logger and the config's manual flag.
 */
package unnamed

class GenerationRequestFactory(
	val audioController: SettingsStore,
	val apiConfig: GenerationConfig,
	val aiMode: Tracker?,
	val ratioFlow: AppSettings,
	val logger: Logger
) {
	fun createSession(
		scope: CameraCaptureSession2,
		cameraSelectionFlow: Map<Long, Array<String>>,
		campaignPostsFlow: Map<ItemDetailsKey, List<PostItem?>?>
	): CaptureSession {
		val initialManual = apiConfig.isManual
		// True when the settings resolved for the configured selected model pass
		// CameraHolder.isEnabled.
		val cxlVariant = CameraHolder.isEnabled(ratioFlow.settings.resolve(apiConfig.selectedModel))
		return CaptureSession(scope, audioController, initialManual, cameraSelectionFlow, campaignPostsFlow, aiMode, logger, cxlVariant)
	}
}
