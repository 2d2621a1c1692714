/*
 * Shows the agenda layout and hands its agendaRoot view to AgendaHelper, which wires up the tabs
 * and shows the first fragment.
 */
package com.simple.calendar.agenda

import android.os.Bundle
import android.widget.LinearLayout
import com.simple.calendar.R
import com.simple.calendar.widget.BaseAct

class AgendaActivity : BaseAct() {

    lateinit var mHelper: AgendaHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agenda)
        var root = findViewById<LinearLayout>(R.id.agendaRoot)
        mHelper = AgendaHelper(this,root)
    }
}
