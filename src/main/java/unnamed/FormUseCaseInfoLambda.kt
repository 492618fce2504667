/*
 * Fetches a use-case form by id and turns the nullable response into FormUseCaseInfo, replacing
 * each missing value with a default. Each page maps to a UseCaseFormPage and each field to a
 * UseCaseFormField. Options are read as key/label pairs for "enum" fields and as plain strings for
 * every other type. Slider settings and image lists are mapped alongside, and each field's initial
 * value depends on its type.
 */
package unnamed

import android.net.Uri
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FormUseCaseInfoLambda(
    private val api: FreepikApi,
    private val useCaseId: String
) {
    suspend operator fun invoke(): FormUseCaseInfo {
        // No try surrounds this call, so an API failure propagates to the caller of invoke.
        val response = api.getUseCaseForm(useCaseId)
        val data = response.data

        val pages = data?.form?.map { page ->
            val fields = page.fields?.map { field ->
                // Extraer opciones según tipo (string[] vs enum)
                val (rawOptions, rawOpWithKV) = if (field.options != null && field.type != null) {
                    // Options are read only when both options and type are present; otherwise both
                    // lists stay null.
                    when (field.type) {
                        "enum" -> {
                            // Se esperan opciones List<Map<String, Any?>> (key/label)
                            val map = try {
                                val moshi = Moshi.Builder().build()
                                val listType = Types.newParameterizedType(List::class.java, Map::class.java)
                                moshi.adapter<List<Map<String, Any?>>>(listType)

                                val obj = field.options
                                // At runtime the filter checks only for Map, so non-map entries
                                // are dropped; for example, [{key:"a",label:"A"}, "x"] yields one
                                // option.
                                val list: List<Map<String, Any?>> =
                                    if (obj is List<*>) obj.filterIsInstance<Map<String, Any?>>() else emptyList()

                                // A missing key or label becomes an empty string rather than
                                // skipping the option.
                                list.map { kv ->
                                    FormEnumOption(
                                        key = kv["key"]?.toString() ?: "",
                                        label = kv["label"]?.toString() ?: "",
                                    )
                                }
                            } catch (_: Exception) {
                                emptyList()
                            }
                            // An empty result becomes null, so an enum field ends with no string
                            // options and either a non-empty enum list or null.
                            Pair<List<String>?, List<FormEnumOption>?>(null, map.takeIf { it.isNotEmpty() })
                        }

                        else -> {
                            // Resto de tipos: lista de strings
                            val list = try {
                                val obj = field.options
                                // Non-string entries are dropped; for example, ["a", 1, "b"] gives
                                // ["a", "b"].
                                if (obj is List<*>) obj.filterIsInstance<String>() else emptyList()
                            } catch (_: Exception) {
                                emptyList()
                            }
                            // An empty list becomes null here as well, so a field never carries an
                            // empty option list.
                            Pair<List<String>?, List<FormEnumOption>?>(list.takeIf { it.isNotEmpty() }, null)
                        }
                    }
                } else Pair<List<String>?, List<FormEnumOption>?>(null, null)

                // A field with no required flag counts as required, and one with no allowCustom
                // flag disallows custom images.
                UseCaseFormField(
                    id = field.id ?: "",
                    type = field.type ?: "",
                    label = field.label ?: "",
                    placeholder = field.placeholder ?: "",
                    isRequired = field.required ?: true,
                    allowCustomImage = field.allowCustom ?: false,
                    images = field.images?.mapNotNull { img ->
                        val key = img.key
                        val url = img.image
                        // An image is dropped when its key or its URL is null or empty, and the
                        // same URL serves as both source and preview.
                        if (!key.isNullOrEmpty() && !url.isNullOrEmpty()) {
                            ImageMetadata(
                                identifier = img.key,
                                sourceUri = Uri.parse(img.image),
                                preview = Uri.parse(img.image),
                                aspectRatio = field.aspectRatio
                            )
                        } else null
                    },
                    slider = field.sliderConfig?.let {
                        // A missing min or max becomes 0. The default value falls back from value
                        // to min to 0, so min 5 with no value gives 5.
                        FormSlider(
                            from = it.min ?: 0f,
                            to = it.max ?: 0f,
                            step = it.step,
                            defaultValue = it.value ?: it.min ?: 0f
                        )
                    },
                    options = rawOptions,
                    enumOptions = rawOpWithKV,
                    fieldValue = when (field.type) {
                        "slider" -> {
                            // This reads the raw value, then min, then 0, matching the slider's
                            // default value.
                            val v = field.sliderConfig?.value ?: field.sliderConfig?.min ?: 0f
                            // The text is the Float's string form; for example, a missing value
                            // with min 2 gives "2.0".
                            FormFieldValue(text = v.toString())
                        }
                        "boolean" -> {
                            // Boolean fields take the raw default value as their text. For every
                            // type, the copy below then sets defaultValue from the field.
                            FormFieldValue(text = field.defaultValue)
                        }
                        else -> FormFieldValue()
                    }.copy(defaultValue = field.defaultValue),
                    description = field.description ?: ""
                )
            }

            // Pages without fields get an empty list, and missing order, title, subtitle and
            // description become 0 or empty strings.
            UseCaseFormPage(
                order = page.order ?: 0,
                title = page.title ?: "",
                subtitle = page.subtitle ?: "",
                description = page.description ?: "",
                image = page.image?.let {
                    ImageMetadata(
                        sourceUri = Uri.parse(it),
                        preview = Uri.parse(it)
                    )
                },
                fields = fields ?: emptyList()
            )
        } ?: emptyList()

        // When the response has no data, the result has no pages and null credits.
        return FormUseCaseInfo(pages, data?.credits)
    }
}
