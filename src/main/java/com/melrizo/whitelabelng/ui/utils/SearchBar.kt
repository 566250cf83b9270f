/*
 * A custom view built from the view_searchbox layout. It forwards text edits to an optional
 * listener, clears its field when the clear icon is tapped, hides the keyboard when the field
 * loses focus, and reads an optional hint from XML attributes. Every constructor goes through
 * initView, which inflates the layout into this view before anything looks up children by id.
 */
package com.melrizo.whitelabelng.ui.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import com.melrizo.whitelabelng.R

class SearchBar : RelativeLayout {
    var textChangedListener: TextChangedListener? = null

    constructor(context: Context) : super(context) { initView(null) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        inflate(context, R.layout.view_searchbox, this)
        getEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The listener is read at each change, so it can be set or replaced after
            // construction; only onTextChanged is forwarded.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { textChangedListener?.onTextChanged(text, start, before, count) }
            override fun afterTextChanged(s: Editable?) {}
        })
        // A tap on the icon does nothing when the text is blank.
        findViewById<ImageView>(R.id.img_clear).setOnClickListener { if (getText().isNotBlank()) clearText() }
        // With the one-argument constructor attrs is null, so the loop finds no attributes and the
        // hint stays empty.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchBar)
        var hint = ""
        for (i in 0 until typedArray.indexCount) {
            val attr = typedArray.getIndex(i)
            when (attr) {
                // styleable index of the hint attribute
                9 -> hint = typedArray.getString(attr).toString()
            }
        }
        // The TypedArray is recycled only after every read from it is done.
        typedArray.recycle()
        getEditText().hint = hint
        // hideKeyboard is a member extension of the Utils object, so it can be called only inside
        // with(Utils).
        getEditText().setOnFocusChangeListener { view, flag -> if (!flag) with(Utils) { view.hideKeyboard() } }
    }

    private fun getEditText() : EditText { return findViewById(R.id.et_search) }
    fun getText() : String { return findViewById<EditText>(R.id.et_search).text.toString() }
    fun clearText() { getEditText().setText("") }

    interface TextChangedListener {
        fun onTextChanged(text: CharSequence?, start: Int?, before: Int?, count: Int?)
    }
}
