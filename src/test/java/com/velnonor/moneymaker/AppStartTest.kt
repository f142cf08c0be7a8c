/*
 * Checks that starting the app runs MyApplication, whose graph supplies the auth API service, and
 * that the launcher is AuthActivity with its sign-in button visible.
 */
package com.velnonor.moneymaker

import android.view.View
import com.social.takar_machine.R
import com.velnonor.moneymaker.ui.auth.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest : ServerTest() {
    @Test
    fun theAppBuildsItsGraphAndShowsTheLauncher() {
        // The manifest names the app's own Application, which builds the graph that serves the API.
        assertEquals(MyApplication::class.java, RuntimeEnvironment.getApplication().javaClass)
        // The graph's service is created lazily on get(), so this also checks that it can be
        // built.
        assertNotNull(graph.authApiService.get())
        val activity = launch().get()
        assertTrue(activity is AuthActivity)
        assertTrue(activity.findViewById<View>(R.id.btn_sign_in).isShown)
    }
}
