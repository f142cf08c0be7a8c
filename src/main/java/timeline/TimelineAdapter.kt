/*
 * Binds a list of transactions to timeline rows: each row shows a title picked from the category,
 * a date and time read from the creation timestamp, and an amount signed by type. The list is a
 * plain public field with no change notification, so whoever replaces it must also notify the
 * adapter. Rows are inflated from the item layout and reached through the generated binding.
 */
package timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnonor.moneymaker.data.model.Transaction
import com.social.takar_machine.R
import com.social.takar_machine.databinding.ItemTimelineBinding
import java.text.SimpleDateFormat
import java.util.Locale

class TimelineAdapter : RecyclerView.Adapter<TimelineAdapter.TimelineViewHolder>() {
    var transactions : List<Transaction> = listOf()

    /**
     * Same as transactions.size: an empty list gives 0 either way.
     */
    override fun getItemCount() = transactions.size.takeIf { transactions.isNotEmpty() } ?: 0
    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        val transaction = transactions[position]

        // Categories are matched exactly; anything else gets a fixed English label instead of a
        // string resource.
        when (transaction.category) {
            "daily" -> holder.binding.textTitle.text = holder.binding.textTitle.context.getString(R.string.daily_bonus)
            "refer" -> holder.binding.textTitle.text = holder.binding.textTitle.context.getString(R.string.referral_Bonus)
            "reward" -> holder.binding.textTitle.text = holder.binding.textTitle.context.getString(R.string.reward_Bonus)
            "purchase" -> holder.binding.textTitle.text = holder.binding.textTitle.context.getString(R.string.purchased_coins)
            "subscribe" -> holder.binding.textTitle.text = holder.binding.textTitle.context.getString(R.string.subscribed_a_channel)
            "like" -> holder.binding.textTitle.text = holder.binding.textTitle.context.getString(R.string.liked_a_video)
            "view" -> holder.binding.textTitle.text = holder.binding.textTitle.context.getString(R.string.viewed_a_video)
            "campaign" -> holder.binding.textTitle.text = holder.binding.textTitle.context.getString(R.string.created_a_campaign)
            "invalid" -> holder.binding.textTitle.text = holder.binding.textTitle.context.getString(R.string.invalid_Coin_Reduction)
            else -> holder.binding.textTitle.text = "Unknown Transaction"
        }

        val locale = Locale.US
        // SimpleDateFormat reads S as milliseconds whatever the count, so six fraction digits
        // would add their whole value in milliseconds; the replace below first cuts the fraction
        // to three digits, turning .123456 into .123.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", locale)
        var formattedDate = ""
        var formattedTime = ""
        try {
            val date = simpleDateFormat.parse(transaction.createdDate.replace(Regex("(\\.\\d{3})\\d+"), "\$1"))
            date?.let {
                // Day-first date and 24-hour time, formatted in the default time zone of the
                // device.
                val dateFormat = SimpleDateFormat("dd-MM-yyyy", locale)
                formattedDate = dateFormat.format(it)

                val timeFormat = SimpleDateFormat("HH:mm:ss", locale)
                formattedTime = timeFormat.format(it)
            }
        } catch (e: Exception) {
            // A failed parse leaves both strings empty, so the row shows just a space.
            e.printStackTrace()
        }

        holder.binding.textTime.text = "$formattedDate $formattedTime"

        // The sign comes from the type; any type other than debit or credit replaces the amount
        // with a label.
        when(transaction.type){
            "debit" -> {
                holder.binding.textAmount.text = "-${transaction.amount}"
            }
            "credit" -> {
                holder.binding.textAmount.text = "+${transaction.amount}"
            }
            else -> holder.binding.textAmount.text = "No Coins"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_timeline, parent, false)
        return TimelineViewHolder(ItemTimelineBinding.bind(view))
    }

    /**
     * Keeps the row binding so binding a position reaches its views without lookups.
     */
    inner class TimelineViewHolder(val binding : ItemTimelineBinding) : RecyclerView.ViewHolder(binding.root)
}
