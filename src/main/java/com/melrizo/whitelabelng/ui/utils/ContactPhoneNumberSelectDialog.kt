/*
 * Slide-up dialog that lists a contact's phone numbers and hands the chosen one to a callback.
 * display builds it with the title, numbers and callback, then shows it. onCreateView adds one row
 * per number, and onViewCreated binds the title and wires the cancel button. Picking a row calls
 * result and then dismisses, while cancel dismisses without calling result.
 */
package com.melrizo.whitelabelng.ui.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.databinding.DialogContactPhoneNoSelectorBinding
import com.melrizo.whitelabelng.databinding.DialogContactPhoneNoSelectorRowBinding

import java.util.LinkedList

/**
 * The arguments live only in the constructor; the default result does nothing, so a dialog made
 * without one closes silently when a number is picked.
 */
class ContactPhoneNumberSelectDialog(
    val title: String? = null,
    val message: String? = null,
    private val phoneNumbers: LinkedList<PhoneNumber>? = null,
    val result : (PhoneNumber) -> Unit = {}
) : SlideUpDialogFragment() {
    companion object {
        private const val TAG = "contactPhoneNumberSelectDialog"

        fun display(
            fragmentManager: FragmentManager,
            title: String?,
            message: String?,
            phoneNumbers: LinkedList<PhoneNumber>?,
            result : (PhoneNumber) -> Unit
        ): ContactPhoneNumberSelectDialog {
            val fragment = ContactPhoneNumberSelectDialog(title, message, phoneNumbers, result)
            fragment.show(fragmentManager, TAG)
            return fragment
        }
    }

    private lateinit var binding: DialogContactPhoneNoSelectorBinding
    private lateinit var rowBinding: DialogContactPhoneNoSelectorRowBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance has lost its numbers and callback, so it is closed.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_contact_phone_no_selector, container, false
        )

        // A null or empty list adds no rows, leaving only the title and the cancel button.
        phoneNumbers?.forEach { number ->
            rowBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_contact_phone_no_selector_row,binding.llNumbersList, false
            )
            rowBinding.btnContactNumber.text = number.rawNumber
            rowBinding.llContactPhoneNumber.setOnClickListener { _ ->
                result(number)
               dismiss()

            }
            rowBinding.number = number
            binding.llNumbersList.addView(rowBinding.llContactPhoneNumber)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title = title
        // invalidateAll marks every binding expression dirty so the new title is applied on the
        // next rebind.
        binding.invalidateAll()

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }
}
