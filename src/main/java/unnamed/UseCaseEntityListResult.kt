package unnamed

import com.daltarel.freepik.features.home.framework.local.entities.UseCaseEntity

/**
 * Specializes gac for lists of UseCaseEntity and adds no members of its own.
 */
class UseCaseEntityListResult : gac<List<UseCaseEntity>>()
