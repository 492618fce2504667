/*
 * Turns a workflow form's values into request parameters. It returns a flat map from input id to
 * string, and a map from node id to that node's parameter values. Locked inputs, and optional
 * inputs left Empty, are skipped. Every other input is rendered through toParameterString. Inputs
 * with a node id and a Parameter config are also stored in that node's map under the config's
 * field name.
 */
package unnamed

object ParameterMapper {

    fun buildParameterMaps(
        inputDefinitions: FlowItem,
        formState: WorkflowAppFormState,
    ): Pair<Map<String, String>, Map<String, Map<String, Any>>> {
        val topLevelValues = mutableMapOf<String, String>()
        val nodeParams = mutableMapOf<String, MutableMap<String, Any>>()

        inputDefinitions.inputs.forEach { def ->
            if (def.locked) return@forEach

            val value = formState.getValue(def.id)

            // Optional inputs without a value are skipped.
            if (!def.required && value is SearchFilterValue.Empty) return@forEach

            // Required inputs are written even when Empty, as an empty string.
            topLevelValues[def.id] = value.toParameterString()

            // Inputs bound to a node parameter are also collected per node.
            if (def.nodeId != null) {
                val config = def.config
                // A node-bound input whose config is not a Parameter keeps its top-level entry but
                // gets no node entry.
                if (config !is WorkflowInputConfig.Parameter) return@forEach
                val paramName = config.field

                val nodeMap = nodeParams.getOrPut(def.nodeId) { mutableMapOf() }

                // Camera-angle values stay numeric. A Text of "45" becomes 45.0, while unparseable
                // text and any other value kind become 0.0.
                nodeMap[paramName] = if (def.type == "camera-angle-parameter") {
                    when (value) {
                        is SearchFilterValue.Numeric -> value.value
                        is SearchFilterValue.Text -> value.value.toDoubleOrNull() ?: 0.0
                        else -> 0.0
                    }
                } else {
                    value.toParameterString()
                }

                // An image-generator input bound to the "prompt" field also sets smartPrompt to 0
                // in the same node map.
                if (def.type == "image-generator-parameter" && paramName == "prompt") {
                    nodeMap["smartPrompt"] = 0
                }
            }
        }

        return topLevelValues to nodeParams
    }

    /**
     * Converts this [SearchFilterValue] to its parameter string.
     */
    fun SearchFilterValue.toParameterString(): String = when (this) {
        is SearchFilterValue.Empty -> ""
        is SearchFilterValue.Text -> value
        is SearchFilterValue.Numeric -> if (!value.isNaN()) {
            // Whole numbers lose the fraction: 3.0 becomes "3" while 3.5 stays "3.5". NaN becomes
            // an empty string, and selections render like "[a,b]".
            if (value == value.toLong().toDouble()) value.toLong().toString()
            else value.toString()
        } else {
            ""
        }
        is SearchFilterValue.Toggle -> value.toString()
        is SearchFilterValue.Selection -> selectedIds.joinToString(
            prefix = "[", postfix = "]", separator = ","
        )
        is SearchFilterValue.Media -> when (val r = ref) {
            is ImageReference.ExistingImage -> r.identifier
            is ImageReference.UploadedImage -> r.dataUrl
        }
        // For ItemsValue, each content item is reduced to its text or image reference
        is SearchFilterValue.Items -> items.map { item ->
            when (item) {
                is ContentItem.Text -> item.value
                is ContentItem.Media -> when (val r = item.ref) {
                    is ImageReference.ExistingImage -> r.identifier
                    is ImageReference.UploadedImage -> r.dataUrl
                }
            }
        }.joinToString(
            prefix = "[", postfix = "]", separator = ","
        )
    }
}
