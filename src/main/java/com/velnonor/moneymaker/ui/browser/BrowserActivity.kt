package com.velnonor.moneymaker.ui.browser

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import util.ToastUtil
import com.google.gson.Gson
import com.social.takar_machine.R
import com.social.takar_machine.databinding.ActivityBrowserBinding
import com.velnonor.moneymaker.domain.model.CampaignActionData
import com.velnonor.moneymaker.domain.model.CampaignData
import kotlinx.coroutines.launch
import state.CampaignResult

/**
 * Shows the campaign's YouTube video. The injected script reports the player and the buttons to
 * the bridge; the countdown runs while the video plays, and the action is submitted when the time
 * is up or when the campaign's own action is reported.
 */
class BrowserActivity : BaseBrowserActivity() {

    companion object {
        const val EXTRA_CAMPAIGN = "campaign_data"
        const val EXTRA_COINS = "coins"
        // The name the injected script calls the bridge by.
        private const val BRIDGE_NAME = "Android"
    }

    private val viewModel: BrowserViewModel by viewModels()
    val browserAppInterface = BrowserAppInterface()
    lateinit var binding: ActivityBrowserBinding
    lateinit var campaignData: CampaignData
    var isSubmitted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        campaignData = Gson().fromJson(intent.getStringExtra(EXTRA_CAMPAIGN), CampaignData::class.java)
        binding.textCoins.text = getString(R.string.label_your_coins, intent.getStringExtra(EXTRA_COINS))

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = BrowserWebViewClient(binding.webView).also {
            it.pageCallback = browserAppInterface
        }
        binding.webView.addJavascriptInterface(browserAppInterface, BRIDGE_NAME)
        binding.webView.loadUrl("https://m.youtube.com/watch?v=" + campaignData.videoUid)

        lifecycleScope.launch { browserAppInterface.events.collect { onBrowserEvent(it) } }
        lifecycleScope.launch { viewModel.remainingTime.collect { showRemainingTime(it) } }
        lifecycleScope.launch { viewModel.actionState.collect { showActionState(it) } }
        lifecycleScope.launch { viewModel.campaignEvents.collect { showCampaign(it) } }
    }

    private fun onBrowserEvent(event: BrowserEvent) {
        when (event) {
            is BrowserEvent.OnPageLoaded -> binding.webView.evaluateJavascript(
                resources.openRawResource(R.raw.browser_script).bufferedReader().use { it.readText() }, null
            )
            // The countdown runs only while the video plays.
            is BrowserEvent.OnPlayerStateChanged ->
                if (event.state == "playing") viewModel.startTimer(campaignData.viewDuration) else viewModel.cancelTimer()
            is BrowserEvent.OnActionStatusReceived ->
                if (event.status && event.actionType == campaignData.type) submitAction()
            // The countdown follows the campaign's view duration, not the video's length.
            is BrowserEvent.OnVideoLengthReceived -> {}
            is BrowserEvent.OnVideoLoadFailed -> ToastUtil.show(this, event.reason)
            is BrowserEvent.OnQueryElementFailed -> ToastUtil.show(this, "${event.elementName}: ${event.methodName}")
        }
    }

    private fun showRemainingTime(seconds: Long?) {
        seconds ?: return
        binding.textRemainingTime.text = getString(R.string.label_seconds_left, seconds)
        if (viewModel.isTimeUp()) submitAction()
    }

    /**
     * Submits the action once; the countdown stops.
     */
    private fun submitAction() {
        if (isSubmitted) return
        isSubmitted = true
        viewModel.cancelTimer()
        viewModel.submitAction(campaignData)
    }

    private fun showActionState(state: CampaignResult<CampaignActionData>) {
        when (state) {
            is CampaignResult.SuccessState -> state.data?.let {
                binding.textCoins.text = getString(R.string.label_your_coins, it.userResponse.billingProfile.coins.toString())
            }
            is CampaignResult.ErrorState -> ToastUtil.show(this, state.message ?: "")
            is CampaignResult.LoadingState -> {}
        }
    }

    /**
     * The next campaign that the view model fetched after a credit takes this one's place: its
     * page, the countdown from its full duration and a new submit. A failed fetch only shows its
     * message; the coins stay as the credit showed them.
     */
    private fun showCampaign(state: CampaignResult<CampaignData>) {
        when (state) {
            is CampaignResult.SuccessState -> state.data?.let {
                campaignData = it
                isSubmitted = false
                viewModel.mutableRemainingTime.value = null
                binding.textRemainingTime.text = ""
                binding.webView.loadUrl("https://m.youtube.com/watch?v=" + it.videoUid)
            }
            is CampaignResult.ErrorState -> ToastUtil.show(this, state.message ?: "")
            is CampaignResult.LoadingState -> {}
        }
    }
}
