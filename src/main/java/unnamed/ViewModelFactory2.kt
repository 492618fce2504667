/*
 * Builds the image generator screen's ViewModel from dependencies received in the constructor.
 * create does not check modelClass: it always builds an ImageGeneratorFragmentViewModel and casts
 * it unchecked to T. Callers must therefore request that class, or a ClassCastException appears
 * where they use the result. host is only used to construct the two helper objects at the start of
 * each create call. The other stored values are forwarded as constructor arguments.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel
import kotlinx.coroutines.CoroutineScope

class ViewModelFactory2(
    context: Context,
    private val host: androidx.fragment.app.e,
    private val navigator: GeneratorNavigator,
    private val analytics: EventTracker,
    private val sessionStore: SessionStore,
    private val dispatcherProvider: DispatcherProvider,
    private val stringProvider: StringProvider,
    private val imageLoader: GeneratedImageLoader,
    private val networkMonitor: NetworkMonitor,
    private val preferences: UserPreferences,
    private val featureFlags: FeatureFlags,
    private val timeProvider: TimeProvider,
    private val userRepository: UserRepository,
    private val localeProvider: LocaleProvider,
    private val paymentRepository: PaymentRepository,
    private val downloadRepository: DownloadRepository,
    private val videoPlayerFactory: VideoPlayerFactory,
    private val eventLogger: EventLogger,
    private val imageCache: ImageCache,
    private val hapticFeedback: HapticFeedback,
    private val clipboardHelper: ClipboardHelper,
    private val notificationHelper: NotificationHelper,
    private val permissionsHelper: PermissionsHelper,
    private val connectivityHelper: ConnectivityHelper,
    private val searchRepository: SearchRepository,
    private val feedRepository: FeedRepository,
    private val cacheStore: CacheStore,
    private val generationHelper: GenerationHelper,
    private val fileStorage: FileStorage,
    private val errorMapper: ErrorMapper,
    private val mathUtils: MathUtils,
    private val userActions: UserActions,
    private val secondaryPreferences: UserPreferences,
    private val resourceProvider: ResourceProvider,
    private val bulkActionFlags: FeatureFlags,
    private val prmConfig: PrmConfig,
    private val customTabService: CustomTabService,
    private val inferenceEngine: InferenceEngine,
    private val preprocessor: Preprocessor,
    private val remoteApi: RemoteApi,
    private val secondaryImageCache: ImageCache,
    private val featureToggle: FeatureToggle,
    private val loadFullGalleryUseCase: LoadFullGalleryUseCase,
    private val filterFactory: FilterFactory,
    private val processingFlags: FeatureFlags,
    private val imageUploader: ImageUploader,
    private val previewProvider: PreviewProvider,
    private val secondaryClipboardHelper: ClipboardHelper,
    private val secondaryDownloadRepository: DownloadRepository,
    private val scope: CoroutineScope
) : ViewModelProvider.Factory {

    // Needed for the unchecked `as T` cast at the end of create.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Both are created with the host but not kept
        CameraCaptureHandler(host)
        // Both helpers are constructed again on every create call, so any work their constructors
        // do with host repeats each time.
        GalleryFilePicker(host)
        // Arguments are positional and follow the ViewModel's parameter order, not this class's:
        // imageCache goes before videoPlayerFactory and eventLogger here. Several parameters share
        // a type (preferences and secondaryPreferences; featureFlags, bulkActionFlags and
        // processingFlags; the two ImageCache, ClipboardHelper and DownloadRepository values).
        // Swapping two of them still compiles but hands the ViewModel the wrong instance.
        return ImageGeneratorFragmentViewModel(
            navigator,
            analytics,
            sessionStore,
            dispatcherProvider,
            stringProvider,
            imageLoader,
            networkMonitor,
            preferences,
            featureFlags,
            timeProvider,
            userRepository,
            localeProvider,
            paymentRepository,
            downloadRepository,
            imageCache,
            videoPlayerFactory,
            eventLogger,
            hapticFeedback,
            clipboardHelper,
            notificationHelper,
            permissionsHelper,
            connectivityHelper,
            searchRepository,
            feedRepository,
            cacheStore,
            generationHelper,
            fileStorage,
            errorMapper,
            mathUtils,
            userActions,
            secondaryPreferences,
            resourceProvider,
            bulkActionFlags,
            prmConfig,
            customTabService,
            inferenceEngine,
            preprocessor,
            remoteApi,
            secondaryImageCache,
            featureToggle,
            loadFullGalleryUseCase,
            filterFactory,
            processingFlags,
            imageUploader,
            previewProvider,
            secondaryClipboardHelper,
            secondaryDownloadRepository,
            scope
        ) as T
    }

}
