package com.simple.calendar.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the selected bottom-bar tab index shared by observers of this ViewModel.
 */
class MainNavModel : ViewModel() {
    var selectedTab = MutableLiveData<Int>()

    fun getSelectedTab_2(): LiveData<Int> {
        return selectedTab
    }

    /**
     * Setting value directly means this must be called on the main thread.
     */
    fun setSelectTab(tab: Int) {
        selectedTab.value = tab
    }
}
