/*
 * Shows the Timeline tab. It inflates a view binding, attaches the adapter to the list, and
 * observes its fragment-scoped TimelineViewModel for errors, loading, 401s and transactions
 * through lambda classes given this fragment. On resume, a preference flag can request one
 * transaction refetch.
 */
package com.velnonor.moneymaker.ui.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.data.prefs.PreferenceManager
import app.dialog.ViewClickListener
import com.velnonor.moneymaker.data.model.response.TransactionResponse
import com.velnonor.moneymaker.ui.base.BaseFragment
import com.velnonor.moneymaker.ui.main.MainViewModel
import com.social.takar_machine.databinding.FragmentTimelineBinding
import state.ObserverWrapper
import timeline.MessageLambda
import timeline.RefreshLambda
import timeline.ShowLoadingLambda
import timeline.TimelineAdapter
import timeline.TransactionsLambda

class TimelineFragment : BaseFragment() {

    companion object {
        const val UNSET_CODE = 0
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding does not outlive the view;
     * the !! uses rely on that order.
     */
    var binding: FragmentTimelineBinding? = null
    /**
     * Both lateinit fields must be assigned before onViewCreated and onResume read them, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var timelineAdapter: TimelineAdapter
    lateinit var sharedPref: PreferenceManager
    var selectedTransaction: TransactionResponse? = null
    val timelineViewModel: TimelineViewModel by viewModels()
    /**
     * activityViewModels returns the instance scoped to the host activity, so the fragment and the
     * activity share one MainViewModel.
     */
    val mainViewModel by activityViewModels<MainViewModel>()



    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTimelineBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        selectedTransaction = null
    }

    override fun onResume() {
        super.onResume()
        if (sharedPref.sharedPreferences.getBoolean("_fetch_transactions_id_", false)) {
            if (selectedTransaction != null) {
                timelineViewModel.fetchTransactions()
            }
            // The flag is reset whether or not a refetch ran, so each request is used once; apply
            // writes it asynchronously.
            sharedPref.sharedPreferences.edit().putBoolean("_fetch_transactions_id_", false).apply()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.let { viewBinding ->
            viewBinding.timelineRecyclerView.apply {
                adapter = timelineAdapter
                setHasFixedSize(true)
            }

            viewBinding.layoutNoContent.root.setOnClickListener(ViewClickListener(this))

        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed;
        // three are wrapped in ObserverWrapper, and the transactions observer is not.
        timelineViewModel.errors
                .observe(viewLifecycleOwner, ObserverWrapper(MessageLambda(this)))
        timelineViewModel.loading
                .observe(viewLifecycleOwner, ObserverWrapper(ShowLoadingLambda(this)))
        timelineViewModel.unauthorized
                .observe(viewLifecycleOwner, ObserverWrapper(RefreshLambda(this)))
        timelineViewModel.transactions.observe(
                viewLifecycleOwner,
                TransactionsLambda(this)
        )

    }



}
