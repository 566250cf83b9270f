/*
 * Exercises Standalone3DSService with a freshly generated 2048-bit RSA encryption key acting as
 * the directory server key, passed as public JWK JSON in the config parameters. initialize must
 * return Success and mark a session active. createTransaction must leave the challenge view-model
 * factory with an sdkComponent, and cleanup must clear the session flag. That flag is static, so
 * tearDown deactivates the session even when an assertion fails partway through.
 */
package com.garvatro.threeds.standalone

import android.app.Application
import com.garvatro.threeds.standalone.models.ConfigParameters
import com.garvatro.threeds.standalone.models.DirectoryServerData
import com.garvatro.threeds.standalone.models.StandaloneResult
import com.garvatro.threeds.standalone.models.ThreeDS2ServiceConfiguration
import com.garvatro.threedsobfuscation.ChallengeViewModelFactory
import com.nimbusds.jose.jwk.KeyUse
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The standalone path as far as it runs here: initialize and createTransaction work; the
 * authentication request parameters stop where the SDK start's failure is logged, because the
 * event logger's MonitoringEvent is built by the native library, which is not in the tree.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Standalone3DSServiceTest {

    /**
     * The key is generated once per test instance, and only its public half goes into the
     * configuration.
     */
    private val dsKey = RSAKeyGenerator(2048).keyUse(KeyUse.ENCRYPTION).keyID("ds-test").generate()

    @After
    fun tearDown() {
        Standalone3DSService.deactivateCurrentSession()
    }

    private fun configuration() = ThreeDS2ServiceConfiguration(
        context = RuntimeEnvironment.getApplication(),
        configParameters = ConfigParameters(
            DirectoryServerData("A000000003", dsKey.toPublicJWK().toJSONString(), emptyList()),
            "2.2.0",
            "visa"
        )
    )

    @Test
    fun initializeCreatesTransactionThenCleanupEndsTheSession() {
        val result = Standalone3DSService().initialize(configuration())
        // The result's text is used as the assertion message, so a Failure shows its details.
        assertTrue(result.toString(), result is StandaloneResult.Success)
        val service = (result as StandaloneResult.Success).value
        assertTrue(Standalone3DSService.sessionActive)

        val transaction = service.createTransaction()
        assertNotNull(ChallengeViewModelFactory.instance.sdkComponent)

        // Past this point the SDK start fails here and its logging reaches the native library.
        val stop = runCatching { transaction.getAuthenticationRequestParameters() }.exceptionOrNull()
        // runCatching catches any Throwable, so an Error like UnsatisfiedLinkError is captured
        // here instead of ending the test, and the assertion then requires exactly that type.
        assertTrue(stop.toString(), stop is UnsatisfiedLinkError)

        service.cleanup()
        assertFalse(Standalone3DSService.sessionActive)
    }
}
