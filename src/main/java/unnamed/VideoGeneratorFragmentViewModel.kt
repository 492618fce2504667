package unnamed

/**
 * VideoGeneratorFragmentViewModel.kt and VideoGeneratorViewModel.kt were two halves of one decompiled
 * class (each called members only the other declared). Its members now stand in
 * VideoGeneratorViewModel; this name stays for the decompiled continuations that still use it.
 *
 * The half's constructor named its dependencies as follows; the merged class takes the 41 of
 * VideoGeneratorViewModel (ViewModelFactory7's order) and maps these names onto them:
 *   val accountRepository: AccountRepository,
 *   val uiMapper: VideoGeneratorUiMapper,
 *   val uploadRepository: UploadRepository,
 *   val downloadRepository: DownloadRepository,
 *   val historyRepository: HistoryRepository,
 *   val generationSimulator: SimulateVideoGenerationUseCase,
 *   val resources: ResourceProvider,
 *   val analyticsTracker: AnalyticsTracker,
 *   val uploadImage: UploadMediaUseCase,
 *   val sessionStore: SessionStore,
 *   val preferences: GeneratorPreferences,
 *   val modelCatalog: ModelCatalog,
 *   val imageLimits: MediaLimits,
 *   val userPreferences: UserPreferences,
 *   val promptEnhancer: PromptEnhancer,
 *   val uploadVideo: UploadMediaUseCase,
 *   val inputValidator: InputValidator,
 *   val videoLimits: MediaLimits,
 *   val videoMetadataReader: VideoMetadataReader,
 *   val fileStorage: FileStorage,
 *   val costCalculator: ReferenceNotationParser,
 *   val remoteConfig: RemoteConfig,
 *   val navigator: AppNavigator,
 *   val eventBus: EventBus,
 *   val imageRepository: ImageRepository,
 *   val eventTracker: ResourceHolder,
 *   val analyticsTracker3: AnalyticsTracker,
 *   val configProvider: AppContextHolder,
 *   val cameraMotionMapper: CameraMotionMapper,
 *   val cache: MediaCache,
 *   val balanceState: ResourceHolder,
 *   val eventBus2: CreationStateBuilder,
 *   val analytics3: TrackHolder,
 *   val analytics4: Analytics,
 *   val chatMapper: ChatMapper,
 *   val configHolder: OptionsFilter,
 *   val eventChannel: UpgradeFlags,
 *   val messageBus: TranscriptionSaver,
 *   val uiStateFlow: MutableStateFlow<UiState>
 */
typealias VideoGeneratorFragmentViewModel = VideoGeneratorViewModel
