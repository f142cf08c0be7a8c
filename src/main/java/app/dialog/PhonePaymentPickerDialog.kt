/*
 * Lets the user pick a payment provider and enter a number for it. Providers are read as a JSON
 * list under the "_PAYMENT_METHODS" preference, and each one becomes a RadioButton whose view id
 * is the method id. The button matching selectedId starts checked. Picking a provider updates
 * selectedId and clears the number. Collect hands this fragment to ViewClickListener, which can
 * read selectedId and numberInput, while close dismisses without notifying anyone.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.velnonor.moneymaker.data.model.PaymentMethod
import com.social.takar_machine.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.data.prefs.PreferenceManager

class PhonePaymentPickerDialog(@JvmField var selectedId: Int, private val currentString: String) : BaseDialogFragment() {

    @JvmField
    var listener: PaymentMethodListener? = null

    var radioGroup: RadioGroup? = null
    @JvmField
    var numberInput: EditText? = null
    private var preferences: PreferenceManager? = null
    private var closeButton: MaterialCardView? = null
    private var collectButton: MaterialButton? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = DismissibleDialog(requireContext(), R.layout.dialog_phone_payment_picker)

        preferences = PreferenceManager(requireContext())

        radioGroup = dialog.findViewById(R.id.radio_group)
        numberInput = dialog.findViewById(R.id.edit_text_number_picker)
        collectButton = dialog.findViewById(R.id.btn_collect)
        closeButton = dialog.findViewById(R.id.btn_close)

        numberInput?.setText(currentString)

        val listItemsJson = preferences?.sharedPreferences?.getString("_PAYMENT_METHODS", null)
        val listItemsType = object : TypeToken<ArrayList<PaymentMethod>>() {}.type
        // Gson returns null for a missing preference, so the list is empty and no provider buttons
        // appear.
        val listItems: ArrayList<PaymentMethod> = Gson().fromJson(listItemsJson, listItemsType) ?: ArrayList()

        listItems.forEach { item ->
            val radioButton = RadioButton(requireContext())
            // Method ids double as view ids, so radioGroup.check(selectedId) finds the button by
            // its id.
            radioButton.id = item.id
            radioButton.text = item.provider
            radioButton.textSize = 20f
            // If no method has the id in selectedId, no button starts checked.
            if (radioButton.id == selectedId) {
                radioButton.isChecked = true
            }
            radioButton.setOnClickListener {
                selectedId = radioButton.id
                // Switching provider discards any typed number, including the currentString
                // prefill.
                numberInput?.text?.clear()
                radioGroup?.check(selectedId)
            }
            radioGroup?.addView(radioButton)
        }

        collectButton?.setOnClickListener {
            ViewClickListener(this).onClick(it)
        }

        closeButton?.setOnClickListener {
            dialog.dismiss()
        }

        return dialog
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

}
