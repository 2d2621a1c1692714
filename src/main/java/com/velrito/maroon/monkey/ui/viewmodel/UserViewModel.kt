/*
 * Holds one observable BaseUser in LiveData with no initial value, so observers wait until a user
 * is set.
 */
package com.velrito.maroon.monkey.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.velrito.maroon.monkey.bean.login.BaseUser

class UserViewModel(application: Application) : AndroidViewModel(application) {

    var user = MutableLiveData<BaseUser>()
}
