/*
 * Checks under Robolectric that the packaged resources resolve as the app expects. A generated
 * data binding must find its view under the id the layout gives it. The app theme must map
 * appcompat's primary-colour attribute to the app's own colour, and attribute and animation ids
 * must land in their tables.
 */
package com.melrizo.whitelabelng

import android.app.Application
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.melrizo.whitelabelng.databinding.ActivityNoInternetBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun givenBindingInflatesItsLayoutFromThePackagedApkWithTheGivenIds() {
        val root = LayoutInflater.from(context).inflate(R.layout.activity_no_internet, null)
        // Binding the already inflated root, with no binding component, wires each field from the
        // view tree, so txtTryAgain is whichever view carries that id.
        val binding = ActivityNoInternetBindingImpl(null, root)
        assertEquals(0x7f0b04a6, binding.txtTryAgain.id)
        assertEquals(R.id.txt_try_again, binding.txtTryAgain.id)
    }

    @Test
    fun themeAttributesResolveUnderTheGivenAttrAndStyleIds() {
        val themed = ContextThemeWrapper(context, R.style.Theme_WhiteLabelNG)
        val value = TypedValue()
        // Passing true follows references, so value.data holds the final colour int rather than
        // the id of another resource.
        themed.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
        assertEquals(context.getColor(R.color.colorPrimary), value.data)
        assertEquals(0x7f040425, R.attr.slideToActViewStyle)
        // getResourceTypeName returns the type part of the id, so this proves the id sits in the
        // anim table.
        assertEquals("anim", context.resources.getResourceTypeName(R.anim.anim_slide_up))
    }
}
