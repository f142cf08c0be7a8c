/*
 * Builds a Material alert with the given title and message and Yes/No buttons, and the back key
 * does not dismiss it. Yes goes to DialogClickListener with this fragment, so that handler can
 * read listener and amount. No uses the shared DefaultNoOpDialogClickListener instance.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.social.takar_machine.R

class AlertMessageDialog(private val title: String?, private val message: String, @JvmField val amount: String) : BaseDialogFragment() {

    @JvmField
    var listener: AlertListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity
        val dialog = if (activity != null) {
            MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(getString(R.string.label_yes), DialogClickListener(this))
                .setNegativeButton(getString(R.string.label_no), DefaultNoOpDialogClickListener.instance)
                .create()
        } else {
            null
        }
        // The builder is only created while the fragment is attached to an activity, so a detached
        // fragment fails here instead of returning no dialog.
        return dialog ?: throw IllegalStateException("Activity cannot be null")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
