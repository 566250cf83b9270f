/*
 * Collects a verification code through six single-character boxes, submits it through the view
 * model, and on success opens the module setup screen in a fresh task. onCreate passes the entered
 * number and country from the intent extras to the view model, observes its number, result,
 * countdown and timer-finished data into the binding, and only then starts the timer. setDigits
 * links the boxes: typing moves focus forward, delete moves it back, and a paste is spread across
 * them. Every text change calls tryVerify, which submits only when the six boxes together hold six
 * characters.
 */
package com.melrizo.whitelabelng.ui.verify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.melrizo.core.api.models.Country
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.ActivityVerifyBinding
import com.melrizo.whitelabelng.ui.modulesetup.ModuleSetupActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerifyActivity : Hilt_VerifyActivity() {
    val viewModel: VerifyViewModel by viewModels()
    /**
     * Null until setContentView in onCreate, which must run before setDigits because setDigits
     * dereferences it with !!.
     */
    private var binding: ActivityVerifyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify)

        setDigits()

        // A missing extra becomes an empty string instead of null before it reaches the view model
        // or Country.fromJSON.
        viewModel.setNumber(intent.getStringExtra("user_entered_number") ?: "")
        viewModel.setCountry(Country.fromJSON(intent.getStringExtra("user_selected_country") ?: ""))

        viewModel.userNumber().observe(this) {
            // The observed value is shown with a leading space and plus sign, so 4412345 appears
            // as " +4412345".
            binding?.number = " +$it"
            binding?.invalidateAll()
        }
        viewModel.isVerifySuccess().observe(this) {
            it.getContentIfNotHandled()?.let {
                // The first element of the pair selects between navigating on and showing the
                // wrong-code message.
                if (it.first) {
                    val intent = Intent(this, ModuleSetupActivity::class.java)
                    // Clearing the task drops this screen from the back stack, so Back from module
                    // setup cannot return here.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                } else {
                    binding?.message = resources.getString(R.string.wrong_otp)
                    binding?.invalidateAll()
                }
            }
        }
        binding?.txtWrongNumber?.setOnClickListener {
            finish()
        }
        binding?.imgBack?.setOnClickListener {
            finish()
        }
        viewModel.remainingSeconds().observe(this) {
            binding?.remaining = it
            binding?.invalidateAll()
        }
        viewModel.timerFinished().observe(this) {
            binding?.timerfinished = it
            binding?.invalidateAll()
        }
        binding?.txtResendCode?.setOnClickListener {
            viewModel.resendCode()
        }

        // Show the keyboard for the first digit after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding?.etVerificationDgt1, InputMethodManager.SHOW_IMPLICIT)
        }, 1000)

        // Started after every observer is attached, so the first countdown values already reach
        // the binding.
        viewModel.startTimer()
    }

    /**
     * The code is submitted only at exactly six characters; with five filled boxes nothing happens
     * and the keyboard stays open.
     */
    private fun tryVerify() {
        val code = buildCode()
        if (code.length == 6) {
            viewModel.submitVerificationCode(code)
            hideKeyboard(binding?.etVerificationDgt6)
        }
    }


    override fun onResume() {
        super.onResume()
    }


    private fun hideKeyboard(view: View?) {
        view?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    private fun setDigits() {
        binding?.etVerificationDgt1?.requestFocus()
        val digits = arrayOf(
            binding!!.etVerificationDgt1,
            binding!!.etVerificationDgt2,
            binding!!.etVerificationDgt3,
            binding!!.etVerificationDgt4,
            binding!!.etVerificationDgt5,
            binding!!.etVerificationDgt6
        )

        for (i in digits.indices) {
            val digit = digits[i]
            digit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding?.message = null
                    // A count above one means several characters arrived in one change, as with a
                    // paste.
                    if (count > 1) {
                        // Several characters at once (e.g. a paste): spread them over the boxes
                        val text = digit.text.toString()
                        var placed = false
                        for (j in text.indices) {
                            if (Character.isDigit(text[j]) && j < digits.size) {
                                digits[j].setText(text[j].toString())
                                placed = true
                                digits[j].setSelection(1)
                                if (j < digits.size - 1) {
                                    digits[j + 1].requestFocus()
                                    binding?.invalidateAll()
                                }
                            }
                        }
                        // Each placed digit already triggers its box's listener, which checks the code.
                        if (!placed) tryVerify()
                    } else {
                        // A zero count is a deletion, so focus stays in place, but tryVerify still
                        // runs and finds fewer than six characters.
                        if (count > 0) {
                            // The last box keeps focus, because no box follows it.
                            if (i < digits.size - 1) {
                                digits[i + 1].requestFocus()
                                binding?.invalidateAll()
                            }
                        }
                        tryVerify()
                    }
                }
            })
            digit.setOnKeyListener { view, keyCode, event ->
                if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        return@setOnKeyListener false
                    }

                    if (i > 0 && digits[i].text.isEmpty()) {
                        digits[i - 1].requestFocus()
                        digits[i - 1].setText("")
                        return@setOnKeyListener true
                    }
                }
                return@setOnKeyListener false
            }
            // Returning true consumes the touch, so tapping a box does not move focus to it. Only
            // the keyboard is shown again for the box that already has focus.
            digit.setOnTouchListener { view, motionEvent ->
                for (editText in digits) {
                    if (editText.isFocused) {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(editText, 1)
                        break
                    }
                }
                true
            }
        }
    }

    /**
     * The result is the concatenated text of the boxes in order, so its length equals the total
     * number of characters across all six.
     */
    private fun buildCode(): String {
        return "${binding!!.etVerificationDgt1.text}${binding!!.etVerificationDgt2.text}${binding!!.etVerificationDgt3.text}${binding!!.etVerificationDgt4.text}${binding!!.etVerificationDgt5.text}${binding!!.etVerificationDgt6.text}"
    }
}
