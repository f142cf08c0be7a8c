/*
 * Binds withdraw records to RecyclerView rows. The adapter keeps no state but the list, and reads
 * it only when a row is counted or bound.
 */
package app.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.currency.CurrencyFormatter
import com.social.takar_machine.databinding.ItemWithdrawBinding
import com.velnonor.moneymaker.domain.model.WithdrawData
import javax.inject.Inject

/**
 * The withdraw history: each request's amount, date and state, the state on the background of its
 * kind (pending, completed or rejected).
 */
class WithdrawAdapter @Inject constructor() : RecyclerView.Adapter<WithdrawAdapter.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so a caller that replaces it must also
     * signal the change before the rows redraw.
     */
    var items: List<WithdrawData> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemWithdrawBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The prefix comes from CurrencyFormatter, so code "BDT" and amount "50" give "BDT 50".
        holder.binding.textAmount.text = CurrencyFormatter.format(item.currencyCode) + item.amount
        holder.binding.textDate.text = item.dateTime
        holder.binding.textState.text = item.state
        // The item carries a background resource id, so each record picks its own state background
        // and the adapter holds no mapping.
        holder.binding.textState.setBackgroundResource(item.background)
    }

    class ViewHolder(val binding: ItemWithdrawBinding) : RecyclerView.ViewHolder(binding.root)
}
