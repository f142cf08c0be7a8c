/*
 * Builds the dashboard screen by hand from one inflated layout and wires its stats, fraud and
 * profile sections into binding objects. onCreateView must assign binding before onViewCreated
 * reads it. Once the view exists, onViewCreated attaches the withdraw adapter and eight click
 * listeners keyed 0 to 7, observes the activity-scoped MainViewModel's update result, and
 * registers five flow collectors for the STARTED state. On each resume, two preference flags
 * decide whether dashboard and withdraw data are fetched again. Payment choices from the phone
 * picker are stored on the fragment and published to MainViewModel.
 */
package com.velnonor.moneymaker.ui.dashboard

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.BaseHiltFragment
import app.dashboard.BillingProfileBinder
import app.dashboard.BalanceFlowCollector
import app.dashboard.DashboardClickListener
import app.dashboard.EventFlowCollector
import app.dashboard.ProfileFlowCollector
import app.dashboard.SilentSignInCollector
import app.dashboard.UserDataFlowCollector
import app.dashboard.WithdrawAdapter
import app.dashboard.WithdrawListFlowCollector
import app.dialog.BaseDialogFragment
import app.dialog.InfoDialog
import app.dialog.PhonePaymentPickerDialog
import bindings.StatsBinding
import com.google.android.material.card.MaterialCardView
import com.velnonor.moneymaker.data.model.PaymentContainer
import com.velnonor.moneymaker.databinding.DashboardBinding
import com.velnonor.moneymaker.databinding.FraudBinding
import com.velnonor.moneymaker.databinding.ProfileBinding
import com.velnonor.moneymaker.domain.model.DashboardData
import com.velnonor.moneymaker.ui.main.MainViewModel
import state.Event
import state.ObserverWrapper
import com.social.takar_machine.R
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode
import util.collectWhenStarted
import app.data.prefs.PreferenceManager

class DashboardFragment: BaseHiltFragment(), BaseDialogFragment.PaymentMethodListener {

    companion object {
        const val UNSET_VALUE = 0
    }

    /**
     * Resolves lazily to this fragment, so the dashboard view model below lives in the fragment's
     * own store rather than the activity's.
     */
    private val owner = lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * Fragment-scoped view model, created on first access. The safe casts fall back to the
     * fragment's own factory and empty extras only when the owner offers no default factory.
     */
    val dashboardViewModel: DashboardViewModel by createViewModelLazy(
        viewModelClass = DashboardViewModel::class,
        storeProducer = { owner.value.viewModelStore },
        factoryProducer = { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory },
        extrasProducer = { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
    )

    /**
     * Activity-scoped, so other fragments of the same activity share this instance. The first
     * access calls requireActivity(), which throws if the fragment is not attached.
     */
    val mainViewModel: MainViewModel by createViewModelLazy(
        viewModelClass = MainViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras }
    )

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DashboardBinding
    /**
     * Field-injected; must be filled before onViewCreated and onResume read it.
     */
    @Inject
    lateinit var withdrawAdapter: WithdrawAdapter
    @Inject
    lateinit var sharedPref: PreferenceManager

    var dashboardData: DashboardData? = null
    /**
     * Overwritten on every pick in onPaymentMethodSelected; the payment type starts at 1 until a
     * pick is made.
     */
    var selectedPhone = ""
    var selectedPaymentType = 1

