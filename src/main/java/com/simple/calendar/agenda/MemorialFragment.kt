/*
 * Reuses the shared "other" agenda form layout and only changes the title field's hint to ask for
 * memorial content.
 */
package com.simple.calendar.agenda

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.simple.calendar.R
import com.simple.widget.BaseFragment

class MemorialFragment : BaseFragment(R.layout.layout_add_agenda_other) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<EditText>(R.id.etTitle)
            .setHint("请输入纪念内容")
    }

}
