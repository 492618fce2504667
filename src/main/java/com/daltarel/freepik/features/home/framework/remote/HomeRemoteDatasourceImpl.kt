/*
 * Fetches the AI home content from the remote API and keeps only the entries valid for one fixed
 * cache version. A second call passes the paged home feed through unchanged. getAiHome sends that
 * version with the request and filters header entries and each category's use cases by their
 * version window. It maps what survives to domain types through the mapper extensions and returns
 * an empty state when nothing survives. Both calls run inside tryCall, so each result arrives
 * wrapped in a ResultWrapper.
 */
package com.daltarel.freepik.features.home.framework.remote

import com.daltarel.freepik.data.remote.freepik.common.WrapperScheme
import com.daltarel.freepik.data.remote.freepik.home.HomeWrapperScheme
import unnamed.AiHomeService
import unnamed.AiHomeState
import unnamed.ApiError
import unnamed.FreepikApi
import unnamed.PublicCollectionsService
import unnamed.ResultWrapper
import unnamed.tryCall

class HomeRemoteDatasourceImpl(
    private val endpoints: PublicCollectionsService,
    private val pikasoEndpoints: FreepikApi
) : AiHomeService {

    override suspend fun getAiHome(
        lang: String
    ): ResultWrapper<AiHomeState> {
        return tryCall {
            // The same number is sent to the API and used as the bound for every filter below, so
            // changing it moves both together.
            val cacheVersion = 9
            val useCaseScheme = pikasoEndpoints.getAiUseCases(
                lang = lang,
                version = cacheVersion
            )

            // 1. Extrayendo la data
            val categoriesScheme = useCaseScheme.data?.categories ?: emptyList()
            // Null data or a null list becomes an empty list, so an empty response ends as
            // AiHomeState.EMPTY instead of failing here.
            val headerScheme = useCaseScheme.data?.header ?: emptyList()

            // 2. Filtramos con la versión
            val filterHeader = headerScheme.filter { scheme ->
                val fromOk = (scheme.fromVersion ?: 1) <= cacheVersion
                // A missing fromVersion counts as 1 and a missing toVersion as no upper limit, and
                // both bounds are inclusive: from 5 to 9 is kept at version 9, while from 10 is
                // dropped.
                val toOk = scheme.toVersion?.let { version ->
                    version >= cacheVersion
                } ?: true
                fromOk && toOk
            }

            // 3. Convertimos a Dominio
            val headerDomain = filterHeader.map { scheme ->
                scheme.toDomain()
            }

            // Use cases get the same version window as the header, and mapNotNull drops any
            // category whose list ends up empty.
            val categoriesDomain = categoriesScheme.mapNotNull { categoryScheme ->
                // Filtrar los UseCases dentro de cada categoría
                val filteredUseCases = categoryScheme.useCases.orEmpty().filter { scheme ->
                    val fromOk = (scheme.fromVersion ?: 1) <= cacheVersion
                    val toOk = scheme.toVersion?.let { version ->
                        version >= cacheVersion
                    } ?: true
                    fromOk && toOk
                }

                // Solo incluimos la categoría si tiene al menos un UseCase que coincida
                if (filteredUseCases.isNotEmpty()) {
                    val filteredCategoryScheme = categoryScheme.copy(useCases = filteredUseCases)
                    // Mapeamos a Dominio
                    filteredCategoryScheme.toDomain()
                } else {
                    null
                }
            }

            // EMPTY is returned only when both lists are empty; one non-empty list is enough for a
            // full state.
            if (headerDomain.isEmpty() && categoriesDomain.isEmpty()) {
                AiHomeState.EMPTY
            } else {
                AiHomeState(
                    headerUseCases = headerDomain,
                    useCasesCategories = categoriesDomain
                )
            }
        }
    }

    /**
     * Passes credential, language and page straight to the collections endpoint and returns the
     * raw scheme without mapping.
     */
    suspend fun home(
        credential: String,
        lang: String,
        page: Int
    ): ResultWrapper<WrapperScheme<HomeWrapperScheme>> {
        return tryCall {
            endpoints.getHome(
                credential = credential,
                lang = lang,
                page = page
            )
        }
    }
}
