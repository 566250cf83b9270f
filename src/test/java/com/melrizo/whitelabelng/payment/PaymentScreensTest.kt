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
import com.melrizo.whitelabelng.ui.utils.Utils
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PaymentScreensTest {
    companion object { @get:ClassRule @JvmStatic val host = AppHost() }

    private val payment get() = EntryPoints.get(host.app, Utils.UtilsEPInterface::class.java).payment()

    private fun texts(v: View): String = if (v is ViewGroup) (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) }
        else (v as? TextView)?.text?.toString() ?: ""
    private inline fun <reified D : DialogFragment> FragmentActivity.dialog(): D? =
        supportFragmentManager.fragments.filterIsInstance<D>().firstOrNull { it.view != null }

    /** Fills and saves AddPaymentMethodActivity's card form. */
    private fun saveCard(exp: String): AddPaymentMethodActivity {
        val add = host.launch(AddPaymentMethodActivity::class.java)
        add.findViewById<EditText>(R.id.et_card_name).setText("Ada Lovelace")
        add.findViewById<EditText>(R.id.et_card_number).setText("4242424242424242")
        add.findViewById<EditText>(R.id.et_card_exp).setText(exp)
        add.findViewById<EditText>(R.id.et_card_cvv).setText("123")
        add.findViewById<View>(R.id.btn_save_card).performClick()
        return add
    }

    /** A valid card, added through the screen, its details filled in on the provider's side. */
    private fun addCard(cli: String): String {
        val add = saveCard("12/30")
        idleUntil { add.isFinishing }
        assertTrue(add.isFinishing)
        val token = host.backend.customerTokens(cli).last()
        host.backend.attachCard(token, "visa", "4242", 12, 2030)
        return token
    }

    @Test
    fun cardsAreAddedListedMadeDefaultAndDeleted() {
        val cli = "447700900201"
        host.signIn(cli)
        val expired = saveCard("01/20")
        idleUntil { expired.dialog<AddMethodResultDialog>() != null }
        assertTrue(texts(expired.dialog<AddMethodResultDialog>()!!.requireView()).contains(expired.getString(R.string.invalid_card_exp)))
        assertEquals(listOf<String>(), host.backend.customerTokens(cli))

        val token = addCard(cli)
        val options = host.launch(PaymentOptionsActivity::class.java)
        val list = options.findViewById<RecyclerView>(R.id.rcv_methods)
        idleUntil { list.childCount == 1 }
        println("card " + texts(list.getChildAt(0)))
        assertTrue(texts(list.getChildAt(0)).contains("4242"))

        list.getChildAt(0).findViewById<View>(R.id.img_three_dots).performClick()
        idleUntil { options.dialog<PaymentOptionMenuDialogFragment>() != null }
        options.dialog<PaymentOptionMenuDialogFragment>()!!.requireView().findViewById<View>(R.id.txt_default).performClick()
        idleUntil { drive { payment.getPaymentMethods() }!!.customerCards.single().isDefault }
        assertEquals(token, drive { payment.getPaymentMethods() }!!.customerCards.single { it.isDefault }.tokenId)

        idleUntil { options.dialog<PaymentOptionMenuDialogFragment>() == null }
        list.getChildAt(0).findViewById<View>(R.id.img_three_dots).performClick()
        idleUntil { options.dialog<PaymentOptionMenuDialogFragment>() != null }
        options.dialog<PaymentOptionMenuDialogFragment>()!!.requireView().findViewById<View>(R.id.txt_delete).performClick()
        idleUntil { list.childCount == 0 }
        assertEquals(0, list.childCount)
        assertTrue(drive { payment.getPaymentMethods() }!!.customerCards.isEmpty())
    }
}
