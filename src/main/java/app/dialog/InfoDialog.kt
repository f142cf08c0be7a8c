/*
 * Builds a Material alert from the title and message given at construction; its one positive
 * button, labelled from label_ok, carries a shared no-op listener, so a tap only triggers the
 * dialog's own dismissal.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.social.takar_machine.R

/**
 * A title and a message with one button that only closes the dialog.
 */
class InfoDialog(private val title: String, private val message: String) : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(title).setMessage(message)
            .setPositiveButton(getString(R.string.label_ok), NoOpDialogClickListener.instance)
            .create()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
