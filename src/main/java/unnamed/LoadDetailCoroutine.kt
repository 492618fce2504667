/*
 * Loads an app's detail for the view model and turns it into UI state. It marks the state as
 * loading and fetches the detail by sqid. On success it builds input pages (auto mode only),
 * default form values for every input, and resets the per-app preview, voice, option and cost
 * fields. On failure it stores the error's class name. In auto mode it also cancels any earlier
 * detail job and launches a new one to resolve options for qualifying parameter inputs. Text,
 * list-text, parameter and leftover inputs share one page per kind, while each picker-style input
 * gets its own page.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

suspend fun loadDetailCoroutine(viewModel: AppDetailViewModel, sqid: String) {
    // Clears any earlier error as loading starts, so a retry after a failure stops showing the old
    // message.
    viewModel.uiStateFlow.update { state ->
        state.copy(
            isLoading = true,
            error = null,
        )
    }

    val result = viewModel.appRepository.context.getAppDetail(sqid)
    when (result) {
        is Result2.Success -> {
            val flow = result.value
            // Non-auto flows get no pages and are marked unsupported below, but their form values
            // are still built from the inputs.
            val isAuto = FlowItemUtils.isAutoMode(flow)
            val pages = if (isAuto) {
                val pageList = mutableListOf<InputRequest>()
                // One id list per grouped page kind; ids keep the order in which the inputs
                // appear.
                val textIds = mutableListOf<String>()
                val listTextIds = mutableListOf<String>()
                val paramIds = mutableListOf<String>()
                val placeholderIds = mutableListOf<String>()
                // The first input of a grouped kind reserves the page slot; the collected ids are filled in afterwards.
                val dedupedPagePositions = mutableMapOf<KClass<out InputRequest>, Int?>()

                // Example: inputs a, b, c, d classified as Text, Image, Text, Parameter give pages
                // [TextInputs(a, c), ImagePicker(b), Parameters(d)]; the text page sits at index 0
                // because a reached it first.
                for (input in flow.inputs) {
                    // Hidden inputs are classified as Other, so they still land on the shared
                    // placeholder page instead of being dropped.
                    val visible = FlowItemUtils.isInputVisible(input)
                    val typeKey: String = input.id
                    val inputType = input.type

                    // Items configs with no preset items become multi-entry pickers (text or
                    // image/video); with preset items they become list text or a single image
                    // picker, and any other item type falls to Other.
                    val inputCat: ItemKind = if (visible) when (val config = input.config) {
                        is WorkflowInputConfig.Creation -> ItemKind.Image
                        is WorkflowInputConfig.Items -> when (config.itemType) {
                            "text" -> if (config.items.isEmpty()) ItemKind.MultiText else ItemKind.ListText
                            "image", "video" -> if (config.items.isEmpty()) ItemKind.MultiImage else ItemKind.Image
                            else -> ItemKind.Other
                        }
                        is WorkflowInputConfig.Parameter -> when {
                            // Voice-over and speech-to-speech parameters get a voice picker when
                            // their field is voiceId; otherwise voice-over becomes plain text and
                            // speech-to-speech an ordinary parameter.
                            inputType == "voice-over-parameter" || inputType == "speech-to-speech-parameter" ->
                                if (config.field == "voiceId") ItemKind.VoicePicker else if (inputType == "voice-over-parameter") ItemKind.Text else ItemKind.Parameter
                            else -> ItemKind.Parameter
                        }
                        is WorkflowInputConfig.Switcher -> ItemKind.Parameter
                        is WorkflowInputConfig.Generic -> ItemKind.Other
                        // An input with no config at all is treated as plain text.
                        WorkflowInputConfig.None -> ItemKind.Text
                    } else ItemKind.Other

                    // Grouped kinds (Text, ListText, Parameter and the fallback) add a page only
                    // the first time and record its index; every other kind adds one page per
                    // input.
                    when (inputCat) {
                        ItemKind.Text -> {
                            val pos = dedupedPagePositions[InputRequest.TextInputsInput::class]
                            if (pos == null) {
                                dedupedPagePositions[InputRequest.TextInputsInput::class] = pageList.size
                                pageList.add(InputRequest.TextInputsInput (emptyList()))
                            }
                            textIds.add(typeKey)
                        }
                        ItemKind.ListText -> {
                            val pos = dedupedPagePositions[InputRequest.ListTextInputsInput::class]
                            if (pos == null) {
                                dedupedPagePositions[InputRequest.ListTextInputsInput::class] = pageList.size
                                pageList.add(InputRequest.ListTextInputsInput (emptyList()))
                            }
                            listTextIds.add(typeKey)
                        }
                        // Multi-text, voice, image and multi-image inputs each get their own page
                        // keyed by the input id.
                        ItemKind.MultiText -> pageList.add(InputRequest.MultiTextPickerInput(typeKey))
                        ItemKind.Parameter -> {
                            val pos = dedupedPagePositions[InputRequest.ParametersInput::class]
                            if (pos == null) {
                                dedupedPagePositions[InputRequest.ParametersInput::class] = pageList.size
                                pageList.add(InputRequest.ParametersInput (emptyList()))
                            }
                            paramIds.add(typeKey)
                        }
                        ItemKind.VoicePicker -> pageList.add(InputRequest.VoicePickerInput(typeKey))
                        ItemKind.Image -> pageList.add(InputRequest.ImagePickerInput(typeKey))
                        ItemKind.MultiImage -> pageList.add(InputRequest.MultiImagePickerInput(typeKey))
                        else -> {
                            val pos = dedupedPagePositions[InputRequest.PlaceholderInput::class]
                            if (pos == null) {
                                dedupedPagePositions[InputRequest.PlaceholderInput::class] = pageList.size
                                pageList.add(InputRequest.PlaceholderInput (emptyList()))
                            }
                            placeholderIds.add(typeKey)
                        }
                    }
                }

                // Swaps each grouped page's empty placeholder for its collected ids; a kind that
                // never appeared has no map entry and is skipped.
                dedupedPagePositions[InputRequest.TextInputsInput::class]?.let {
                    pageList[it] = InputRequest.TextInputsInput (textIds.toList())
                }
                dedupedPagePositions[InputRequest.ListTextInputsInput::class]?.let {
                    pageList[it] = InputRequest.ListTextInputsInput (listTextIds.toList())
                }
                dedupedPagePositions[InputRequest.ParametersInput::class]?.let {
                    pageList[it] = InputRequest.ParametersInput (paramIds.toList())
                }
                dedupedPagePositions[InputRequest.PlaceholderInput::class]?.let {
                    pageList[it] = InputRequest.PlaceholderInput (placeholderIds.toList())
                }

                pageList
            } else emptyList()

            // isSaved prefers the session store's entry for this flow id over the flow's own flag.
            // Navigation restarts at page 0, and previews, voice names, options, credits and cost
            // are reset so nothing carries over from the previously shown app.
            viewModel.uiStateFlow.update { it.copy(
                isLoading = false,
                hasStarted = false,
                isSaved = viewModel.sessionStore.savedStates[flow.id] ?: flow.isSaved,
                pages = pages,
                currentPage = 0,
                formState = WorkflowAppFormState(
                    appSqid = flow.id,
                    values = flow.inputs.associate { input ->
                        input.id to when {
                            // Camera-angle values are numeric: the input default parsed as a
                            // double wins, then the parameter default if it is a number or numeric
                            // string, else 0.0; e.g. default "abc" with parameter default "45"
                            // gives 45.0.
                            input.type == "camera-angle-parameter" -> {
                                val defaultDouble = input.defaultValue?.toString()?.toDoubleOrNull()
                                if (defaultDouble != null) SearchFilterValue.Numeric(defaultDouble)
                                else SearchFilterValue.Numeric(
                                    when (val cv = (input.config as? WorkflowInputConfig.Parameter)?.parameterDefault) {
                                        is Number -> cv.toDouble()
                                        is String -> cv.toDoubleOrNull() ?: 0.0
                                        else -> 0.0
                                    }
                                )
                            }
                            // A text list starts as a single Text value holding the first text
                            // item's text; a non-text list, a missing Items config or no text
                            // items give an empty Items value.
                            input.type == "list" -> {
                                val config = input.config as? WorkflowInputConfig.Items
                                if (config == null || config.itemType != "text") SearchFilterValue.Items (emptyList())
                                else {
                                    val textItem = config.items.filterIsInstance<ConfigText>().firstOrNull()
                                    if (textItem == null) SearchFilterValue.Items (emptyList())
                                    else SearchFilterValue.Text (textItem.text)
                                }
                            }
                            else -> when (val config = input.config) {
                                is WorkflowInputConfig.Creation -> SearchFilterValue.Empty
                                is WorkflowInputConfig.Generic, WorkflowInputConfig.None -> {
                                    // An empty or missing default both yield empty text.
                                    val default = input.defaultValue?.toString()?.takeIf { it.isNotEmpty() }
                                    SearchFilterValue.Text (default ?: "")
                                }
                                is WorkflowInputConfig.Switcher -> SearchFilterValue.Selection (
                                    config.options.filter { it.defaultChecked }.map { it.id }
                                )
                                is WorkflowInputConfig.Items -> SearchFilterValue.Items (emptyList())
                                is WorkflowInputConfig.Parameter -> when {
                                    // Only the video generator's withSoundEffects parameter
                                    // becomes a toggle. The strings "1" and "true" (any case) and
                                    // nonzero numbers turn it on; anything else is off, e.g.
                                    // "TRUE" is on, while 0.5 truncates to 0 and is off.
                                    input.type == "video-generator-parameter" && config.field == "withSoundEffects" -> {
                                        val v = when (val pv = config.parameterDefault) {
                                            is Boolean -> pv
                                            is String -> when (pv.lowercase()) { "1", "true" -> true; "0", "false" -> false; else -> false }
                                            is Number -> pv.toInt() != 0
                                            else -> false
                                        }
                                        SearchFilterValue.Toggle(v)
                                    }
                                    else -> {
                                        // Other parameters take the input default, then the
                                        // parameter default's string form, then empty text.
                                        val default = input.defaultValue?.toString()?.takeIf { it.isNotEmpty() }
                                        SearchFilterValue.Text (default ?: config.parameterDefault?.toString() ?: "")
                                    }
                                }
                            }
                        }
                    }
                ),
                previewUrls = emptyMap(),
                multiImagePreviews = emptyMap(),
                voiceNames = emptyMap(),
                parameterOptions = emptyMap(),
                userCredits = null,
                simulatedCost = null,
                isSimulatingCost = false,
                appDetail = flow,
                isSupported = isAuto,
            ) }
            // Logged on every successful load, auto mode or not.
            viewModel.analyticsLogger.track("flows_app_open", mapOf("sqid" to flow.id))

            if (isAuto) {
                // The previous option job is cancelled even if no new one starts below, so an
                // earlier app's option lookup does not keep running.
                viewModel.detailJob?.cancel()
                // Keeps only parameter inputs whose options can be resolved: cinematographer
                // fields that ParamKeys.resolve maps, plus video and image generator fields found
                // in the view model's name sets.
                val paramInputs = flow.inputs.filter {
                    when (val cfg = it.config) {
                        is WorkflowInputConfig.Parameter -> when (it.type) {
                            "cinematographer-parameter" -> ParamKeys.resolve(cfg.field) != null
                            "video-generator-parameter" -> cfg.field in AppDetailViewModel.autoModeParameterNames
                            "image-generator-parameter" -> cfg.field in AppDetailViewModel.modeParameterNames
                            else -> false
                        }
                        else -> false
                    }
                }
                if (paramInputs.isNotEmpty()) {
                    viewModel.detailJob =
                        viewModel.viewModelScope.launch {
                            // Runs in the view model scope, so this function returns without
                            // waiting for options; the stored job lets the next load cancel it.
                            ResolveParameterOptionsContinuation(paramInputs, viewModel)()
                        }
                }
            }
        }
        is Result2.Failure -> {
            // Only the error value's simple class name is kept, and it is null for anonymous
            // classes.
            viewModel.uiStateFlow.update { it.copy(
                isLoading = false,
                error = result.value::class.simpleName,
            ) }
        }
    }
}
