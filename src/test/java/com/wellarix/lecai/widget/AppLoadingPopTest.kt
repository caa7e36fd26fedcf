/*
 * Checks that MainViewModel's showDialog adds one AppLoadingPop to the activity's decor view and
 * that dismissDialog removes it. Once ConnectivityManager reports no active network, showDialog
 * adds none.
 */
package com.wellarix.lecai.widget

import android.net.ConnectivityManager
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.wellarix.lecai.AppTest
import com.wellarix.lecai.main.MainViewModel
import com.wellarix.lecai.main.NetworkErrorActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AppLoadingPopTest : AppTest() {
    @Test
    fun viewModelShowsAndDismissesLoadingOnlyOnline() {
        val a = launch<NetworkErrorActivity>()
        val vm = ViewModelProvider(a)[MainViewModel::class.java]
        val decor = a.window.decorView as ViewGroup
        // Counts the decor view's AppLoadingPop children; 0 means no loading popup is showing.
        fun shown() = (0 until decor.childCount).count { decor.getChildAt(it) is AppLoadingPop }
        vm.showDialog()
        idle()
        assertEquals(1, shown())
        vm.dismissDialog()
        idle()
        assertEquals(0, shown())

        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        vm.showDialog()
        idle()
        assertEquals(0, shown())
    }
}
