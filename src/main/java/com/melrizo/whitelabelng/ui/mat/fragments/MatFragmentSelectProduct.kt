/*
 * Lets the user pick a product for the chosen phone number and provider, with the products grouped
 * by category. It watches three values on the view model: the selected number, the selected
 * provider and the available products. A change of provider shows a loading indicator and clears
 * the product list. The next product list stops the loading and rebuilds both the product list and
 * the horizontal category strip. Tapping a category switches which group is shown. Continue checks
 * the balance first, then either shows the insufficient-balance popup or hands the product to the
 * view model.
 */
package com.melrizo.whitelabelng.ui.mat.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrizo.mat.models.MatProduct
import com.melrizo.session.module_interface.Session
import com.melrizo.whitelabelng.databinding.FragmentMatSelectProductBinding
import com.melrizo.whitelabelng.ui.mat.MatHelpDialogFragment
import com.melrizo.whitelabelng.ui.mat.MatViewModel
import com.melrizo.whitelabelng.ui.mat.fragments.adapters.MatProductCategoriesAdapter
import com.melrizo.whitelabelng.ui.mat.fragments.adapters.MatProductsAdapter
import com.melrizo.whitelabelng.ui.payment.paymenttransaction.AddCreditActivity
import com.melrizo.whitelabelng.ui.utils.Utils.viewModelsOwner
import com.melrizo.whitelabelng.ui.utils.loading
import com.melrizo.whitelabelng.ui.utils.stopLoading
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MatFragmentSelectProduct : Hilt_MatFragmentSelectProduct() {

    private val viewModel: MatViewModel by viewModelsOwner()

    @Inject
    lateinit var session: Session

    private lateinit var binding: FragmentMatSelectProductBinding
    /**
     * Null until a product list arrives and reset to null on every provider change. While it is
     * null, Continue and category taps do nothing.
     */
    private var productsAdapter: MatProductsAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMatSelectProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            viewModel.removeSelectedProvider()
        }

        binding.btnQuestion.setOnClickListener { MatHelpDialogFragment.display(parentFragmentManager) }

        viewModel.selectedPhoneNumber().observe(viewLifecycleOwner) {
            binding.selectedNumber = it
            it?.let { binding.txtNumber.setText(it.internationalPhoneNumber()) }
            binding.invalidateAll()
        }

        // A change of provider detaches the old adapter so the previous provider's products are
        // not shown. The loading started here ends only when availableMatProducts emits.
        viewModel.selectedMatProvider().observe(viewLifecycleOwner) { provider ->
            binding.root.loading(requireActivity())
            binding.hasProducts = true
            productsAdapter = null
            binding.rcvProducts.adapter = productsAdapter
            binding.invalidateAll()
            binding.selectedProvider = provider
            binding.invalidateAll()
        }

        viewModel.availableMatProducts.observe(viewLifecycleOwner) { productGroupList ->
            binding.root.stopLoading(requireActivity())
            // A null list also clears the category strip. An empty list only sets hasProducts to
            // false and leaves the strip as it was.
            if (productGroupList == null) {
                binding.hasProducts = false
                binding.invalidateAll()
                binding.rcvCategories.adapter = null
                return@observe
            }
            if (productGroupList.isEmpty()) {
                binding.hasProducts = false
                binding.invalidateAll()
            } else {
                binding.hasProducts = true
                binding.invalidateAll()

                productsAdapter = MatProductsAdapter(productGroupList, session) {
                    checkCanAfford(it)
                }
                // RecyclerView rejects a stable-ID change once an adapter has observers, so this
                // must run before the adapter is attached on the next line.
                productsAdapter!!.setHasStableIds(true)
                binding.rcvProducts.adapter = productsAdapter
                binding.rcvCategories.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                // Null groups get an empty label, so each category index still matches its group
                // position. changeDisplayData receives that index.
                val list = productGroupList.map { it?.productType ?: "" }
                binding.rcvCategories.adapter = MatProductCategoriesAdapter(
                    list
                ) {
                    changeDisplayData(it)
                }

            }
        }

        binding.relSelectedNumber.setOnClickListener {
            viewModel.removeSelectedNumber()
        }

        binding.imgSelectedProvider.setOnClickListener {
            viewModel.removeSelectedProvider()
        }

        binding.btnContinue.setOnClickListener {
            productsAdapter?.let {
                it.getSelected()?.let { prod ->
                    val remain = viewModel.canAfford(prod)
                    // canAfford returns the balance left after buying. Zero also counts as
                    // unaffordable: a remain of -2.5 shows a popup for 2.5, and so does a remain
                    // of 0, which shows 0.
                    if (remain <= 0f) {
                        displayInsufficientBalance(remain)
                        return@let
                    }
                    // The product is only passed to the view model once the balance check passes.
                    viewModel.setMatProduct(prod)
                }
            }
        }
    }

    /**
     * Runs from the product adapter callback. It only warns and does not undo the selection, so
     * Continue checks the balance again.
     */
    private fun checkCanAfford(matProduct: MatProduct?) {
        matProduct?.let {
            val remain = viewModel.canAfford(it)
            if (remain <= 0f) {
                displayInsufficientBalance(remain)
            }
        }
    }

    /**
     * missingBalance is zero or negative, so it is negated to show a positive amount. If the user
     * accepts, the add-credit screen opens.
     */
    private fun displayInsufficientBalance(missingBalance: Float) {
        InsufficientBalancePopUp.display(
            parentFragmentManager,
            session.formatCurrency(missingBalance * (-1))
        ) { go ->
            if (go) {
                startActivity(Intent(context, AddCreditActivity::class.java))
            }
        }
    }

    private fun changeDisplayData(newCategory: Int) {
        productsAdapter?.changeShowGroupIndex(newCategory)
    }

}
