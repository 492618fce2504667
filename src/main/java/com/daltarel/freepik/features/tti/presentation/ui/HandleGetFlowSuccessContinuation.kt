/*
 * Collects a generation flow and passes each image and error pair to a collector bound to this
 * view model and batch.
 */
package com.daltarel.freepik.features.tti.presentation.ui

import kotlinx.coroutines.flow.Flow
import unnamed.ErrorInfo
import unnamed.ImageItem

private suspend fun ImageGeneratorFragmentViewModel.collectFlowSuccess(response: Flow<Pair<ImageItem, ErrorInfo?>>, batch: Int) {
      response.collect(FlowSuccessCollector(batch, this))
    }
