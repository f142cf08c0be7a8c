package app.dialog

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.social.takar_machine.R

/**
 * A yes/no question; the answer goes to listener.
 */
class ConfirmDialogFragment(private val title: String, private val message: String) : BaseDialogFragment() {

    @JvmField
    var listener: ConfirmListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(title).setMessage(message)
            .setPositiveButton(getString(R.string.label_yes), DialogClickListener(this, 0))
            .setNegativeButton(getString(R.string.label_no), DialogClickListener(this, 1))
            .create()
    }
}
