package unnamed

import com.daltarel.freepik.features.home.framework.local.entities.UseCaseEntity
import com.google.gson.reflect.TypeToken

/**
 * Specializes TypeToken for lists of UseCaseEntity and adds no members of its own.
 */
class UseCaseEntityListResult : TypeToken<List<UseCaseEntity>>()
