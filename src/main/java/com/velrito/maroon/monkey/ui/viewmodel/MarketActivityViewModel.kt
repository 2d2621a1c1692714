/*
 * Holds an observable default-skin flag in LiveData, which starts as true.
 */
package com.velrito.maroon.monkey.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MarketActivityViewModel : ViewModel() {

    var isDefaultSkin = MutableLiveData<Boolean>()

    init {
        isDefaultSkin.value = true
    }
}
