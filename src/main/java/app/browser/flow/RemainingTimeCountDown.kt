/*
 * Counts down in one-second ticks and writes the whole seconds left into the view model's
 * mutableRemainingTime. The timer runs for timeMills, while remainingMills only decides whether
 * onFinish writes zero.
 */
package app.browser.flow

import android.os.CountDownTimer
import com.velnonor.moneymaker.ui.browser.BrowserViewModel

class RemainingTimeCountDown(private val viewModel: BrowserViewModel, private val remainingMills: Long, timeMills: Long) : CountDownTimer(timeMills, 1000) {
    override fun onFinish() {
        if (remainingMills > 0L) {
            viewModel.mutableRemainingTime.value = 0L
        }
    }

    override fun onTick(remainingTime: Long) {
        try {
            // Integer division drops the part second: 4,500 ms left writes 4.
            viewModel.mutableRemainingTime.value = remainingTime / 1000
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }
}
