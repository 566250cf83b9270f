/*
 * Hosts the debug logs screen: a two-tab pager with a toolbar whose search, share and delete
 * actions are forwarded to PulsateDebugLogsViewModel. onCreate inflates the binding, obtains the
 * ViewModel and then builds the pager and toolbar, so the binding must be set before setupToolbar
 * runs. Menu callbacks only push user input into the ViewModel. The nested adapter creates the tab
 * fragments.
 */
package com.obvora.internal.features.debug.ui.logs

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.obvora.R
import com.obvora.databinding.DebugLogsActivityBinding
import com.obvora.internal.features.debug.ui.location.geofence.logs.PulsateDebugGeofenceLogListFragment
import com.obvora.internal.features.debug.ui.location.geofence.map.PulsateDebugMapFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class PulsateDebugLogsActivity : AppCompatActivity() {

    private lateinit var mBinding: DebugLogsActivityBinding
    private lateinit var mSectionsPagerAdapter: SectionsPagerAdapter
    private lateinit var mViewModel: PulsateDebugLogsViewModel
    /**
     * Indexed by pager position, so its order must match createFragment: position 0 is the map tab
     * and position 1 is the geofence log list.
     */
    private val mTabTitles = arrayOf("ACTIVE", "EVENTS")
    private val mCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DebugLogsActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // The ViewModel is scoped to this activity, so the same instance survives configuration
        // changes such as rotation.
        mViewModel = ViewModelProvider(this)[PulsateDebugLogsViewModel::class.java]

        setupToolbar()
    }

    override fun onPause() {
        super.onPause()
        mCompositeDisposable.clear()
    }

    override fun onBackPressed() {
        // When this screen is the only activity in its task and has no fragment back stack,
        // finishAfterTransition lets any exit transition play before the activity closes.
        if (isTaskRoot && supportFragmentManager.backStackEntryCount == 0) {
            finishAfterTransition()
        } else {
            super.onBackPressed()
        }
    }

    private fun setupToolbar() {
        mSectionsPagerAdapter = SectionsPagerAdapter(this)
        mBinding.viewPager.adapter = mSectionsPagerAdapter
        // Swiping is turned off, so pages change only through tab taps handled by
        // TabLayoutMediator.
        mBinding.viewPager.isUserInputEnabled = false
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = mTabTitles[position]
        }.attach()

        setSupportActionBar(mBinding.toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.logs_menu, menu)

        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        val searchView: SearchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                mViewModel.onSearchClick(query)
                // Returning false lets the SearchView also run its default action for the
                // submitted query.
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                return true
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.action_share -> {
                mViewModel.onShareClick()
                return true
            }
            item.itemId == R.id.action_delete -> {
                mViewModel.onDeleteClick()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    class SectionsPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        /**
         * Must stay equal to mTabTitles.size, because TabLayoutMediator looks up a title for every
         * position below this count.
         */
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> PulsateDebugMapFragment.newInstance()
                else -> PulsateDebugGeofenceLogListFragment.newInstance()
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, PulsateDebugLogsActivity::class.java)
            // NEW_TASK allows starting from a non-activity context, and CLEAR_TOP reuses an
            // existing instance in the task and removes the activities above it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }
}
