package app.dialog

/**
 * A yes/no question; the answer goes to listener (DialogClickListener types 0 and 1).
 */
class ConfirmDialogFragment : BaseDialogFragment() {

    @JvmField
    var listener: ConfirmListener? = null
}
