/*
 * Shows the shared add-agenda form and only changes the title field's hint once the view exists;
 * requireView cannot fail here because onViewCreated runs with the created view.
 */
package com.simple.calendar.agenda

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.simple.calendar.R
import com.simple.widget.BaseFragment

class BirthFragment : BaseFragment(R.layout.layout_add_agenda_other) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same layout as MemorialFragment; the title is whose birthday it is.
        requireView().findViewById<EditText>(R.id.etTitle)
            .setHint("请输入寿星姓名")
    }

}
