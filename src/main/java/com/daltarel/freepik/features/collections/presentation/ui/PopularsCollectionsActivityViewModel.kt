/*
 * ViewModel for the popular collections activity; it holds no state.
 */
package com.daltarel.freepik.features.collections.presentation.ui

import androidx.lifecycle.ViewModel

class PopularsCollectionsActivityViewModel : ViewModel()
