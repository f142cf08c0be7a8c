package com.velnonor.moneymaker.ui.earn

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ItemClickListener
import com.social.takar_machine.R
import com.social.takar_machine.databinding.ItemEarnActionBinding
import com.velnonor.moneymaker.domain.model.EarnActionData

/**
 * The earn actions, one row each. Assigning items does not refresh rows; callers notify the
 * adapter after replacing the list.
 */
class EarnActionAdapter : RecyclerView.Adapter<EarnActionAdapter.EarnActionViewHolder>() {

    /**
     * Receives the action of a tapped row.
     */
    interface OnItemClickListener {
        fun onItemClick(action: EarnActionData)
    }

    @JvmField
    var listener: OnItemClickListener? = null
    var items: List<EarnActionData> = listOf()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: EarnActionViewHolder, position: Int) {
        val action = items[position]
        holder.binding.root.background = action.background
        holder.binding.imageIcon.setImageDrawable(action.icon)
        // iconColor is a colour resource id, resolved here.
        ImageViewCompat.setImageTintList(
            holder.binding.imageIcon,
            ColorStateList.valueOf(ContextCompat.getColor(holder.binding.root.context, action.iconColor))
        )
        holder.binding.textTitle.text = action.title
        holder.binding.textReward.text = action.reward
        // A row without a limit left stays tappable but is dimmed.
        holder.binding.root.alpha = if (action.isEnable) 1f else 0.5f
        holder.binding.root.setOnClickListener(ItemClickListener(this, action))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EarnActionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_earn_action, parent, false)
        return EarnActionViewHolder(ItemEarnActionBinding.bind(view))
    }

    inner class EarnActionViewHolder(val binding: ItemEarnActionBinding) : RecyclerView.ViewHolder(binding.root)
}
