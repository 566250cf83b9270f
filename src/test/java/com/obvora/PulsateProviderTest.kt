/*
 * Checks that the manifest content provider alone starts the SDK. Once Robolectric creates the
 * provider, the factory must return a manager and the dependency graph must hold the very
 * application Robolectric made. This class uses no fresh-SDK rule and runs in the default sandbox.
 */
package com.obvora

import android.app.Application
import com.obvora.external.pulsate.factory.PulsateFactory
import com.obvora.internal.PulsateProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PulsateProviderTest {
    @Test
    fun manifestProviderStartsTheSdkBeforeTheFactoryIsUsed() {
        val application = RuntimeEnvironment.getApplication()
        // Robolectric creates no manifest providers itself: start it as the system would.
        Robolectric.buildContentProvider(PulsateProvider::class.java)
            .create("com.melrizo.whitelabelng.pulsateprovider")
        val manager = PulsateFactory.getInstance()
        assertNotNull(manager)
        // assertSame, not equality: the graph must keep the same Application instance.
        assertSame(application, PulsateProvider.getDI().application())
    }
}
