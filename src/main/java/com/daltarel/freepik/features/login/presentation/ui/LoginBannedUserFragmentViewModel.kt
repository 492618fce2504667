/*
 * A view model that adds no fields or methods of its own to BaseViewModel.
 */
package com.daltarel.freepik.features.login.presentation.ui

import base.BaseViewModel

class LoginBannedUserFragmentViewModel : BaseViewModel()
