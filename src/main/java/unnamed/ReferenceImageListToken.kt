package unnamed

import com.daltarel.freepik.features.home.framework.local.entities.ReferenceImageEntity

/**
 * Type token for a list of reference images.
 */
internal class ReferenceImageListToken : gac<List<ReferenceImageEntity>>()
