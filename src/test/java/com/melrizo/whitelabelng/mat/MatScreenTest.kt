/*
 * Drives the airtime top-up screen for a signed-in user against host.backend. The flow goes
 * through destination, provider, product, summary and result, and each stage is a fragment found
 * by id whose visibility marks progress. Balance arithmetic decides which products are listed and
 * when the insufficient-balance popup appears. The back end, the payment module and the recents
 * module are read directly to check the outcome. The helpers flatten view trees into text and find
 * the added dialog across fragment managers.
 */
package com.melrizo.whitelabelng.mat

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.melrizo.drive
import com.melrizo.idleUntil
import com.melrizo.whitelabelng.AppHost
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.ui.mat.MatActivity
import com.melrizo.whitelabelng.ui.mat.MatHelpDialogFragment
import com.melrizo.whitelabelng.ui.mat.fragments.InsufficientBalancePopUp
import com.melrizo.whitelabelng.ui.mat.fragments.MatResultDialogFragment
import com.melrizo.whitelabelng.ui.payment.paymenttransaction.AddCreditActivity
import com.melrizo.whitelabelng.ui.utils.Utils
import dagger.hilt.EntryPoints
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.melrizo.recents.module_interface.Recents
import com.melrizo.whitelabelng.ui.mat.MatViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MatScreenTest {
    companion object { @get:ClassRule @JvmStatic val host = AppHost() }

    private fun FragmentActivity.part(id: Int): View = findViewById(id)
    /**
     * Yields one string per laid-out row, joining all its texts, hidden ones included.
     */
    private fun RecyclerView.texts(): List<String> = (0 until childCount).map { allTexts(getChildAt(it)) }
    private fun allTexts(v: View): String = if (v is android.view.ViewGroup) (0 until v.childCount).joinToString(" ") { allTexts(v.getChildAt(it)) }
        else (v as? android.widget.TextView)?.text?.toString() ?: ""
    /**
     * Like allTexts, but a view that is not shown, or has a hidden ancestor, contributes an empty
     * string.
     */
    private fun shownTexts(v: View): String = if (!v.isShown) "" else if (v is android.view.ViewGroup) (0 until v.childCount).joinToString(" ") { shownTexts(v.getChildAt(it)) }
        else (v as? android.widget.TextView)?.text?.toString() ?: ""
    /**
     * Dialogs can be added under an activity, a child or a parent fragment manager, so all three
     * are searched. Only a dialog still added counts.
     */
    private fun FragmentActivity.dialog(): DialogFragment? =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments + it.parentFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().firstOrNull { it.isAdded }

    /** Picks Nigeria by its dialing code and enters a local number, then Continue. */
    private fun enter(mat: MatActivity, local: String) {
        val dest = mat.part(R.id.fragment_select_destination)
        val field = dest.findViewById<EditText>(R.id.et_number)
        mat.findViewById<View>(R.id.btn_keypad_toggle).performClick()
        // Typing 234 first is how the country is picked by its dialing code. The second setText
        // then replaces the field with the local number.
        field.setText("234")
        field.setText(local)
        dest.findViewById<View>(R.id.btn_continue).performClick()
        // A condition that never holds makes idleUntil simply run the looper until its 1000 limit,
        // so the lookup after Continue can settle.
        idleUntil(1000) { false }
    }

    @Test
    fun theChosenNumberAndProviderOutlastARotation() {
        // signIn with an explicit number gives this test its own user on the back end.
        host.signIn("447700900125")
        val screen = Robolectric.buildActivity(MatActivity::class.java).setup()
        enter(screen.get(), "8031234567")
        val providers = screen.get().part(R.id.fragment_select_provider).findViewById<RecyclerView>(R.id.rv_mat_providers)
        // Two providers are expected for this Nigerian number. Waiting for both keeps the click
        // from landing before the list is bound.
        idleUntil { providers.childCount == 2 }
        providers.getChildAt(0).performClick()
        idleUntil { screen.get().part(R.id.fragment_select_product).visibility == View.VISIBLE }
        // recreate destroys and rebuilds the activity as a rotation would. Product selection must
        // survive through saved state or the ViewModel.
        screen.recreate()
        idleUntil(1000) { false }
        assertEquals(View.VISIBLE, screen.get().part(R.id.fragment_select_product).visibility)
    }

    @Test
    fun airtimeWithinTheBalanceIsBoughtAndAboveItAsksForCredit() {
        host.signIn()
        // The payment module comes from the Hilt graph of the same application, so its balance is
        // the one the screen sees.
        val payment = EntryPoints.get(host.app, Utils.UtilsEPInterface::class.java).payment()
        host.backend.addVoucher("MAT2", 2.0)
        // drive runs the suspending top-up to completion, and getOrThrow surfaces any failure. The
        // 2.00 voucher joins the 1.00 welcome credit, giving 3.00.
        assertTrue(drive { payment.voucherTopUp("MAT2") }.getOrThrow().success)
        val mat = host.launch(MatActivity::class.java)

        // An invalid number is refused: the destination stays and no provider is looked up.
        enter(mat, "12")
        assertEquals(View.VISIBLE, mat.part(R.id.fragment_select_destination).visibility)
        // The typed digits and the reason stay in sight.
        val dest = mat.part(R.id.fragment_select_destination)
        val typed = dest.findViewById<EditText>(R.id.et_number)
        assertTrue(typed.isShown && typed.height > 0 && typed.text.toString() == "12")
        // allTexts is the failure message, so a failing run shows every text of the destination
        // fragment.
        assertTrue(allTexts(dest), shownTexts(dest).contains(mat.getString(R.string.mat_bad_number_not_mobile)))

        enter(mat, "8031234567")
        val providers = mat.part(R.id.fragment_select_provider).findViewById<RecyclerView>(R.id.rv_mat_providers)
        idleUntil { providers.childCount == 2 }
        assertEquals(listOf("Alpha Mobile NG", "Beta Telecom NG"), providers.texts().map { it.trim() })
        mat.part(R.id.fragment_select_provider).findViewById<View>(R.id.btn_question).performClick()
        idleUntil { mat.dialog() is MatHelpDialogFragment }
        (mat.dialog() as MatHelpDialogFragment).requireView().findViewById<View>(R.id.btn_close).performClick()
        idleUntil { mat.dialog() == null }
        providers.getChildAt(0).performClick()
        val products = mat.part(R.id.fragment_select_product).findViewById<RecyclerView>(R.id.rcv_products)
        idleUntil { products.childCount > 0 }
        // Both categories' tabs fit; the chosen product is drawn on its highlight (white on the primary colour).
        assertEquals(2, mat.part(R.id.fragment_select_product).findViewById<RecyclerView>(R.id.rcv_categories).childCount)
        val chosen = products.getChildAt(0).findViewById<android.widget.TextView>(R.id.txt_name)
        // Walks up from the product name to the nearest ancestor with a plain colour background,
        // which is the highlight drawn for the chosen item.
        val box = generateSequence(chosen.parent as View) { it.parent as? View }.first { it.background is android.graphics.drawable.ColorDrawable }
        assertEquals(mat.getColor(R.color.color_primary), (box.background as android.graphics.drawable.ColorDrawable).color)
        // Balance 1.00 welcome + 2.00 voucher: the 1000 NGN product (2.20) is affordable, the data bundle (3.00) isn't.
        assertEquals(listOf("500 NGN airtime", "1000 NGN airtime"), products.texts().map { it.trim().substringBefore(" Price") })
        // Picks the 1000 NGN product at 2.20, within the 3.00 balance.
        products.getChildAt(1).performClick()
        mat.part(R.id.fragment_select_product).findViewById<View>(R.id.btn_continue).performClick()
        idleUntil { mat.part(R.id.fragment_summary).visibility == View.VISIBLE }
        mat.part(R.id.fragment_summary).findViewById<View>(R.id.btn_confirm).performClick()
        idleUntil { mat.dialog() is MatResultDialogFragment }
        val result = mat.dialog() as MatResultDialogFragment
        // The balance updates asynchronously: 3.00 − 2.20 = 0.80, compared within 0.001 because it
        // is a float.
        idleUntil { kotlin.math.abs(payment.getUserBalanceValue()!!.balance - 0.8f) < 0.001f }
        assertEquals(0.8f, payment.getUserBalanceValue()!!.balance, 0.001f)
        val vm = ViewModelProvider(host.app as ViewModelStoreOwner)[MatViewModel::class.java]
        // Reflection reads MatViewModel's private recents field. The ViewModel comes from the
        // application store, the one the screen uses.
        val recents = MatViewModel::class.java.getDeclaredField("recents").apply { isAccessible = true }.get(vm) as Recents
        // The newest recent-top-up event must carry the product just bought.
        assertEquals("NGA1-1000", drive { recents.mats.getRecentMatsPageAfter(null) }!!.userEvents.first().details.productId)
        result.requireView().findViewById<View>(R.id.txt_default).performClick()
        // The result dialog's default button finishes the screen.
        assertTrue(mat.isFinishing)

        // Now 0.80 is left: the 500 NGN product (1.20) brings up the popup, whose top-up leads to AddCreditActivity.
        val again = host.launch(MatActivity::class.java)
        enter(again, "8031234567")
        val list = again.part(R.id.fragment_select_provider).findViewById<RecyclerView>(R.id.rv_mat_providers)
        idleUntil { list.childCount == 2 }
        list.getChildAt(0).performClick()
        val items = again.part(R.id.fragment_select_product).findViewById<RecyclerView>(R.id.rcv_products)
        idleUntil { items.childCount > 0 }
        // The 500 NGN product costs 1.20, more than the 0.80 left, so choosing it brings up the
        // popup instead of the next step.
        items.getChildAt(0).performClick()
        idleUntil { again.dialog() is InsufficientBalancePopUp }
        val popup = again.dialog() as InsufficientBalancePopUp
        // The popup shows the shortfall, 1.20 − 0.80 = 0.40.
        assertTrue(allTexts(popup.requireView()), allTexts(popup.requireView()).contains("0.40"))
        popup.requireView().findViewById<View>(R.id.btn_black).performClick()
        assertEquals(AddCreditActivity::class.java, host.follow(again)::class.java)
    }
}
