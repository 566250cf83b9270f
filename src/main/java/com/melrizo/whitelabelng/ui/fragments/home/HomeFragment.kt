/*
 * Shows the user's balance and a list of feed items, and lets the user refresh both or open the
 * add-credit screen. The balance comes from the view model's shared flow. Each value is formatted
 * by the session and written into the binding, which also stops the swipe-refresh spinner. Feed
 * lists arrive as LiveData. The first list creates the adapter, and later lists replace the
 * adapter's items. A pull to refresh asks for both a new feed and a new balance, and onResume asks
 * for the feed again.
 */
package com.melrizo.whitelabelng.ui.fragments.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.melrizo.analytics.module_interface.Analytics
import com.melrizo.session.module_interface.Session
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.FragmentHomeBinding
import com.melrizo.whitelabelng.ui.payment.paymenttransaction.AddCreditActivity
import com.melrizo.whitelabelng.ui.utils.Utils
import com.melrizo.whitelabelng.ui.utils.Utils.viewModelsOwner
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    private lateinit var binding: FragmentHomeBinding

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var session: Session

    private val viewModel: HomeViewModel by viewModelsOwner()

    /**
     * Null until the first feed list arrives, so that later lists reuse this one adapter instead
     * of building a new one each time.
     */
    private var pulsateItemsAdapter: PulsateItemAdapter? = null

    /**
     * Built once per view in onViewCreated and reused by every add-credit tap made while offline.
     */
    private lateinit var noInternetToast: Toast

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        noInternetToast = Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT)
        // The scope belongs to viewLifecycleOwner, so collection stops when the view is destroyed
        // and restarts with a fresh collector on the next view.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.balanceFlow.collect {  // sharedflow of user balance
            setBalance(session.formatCurrencyKeepZeros(it.balance)) } }
        viewModel.pulsateFeedData.observe(viewLifecycleOwner) {
            // Only the first emission builds the adapter. It receives that first list in its
            // constructor.
            if(pulsateItemsAdapter == null)
            {
                pulsateItemsAdapter = PulsateItemAdapter(it, analytics)
                binding.rcvItems.adapter = pulsateItemsAdapter
            }

            pulsateItemsAdapter?.setItems(it)
            pulsateItemsAdapter?.cleanItems()
            pulsateItemsAdapter?.notifyDataSetChanged()

            if (binding.rcvItems.adapter == null) {
                binding.rcvItems.adapter = pulsateItemsAdapter
            }
        }

        binding.pulsateFullFeed.setOnClickListener {
            analytics.showPulsateFeed()
        }

        binding.btnAddCredit.setOnClickListener {
            // When offline, the activity is not started and only the toast is shown.
            if (Utils.checkForInternet(requireContext()))
                startActivity(Intent(context, AddCreditActivity::class.java))
            else noInternetToast.show()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getPulsateFeed()
            lifecycleScope.launch(Dispatchers.Main) {
                val result = viewModel.refreshBalance()
                // Only a false result stops the spinner here. Otherwise it keeps spinning until
                // setBalance runs on the next balance emission.
                if(!result) {
                    binding.swipeRefreshLayout.isRefreshing = false
                    Utils.badApiToast(requireContext())
                }
            }
        }
    }

    /**
     * Stores the formatted text, stops any refresh spinner, and makes invalidateAll re-evaluate
     * every binding expression.
     */
    private fun setBalance(it: String) {
        binding.balance = it
        binding.swipeRefreshLayout.isRefreshing = false
        binding.invalidateAll()
    }

    override fun onResume() {
        super.onResume()

        // Reload the feed when returning to this screen.
        viewModel.getPulsateFeed()
    }
}
