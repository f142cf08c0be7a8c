/*
 * Shows withdrawal amounts as cards in a RecyclerView. Each string in items fills both balance
 * text views of one card, and a click on the card passes this adapter and that amount to an
 * ItemClickListener. onCreateViewHolder inflates item_cart and assembles the ItemCartBinding by
 * hand, looking up each text view by id and throwing if one is absent. The selection callback is
 * held in the public listener field.
 */
package com.velnonor.moneymaker.ui.withdraw

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.social.takar_machine.R
import app.dialog.ItemClickListener
import com.social.takar_machine.databinding.ItemCartBinding

class WithdrawAmountAdapter : RecyclerView.Adapter<WithdrawAmountAdapter.ViewHolder>() {

    var items: Array<String> = emptyArray()
    @JvmField
    var listener: OnAmountSelectedListener? = null

    interface OnAmountSelectedListener {
        fun onAmountSelected(amount: String)
    }

    override fun getItemCount(): Int {
        // The empty check gives the same result as items.size, which is 0 for an empty array.
        return if (items.isEmpty()) 0 else items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The amount is inserted as given, so "500" shows as "BDT 500.00" and "500.5" would show
        // as "BDT 500.5.00".
        holder.binding.textBalance1.text = "BDT $item.00"
        holder.binding.textBalance2.text = "BDT $item.00"
        holder.binding.cardView.setOnClickListener(ItemClickListener(this, item))
    }

    inner class ViewHolder(val binding: ItemCartBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cart, parent, false)
        /**
         * The root of item_cart must be a MaterialCardView, or this cast throws
         * ClassCastException.
         */
        val cardView = view as MaterialCardView
        // Id of the child view that is looked up next, reported if it is missing
        var missingId = R.id.text_balance_1
        val textBalance1 = ViewBindings.findChildViewById<TextView>(view, R.id.text_balance_1)
        if (textBalance1 != null) {
            missingId = R.id.text_balance_2
            val textBalance2 = ViewBindings.findChildViewById<TextView>(view, R.id.text_balance_2)
            if (textBalance2 != null) {
                // The card is passed twice, once as the binding root and once as its cardView
                // field.
                val binding = ItemCartBinding(cardView, cardView, textBalance1, textBalance2)
                return ViewHolder(binding)
            }
        }
        /**
         * missingId names the first lookup that failed: if text_balance_1 is found but
         * text_balance_2 is not, the message names text_balance_2.
         */
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
