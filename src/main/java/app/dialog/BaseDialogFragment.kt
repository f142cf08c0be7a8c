package app.dialog

import androidx.fragment.app.DialogFragment
import okhttp3.MultipartBody

/**
 * Base of the app's dialogs. Each dialog hands its result to a listener of one of these types,
 * set by whoever shows it.
 */
open class BaseDialogFragment : DialogFragment() {

    /** ConfirmDialogFragment's yes and no (DialogClickListener types 0 and 1). */
    interface ConfirmListener {
        fun onConfirm(dialog: ConfirmDialogFragment)
        fun onCancel(dialog: ConfirmDialogFragment)
    }

    /** AlertMessageDialog's yes, with the amount the dialog asked about. */
    interface AlertListener {
        fun onAlertAction(amount: String, dialog: AlertMessageDialog)
    }

    /** PermissionDialog's give button (DismissClickListener type 0). */
    interface ActionListener {
        fun onAction()
    }

    /** InviteSuccessDialog's collect button, with the bonus claim it built. */
    interface InviteListener {
        fun onInviteRequested(request: MultipartBody)
    }

    /** PhonePaymentPickerDialog's collect button with a number filled in (ViewClickListener type 1). */
    interface PaymentMethodListener {
        fun onPaymentMethodSelected(dialog: PhonePaymentPickerDialog, paymentType: Int, phone: String)
    }
}
