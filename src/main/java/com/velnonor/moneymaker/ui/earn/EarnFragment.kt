/*
 * Shows a list of earn actions and runs the chosen one. A row click either asks for that action's
 * campaign data or, when the data is present and the action is enabled, shows a progress dialog
 * and loads an interstitial ad. When the ad is dismissed or fails, the campaign result is shown
 * once, guarded by awaitingCampaignResult. The list, the selection and the dialog live in fields
 * that the collector and updater objects registered in onViewCreated read and write. A successful
 * result for request code 102 starts a silent Google sign-in that keeps the scopes already
 * granted.
 */
package com.velnonor.moneymaker.ui.earn

import ads.InterstitialAdListener
import ads.InterstitialAdLoader
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import util.ClickDebounce
import com.facebook.ads.AdError
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.velnonor.moneymaker.domain.model.CampaignData
import com.velnonor.moneymaker.domain.model.EarnActionData
import com.velnonor.moneymaker.ui.main.MainViewModel
import com.social.takar_machine.R
import com.social.takar_machine.databinding.FragmentEarnBinding
import earn.BaseFragment
import earn.EarnActionsCollector
import earn.EarnAdLoadingCollector
import ui.earn.flows.EarnCampaignDataFetcher
import earn.EarnCampaignResultCollector
import earn.EarnLoadingCollector
import ui.earn.flows.EarnRegisterFlowsCampaignCollector
import ui.earn.flows.EarnRegisterFlowsPermissionCollector
import ui.earn.flows.EarnUserCoinsUpdater
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import signin.SilentSignInListener
import util.ToastUtil
import util.collectWhenStarted

