/*
 * A dial-pad key view that shows a digit and letter labels from XML attributes, highlights its
 * background while pressed, and plays the matching DTMF tone when playTone is called. keyCode from
 * the attributes decides the tone, and the ToneGenerator lives as long as the view and is released
 * on detach.
 */
package com.melrizo.whitelabelng.ui.call

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import com.melrizo.whitelabelng.R

class TextKey @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    var keyValue: String = ""
    /**
     * Expected to hold a KeyEvent code such as KEYCODE_5; the default 0 matches no digit, star or
     * pound, so it yields no tone.
     */
    var keyCode: Int = 0

    /**
     * Each key gets its own generator at volume 50 on the DTMF stream.
     */
    var toneGenerator: ToneGenerator = ToneGenerator(AudioManager.STREAM_DTMF, 50)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_text_key, this, true)
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.TextKey)
            val textView: TextView = findViewById(R.id.tv_key_label)
            if (array.hasValue(R.styleable.TextKey_key)) {
                keyValue = array.getString(R.styleable.TextKey_key)!!
                textView.text = keyValue
            }

            if (array.hasValue(R.styleable.TextKey_letter_string)) {
                findViewById<TextView>(R.id.tv_key_sub_label).text = array.getString(R.styleable.TextKey_letter_string)
            }

            if (array.hasValue(R.styleable.TextKey_keycode)) {
                keyCode = array.getInt(R.styleable.TextKey_keycode, 0)
            }

        }
        setupGlow()
    }

    private fun setupGlow(){
        // Returning false leaves the event unconsumed, so the view's click listeners still fire.
        this.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                this.background = resources.getDrawable(R.drawable.incall_keypad_key_pressed, context.theme)
            }
            if (event.action == MotionEvent.ACTION_UP) {
                this.background = null
            }
            false
        }
    }

    fun playTone(): Boolean {
        // -1 marks a key without a DTMF tone; TONE_DTMF_0 itself is 0
        var dtmf = if (keyCode < KeyEvent.KEYCODE_0 || keyCode > KeyEvent.KEYCODE_9) {
            -1
        } else {
            // Digits map linearly: KEYCODE_5 minus KEYCODE_0 is 5, and adding TONE_DTMF_0 gives
            // TONE_DTMF_5.
            keyCode - KeyEvent.KEYCODE_0 + ToneGenerator.TONE_DTMF_0
        }
        // Star and pound fall outside the digit range, so they replace the -1 default here.
        if (keyCode == KeyEvent.KEYCODE_STAR) {
            dtmf = ToneGenerator.TONE_DTMF_S
        } else if (keyCode == KeyEvent.KEYCODE_POUND) {
            dtmf = ToneGenerator.TONE_DTMF_P
        }
            return if (dtmf != -1) {
                // The tone plays for 100 ms, and true tells the caller a tone was played.
                toneGenerator.startTone(dtmf, 100)
                true
            } else {
                false
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Frees the generator's native resources when the key leaves the window.
        toneGenerator.release()
    }
}
