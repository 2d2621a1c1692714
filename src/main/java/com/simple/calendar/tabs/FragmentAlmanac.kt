/*
 * Tab fragment that, once its view exists, passes the context and its RecyclerView to a new
 * AlmanacProvider and calls showAll, stopping early if no context is attached.
 */
package com.simple.calendar.tabs

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.simple.calendar.R
import com.simple.calendar.provider.AlmanacProvider
import com.simple.widget.BaseFragment

class FragmentAlmanac : BaseFragment(R.layout.layout_fragment_almanac) {

    var aProvider: AlmanacProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = this.context ?: return

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        aProvider = AlmanacProvider(ctx, recyclerView).apply {
            showAll()
        }
    }

}
