/*
 * Holds an observable count of minutes passed as LiveData, starting at zero.
 */
package com.velrito.maroon.monkey.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MinutesIntervalViewModel : ViewModel() {

    var minutePassBy = MutableLiveData<Long>()

    init {
        minutePassBy.value = 0L
    }
}
