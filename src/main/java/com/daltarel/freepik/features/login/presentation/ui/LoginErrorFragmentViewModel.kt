/*
 * Carries an error message as LiveData, empty until a string is set.
 */
package com.daltarel.freepik.features.login.presentation.ui

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

class LoginErrorFragmentViewModel : BaseViewModel() {
    val errorMessage: MutableLiveData<String> = MutableLiveData()
}
