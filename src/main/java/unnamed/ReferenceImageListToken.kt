package unnamed

import com.daltarel.freepik.features.home.framework.local.entities.ReferenceImageEntity
import com.google.gson.reflect.TypeToken

/**
 * Type token for a list of reference images.
 */
internal class ReferenceImageListToken : TypeToken<List<ReferenceImageEntity>>()
