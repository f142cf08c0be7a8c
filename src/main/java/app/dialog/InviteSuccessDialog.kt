/*
 * Shows a notice that a user joined, with that user's picture and name taken from the
 * transaction's extra data. Both buttons go through a new ReferClickListener on this fragment, and
 * an integer code tells the two apart. Collect passes 0 and close passes 1. The transaction and
 * listener are public fields that the click handler can read.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.velnonor.moneymaker.data.model.Transaction
import de.hdodenhof.circleimageview.CircleImageView
import com.social.takar_machine.R

/**
 * Collect only hands the claim to listener and does not dismiss here, so closing after a claim is
 * up to the listener; with no listener it does nothing. Close dismisses.
 */
class InviteSuccessDialog(@JvmField val transaction: Transaction) : BaseDialogFragment() {

    @JvmField
    var listener: InviteListener? = null

    @SuppressLint("SetTextI18n")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = DismissibleDialog(requireContext(), R.layout.dialog_invite_success)

        val btnCollect = dialog.findViewById<MaterialButton>(R.id.btn_collect)
        val textDetails = dialog.findViewById<TextView>(R.id.text_details)
        val imageUserPicture = dialog.findViewById<CircleImageView>(R.id.image_user_picture)
        val btnClose = dialog.findViewById<MaterialCardView>(R.id.btn_close)

        // Null when extra or joinedUser is missing. orEmpty then turns the text into " joined Taka
        // Maker" with a leading space.
        val userName = transaction.extra?.joinedUser?.name
        Glide.with(requireContext()).load(transaction.extra?.joinedUser?.picture).into(imageUserPicture)

        textDetails.text = userName.orEmpty() + " joined Taka Maker"
        btnCollect.text = getString(R.string.label_collect)

        // Each tap builds a fresh ReferClickListener, so no click state is kept between taps.
        btnCollect.setOnClickListener {
            ReferClickListener(this, 0).onClick(it)
        }

        // Code 1 marks the close button, so ReferClickListener decides what closing does.
        btnClose.setOnClickListener {
            ReferClickListener(this, 1).onClick(it)
        }

        return dialog
    }

}
