package unnamed

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel para las acciones sobre un recurso (Imagen/Video).
 *
 * Determina qué acciones se pueden realizar sobre un recurso
 * (usar como referencia, editar con IA, recrear, etc.).
 *
 * ## Flujo de inicialización:
 * 1. UI envía [ViewEvent.UiReady] con el recurso como parámetro
 * 2. El ViewModel puebla el estado con las acciones disponibles
 * 3. La UI renderiza las acciones disponibles
 *
 * ## Flujo de acciones:
 * 1. Usuario hace clic en una acción (botón)
 * 2. UI envía [ViewEvent.HandleAction] con la acción
 * 3. El ViewModel actualiza el estado (caso de uso a abrir, navegación, configuración de recreación o error)
 * 4. Tras actuar, la UI envía [ViewEvent.ActionHandled] y el ViewModel limpia esos valores
 */
class ResourceActionsViewModel(
    private val anchorManager: ChatToolRepository,
    private val localizationAdapter: PremiumStatusChecker,
    private val compatibilityValidator: DataSyncUseCase,
    private val productTypeResolver: CreationResolver
) : BaseViewModel() {

    /**
     * Estado inmutable de la UI.
     *
     * @property titleRes Título según tipo de recurso
     * @property data Lista de acciones con DelegateAdapter pattern
     * @property openUseCase Caso de uso a abrir (navegación)
     * @property recreateConfig Configuración para recrear una imagen
     * @property recreateVideoConfig Detalles de configuración de video
     * @property navigateToAppDetail Ruta a la feature de destino (raw route)
     * @property showGoPremium Indica si se debe mostrar la pantalla premium
     * @property isLoading `true` mientras se prepara una acción
     * @property error Código de error (ej: "action_not_available_nsfw")
     */
    data class UiState(
        @StringRes val titleRes: Int = R.string.use_image,
        val data: List<DelegateAdapterItem> = emptyList(),
        val openUseCase: UseCaseView? = null,
        val recreateConfig: ImageGeneratorWrapperView? = null,
        val recreateVideoConfig: CreationDetails? = null,
        val navigateToAppDetail: String? = null,
        val showGoPremium: Boolean = false,
        val isLoading: Boolean = false,
        val error: String? = null
    )

    /**
     * Eventos del ciclo de vida de la UI.
     */
    sealed interface ViewEvent {
        /**
         * La UI está lista para inicializar
         *
         * @param image Metadatos del recurso seleccionado
         */
        data class UiReady(
            val image: ImageMetadata?,
            val prompt: String?,
            val creation: CreationView?
        ) : ViewEvent

        /**
         * Usuario hizo clic en una acción
         *
         * @param action La acción a realizar
         */
        data class HandleAction(val action: ToolSection) : ViewEvent

        /**
         * La UI ya actuó sobre el caso de uso, la navegación, la configuración o el error
         */
        data object ActionHandled : ViewEvent
    }

    // === MUTABLE STATES ===

    private val _state = MutableStateFlow(UiState())
    /**
     * Read-only view of _state; only this ViewModel writes the state.
     */
    val state = _state.asStateFlow()

    // === INTERNAL STATE ===

    private var currentCreation: CreationView? = null
    /**
     * Kept from UiReady so a later RECREATE click picks the video config even when only the image
     * metadata marked the resource as video.
     */
    private var isResourceVideo: Boolean = false

    // === EVENT HANDLING ===

    /**
     * Punto de entrada para todos los eventos de usuario.
     */
    fun onEvent(event: ViewEvent) {
        // Exhaustive over the sealed interface, so a new ViewEvent must be handled here before
        // this compiles.
        when (event) {
            is ViewEvent.UiReady -> loadInitialData(event.image, event.prompt, event.creation)
            is ViewEvent.HandleAction -> processClickedAction(event.action)
            // The one-shot results are cleared once acted on, so the same action clicked again
            // changes the state again.
            ViewEvent.ActionHandled -> _state.update {
                it.copy(openUseCase = null, recreateConfig = null, recreateVideoConfig = null, navigateToAppDetail = null, error = null)
            }
        }
    }

    // === INITIALIZATION ===

    /**
     * Inicializa los datos de la UI.
     *
     * Las acciones dependen del tipo de recurso (imagen vs video); la acción
     * de recrear solo se añade si existe la creación.
     *
     * ## Título dinámico:
     * El título depende del tipo de recurso:
     * - Imagen: [R.string.use_image]
     * - Video: [R.string.use_video]
     *
     * @param image Metadatos del recurso seleccionado
     * @param prompt Prompt original del recurso (para editar con IA)
     */
    private fun loadInitialData(image: ImageMetadata?, prompt: String?, creation: CreationView?) {
        // Stored before the null-image check, so RECREATE still acts on this creation even when no
        // action list is built. A later UiReady replaces it, including with null.
        currentCreation = creation
        // With no image, the title, the list and isResourceVideo keep their previous values.
        if (image == null) return

        // Es video si la creación es de tipo video o si lo indican los metadatos de la imagen
        val isVideo = creation?.galleryType == GalleryType.Video || image.isVideo
        isResourceVideo = isVideo

        // update retries on concurrent writes, so this lambda, including the item builders and
        // getString, may run more than once.
        _state.update { currentState ->
            currentState.copy(
                titleRes = if (isVideo) R.string.use_video else R.string.use_image,

                data = if (isVideo) {
                    // --- LÓGICA VIDEO ---
                    buildList<DelegateAdapterItem> {
                        // USE_VIDEO_AS_REFERENCE
                        add(anchorManager.createToolItem("action_use_as_reference", R.drawable.ic_references, R.string.use_as_reference, "tool/ttv-reference", ResourceContentAccess.LOCKED, image, null, null))

                        // Modificar video
                        add(anchorManager.createToolItem("action_modify_video", R.drawable.ic_edit_video, R.string.video_modify_title, "tool/video-modify", ResourceContentAccess.FREE, image, null, null))

                        // RECREATE (solo si existe la creación)
                        if (creation != null) {
                            // RECREATE goes last and only with a creation, because
                            // processClickedAction handles it by type and reads currentCreation.
                            add(
                                ToolSection(
                                    "action_recreate",
                                    R.drawable.ic_refresh,
                                    anchorManager.resourceProvider.getString(R.string.recreate),
                                    ToolSection.Type.RECREATE,
                                    null
                                )
                            )
                        }
                    }

                } else {
                    // --- LÓGICA IMAGEN ---
                    buildList<DelegateAdapterItem> {
                        // USE_IMAGE_AS_REFERENCE
                        add(anchorManager.createToolItem("action_use_as_reference", R.drawable.ic_references, R.string.use_as_reference, "tool/tti", ResourceContentAccess.FREE, image, null, "image_reference"))

                        // Generar video
                        add(anchorManager.createToolItem("action_generate_video", R.drawable.ic_video_generator, R.string.video_generator_title, "tool/ttv", ResourceContentAccess.LOCKED, image, null, null))

                        // EDIT_WITH_AI
                        add(anchorManager.createToolItem("action_edit_with_ai", R.drawable.ic_edit_ai, R.string.edit_with_ai_title, "tool/cti", ResourceContentAccess.FREE, image, prompt, null))

                        // REMOVE_BG
                        add(anchorManager.createToolItem("action_remove_bg", R.drawable.ic_bg_remover, R.string.bg_remover_action, "tool/remove-bg", ResourceContentAccess.FREE, image, null, null))

                        // UPSCALE
                        add(anchorManager.createToolItem("action_upscale", R.drawable.ic_upscaler, R.string.upscaler_title, "tool/upscale", ResourceContentAccess.FREE, image, null, null))

                        // RECREATE
                        if (creation != null) {
                            // Same rule as the video list: RECREATE is last and only present when
                            // a creation exists.
                            add(
                                ToolSection(
                                    "action_recreate",
                                    R.drawable.ic_refresh,
                                    anchorManager.resourceProvider.getString(R.string.recreate),
                                    ToolSection.Type.RECREATE,
                                    null
                                )
                            )
                        }
                    }
                }
            )
        }
    }

    // === BUSINESS LOGIC ===

    /**
     * Procesa el clic en una acción (botón).
     *
     * ## Casos de acción:
     * 1. **Verificación de carga**: Si [UiState.isLoading] ya es true, evitamos dobles clicks
     * 2. **RECREATE**:
     *    - Si la creación es NSFW, muestra error `action_not_available_nsfw`
     *    - Si la creación viene del editor de IA, muestra error `action_not_available`
     *    - Si hay ruta de detalle del workflow, navega a ella
     *    - Si no, [generateNavConfig] crea la configuración
     * 3. **Resto de acciones**: abre el caso de uso de la acción, si existe
     *
     * @param action La acción a procesar
     */
    private fun processClickedAction(action: ToolSection) {
        // isLoading is set only by generateNavConfig, so this drops clicks only while a recreate
        // config is being prepared.
        if (_state.value.isLoading) {
            return
        }

        when (action.type) {
            ToolSection.Type.RECREATE -> {
                // Without a stored creation, a RECREATE click does nothing and sets no error.
                val creation = currentCreation ?: return
                // Either the flag or "NSFW" in the error text, in any case, blocks it; e.g.
                // "blocked: nsfw" matches. A null errorMessage counts as false.
                if (creation.nsfw || creation.errorMessage?.contains("NSFW", ignoreCase = true) == true) {
                    _state.update { it.copy(error = "action_not_available_nsfw") }
                    return
                }

                // Checked after NSFW, so an NSFW creation from the AI editor shows the NSFW error
                // instead.
                if (creation.tool == ContentTypeInfo.AI_EDITOR) {
                    _state.update { it.copy(error = "action_not_available") }
                    return
                }

                // Usar la ruta de detalle del workflow si existe
                val appWorkflow = creation.appWorkflow
                if (appWorkflow != null) {
                    // The app detail screen is opened by the app's sqid.
                    val route = appWorkflow.appSqid
                    // A null or blank route falls through to generateNavConfig; a non-blank route
                    // wins and skips config generation.
                    if (!route.isNullOrBlank()) {
                        // navigateToAppDetail, openUseCase, the recreate configs and error stay
                        // until the UI sends ViewEvent.ActionHandled.
                        _state.update { it.copy(navigateToAppDetail = route) }
                        return
                    }
                }

                // Fallback
                viewModelScope.launch {
                    // Runs in viewModelScope, so the work is cancelled when the ViewModel is
                    // cleared.
                    generateNavConfig(creation)
                }
            }

            else -> {
                // Actions without a use case are ignored and set no error.
                val destination = action.useCase
                if (destination != null) {
                    // Abrir el caso de uso de la acción
                    viewModelScope.launch {
                        _state.update { it.copy(openUseCase = destination) }
                    }
                }
            }
        }
    }

    /**
     * Genera la configuración de navegación para RECREATE.
     *
     * @param creation Creación a recrear
     */
    private suspend fun generateNavConfig(creation: CreationView) {
        // Set before the resolver suspends, so the guard in processClickedAction holds during the
        // whole resolution; a previous error is cleared too.
        _state.update { it.copy(isLoading = true, error = null) }

        // If the use case cannot be resolved, loading stops with the generic code "default2", as
        // for a failure in the image branch.
        val useCase = try {
            // The resolver is chosen by either flag, and the branch below checks the same flags.
            if (isResourceVideo || creation.galleryType == GalleryType.Video) {
                productTypeResolver.resolveVideoUseCase(creation)
            } else {
                productTypeResolver.resolveImageUseCase(creation)
            }
        } catch (e: Exception) {
            _state.update { it.copy(isLoading = false, error = "default2") }
            return
        }

        // The video path reports only the creation details, through recreateVideoConfig.
        if (isResourceVideo || creation.galleryType == GalleryType.Video) {
            val detalles = productTypeResolver.mapToCreationDetails(creation)
            _state.update { it.copy(isLoading = false, recreateVideoConfig = detalles) }
        } else {
            try {
                // Separamos Opcionales de Requeridos
                val opcionales = productTypeResolver.getOptionalTools(useCase)
                // The required tool goes into requiredToolAreRequired, while the optional tools
                // become additionalResources.
                val requerido = productTypeResolver.getRequiredTool(useCase)

                val uiModelSettings = productTypeResolver.mapToImageSettings(creation)

                val configPayload = ImageGeneratorWrapperView(
                    useCase = useCase,
                    additionalResources = opcionales,
                    requiredToolAreRequired = requerido,
                    imageSettings = uiModelSettings
                )

                _state.update {
                    it.copy(isLoading = false, recreateConfig = configPayload)
                }
            } catch (e: Exception) {
                // Any failure while building the image config ends loading and sets the generic
                // code "default2".
                _state.update {
                    it.copy(isLoading = false, error = "default2")
                }
            }
        }
    }
}
