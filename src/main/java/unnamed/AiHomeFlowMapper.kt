/*
 * Collects nullable home entities and, for each non-null one, emits an AiHomeState in default
 * search mode, built from the header use cases stored for that entity's id and the entity's mapped
 * categories.
 */
package unnamed

import com.daltarel.freepik.features.home.framework.local.entities.AiHomeEntity
import kotlinx.coroutines.flow.FlowCollector

class AiHomeFlowMapper<T>(
  @JvmField val upstream: FlowCollector<AiHomeState>,
  @JvmField val dataSource: SocialViewModelDataSource,
) : FlowCollector<AiHomeEntity?> {

  override suspend fun emit(value: AiHomeEntity?) {

    // A null entity is dropped without any emission.
    value?.let {
      // The header items come from a DAO lookup by id, not from the entity itself.
      val baseHeaderItems = dataSource.aiHomeDao.getHeaderDisplayUseCases(it.id).map { headerEntity ->
        headerEntity.toDomain()
      }
      val categories = it.useCaseCategories.map { categoryEntity ->
        categoryEntity.toDomain()
      }

      upstream.emit(
        AiHomeState(
          currentSearchMode = SearchMode.DEFAULT,
          imageToImageUseCases = baseHeaderItems,
          categories = categories,
        ),
      )
    }
  }
}
