/*
 * Shows a received transaction list in the fragment's timeline or, when it is empty, the
 * no-content layout, swapping the two views' visibility.
 */
package timeline

import android.view.View
import com.velnonor.moneymaker.data.model.response.TransactionResponse
import com.velnonor.moneymaker.ui.timeline.TimelineFragment

class TransactionsLambda(private val fragment: TimelineFragment) : Function1<TransactionResponse, Unit> {

    override fun invoke(transactions : TransactionResponse) {
        if (transactions.isEmpty()) {
            fragment.binding!!.timelineRecyclerView.visibility = View.INVISIBLE
            fragment.binding!!.layoutNoContent.root.visibility = View.VISIBLE
        } else {
            // notifyDataSetChanged is needed because assigning the adapter's list redraws nothing.
            fragment.selectedTransaction = transactions
            fragment.timelineAdapter.transactions = transactions
            fragment.timelineAdapter.notifyDataSetChanged()

            fragment.binding!!.layoutNoContent.root.visibility = View.INVISIBLE
            fragment.binding!!.timelineRecyclerView.visibility = View.VISIBLE
        }
    }
}
