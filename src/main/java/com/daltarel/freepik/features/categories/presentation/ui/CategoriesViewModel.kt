/*
 * Fetches one page of categories through GetCategoriesUseCase and publishes the result through
 * LiveData. On success it stores the metadata quantity in totalCount and replaces categories with
 * a list of CategoryItem built from each category's uid and name. On failure it hands the error to
 * the base class's handleError and leaves both values as they were.
 */
package com.daltarel.freepik.features.categories.presentation.ui

import analytics.ShareEvents
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import core.BaseViewModel
import core.DeviceConfigHandler
import items.ListItem
import kotlinx.coroutines.launch
import models.CategoriesModel
import navigation.Navigator
import results.ApiResult
import usecases.GetCategoriesUseCase
import viewdata.CategoryItem
import viewdata.OrderOption

/**
 * Loads the categories
 *
 * @param navigator The navigator
 * @param categoriesRepository The categories repository
 */
class CategoriesViewModel(
    val navigator: Navigator,
    private val categoriesRepository: GetCategoriesUseCase,
    val deviceConfigHandler: DeviceConfigHandler,
    val shareEvents: ShareEvents
) : BaseViewModel() {
    /**
     * Loading
     */
    val isLoading = MutableLiveData<Boolean>()

    /**
     * Current page
     */
    val pageNumber = MutableLiveData<Int>()

    /**
     * Error code
     */
    val errorCode = MutableLiveData<Int>()

    /**
     * Selected type
     */
    private val orderOptions = MutableLiveData<OrderOption>()

    /**
     * Total count
     */
    val totalCount = MutableLiveData<Int>()

    /**
     * List of categories
     */
    val categories = MutableLiveData<List<ListItem>>()

    init {
        orderOptions.value = OrderOption.ALL
    }

    /**
     * The page comes from pageNumber, which this class only reads; while it is unset the request
     * asks for page 1.
     */
    fun loadCategories() {
        // Get current page
        val page = if (pageNumber.value == null) 1 else pageNumber.value!!

        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // Calls the use case through its invoke operator, with a fixed dimension of 30 and the
            // device's supported locale.
            categoriesRepository(
                request = GetCategoriesUseCase.Params(
                    page = page,
                    dimension = 30,
                    locale = deviceConfigHandler.supportedLocale
                ),
                useCallback = { result ->
                    when(result) {
                        // Success
                        is ApiResult.Success<*> -> {
                            // Get result
                            val data = result.result as CategoriesModel
                            data.also {
                                // Update total count
                                totalCount.value = it.categoriesMetadata.quantity

                                // Maps in order, so three categories give three items in the same
                                // order; an empty source list gives an empty list rather than
                                // leaving old data in place.
                                val viewData = data.let { data ->
                                    // Update categories
                                    ArrayList<CategoryItem>().apply {
                                        if (data.categories.isNotEmpty()) {
                                            val categories = data.categories.map { category ->
                                                CategoryItem(
                                                    uid = category.uid,
                                                    name = category.name,
                                                )
                                            }

                                            addAll(categories)
                                        }
                                    } as List<CategoryItem>
                                }

                                // Replaces the whole list instead of appending, so loading page 2
                                // shows only page 2. Like the totalCount assignment, this uses
                                // setValue, which must run on the main thread.
                                categories.value = viewData
                            }
                        }

                        // Error
                        is ApiResult.Failure -> {
                            // totalCount and categories keep whatever values they held before the
                            // failure.
                            handleError(result.error)
                        }
                    }
                }
            )
        }
    }
}
