package com.velnonor.moneymaker

import android.view.View
import app.di.AppComponent
import com.social.takar_machine.R
import com.velnonor.moneymaker.ui.auth.AuthActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest : ServerTest() {
    @Test
    fun theAppBuildsItsGraphAndShowsTheLauncher() {
        val activity = launch().get()
        assertTrue(activity.application is MyApplication)
        assertTrue(graph.authApiService.get() != null && graph is AppComponent)
        assertTrue(activity is AuthActivity)
        assertTrue(activity.findViewById<View>(R.id.btn_sign_in).isShown)
    }
}
