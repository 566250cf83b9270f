/*
 * Checks Payment's card, top-up, promo-code and auto top-up flows for a signed-in user, against
 * the backend and the card gateway that SignedInUser holds. Card and payment calls take an
 * activity and a 3-D Secure redirect launcher. A Robolectric activity is therefore created once
 * per test instance and passed in, and those calls run through drive. user.stop tears everything
 * down after each test.
 */
package com.melrizo.payment

import android.app.Application
import androidx.activity.ComponentActivity
import com.calnedor.sdk.ui.threeds.PO3DSRedirectCustomTabLauncher
import com.melrizo.SignedInUser
import com.melrizo.drive
import com.melrizo.payment.api.models.FreePromoResponse
import com.melrizo.payment.module_interface.Payment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentTest {

    private val user = SignedInUser()
    private val cli = user.cli
    private val backend = user.backend
    private val gateway = user.gateway
    /**
     * Built and taken through onCreate, so it can be passed wherever Payment expects an activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
    private val launcher = PO3DSRedirectCustomTabLauncher.create(activity)

    @After
    fun tearDown() = user.stop()

    /**
     * Each call builds a new Payment for the same user. It returns that Payment with the
     * welcome-credit answer, which is null once the credit has already been given.
     */
    private fun payment() = user.payment()

    /** Adds a card through Payment (tokenized and assigned to its customer token at the gateway). */
    private fun addCard(payment: Payment): String {
        // Fails unless the card is added.
        val added = drive { payment.addNewPaymentMethod("Ada", "4242424242424242", 12, 2030, "123", activity, launcher) }
        assertTrue(added.isSuccess)
        // The newest customer token the backend holds for this cli is taken as the new card's
        // token.
        return backend.customerTokens(cli).last()
    }

    @Test
    fun cardsAreAddedListedMadeDefaultAndDeleted() = runBlocking {
        val (payment, _) = payment()
        val token = addCard(payment)
        val card = payment.getPaymentMethods()!!.customerCards.single()
        assertEquals(token, card.tokenId)
        assertEquals("4242", card.card.last_4_digits)
        // A newly added card isn't the default until it is made so.
        assertFalse(card.isDefault)

        assertTrue(payment.makePaymentMethodDefault(token).isSuccess)
        assertTrue(payment.getPaymentMethods()!!.customerCards.single().isDefault)

        // Deleting takes the card object rather than its token.
        assertTrue(payment.deletePaymentMethod(card).isSuccess)
        assertTrue(payment.getPaymentMethods()!!.customerCards.isEmpty())

        // The gateway can't be reached: the card isn't tokenized and the empty token is deleted.
        gateway.stop()
        val failed = drive { payment.addNewPaymentMethod("Ada", "4242424242424242", 12, 2030, "123", activity, launcher) }
        // The network failure surfaces as a user-facing message, not as the raw exception text.
        assertEquals("No connection. Please check your internet connection and try again.", failed.exceptionOrNull()?.message)
        assertEquals(listOf<String>(), backend.customerTokens(cli))
    }

    @Test
    fun topUpIsDeclinedUntilPaidThenCreditsTheBalance() = runBlocking {
        val (payment, _) = payment()
        val token = addCard(payment)
        // The balance before the top-up, compared against the balance after the credited payment.
        val before = payment.getUserBalanceValue()!!.balance

        // While neither the gateway nor the backend billing reports paid, the payment is declined
        // with a user-facing message.
        val declined = drive { payment.makePayment(10f, token, activity, null, null, null, launcher) }
        assertEquals(
            "Your card was declined. Please use another card or contact your bank.",
            declined.exceptionOrNull()?.message
        )
        // A declined payment doesn't count as a top-up.
        assertFalse(payment.hasUserToppedUp())

        // Both the gateway and the backend billing are switched to paid before retrying.
        gateway.paid = true
        backend.setBillingPaid(true)
        assertEquals(Result.success(true), drive { payment.makePayment(10f, token, activity, "EXTRA10", 10f, 10f, launcher) })
        // Reloads the balance and reports success; getUserBalanceValue then reads the loaded
        // value.
        assertTrue(payment.getUserBalanceSuspend())
        // Expects before + 11: the top-up of 10 plus the extra 1 from EXTRA10, which matches the
        // 11.00 credit amount checked in the promo test.
        assertEquals(before + 11f, payment.getUserBalanceValue()!!.balance, 0.001f)
    }

    @Test
    fun promoCodesAutoTopUpAndTheWelcomeCreditOncePerNumber() = runBlocking {
        val (payment, welcome) = payment()
        // The first payment() for this number gets the 1.00 welcome credit.
        assertEquals(FreePromoResponse(true, "1.00 of free credit added"), welcome)
        assertTrue(payment.getUserBalanceSuspend())
        assertEquals(1f, payment.getUserBalanceValue()!!.balance, 0.001f)

        // On a top-up of 10, EXTRA10 credits 11.00 in all.
        val promo = payment.checkPromoCode("EXTRA10", "10").getOrThrow()
        assertTrue(promo.success)
        assertEquals("11.00", promo.promoCode.creditAmount)
        // EXTRA25 needs more than a top-up of 10. The call itself succeeds, but its answer reports
        // success false with a reason.
        val tooSmall = payment.checkPromoCode("EXTRA25", "10").getOrThrow()
        assertFalse(tooSmall.success)
        assertEquals("top-up too small for this code", tooSmall.message)

        // Each setting reloads the status in the background; the flow keeps only the latest load.
        assertTrue(payment.setAutoTopUpValue(7.5f).isSuccess)
        // The flow may still emit the older status, so first waits for the one that carries 7.5.
        withTimeout(30_000) { payment.autoTopUpData.first { it.amount == 7.5f } }
        assertTrue(payment.enableAutoTopUp(true).isSuccess)
        val autoTopUp = withTimeout(30_000) { payment.autoTopUpData.first { it.isEnabled } }
        assertEquals(7.5f, autoTopUp.amount)
        // The offered amounts come back with the status.
        assertEquals(listOf(5f, 10f, 20f), autoTopUp.possibleAmounts)

        // The same number on this device gets no second welcome credit.
        val (again, secondWelcome) = payment()
        assertNull(secondWelcome)
        assertTrue(again.getUserBalanceSuspend())
        // The new Payment sees the same 1.00, since no second credit was added.
        assertEquals(1f, again.getUserBalanceValue()!!.balance, 0.001f)
    }
}
