/*
 * Robolectric tests that run the ProcessOut client against a local payment gateway stub. setUp
 * starts the stub, points the client's base-URL system property at it and configures a project,
 * and tearDown stops the stub and clears the property. Card tokenization is a suspend call run
 * under runBlocking, while customer-token assignment and invoice authorization answer through
 * callbacks on the main looper, which await keeps turning. The first test goes from tokenize to
 * assign to authorize and flips the stub's paid flag to move from a decline to a success. The
 * second test checks how gateway errors, an empty project id and an unreachable gateway are turned
 * into failure codes.
 */
package com.calnedor.sdk.api

import android.app.Application
import android.os.Looper
import com.calnedor.sdk.api.model.request.POAssignCustomerTokenRequest
import com.calnedor.sdk.api.model.request.POCardTokenizationRequest
import com.calnedor.sdk.api.model.request.POInvoiceAuthorizationRequest
import com.calnedor.sdk.api.model.threeds.PO3DS2AuthenticationRequest
import com.calnedor.sdk.api.model.threeds.PO3DS2Challenge
import com.calnedor.sdk.api.model.threeds.PO3DS2Configuration
import com.calnedor.sdk.api.model.threeds.PO3DSRedirect
import com.calnedor.sdk.api.service.PO3DSService
import com.calnedor.sdk.core.POFailure
import com.calnedor.sdk.core.ProcessOutResult
import com.calnedor.sdk.core.rawValue
import gateway.PaymentGatewayStub
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ProcessOutTest {

    private lateinit var gateway: PaymentGatewayStub

    /** The gateway here asks for no 3-D Secure step, so none of these is called. */
    private val noThreeDS = object : PO3DSService {
        override fun authenticationRequest(
            configuration: PO3DS2Configuration,
            callback: (ProcessOutResult<PO3DS2AuthenticationRequest>) -> Unit
        ) = throw AssertionError("unexpected 3-D Secure fingerprint")

        override fun handle(challenge: PO3DS2Challenge, callback: (ProcessOutResult<Boolean>) -> Unit) =
            throw AssertionError("unexpected 3-D Secure challenge")

        override fun handle(redirect: PO3DSRedirect, callback: (ProcessOutResult<String>) -> Unit) =
            throw AssertionError("unexpected redirect")
    }

    @Before
    fun setUp() {
        gateway = PaymentGatewayStub.start()
        // The property is set before configure so it is already in place when the configuration is
        // built.
        System.setProperty(ProcessOutConfiguration.BASE_URL_PROPERTY, gateway.url)
        configure("test-project")
    }

    @After
    fun tearDown() {
        gateway.stop()
        System.clearProperty(ProcessOutConfiguration.BASE_URL_PROPERTY)
    }

    /**
     * This replaces the global ProcessOut configuration. The second test calls it with an empty id
     * and then restores test-project.
     */
    private fun configure(projectId: String) {
        ProcessOut.configure(ProcessOutConfiguration(RuntimeEnvironment.getApplication(), projectId))
    }

    /**
     * Blocks the test thread on the suspend tokenize call. The result type is left open, so each
     * test casts it to Success or Failure itself.
     */
    private fun tokenize(): ProcessOutResult<*> = runBlocking {
        ProcessOut.instance.cards.tokenize(
            POCardTokenizationRequest(number = "4242424242424242", expMonth = 12, expYear = 2030, cvc = "123", name = "Ada")
        )
    }

    /** Waits on the main looper, where the client calls back, for the result. */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        // The callback only assigns result, so null means the callback has not come yet, and the
        // loop below polls for it.
        var result: T? = null
        call { result = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            // idleFor runs the main-looper tasks due in the next 10 ms of Robolectric time, and
            // the real sleep gives the client's background threads time to post their callback.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // If there is still no result after 10 s of wall-clock time, the test fails.
        return result ?: throw AssertionError("no callback")
    }

    @Test
    fun tokenizesAssignsAndAuthorizesDeclinedUntilPaid() {
        val card = tokenize() as ProcessOutResult.Success
        // The new card's id is the one the customer token is assigned to; the assertions below
        // check that the token carries this id.
        val cardId = (card.value as com.calnedor.sdk.api.model.response.POCard).id

        val assigned = await<ProcessOutResult<*>> { done ->
            ProcessOut.instance.customerTokens.assignCustomerToken(
                POAssignCustomerTokenRequest("cust_1", "tok_1", cardId), noThreeDS, done
            )
        } as ProcessOutResult.Success
        val token = assigned.value as com.calnedor.sdk.api.model.response.POCustomerToken
        assertEquals("tok_1", token.id)
        assertEquals(cardId, token.cardId)

        // This is kept as a function so the same authorization can be sent twice, once before the
        // stub is marked paid and once after.
        val authorize = { done: (ProcessOutResult<Unit>) -> Unit ->
            ProcessOut.instance.invoices.authorizeInvoice(POInvoiceAuthorizationRequest("inv_1", "tok_1"), noThreeDS, done)
        }
        // While paid is false the stub declines. The code comes back as Generic carrying the raw
        // gateway string, and the stub records no authorization.
        val declined = await(authorize) as ProcessOutResult.Failure
        assertEquals(POFailure.Code.Generic("card.declined"), declined.code)
        assertEquals("card.declined", declined.code.rawValue)
        assertTrue(gateway.authorizedInvoices.isEmpty())

        // Flipping the flag makes the next, identical request succeed, and the stub then records
        // the invoice against the token that was used.
        gateway.paid = true
        assertEquals(ProcessOutResult.Success(Unit), await(authorize))
        assertEquals("tok_1", gateway.authorizedInvoices["inv_1"])
    }

    @Test
    fun mapsGatewayAndNetworkFailures() {
        val unknownCard = await<ProcessOutResult<*>> { done ->
            ProcessOut.instance.customerTokens.assignCustomerToken(
                POAssignCustomerTokenRequest("cust_1", "tok_1", "card_unknown"), noThreeDS, done
            )
        } as ProcessOutResult.Failure
        // An unknown card id comes back with the raw code card.not-found, which the client
        // classifies as NotFound.
        assertEquals("card.not-found", unknownCard.code.rawValue)
        assertTrue(unknownCard.code is POFailure.Code.NotFound)

        val noSource = await<ProcessOutResult<Unit>> { done ->
            ProcessOut.instance.invoices.authorizeInvoice(POInvoiceAuthorizationRequest("inv_1", null), noThreeDS, done)
        } as ProcessOutResult.Failure
        // A request with a null source is rejected with a Validation code before any authorization
        // happens.
        assertEquals(POFailure.Code.Validation("request.source-missing"), noSource.code)

        // With an empty project id, tokenize fails with an Authentication code. The project is
        // restored afterwards so that the network check below fails only because the gateway is
        // stopped.
        configure("")
        assertEquals(
            POFailure.Code.Authentication("request.unauthorized"),
            (tokenize() as ProcessOutResult.Failure).code
        )

        configure("test-project")
        // Stopping the stub in the middle of the test makes the next tokenize fail with
        // network.unreachable.
        gateway.stop()
        assertEquals("network.unreachable", (tokenize() as ProcessOutResult.Failure).code.rawValue)
    }
}
