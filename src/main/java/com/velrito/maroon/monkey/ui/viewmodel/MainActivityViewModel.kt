/*
 * Holds a red packet visibility flag as LiveData; no initial value is set.
 */
package com.velrito.maroon.monkey.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainActivityViewModel : ViewModel() {

    var isRedPacketVisible = MutableLiveData<Boolean>()
}
