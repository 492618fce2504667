/*
 * Carries the settings for creating a camera session: session type, optional input configuration,
 * outputs, executor, state callback, template id and parameters. The data class generates equals
 * from all seven properties. hashCode and toString are written by hand and include an extra
 * color-space slot that is always null.
 */
package unnamed


import androidx.camera.camera2.pipe.compat.SessionStateCallback
import java.util.concurrent.Executor

data class SessionConfigData(
    val sessionType: Int,
    val inputConfiguration: List<InputConfigData>?,
    val outputConfigurations: ArrayList<*>,
    val executor: Executor,
    val stateCallback: SessionStateCallback,
    val sessionTemplateId: Int,
    val sessionParameters: Map<*, Any>,
) {
    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold over the seven properties in declaration order. These
        // are the same properties that equals compares, so equal objects give equal hashes.
        var result = sessionType.hashCode()
        // A missing input configuration contributes 0 to the hash.
        result = 31 * result + (inputConfiguration?.hashCode() ?: 0)
        result = 31 * result + outputConfigurations.hashCode()
        result = 31 * result + executor.hashCode()
        result = 31 * result + stateCallback.hashCode()
        result = 31 * result + sessionTemplateId
        result = 31 * result + sessionParameters.hashCode()
        // The color space is always null and adds nothing
        return 31 * result
    }

    override fun toString(): String =
        "SessionConfigData(sessionType=$sessionType, inputConfiguration=$inputConfiguration, " +
                "outputConfigurations=$outputConfigurations, executor=$executor, stateCallback=$stateCallback, " +
                "sessionTemplateId=$sessionTemplateId, sessionParameters=$sessionParameters, sessionColorSpace=null)"
}
