package com.simple.calendar.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds a selected Int shared by observers of this ViewModel.
 */
class MainNavModel : ViewModel() {
    var selectedDate = MutableLiveData<Int>()

    fun getSelectedDate_2(): LiveData<Int> {
        return selectedDate
    }

    /**
     * Setting value directly means this must be called on the main thread.
     */
    fun setSelectDate(calendar: Int) {
        selectedDate.value = calendar
    }
}
