/*
 * Inflates the permission layout by hand and collects its children into an ItemResubsBinding. It
 * fails fast, naming the first missing child by resource name. onViewCreated then wires cancel to
 * dismiss and give to DismissClickListener with code 0. onCreateDialog removes the title, makes
 * the window background transparent, sets a fade animation and ignores outside taps. The binding
 * exists only between a successful onCreateView and onDestroyView.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.databinding.ItemResubsBinding
import com.google.android.material.card.MaterialCardView
import com.social.takar_machine.R

class PermissionDialog : BaseDialogFragment() {

    /**
     * Non-null only while the view exists, because onViewCreated dereferences it with !!.
     */
    private var binding: ItemResubsBinding? = null

    @JvmField
    var listener: ActionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with no parent, so layout params from a container are not applied
        // to the root.
        val view = layoutInflater.inflate(R.layout.dialog_permission, null, false)
        // Id of the child view currently being looked up, reported if it is missing
        var missingId = R.id.btn_cancel
        // missingId is updated before each lookup, and return@run leaves the block at the first
        // null. For example, if img_hint2 is absent, missingId is still R.id.img_hint2 when the
        // throw below builds its message.
        run {
            val btnCancel = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btn_cancel) ?: return@run
            missingId = R.id.btn_give
            val btnGive = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btn_give) ?: return@run
            missingId = R.id.img_hint1
            val imgHint1 = ViewBindings.findChildViewById<ImageView>(view, R.id.img_hint1) ?: return@run
            missingId = R.id.img_hint2
            val imgHint2 = ViewBindings.findChildViewById<ImageView>(view, R.id.img_hint2) ?: return@run
            missingId = R.id.img_hint3
            val imgHint3 = ViewBindings.findChildViewById<ImageView>(view, R.id.img_hint3) ?: return@run
            missingId = R.id.txt_give_us_permission
            val txtGiveUsPermission =
                ViewBindings.findChildViewById<TextView>(view, R.id.txt_give_us_permission) ?: return@run
            missingId = R.id.txt_permission_required
            val txtPermissionRequired =
                ViewBindings.findChildViewById<TextView>(view, R.id.txt_permission_required) ?: return@run
            missingId = R.id.txt_permission_required_desc
            val txtPermissionRequiredDesc =
                ViewBindings.findChildViewById<TextView>(view, R.id.txt_permission_required_desc) ?: return@run
            // The root must be a MaterialCardView, or this cast throws ClassCastException.
            binding = ItemResubsBinding(
                view as MaterialCardView, btnCancel, btnGive, imgHint1, imgHint2, imgHint3,
                txtGiveUsPermission, txtPermissionRequired, txtPermissionRequiredDesc
            )
            // Returns from onCreateView itself, so the throw below runs only when a lookup failed.
            return binding!!.root
        }
        // Gives the full package:type/entry name, which makes the error message readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.btnCancel as MaterialCardView).setOnClickListener {
            // This dismiss also works after the host state has been saved, where a plain dismiss
            // would throw.
            dismissAllowingStateLoss()
        }
        (binding!!.btnGive as MaterialCardView).setOnClickListener {
            DismissClickListener(this, 0).onClick(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Must run before the dialog's content is set, which the fragment does after
            // onCreateDialog returns.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.attributes?.windowAnimations = R.style.DialogFadeAnimation
            setCanceledOnTouchOutside(false)
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

}
