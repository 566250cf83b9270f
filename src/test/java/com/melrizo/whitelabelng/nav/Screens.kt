package com.melrizo.whitelabelng.nav

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melrizo.idleUntil

/** The texts [view] shows, in layout order. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The newest shown dialog of type [D], waiting for it to have its view. */
inline fun <reified D : DialogFragment> FragmentActivity.dialog(): D {
    idleUntil { supportFragmentManager.fragments.any { it is D && it.view != null } }
    return supportFragmentManager.fragments.filterIsInstance<D>().last()
}
