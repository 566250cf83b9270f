package com.melrizo.whitelabelng

import android.app.Application
import android.view.LayoutInflater
import com.melrizo.whitelabelng.databinding.ActivityNoInternetBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun givenBindingInflatesItsLayoutFromThePackagedApk() {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.activity_no_internet, null)
        val binding = ActivityNoInternetBindingImpl(null, root)
        assertEquals(R.id.txt_try_again, binding.txtTryAgain.id)
        assertEquals(0x7f0b04a6, binding.txtTryAgain.id)
        assertNotNull(context.getString(R.string.app_name))
    }
}