    @Suppress("deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 102 with RESULT_OK starts the silent sign-in; any other result is
        // ignored.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            val viewModel = dashboardViewModel
            // Each emission goes to a SilentSignInCollector. Because the flow runs in
            // viewModelScope, it outlives this fragment's view and stops when the view model is
            // cleared.
            viewModel.repository.silentSignIn()
                .onEach { SilentSignInCollector(viewModel).collect(it) }
                .launchIn(viewModel.viewModelScope)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Looks up a child view that the layout must contain and names the missing id otherwise
        fun <T : View> View.requireChild(id: Int): T =
            findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Inflated with attachToRoot false, since the fragment manager adds the returned view to
        // the container itself.
        val rootView = inflater.inflate(R.layout.fragment_dashboard, container, false)
        rootView.apply {
            val historyRecyclerView = requireChild<RecyclerView>(R.id.history_recycler_view)

            // Children of each section are looked up inside that section's own layout, so a
            // missing id names the exact view.
            val layoutEarn = requireChild<ConstraintLayout>(R.id.layout_earn)
            val earnBinding = StatsBinding(
                root = layoutEarn,
                btnAcceptedInfo = layoutEarn.requireChild(R.id.btn_accepted_info),
                btnPaidInfo = layoutEarn.requireChild(R.id.btn_paid_info),
                btnPendingInfo = layoutEarn.requireChild(R.id.btn_pending_info),
                layout1 = layoutEarn.requireChild(R.id.layout1),
                layout2 = layoutEarn.requireChild(R.id.layout2),
                layout3 = layoutEarn.requireChild(R.id.layout3),
                textAcceptedAmount = layoutEarn.requireChild(R.id.text_accepted_amount),
                textRejectedAmount = layoutEarn.requireChild(R.id.text_rejected_amount),
                textTotalAmount = layoutEarn.requireChild(R.id.text_total_amount)
            )

            val layoutFraud = requireChild<MaterialCardView>(R.id.layout_fraud)
            val fraudBinding = FraudBinding(
                root = layoutFraud,
                btnFraudInfo = layoutFraud.requireChild(R.id.btn_fraud_info),
                btnNext = layoutFraud.requireChild(R.id.btn_next),
                fraudBehaviourText = layoutFraud.requireChild(R.id.fraud_behaviour_text),
                temp = layoutFraud.requireChild(R.id.temp),
                unsubscribedText = layoutFraud.requireChild(R.id.unsubscribed_text),
                userStateIcon = layoutFraud.requireChild(R.id.user_state_icon),
                fraudCard = layoutFraud
            )

            val layoutProfile = requireChild<ConstraintLayout>(R.id.layout_profile)
            val profileBinding = ProfileBinding(
                root = layoutProfile,
                barrierUserInfo = layoutProfile.requireChild(R.id.barrier_user_info),
                barrierUserProfile = layoutProfile.requireChild(R.id.barrier_user_profile),
                btnCashInfo = layoutProfile.requireChild(R.id.btn_cash_info),
                btnMobileEdit = layoutProfile.requireChild(R.id.btn_mobile_edit),
                btnWithdraw = layoutProfile.requireChild(R.id.btn_withdraw),
                cardImage = layoutProfile.requireChild(R.id.card_image),
                guidelineEnd = layoutProfile.requireChild(R.id.guideline_end),
                guidelineStart = layoutProfile.requireChild(R.id.guideline_start),
                guidelineTop = layoutProfile.requireChild(R.id.guideline_top),
                imageUserImage = layoutProfile.requireChild(R.id.image_user_image),
                textCurrentMoney = layoutProfile.requireChild(R.id.text_current_money),
                textPaymentType = layoutProfile.requireChild(R.id.text_payment_type),
                textUserEmail = layoutProfile.requireChild(R.id.text_user_email),
                textUserName = layoutProfile.requireChild(R.id.text_user_name),
                textUserPhone = layoutProfile.requireChild(R.id.text_user_phone),
                textWithdraw = layoutProfile.requireChild(R.id.text_withdraw),
            )

            // Inside apply, this is the inflated root view; the cast throws ClassCastException if
            // the layout root is not a NestedScrollView.
            binding = DashboardBinding(
                root = this as NestedScrollView,
                historyRecyclerView = historyRecyclerView,
                historyRootView = requireChild(R.id.root_layout),
                historyTextView = requireChild(R.id.text_history),
                contentLayout = requireChild(R.id.content_layout),
                layoutEarn = earnBinding,
                layoutFraud = fraudBinding,
                layoutProfile = profileBinding
            )
        }
        // Returns the same view inflated above, now held by binding.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Both flags default to false, so nothing is fetched unless something has set them. Each
        // flag is cleared right after its fetch request, so a flag that was true triggers one
        // fetch and the next resume skips it.
        if (sharedPref.preferences.getBoolean("_fetch_dashboard_id_", false)) {
            dashboardViewModel.getDashboardData()
            // The dashboard flag is cleared through the preference manager's setter, while the
            // withdraw flag is cleared by editing the preferences directly under its key.
            sharedPref.setFetchDashboardRequired(false)
        }
        if (sharedPref.preferences.getBoolean("_fetch_withdraw_id_", false)) {
            dashboardViewModel.getWithdrawsData()
            sharedPref.preferences.edit().putBoolean("_fetch_withdraw_id_", false).apply()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            historyRecyclerView.adapter = withdrawAdapter
            // Lets RecyclerView skip a full relayout when the adapter's contents change.
            historyRecyclerView.setHasFixedSize(true)

            // The integer passed to DashboardClickListener tells it which button fired; each of
            // the eight buttons gets a distinct value from 0 to 7.
            profileBinding.btnWithdraw.setOnClickListener(DashboardClickListener(this@DashboardFragment, 0))
            layoutFraud.btnNext.setOnClickListener(DashboardClickListener(this@DashboardFragment, 1))
            profileBinding.btnMobileEdit.setOnClickListener(DashboardClickListener(this@DashboardFragment, 2))
            profileBinding.btnCashInfo.setOnClickListener(DashboardClickListener(this@DashboardFragment, 3))
            layoutEarn.btnAcceptedInfo.setOnClickListener(DashboardClickListener(this@DashboardFragment, 4))
            layoutEarn.btnPendingInfo.setOnClickListener(DashboardClickListener(this@DashboardFragment, 5))
            layoutEarn.btnPaidInfo.setOnClickListener(DashboardClickListener(this@DashboardFragment, 6))
            layoutFraud.btnFraudInfo.setOnClickListener(DashboardClickListener(this@DashboardFragment, 7))
        }

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and re-added for a new view.
        mainViewModel.updateResult.observe(viewLifecycleOwner, ObserverWrapper(BillingProfileBinder(this)))

        // The first two collectors are passed as objects, while the last three are wrapped in
        // lambdas that build a collector and call collect(); all five receive this fragment and
        // the STARTED state.
        collectWhenStarted(
            this,
            state = Lifecycle.State.STARTED,
            block = ProfileFlowCollector(this)
        )

        collectWhenStarted(
            this,
            state = Lifecycle.State.STARTED,
            block = BalanceFlowCollector(this)
        )

        collectWhenStarted(
            this,
            state = Lifecycle.State.STARTED,
            block = { UserDataFlowCollector(this).collect() }
        )

        collectWhenStarted(
            this,
            state = Lifecycle.State.STARTED,
            block = { WithdrawListFlowCollector(this).collect() }
        )

        collectWhenStarted(
            this,
            state = Lifecycle.State.STARTED,
            block = { EventFlowCollector(this).collect() }
        )
    }

    /**
     * The dialog is dismissed first, then the phone and type are kept on the fragment before being
     * sent on.
     */
    override fun onPaymentMethodSelected(dialog: PhonePaymentPickerDialog, paymentType: Int, phone: String) {
        // Close the picker dialog
        dialog.dismiss()

        // Update selected payment details
        selectedPhone = phone
        // The same values are wrapped in a PaymentContainer and an Event before being passed to
        // MainViewModel, so other screens sharing that view model can receive the choice.
        selectedPaymentType = paymentType

        // Create the PaymentContainer instance
        val paymentContainer = PaymentContainer(
            paymentType = paymentType,
            phoneNumber = phone
        )

        // Publish the selected payment details to the main view model
        mainViewModel.publishPayment(Event(paymentContainer))
    }

    fun showMessage(title: String, message: String) {
        // Shown on the activity's fragment manager under a fixed tag; requireActivity() throws if
        // the fragment is no longer attached.
        InfoDialog(title, message).show(requireActivity().supportFragmentManager, "TAG_INFO_DIALOG")
    }
}
