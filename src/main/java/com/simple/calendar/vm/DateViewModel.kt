/*
 * Shares one selected Calendar through LiveData. Observers of getSelectedDate_2 see each value
 * that setSelectDate assigns on the main thread, and the value starts unset.
 */
package com.simple.calendar.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.simple.libcalendar.Calendar

class DateViewModel : ViewModel() {
    var selectedDate = MutableLiveData<Calendar>()

    fun getSelectedDate_2(): LiveData<Calendar> {
        return selectedDate
    }

    fun setSelectDate(calendar: Calendar) {
        selectedDate.value = calendar
    }
}
