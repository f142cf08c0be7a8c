package com.velnonor.moneymaker.ui.main

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.dialog.BaseDialogFragment
import app.dialog.InviteSuccessDialog
import app.dialog.ReferralFragment
import util.ToastUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.social.takar_machine.R
import com.velnonor.moneymaker.data.model.PaymentContainer
import com.velnonor.moneymaker.data.model.response.TransactionResponse
import cross.CrossFragment
import okhttp3.MultipartBody
import state.KeepStateNavigator
import state.ObserverWrapper

/**
 * Hosts the Earn, Dashboard, Timeline and Cross tabs. KeepStateNavigator keeps each tab's fragment,
 * so switching tabs does not rebuild them. MainViewModel is shared with the tabs: its loading,
 * errors and 401s are shown here, the Dashboard's payment method is saved from here, and a
 * referral bonus still to be collected is offered in InviteSuccessDialog.
 */
class MainActivity : BaseMainActivity(), CrossFragment.Listener, BaseDialogFragment.InviteListener {

    val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val progressBar = findViewById<View>(R.id.progress_bar)

        // The navigator is registered before the graph is set, because the graph's destinations
        // are keep_state_fragment ones. Menu item ids are the destination ids.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        navController.navigatorProvider.addNavigator(
            KeepStateNavigator(this, navHostFragment.childFragmentManager, R.id.nav_host_fragment)
        )
        navController.setGraph(R.xml.nav_graph)
        findViewById<BottomNavigationView>(R.id.bottom_navigation).setOnNavigationItemSelectedListener { item ->
            navController.navigate(item.itemId)
            true
        }

        mainViewModel.loading.observe(this, ObserverWrapper<Boolean> { loading ->
            progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        })
        mainViewModel.errorMessage.observe(this, ObserverWrapper<String> { message ->
            ToastUtil.show(this, message)
        })
        mainViewModel.unauthorized.observe(this, ObserverWrapper<Unit> {
            ToastUtil.handleUnauthorized(this)
        })
        mainViewModel.payment.observe(this, ObserverWrapper<PaymentContainer> { payment ->
            mainViewModel.updateUserInfo(payment.paymentType, payment.phoneNumber)
        })
        // A referral transaction the server still holds as "pending" has a bonus to collect.
        mainViewModel.transaction.observe(this, ObserverWrapper<TransactionResponse> { transactions ->
            val referral = transactions.firstOrNull { it.category == "refer" && it.type == "pending" }
            if (referral != null && supportFragmentManager.findFragmentByTag(TAG_INVITE_SUCCESS) == null) {
                val dialog = InviteSuccessDialog(referral)
                dialog.listener = this
                dialog.show(supportFragmentManager, TAG_INVITE_SUCCESS)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_refer) {
            ReferralFragment().show(supportFragmentManager, TAG_REFERRAL)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Collect: the dialog closes and the claim goes to the server.
     */
    override fun onInviteRequested(request: MultipartBody) {
        (supportFragmentManager.findFragmentByTag(TAG_INVITE_SUCCESS) as? DialogFragment)?.dismiss()
        mainViewModel.claimBonus(request)
    }

    /**
     * CrossFragment opens the promotion itself; nothing is left for the activity to do.
     */
    override fun onPromotionSelected() {
    }

    companion object {
        private const val TAG_INVITE_SUCCESS = "TAG_INVITE_SUCCESS"
        private const val TAG_REFERRAL = "TAG_REFERRAL"
    }
}
