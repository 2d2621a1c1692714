/*
 * Holds one observable Lantern in LiveData.
 */
package com.velrito.maroon.monkey.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.velrito.maroon.monkey.bean.Lantern

class CurrentLanternViewModel(application: Application) : AndroidViewModel(application) {

    var lantern = MutableLiveData<Lantern>()

    init {
        // Explicitly set, so new observers receive null at once instead of nothing.
        lantern.value = null
    }
}