class EarnFragment : BaseFragment(), EarnActionAdapter.OnItemClickListener,
    InterstitialAdListener {

    /**
     * Set by onItemClick and read after the ad and after the permission result. It is cleared once
     * the result is shown or the view is destroyed.
     */
    var selectedAction: EarnActionData? = null
    var earnActions: List<EarnActionData>? = null
    /**
     * Only read here, as the text passed to ToastUtil.showResult; it starts at INITIAL_POSITION,
     * which is 0.
     */
    var selectedPosition = INITIAL_POSITION
    /**
     * True from startCampaign until showCampaignResult, so a dismissed or failed ad shows the
     * result only once per start.
     */
    var awaitingCampaignResult = false
    var progressDialog: Dialog? = null
    lateinit var interstitialAdLoader: InterstitialAdLoader
    lateinit var earnActionAdapter: EarnActionAdapter
    val earnViewModel: EarnViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private var _binding: FragmentEarnBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * NullPointerException.
     */
    private val binding: FragmentEarnBinding get() = _binding!!

    companion object {
        private const val INITIAL_POSITION = 0
        private const val SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    }

    // Attaches fetched campaign data to the actions of that campaign and refreshes the last matching row.
    fun updateCampaignData(campaignData: CampaignData?, campaignName: String) {
        // Example: with action titles A, B, A and campaignName A, rows 0 and 2 get the data but
        // only row 2 is notified. With no match, row 0 is notified. A null campaignData disables
        // every matched action.
        earnActions?.let { actions ->
            var changedPosition = 0
            for (index in actions.indices) {
                val action = actions[index]
                if (action.campaignType.title == campaignName) {
                    action.campaignData = campaignData
                    action.isEnable = action.campaignData != null
                    changedPosition = index
                }
            }
            earnActionAdapter.notifyItemChanged(changedPosition, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored.
        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                selectedAction?.let {
                    val model = earnViewModel
                    val campaignType = it.campaignType
                    val context = requireContext()
                    // Without a last signed-in account, a successful result does nothing further.
                    val account = GoogleSignIn.getLastSignedInAccount(context)
                    if (account != null) {
                        // Keeps the scopes already granted and asks for an ID token and server auth code.
                        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        for (scope in account.grantedScopes) {
                            builder.requestScopes(Scope(scope.scopeUri))
                        }
                        val options = builder
                            .requestIdToken(SERVER_CLIENT_ID)
                            .requestServerAuthCode(SERVER_CLIENT_ID)
                            .build()
                        val googleClient = GoogleSignIn.getClient(context, options)
                        // The listener gets the view model and the campaign type of the action
                        // selected before the permission request.
                        googleClient.silentSignIn()
                            .addOnCompleteListener(SilentSignInListener(model, campaignType))
                    }
                }
            } else {
                // Any result code other than RESULT_OK, including a cancel, shows the denial
                // toast.
                ToastUtil.show(requireActivity(), getString(R.string.label_permission_denied))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_earn, container, false)
        _binding = FragmentEarnBinding.bind(root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        earnActions = null
        selectedAction = null
        progressDialog?.dismiss()
        progressDialog = null
        // The adapter is a fragment field that outlives the view, so the fragment is detached from
        // it here. It was attached in onViewCreated.
        earnActionAdapter.listener = null
    }

    override fun onResume() {
        super.onResume()
        val model = earnViewModel
        // Runs on every resume in the view model's scope, so the collection outlives this view and
        // each resume adds another collection.
        model.campaignDataUseCase()
            .onEach(EarnCampaignDataFetcher(model))
            .launchIn(model.viewModelScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // interstitialAdLoader and earnActionAdapter are lateinit and must be assigned before this
        // runs, or access throws UninitializedPropertyAccessException.
        interstitialAdLoader.setInterstitialAdListener(this)
        binding.recyclerView.adapter = earnActionAdapter
        binding.recyclerView.setHasFixedSize(true)
        earnActionAdapter.listener = this

        collectWhenStarted(this, Lifecycle.State.STARTED, EarnActionsCollector(this))
        collectWhenStarted(this, Lifecycle.State.STARTED, EarnLoadingCollector(this))
        collectWhenStarted(this, Lifecycle.State.STARTED, EarnCampaignResultCollector(this))
        collectWhenStarted(this, Lifecycle.State.STARTED, EarnAdLoadingCollector(this))
        collectWhenStarted(this, Lifecycle.State.STARTED, EarnRegisterFlowsCampaignCollector(this))
        collectWhenStarted(this, Lifecycle.State.STARTED, EarnRegisterFlowsPermissionCollector(this))

        // Observed with viewLifecycleOwner, so coin updates stop when the view is destroyed.
        mainViewModel.user.observe(
            viewLifecycleOwner, EarnUserCoinsUpdater(this)
        )

        // The transparent window background leaves only the loading layout visible. The dialog is
        // built once per view and dismissed in onDestroyView.
        progressDialog = Dialog(requireContext()).also {
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setContentView(R.layout.dialog_progress_loading)
        }
    }

    override fun onItemClick(action: EarnActionData) {
        selectedAction = action
        // Without campaign data the click only requests it; the campaign does not start from this
        // call.
        if (action.campaignData == null) {
            earnViewModel.fetchCampaignData(action.campaignType)
        } else {
            startCampaign()
        }
    }

    fun startCampaign() {
        selectedAction?.let {
            if (it.isEnable) {
                awaitingCampaignResult = true
                // isShowing == false is false when progressDialog is null, so a missing dialog is
                // skipped.
                if (progressDialog?.isShowing == false) {
                    progressDialog?.show()
                }
                // The outcome comes back through onAdLoaded or onError on this fragment as
                // listener.
                interstitialAdLoader.load()
            } else {
                showCrossedLimitToast()
            }
        }
    }

    fun showCrossedLimitToast() {
        selectedAction?.let {
            // ClickDebounce.lastClickTime is shared state, so a toast is shown at most once per
            // 2000 ms. A click 1500 ms after the last toast shows nothing. One at 2100 ms shows
            // the toast and resets the time.
            val timeSinceLastToast = SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime
            if (timeSinceLastToast >= 2000) {
                ClickDebounce.lastClickTime = SystemClock.elapsedRealtime()
                Toast.makeText(
                    requireContext(),
                    String.format(getString(R.string.label_crossed_limit), it.campaignType.title),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onAdLoaded() {
        progressDialog?.dismiss()
        // If the loaded ad is null nothing is shown, and awaitingCampaignResult stays true until a
        // later dismissal or error.
        interstitialAdLoader.interstitialAd?.show()
    }

    override fun onAdDismissed() {
        showCampaignResult()
    }

    fun showCampaignResult() {
        if (awaitingCampaignResult) {
            // With no campaign data no toast appears, but the flag and the selection are still
            // cleared.
            selectedAction?.campaignData?.let {
                ToastUtil.showResult(
                    requireActivity(), it, selectedPosition.toString()
                )
            }
            awaitingCampaignResult = false
            // The action is done with, so the next resume does not start it again.
            selectedAction = null
        }
    }

    /**
     * A failed ad still ends the campaign flow: the dialog closes and the result is shown without
     * an ad.
     */
    override fun onError(error: AdError) {
        progressDialog?.dismiss()
        showCampaignResult()
    }
}
