/*
 * Sets up the fraud screen: a CampaignAdapter sends its taps back to onItemClick, and each
 * FraudViewModel LiveData goes to its own observer wrapped in ObserverWrapper.
 * RegisterFlowsCollector collects the view model's flows only while the activity is at least
 * STARTED.
 */
package com.velnonor.moneymaker.ui.fraud

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.ViewClickListener
import util.ToastUtil
import com.social.takar_machine.databinding.ActivityFraudBinding
import com.velnonor.moneymaker.domain.model.CampaignData
import fraud.FraudLoadingObserver
import fraud.FraudMessageObserver
import fraud.FraudProfileObserver
import fraud.FraudResultObserver
import fraud.RegisterFlowsCollector
import kotlinx.coroutines.launch
import state.ObserverWrapper

/**
 * The user's fraud figures and the channels they unsubscribed from. Subscribe on a channel opens
 * its campaign in the browser, as the Earn tab does.
 */
class FraudActivity : BaseFraudActivity(), CampaignAdapter.OnItemClickListener {

    val viewModel: FraudViewModel by viewModels()
    lateinit var binding: ActivityFraudBinding
    val adapter = CampaignAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFraudBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The adapter's listener is this activity, so each tapped row arrives in onItemClick.
        adapter.listener = this
        binding.recyclerView.adapter = adapter
        binding.btnBack.setOnClickListener(ViewClickListener(this))

        // binding and adapter are set up above these calls, before any LiveData can deliver a
        // value.
        viewModel.loading.observe(this, ObserverWrapper(FraudLoadingObserver(this)))
        viewModel.errorMessage.observe(this, ObserverWrapper(FraudMessageObserver(this)))
        viewModel.userInfo.observe(this, ObserverWrapper(FraudProfileObserver(this)))
        viewModel.unauthorized.observe(this, ObserverWrapper(FraudResultObserver(this)))

        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection on each stop and starts it again on each
            // start, so the flows are collected anew whenever the screen returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) { RegisterFlowsCollector(this@FraudActivity)(this) }
        }
    }

    /**
     * Subscribe: the channel's campaign opens in the browser with the user's coins.
     */
    override fun onItemClick(campaign: CampaignData) {
        // The coins passed on are read from the text coinsText shows at the moment of the tap, not
        // from the view model.
        ToastUtil.showResult(this, campaign, binding.coinsText.text.toString())
    }
}
