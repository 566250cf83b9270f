/*
 * Runs Mat's airtime flow end to end for a signed-in user: list the operators for a number, list a
 * provider's product groups, buy one product and find it in recents. The balance is first raised
 * with a voucher. Mat shares Payment, Recents and NumberUtils with SignedInUser, and the user is
 * stopped after each test.
 */
package com.melrizo.mat

import android.app.Application
import com.melrizo.SignedInUser
import com.melrizo.mat.module_interface.Mat
import kotlin.math.abs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatTest {

    private val user = SignedInUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun airtimeForANumberIsBoughtFromTheBalanceAndListedInRecents() = runBlocking {
        // The welcome-credit answer is ignored. The balance starts at the 1.00 welcome credit.
        val (payment, _) = user.payment()
        user.backend.addVoucher("VOUCHER5", 5.0)
        assertTrue(payment.voucherTopUp("VOUCHER5").getOrThrow().success)
        val mat = Mat(user.retrofit, user.recents, payment, user.numberUtils)
        val number = "+2348031234567"

        val providers = mat.getMatProvidersForNumber(number).getOrThrow().operators
        assertEquals(listOf("NGA1", "NGB2"), providers.map { it.providerCode })
        val groups = mat.getMatProductsForProvider("NGA1", number).getOrThrow().products
        assertEquals(listOf("AIRTIME", "DATA"), groups.map { it.productType })
        // The product comes from the first group, AIRTIME.
        val product = groups[0].topupProducts.first { it.productId == "NGA1-1000" }
        assertEquals(2.20f, product.payAmount, 0.001f)

        // Pays the product's own payAmount, 2.20, for the number.
        val purchase = mat.purchaseMatProduct(product.productId, product.payAmount, number).getOrThrow()
        assertTrue(purchase.isSuccess)
        assertTrue(purchase.needsActivation())
        // The purchase refreshes the balance in the background, after the voucher's own refresh.
        withTimeout(30_000) { payment.userBalanceFlow.first { abs(it.balance - (1f + 5f - 2.20f)) < 0.001f } }
        // null asks for the first page, and the purchase must be the only MAT event on it.
        val recent = user.recents.mats.getRecentMatsPageAfter(null)!!.userEvents.single()
        assertEquals("NGA1-1000", recent.details.productId)
    }
}
