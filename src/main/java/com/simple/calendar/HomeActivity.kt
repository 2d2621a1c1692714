/*
 * Hosts the main screen: a NavBarView built from MainTabConfig tabs reports selections to a
 * TabHelper that shows fragments in the container. A MainNavModel LiveData lets other code switch
 * the tab by index. On first launch, an AgreementDialog must be accepted before SCApp.coreInit
 * runs.
 */
package com.simple.calendar

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.simple.calendar.config.MainTabConfig
import com.simple.calendar.tabs.TabHelper
import com.simple.calendar.vm.MainNavModel
import com.simple.calendar.widget.AgreementDialog
import com.simple.calendar.widget.AppConfig
import com.simple.calendar.widget.BaseAct
import com.simple.view.nav.NavBarView

/**
 * @description 应用主页面
 */
class HomeActivity : BaseAct(),NavBarView.OnItemSelectListener {

    /**
     * Assigned in onCreate before the nav bar's listener is set, so selections reaching onSelected
     * find it ready.
     */
    lateinit var tabHelper:TabHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navBar = findViewById<NavBarView>(R.id.navBar)
        navBar.bindNavModel(MainTabConfig.getTabs())
        // The container id comes from the com.velrito.calendar R class, not this package's R; the
        // container must exist in activity_main.
        tabHelper = TabHelper(supportFragmentManager,com.velrito.calendar.R.id.container)
        navBar.itemSelectListener = this
        // Runs after both the listener and tabHelper are set, so any selection callback from this
        // call can reach tabHelper.
        navBar.setCurrTab(0)
        // Scoped to this activity, so fragments that request the same model from it share the
        // selected-tab LiveData.
        val navModel = ViewModelProvider(this).get(MainNavModel::class.java)
        // Each emitted tab index is selected on the nav bar.
        navModel.getSelectedTab_2().observe(this, Observer {
            findViewById<NavBarView>(R.id.navBar)
                .setCurrTab(it)
        })
        // 首次启动：用户同意协议后才记下并初始化，不同意则退出
        if (AppConfig.showAgreement()) AgreementDialog(this, object : AgreementDialog.AgreementListener {
            override fun agree() {
                AppConfig.closeAgreement()
                // SCApp.onCreate skips coreInit while showAgreement is true, so on first launch
                // this is where it runs.
                SCApp.appContext.coreInit()
            }

            // Declining closes this activity without calling closeAgreement.
            override fun disagree() = finish()
        }).show()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Passes the nav bar's selected index and tag straight to tabHelper.onCheckedChange.
     */
    override fun onSelected(index: Int, tag: String) {
        tabHelper.onCheckedChange(index,tag)
    }
}
