/*
 * Exercises the payment screens against host.gateway and host.backend: adding a card through the
 * form, with a bad expiry refused, listing it, making it default and deleting it through its menu,
 * the empty and two-card lists, a result dialog across recreation, and a top-up that is declined
 * until both sides are set to paid, with a promo code and auto top-up on the way. saveCard fills
 * and submits the form, addCard waits for success and returns the new token, and the payment
 * client from the Hilt entry point confirms what the screens did. A @Before clears the client's
 * init flag so each test configures it against this class's gateway.
 */
package com.melrizo.whitelabelng.payment

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.melrizo.drive
import com.melrizo.idleUntil
import com.melrizo.whitelabelng.AppHost
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.ui.payment.addpaymentmethod.AddMethodResultDialog
import com.melrizo.whitelabelng.ui.payment.addpaymentmethod.AddPaymentMethodActivity
import com.melrizo.whitelabelng.ui.payment.paymentoptions.PaymentOptionMenuDialogFragment
import com.melrizo.whitelabelng.ui.payment.paymentoptions.PaymentOptionsActivity
import com.melrizo.whitelabelng.ui.payment.paymenttransaction.AddCreditActivity
import com.melrizo.whitelabelng.ui.payment.paymenttransaction.PaymentResultDialogFragment
import com.melrizo.whitelabelng.ui.navigation.NavActivity
import com.melrizo.whitelabelng.ui.utils.Utils
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.melrizo.payment.module_interface.Payment
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs on a 360x640 dp extra-high-density screen; the host comes from the class rule and every
 * test signs in its own number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PaymentScreensTest {
    companion object { @get:ClassRule @JvmStatic val host = AppHost() }

    /** The payment client is configured once per JVM; this class's gateway is a new one. */
    @Before
    fun configureGateway() { Payment.isInit = false }

    /**
     * Looked up through the Hilt entry point on each use, against the host's application.
     */
    private val payment get() = EntryPoints.get(host.app, Utils.UtilsEPInterface::class.java).payment()

    /**
     * Unlike the nav package's texts this also reads hidden views and joins leaves with spaces, so
     * non-text leaves leave extra blanks; callers use contains or trim.
     */
    private fun texts(v: View): String = if (v is ViewGroup) (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) }
        else (v as? TextView)?.text?.toString() ?: ""
    /**
     * Does not wait: it is null until a dialog of type D has its view, so callers wrap it in
     * idleUntil.
     */
    private inline fun <reified D : DialogFragment> FragmentActivity.dialog(): D? =
        supportFragmentManager.fragments.filterIsInstance<D>().firstOrNull { it.view != null }

    /** Fills and saves AddPaymentMethodActivity's card form. */
    private fun saveCard(exp: String): AddPaymentMethodActivity {
        // Every call launches a fresh AddPaymentMethodActivity; the number's last four, 4242, are
        // what the list and the top-up screen show later.
        val add = host.launch(AddPaymentMethodActivity::class.java)
        add.findViewById<EditText>(R.id.et_card_name).setText("Ada Lovelace")
        add.findViewById<EditText>(R.id.et_card_number).setText("4242424242424242")
        add.findViewById<EditText>(R.id.et_card_exp).setText(exp)
        add.findViewById<EditText>(R.id.et_card_cvv).setText("123")
        // Returns right after the save tap, so the caller chooses what to wait for: a result
        // dialog on refusal or finishing on success.
        add.findViewById<View>(R.id.btn_save_card).performClick()
        return add
    }

    /** A valid card, added through the screen (the back end reads its details from the gateway). */
    private fun addCard(cli: String): String {
        val add = saveCard("12/30")
        // The form finishes itself only after the card is saved.
        idleUntil { add.isFinishing }
        assertTrue(add.isFinishing)
        // last() is the newest token the back end holds for this customer, the card just added.
        return host.backend.customerTokens(cli).last()
    }

    @Test
    fun cardsAreAddedListedMadeDefaultAndDeleted() {
        val cli = "447700900201"
        host.signIn(cli)
        val expired = saveCard("01/20")
        idleUntil { expired.dialog<AddMethodResultDialog>() != null }
        // An expiry of 01/20 is refused with the invalid-expiry message in the result dialog.
        assertTrue(texts(expired.dialog<AddMethodResultDialog>()!!.requireView()).contains(expired.getString(R.string.invalid_card_exp)))
        // The refused card never reaches the back end.
        assertEquals(listOf<String>(), host.backend.customerTokens(cli))

        val token = addCard(cli)
        val options = host.launch(PaymentOptionsActivity::class.java)
        val list = options.findViewById<RecyclerView>(R.id.rcv_methods)
        // Waits for the RecyclerView to bind and lay out the single card row.
        idleUntil { list.childCount == 1 }
        assertTrue(texts(list.getChildAt(0)).contains("4242"))

        list.getChildAt(0).findViewById<View>(R.id.img_three_dots).performClick()
        idleUntil { options.dialog<PaymentOptionMenuDialogFragment>() != null }
        // The card's menu says what each choice does to the card.
        val menu = texts(options.dialog<PaymentOptionMenuDialogFragment>()!!.requireView())
        assertTrue(menu, "Make default" in menu && "Delete card" in menu)
        // txt_default is the menu's make-default choice.
        options.dialog<PaymentOptionMenuDialogFragment>()!!.requireView().findViewById<View>(R.id.txt_default).performClick()
        // Polls the payment client until its one card is marked default; the result is nullable,
        // hence the !!.
        idleUntil { drive { payment.getPaymentMethods() }!!.customerCards.single().isDefault }
        assertEquals(token, drive { payment.getPaymentMethods() }!!.customerCards.single { it.isDefault }.tokenId)

        // The menu must close before the next tap, or the lookup below could return the closing
        // menu instead of the new one.
        idleUntil { options.dialog<PaymentOptionMenuDialogFragment>() == null }
        list.getChildAt(0).findViewById<View>(R.id.img_three_dots).performClick()
        idleUntil { options.dialog<PaymentOptionMenuDialogFragment>() != null }
        options.dialog<PaymentOptionMenuDialogFragment>()!!.requireView().findViewById<View>(R.id.txt_delete).performClick()
        // Deleting the only card empties the list.
        idleUntil { list.childCount == 0 }
        assertEquals(0, list.childCount)
        assertTrue(drive { payment.getPaymentMethods() }!!.customerCards.isEmpty())
    }

    @Test
    fun withoutCardsTheScreenSaysSoAndTwoCardsAreBothOnScreen() {
        val cli = "447700900203"
        host.signIn(cli)
        val empty = host.launch(PaymentOptionsActivity::class.java)
        // A height above zero means the no-payment-method layout has been laid out with space on
        // screen.
        idleUntil { empty.findViewById<View>(R.id.layout_no_payment_method).height > 0 }
        assertTrue(texts(empty.findViewById(R.id.layout_no_payment_method)).contains(empty.getString(R.string.no_payment_method_description)))

        addCard(cli)
        addCard(cli)
        // A new PaymentOptionsActivity is launched so its list loads with both cards.
        val options = host.launch(PaymentOptionsActivity::class.java)
        val list = options.findViewById<RecyclerView>(R.id.rcv_methods)
        idleUntil { list.childCount == 2 }
        assertEquals(2, list.childCount)
        (0 until 2).forEach { assertTrue(list.getChildAt(it).getGlobalVisibleRect(android.graphics.Rect())) }
    }

    @Test
    fun aTopUpResultShownDuringARotationIsClosedWithoutACrash() {
        host.signIn("447700900204")
        // A controller is kept here so the activity can be recreated.
        val screen = Robolectric.buildActivity(AddCreditActivity::class.java).setup()
        PaymentResultDialogFragment.display(screen.get().supportFragmentManager, false, "Your card was declined.")
        idleUntil { screen.get().dialog<PaymentResultDialogFragment>() != null }
        // recreate destroys the activity and builds a new one as a rotation does, restoring its
        // fragments.
        screen.recreate()
        // The condition never holds, so this only waits out the 1000 limit, long enough for a
        // crash or a late dialog.
        idleUntil(1000) { false }
        // The new activity must be left without the result dialog.
        assertNull(screen.get().dialog<PaymentResultDialogFragment>())
    }

    @Test
    fun topUpIsDeclinedUntilPaidThenCreditsHomePromoAndAutoTopUp() {
        val cli = "447700900202"
        host.signIn(cli)
        val token = addCard(cli)
        // The card is made default through the client directly, so the top-up screen has a card to
        // charge.
        assertTrue(drive { payment.makePaymentMethodDefault(token) }.isSuccess)
        val credit = host.launch(AddCreditActivity::class.java)
        val amounts = credit.findViewById<RecyclerView>(R.id.rcv_amounts)
        // The screen is ready once its three amounts are bound and the default card's last four
        // show.
        idleUntil { amounts.childCount == 3 && credit.findViewById<TextView>(R.id.txt_card_ending).text.contains("4242") }
        // Rows are trimmed because texts pads with spaces around non-text leaves.
        assertEquals(listOf("£5.00", "£10.00", "£20.00"), (0 until amounts.childCount).map { texts(amounts.getChildAt(it)).trim() })
        // Picks the second amount, £10.00, the base for the promo and for the final balance.
        amounts.getChildAt(1).performClick()

        // A code for larger top-ups is refused with the stand-in's reason; EXTRA10 is accepted.
        credit.findViewById<EditText>(R.id.et_promo).setText("EXTRA25")
        // EXTRA25 is refused for this £10.00 top-up, and its reason may show anywhere in the
        // window.
        credit.findViewById<View>(R.id.btn_apply_promo).performClick()
        idleUntil { texts(credit.window.decorView).contains("top-up too small for this code") }
        assertTrue(texts(credit.window.decorView).contains("top-up too small for this code"))
        credit.findViewById<EditText>(R.id.et_promo).setText("EXTRA10")
        credit.findViewById<View>(R.id.btn_apply_promo).performClick()
        // EXTRA10 is accepted and its 10% bonus is shown.
        idleUntil { texts(credit.window.decorView).contains("10% extra credit") }
        assertTrue(texts(credit.window.decorView).contains("10% extra credit"))

        // Auto top-up on, with an amount.
        credit.findViewById<CompoundButton>(R.id.switch_data).isChecked = true
        // The auto top-up amounts appear once the switch is on.
        val auto = credit.findViewById<RecyclerView>(R.id.rcv_auto_amounts)
        idleUntil { auto.childCount == 3 }
        // The third amount, which the stored setting below reads back as 20.
        auto.getChildAt(2).performClick()
        // Each setting is stored on the stand-in and comes back in the reloaded service status.
        val stored = drive { withTimeout(10_000) { payment.autoTopUpData.first { it.isEnabled && it.amount == 20f } } }
        // The flow was read, within 10_000 ms, until a state with auto top-up on and an amount of
        // 20 arrived.
        assertEquals(20f, stored.amount)

        credit.findViewById<CompoundButton>(R.id.check_box_accept).isChecked = true
        credit.findViewById<View>(R.id.btn_topup).performClick()
        idleUntil { credit.dialog<PaymentResultDialogFragment>() != null }
        val declined = credit.dialog<PaymentResultDialogFragment>()!!
        // While gateway and back end are unpaid, the result dialog shows the decline message.
        assertTrue(texts(declined.requireView()).contains("Your card was declined."))
        // txt_default closes the result dialog, which must be gone before the second attempt.
        declined.requireView().findViewById<View>(R.id.txt_default).performClick()
        idleUntil { credit.dialog<PaymentResultDialogFragment>() == null }

        // Setting both the gateway and the back end's billing to paid turns the next attempt into
        // a success.
        host.gateway.paid = true
        host.backend.setBillingPaid(true)
        credit.findViewById<View>(R.id.btn_topup).performClick()
        idleUntil { credit.dialog<PaymentResultDialogFragment>() != null }
        val paid = credit.dialog<PaymentResultDialogFragment>()!!
        paid.requireView().findViewById<View>(R.id.txt_default).performClick()
        // Closing the success dialog finishes the top-up screen with no wait in between.
        assertTrue(credit.isFinishing)

        // The 3-D Secure return URL (the app id's scheme) reaches the SDK's return activity.
        val back = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("com.melrizo.whitelabelng://processout/return"))
        // The redirect URL in the app id's scheme must resolve, through the manifest, to the SDK's
        // return activity.
        assertEquals("com.calnedor.sdk.ui.threeds.PO3DSRedirectReturnActivity", host.app.packageManager.resolveActivity(back, 0)?.activityInfo?.name)

        // 1.00 welcome credit + 10.00 with the code's 10% extra.
        val home = host.launch(NavActivity::class.java)
        // Expected balance: 1.00 welcome credit plus the 10.00 top-up plus its 10%, 1.00, makes
        // 12.00.
        idleUntil { texts(home.window.decorView).contains("£12.00") }
        assertTrue(texts(home.window.decorView).contains("£12.00"))
    }
}
