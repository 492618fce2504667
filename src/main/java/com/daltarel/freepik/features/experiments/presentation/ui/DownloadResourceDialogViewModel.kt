/*
 * Hilt-injectable dialog view model with no members of its own.
 */
package com.daltarel.freepik.features.experiments.presentation.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import dialog.DialogViewModel
import javax.inject.Inject

@HiltViewModel
class DownloadResourceDialogViewModel
@Inject
constructor() : DialogViewModel()
