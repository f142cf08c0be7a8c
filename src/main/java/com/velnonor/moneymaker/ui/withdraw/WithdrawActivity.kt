/*
 * Each string of the amounts array becomes a row, and a tapped row travels as text through a
 * confirmation dialog to WithdrawViewModel.postWithdraw, because the activity is both the
 * adapter's and the dialog's listener. The header comes from the dashboard JSON in the intent.
 * While the activity is at least started, two collectors run side by side, each given this
 * activity.
 */
package com.velnonor.moneymaker.ui.withdraw

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.currency.CurrencyFormatter
import app.data.prefs.PreferenceManager
import app.dialog.AlertMessageDialog
import app.dialog.BaseDialogFragment
import app.withdraw.coroutine.DashboardFlowCollector
import app.withdraw.coroutine.WithdrawFlowCollector
import com.google.gson.Gson
import com.social.takar_machine.R
import com.social.takar_machine.databinding.ActivityWithdrawBinding
import com.velnonor.moneymaker.domain.model.DashboardData
import kotlinx.coroutines.launch

/**
 * Shows the account opened from the dashboard and the amounts to withdraw. An amount is asked for
 * after a confirmation; after an accepted request the account data is reloaded.
 */
class WithdrawActivity : BaseWithdrawActivity(), WithdrawAmountAdapter.OnAmountSelectedListener,
    BaseDialogFragment.AlertListener {

    /**
     * Created on first access and kept across configuration changes, so a request started in its
     * viewModelScope outlives a rotation.
     */
    val viewModel: WithdrawViewModel by viewModels()
    /**
     * Set in onCreate before anything reads it; calling showDashboard earlier would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityWithdrawBinding
    val preferences by lazy { PreferenceManager(this) }
    private val amountAdapter = WithdrawAmountAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The selected string is passed on unchanged as the amount, so each entry must be text the
        // server accepts.
        amountAdapter.items = resources.getStringArray(R.array.withdraw_amounts)
        amountAdapter.listener = this
        binding.recyclerView.adapter = amountAdapter

        // The dashboard passes the account it shows ("null" before its data has loaded).
        Gson().fromJson(intent.getStringExtra(KEY_DASHBOARD_DATA), DashboardData::class.java)?.let {
            showDashboard(it)
        }

        lifecycleScope.launch {
            // Both collectors are cancelled when the activity stops and built anew on each start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { DashboardFlowCollector(this@WithdrawActivity)() }
                launch { WithdrawFlowCollector(this@WithdrawActivity)() }
            }
        }
    }

    fun showDashboard(data: DashboardData) {
        binding.textUserName.text = data.name
        binding.textPaymentType.text = "Payment Type: ${data.paymentType}"
        binding.textUserPhone.text = "Mobile: ${data.phoneNumber}"
        // The formatter's output is joined to the balance with no space between them.
        binding.textCurrentMoney.text = CurrencyFormatter.format(data.currencyCode) + data.balance
    }

    override fun onAmountSelected(amount: String) {
        // The amount goes in as the dialog's third argument and comes back as the amount in
        // onAlertAction.
        val dialog = AlertMessageDialog(
            getString(R.string.title_confirm_withdraw), getString(R.string.message_confirm_withdraw, amount), amount
        )
        dialog.listener = this
        dialog.show(supportFragmentManager, "WITHDRAW_CONFIRM")
    }

    /**
     * Yes in the confirmation: the amount is requested.
     */
    override fun onAlertAction(amount: String, dialog: AlertMessageDialog) {
        viewModel.postWithdraw(amount)
    }

    companion object {
        /**
         * ToastUtil.showToast writes the dashboard JSON under this same key.
         */
        const val KEY_DASHBOARD_DATA = "_dashboard_data_"
    }
}
