/*
 * Uses the same "other" agenda form as MemorialFragment, with a countdown hint on the title field
 * and the repeat options made visible.
 */
package com.simple.calendar.agenda

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.simple.calendar.R
import com.simple.widget.BaseFragment

class ReciprocalFragment : BaseFragment(R.layout.layout_add_agenda_other) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<EditText>(R.id.etTitle)
            .setHint("请输入倒数内容")
        requireView().findViewById<LinearLayout>(R.id.repeatLayout)
            .setVisibility(View.VISIBLE)
    }

}
