package app.data.prefs

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceManagerTest {
    @Test
    fun settersWriteTheKeysThatOtherScreensRead() {
        val writer = PreferenceManager(RuntimeEnvironment.getApplication())
        val reader = PreferenceManager(RuntimeEnvironment.getApplication())
        writer.setFetching(true)
        assertTrue(reader.preferences.getBoolean("_fetch_dashboard_id_", false))
        writer.setRemainingTimes("[30,60]")
        assertEquals("[30,60]", reader.preferences.getString("CROSS_PROMOTION_REMAINING_TIME_LIST_IN_LOCAL", null))
    }
}
