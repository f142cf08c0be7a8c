/*
 * Shows a list of CampaignData as cards in a RecyclerView, each with the channel title, thumbnail,
 * view duration, reward and a subscribe button. onCreateViewHolder inflates R.layout.item_resubs
 * and resolves its child views one by one into an ItemResubsBinding, which CampaignViewHolder
 * holds. onBindViewHolder then fills those views from items[position]. Button clicks go to the
 * shared listener field, which is read at click time, so a listener set after binding still
 * receives them.
 */
package com.velnonor.moneymaker.ui.fraud

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.velnonor.moneymaker.domain.model.CampaignData
import com.social.takar_machine.R

import androidx.viewbinding.ViewBindings as ViewFinder

import com.social.takar_machine.databinding.ItemResubsBinding

class CampaignAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Read by getItemCount and onBindViewHolder; adapter positions index straight into this list.
     */
    var items: List<CampaignData> = emptyList()

    interface OnItemClickListener {
        fun onItemClick(campaign: CampaignData)
    }

    @JvmField
    var listener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        // An empty list gives 0, the same result as size.
        return if (items.isEmpty()) 0 else items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns CampaignViewHolder
        // instances.
        val viewHolder = holder as CampaignViewHolder
        val item = items[position]

        // Any exception while filling the views is printed and swallowed, so the row keeps
        // whatever content this recycled holder showed before.
        try {
            viewHolder.binding.apply {
                durationText.text = "Duration: ${item.viewDuration} seconds"
                rewardText.text = "Reward: ${item.reward} Coins"
                titleText.text = item.channelTitle

                // Glide loads the thumbnail URL asynchronously into imageView, scoped to the
                // card's context.
                Glide.with(root.context)
                    .load(item.channelThumbnailUrl)
                    .into(imageView)

                // The lambda captures this position's item, so a click reports the campaign most
                // recently bound to this holder; each rebind replaces the click listener.
                btnSubscribe.setOnClickListener {
                    listener?.onItemClick(item)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_resubs, parent, false)
        // Id of the child view that is looked up next; reported if it is missing
        var missingId = R.id.btnSubscribe
        // Each lookup runs only if the one before it succeeded, and missingId is moved forward
        // before each one, so on failure it names the first absent view; for example, if card1 is
        // found but duration_text is not, the error names duration_text.
        val btnSubscribe = ViewFinder.findChildViewById(view, R.id.btnSubscribe) as TextView?
        if (btnSubscribe != null) {
            missingId = R.id.card1
            val card1 = ViewFinder.findChildViewById(view, R.id.card1) as MaterialCardView?
            if (card1 != null) {
                missingId = R.id.duration_text
                val durationText = ViewFinder.findChildViewById(view, R.id.duration_text) as TextView?
                if (durationText != null) {
                    missingId = R.id.image_view
                    val imageView = ViewFinder.findChildViewById(view, R.id.image_view) as ImageView?
                    if (imageView != null) {
                        missingId = R.id.layout1
                        val layout1 = ViewFinder.findChildViewById(view, R.id.layout1) as LinearLayout?
                        if (layout1 != null) {
                            missingId = R.id.reward_text
                            val rewardText = ViewFinder.findChildViewById(view, R.id.reward_text) as TextView?
                            if (rewardText != null) {
                                missingId = R.id.title_text
                                val titleText = ViewFinder.findChildViewById(view, R.id.title_text) as TextView?
                                if (titleText != null) {
                                    missingId = R.id.view
                                    val divider = ViewFinder.findChildViewById<View>(view, R.id.view)
                                    if (divider != null) {
                                        // The inflated root itself must be a MaterialCardView, or
                                        // this cast throws.
                                        val binding = ItemResubsBinding(
                                            view as MaterialCardView,
                                            btnSubscribe,
                                            card1,
                                            durationText,
                                            imageView,
                                            layout1,
                                            rewardText,
                                            titleText,
                                            divider
                                        )
                                        return CampaignViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName turns the id into its
        // full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Because it is inner, each holder keeps a reference to its adapter.
     */
    inner class CampaignViewHolder(val binding: ItemResubsBinding) : RecyclerView.ViewHolder(binding.root)
}
