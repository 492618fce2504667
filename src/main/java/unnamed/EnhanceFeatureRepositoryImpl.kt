/*
 * Loads the "enhance" tool catalog from the remote feature service and turns each usable feature
 * into an UpscaleMode with typed parameter descriptors, a credit range and an optional free
 * condition. submitRequest takes a chosen mode, fills each declared parameter from the user's
 * settings or from that parameter's default, and submits the job through pikasoApi, returning the
 * creative request id. fetchByTimestamp reduces the polled task status text to TaskStatus, and
 * deleteEntry returns the deleted task id. The remote calls run inside the tryPikasoCall and
 * tryApiCall wrappers.
 */
package unnamed

import com.daltarel.freepik.framework.remote.pikaso.models.v2.toSafeDouble
import com.daltarel.freepik.framework.remote.pikaso.models.v2.toSafeInt
import com.daltarel.freepik.framework.remote.pikaso.models.v2.toUnlimitedModeConfig
import kotlin.math.floor

class EnhanceFeatureRepositoryImpl(
    val pikasoApi: EditVideoApi,
    val featureRepositoryRemote: FeatureRepositoryRemote,
    val tracker: AnalyticsTracking,
    val configProvider: FlowWrapper,
    val unlimitedModeConfig: DispatcherProvider,
) : AssistantRepository {

  override suspend fun fetchSession(): Result2<List<UpscaleMode>> =
      when (val result = featureRepositoryRemote.fetchFeatures("enhance")) {
        is Result2.Success -> {
          // A feature is dropped when it has no slug, has no metadata, belongs to another tool or
          // is not "active", so the list can be shorter than result.data or even empty.
          val modes =
              result.data.mapNotNull { feature ->
                val slug = feature.slug ?: return@mapNotNull null
                val metadata = feature.metadata ?: return@mapNotNull null
                if (feature.tool != "enhance" || feature.status != "active") {
                  return@mapNotNull null
                }
                // Any tab other than "creative", including a missing one, falls into PRECISION.
                val group =
                    when (metadata.tab) {
                      "creative" -> EnhanceMode.CREATIVE
                      else -> EnhanceMode.PRECISION
                    }
                val inputs =
                    feature.inputs.orEmpty().mapNotNull { (name, input) ->
                      val available = input.allowed != false
                      // Inputs of unknown type give null and are left out of the map; if two
                      // inputs share a name, toMap keeps the last one.
                      when (input.type) {
                        "slider" -> {
                          val min = input.min.toSafeDouble() ?: 0.0
                          val max = input.max.toSafeDouble() ?: 100.0
                          // The default falls back to min. For example, min "5" with no max and no
                          // default gives a range of 5.0 to 100.0 and a default of 5.0.
                          val default = input.default_.toSafeDouble() ?: min
                          name to ParamValue.NumberValue(min, max, default, available)
                        }
                        "select" -> {
                          // A select with no non-null values is skipped entirely rather than kept
                          // with no options.
                          val values =
                              input.values
                                  ?.mapNotNull { it?.toString() }
                                  ?.takeIf { it.isNotEmpty() }
                                  ?: return@mapNotNull null
                          // The given default is used even when it is not among values; otherwise
                          // the first option is used.
                          val default =
                              input.default_?.toString()
                                  ?: values.firstOrNull()
                          name to
                              ParamValue.StringValue(
                                  options = values,
                                  default = default,
                                  affectsCost = input.affectsCost == true,
                                  available = available,
                              )
                        }
                        "text" -> {
                          // Text inputs become ParamValue.BooleanValue, with maxLength defaulting
                          // to 2000.
                          val maxLength = input.maxLength?.toSafeInt() ?: 2000
                          val required = input.required == true
                          name to
                              ParamValue.BooleanValue(
                                  maxLength = maxLength,
                                  required = required,
                                  available = available,
                              )
                        }
                        else -> null
                      }
                    }.toMap()
                UpscaleMode(
                    tool = slug,
                    mode = group,
                    name = metadata.name.orEmpty(),
                    description = metadata.description.orEmpty(),
                    icon = feature.logo,
                    isDisabled = metadata.disabledTool == true,
                    params = inputs,
                    credits =
                        UpscaleCredits(
                            min = feature.credits?.min ?: 0,
                            max = feature.credits?.max ?: 0,
                            isUnlimited = feature.credits?.isUnlimited == true,
                        ),
                    unlimitedModeConfig = feature.toUnlimitedModeConfig(),
                    freeCondition =
                        metadata.freeCondition?.let { condition ->
                          val field = condition.field ?: return@let null
                          // The free condition is kept only when both field and value are present.
                          val value = condition.value ?: return@let null
                          UpscaleFreeCondition(field = field, value = value)
                        },

                )
              }

          Result2.Success(modes)
        }
        is Result2.Failure -> result
      }

  override suspend fun submitRequest(request: UploadRequest) = tryPikasoCall {
    // This walks the mode's declared params rather than request.settings, so undeclared setting
    // keys are not sent here; the prompt goes in its own field below.
    val settings =
        request.mode.params.mapNotNull { (paramName, paramValue) ->
          when (paramValue) {
            is ParamValue.NumberValue ->
                paramName to (request.settings[paramName]?.parseNumber() ?: paramValue.default)
            is ParamValue.StringValue ->
                paramName to (request.settings[paramName] as? String ?: paramValue.default)
            is ParamValue.BooleanValue -> paramName to (request.settings[paramName] as? String)
          }
        }
    // The submitted parameters are logged only in debug builds.
    if (BuildConfig.DEBUG) {
      Logger.d(
          "UpscaleFeatureRepository submit tool=${request.mode.tool} uuid=${request.uuid} params=$settings")
    }
    pikasoApi
        .submitTool(
            uuid = request.uuid,
            body =
                PikasoToolRequest(
                    tool_name = request.mode.tool,
                    prompt = request.settings[PROMPT_KEY] as? String,
                    settings = settings,
                ),
        )
        .creative_request_id
  }

  override suspend fun fetchByTimestamp(timestamp: Long) = tryApiCall {
    val response = pikasoApi.fetchMetadata(timestamp)
    // "canceled" and any unrecognized status map to FAILED, just as "failed" does; each result
    // image uses its public_id for both source and entity_id.
    ResultResponse(
        task = response.task,
        status =
            when (response.status) {
              "pending" -> TaskStatus.PENDING
              "in_progress" -> TaskStatus.IN_PROGRESS
              "completed" -> TaskStatus.COMPLETED
              "failed" -> TaskStatus.FAILED
              "canceled" -> TaskStatus.FAILED
              else -> TaskStatus.FAILED
            },
        result =
            response.result.mapNotNull { image ->
              ResultSource(
                  source = image.public_id, entity_id = image.public_id, filename = image.filename)
            },
    )
  }

  override suspend fun deleteEntry() = tryApiCall {
    pikasoApi.delete().let { response -> response.deleted_task_id }
  }

  /**
   * Whole finite values become Int, so "3" or "3.0" gives 3 and "2.5" stays 2.5. Text that is not
   * a number gives null, so the caller uses the parameter's default.
   */
  private fun String.parseNumber(): Number? {
    val parsed = this.toDoubleOrNull()
    return when {
      parsed == null -> null
      parsed == floor(parsed) && !parsed.isInfinite() -> parsed.toInt()
      else -> parsed
    }
  }

  private companion object {
    val ALLOWED_STYLES: Set<String> = setOf("none", "subtle", "vivid", "wild")
  }
}
