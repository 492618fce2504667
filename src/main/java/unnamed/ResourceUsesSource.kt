package unnamed

import com.daltarel.freepik.features.home.framework.remote.UseCaseScheme

/** The use cases offered for a resource (HomeRepositoryImpl2.fetchAll), read from the bundled resource_uses.json. */
interface ResourceUsesSource {
    fun loadResourceUses(): Result2<List<UseCaseScheme>>
}
