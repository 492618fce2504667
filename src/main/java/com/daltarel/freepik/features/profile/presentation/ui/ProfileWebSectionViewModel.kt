/*
 * Keeps a nullable web URL in a ViewModel. It starts as null, and callers set and read it
 * directly.
 */
package com.daltarel.freepik.features.profile.presentation.ui

import user.UserRepository
import profile.ProfileUseCase
import androidx.lifecycle.ViewModel

class ProfileWebSectionViewModel(
	private val userRepository: UserRepository,
	private val profileUseCase: ProfileUseCase,
) : ViewModel() {

	var webUrl: String? = null
}
