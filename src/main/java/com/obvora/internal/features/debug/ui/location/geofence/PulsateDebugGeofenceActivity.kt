/*
 * Hosts a two-tab geofence debug screen, with a map page and an event log page, in a ViewPager2
 * under a toolbar and a floating action button. Toolbar menu actions, search submits and FAB taps
 * are not handled here; each is forwarded to PulsateDebugGeofenceViewModel. While resumed, the
 * activity listens to the view model's map visibility stream and swaps the chrome to match: the
 * toolbar shows when the map is hidden, and the FAB shows when the map is visible. The binding
 * exists only from onCreate to onDestroy, and every view access assumes that window.
 */
package com.obvora.internal.features.debug.ui.location.geofence

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.obvora.R
import com.obvora.databinding.DebugGeofenceActivityBinding
import com.obvora.internal.features.debug.ui.location.geofence.logs.PulsateDebugGeofenceLogListFragment
import com.obvora.internal.features.debug.ui.location.geofence.map.PulsateDebugMapFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

class PulsateDebugGeofenceActivity : AppCompatActivity() {

    // Members
    private val mViewModel: PulsateDebugGeofenceViewModel by viewModels()
    private var mBinding: DebugGeofenceActivityBinding? = null
    /**
     * The adapter is built at construction time from this activity; it takes its fragment manager
     * and lifecycle from the activity it is given.
     */
    private val mSectionsPagerAdapter = SectionsPagerAdapter(this)
    private val mCompositeDisposable = CompositeDisposable()

    // Companion object
    companion object {
        fun createIntent(context: Context): Intent {

            val intent = Intent(context, PulsateDebugGeofenceActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets a caller that is not an activity start this screen.
            // CLEAR_TOP drops any activities stacked above an existing instance.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            return intent
        }
    }

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DebugGeofenceActivityBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)
        setupToolbar()
        setupFab()
    }

    override fun onResume() {
        super.onResume()

        // Listen for visibility
        mCompositeDisposable.add(mViewModel.mapVisibilitySubject
            .subscribe { isVisible ->
                if (isVisible) {
                    setSearchBarVisibility(false)
                    setFabVisibility(true)
                } else {
                    setSearchBarVisibility(true)
                    setFabVisibility(false)
                }
            })
    }

    override fun onPause() {
        super.onPause()
        mCompositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding = null
    }

    override fun onBackPressed() {
        // When this is the last activity of its task and no fragment is on the back stack, it
        // finishes with its exit transition instead of the default back handling.
        if (isTaskRoot && supportFragmentManager.backStackEntryCount == 0) {
            finishAfterTransition()
        } else {
            super.onBackPressed()
        }
    }


    // 1 . . . . . . . . . Setup toolbar and viewpager
    private val mTabTitles = arrayOf(
        "ACTIVE",
        "EVENTS"
    )

    private fun setupToolbar() {
        mBinding!!.viewPager.adapter = mSectionsPagerAdapter
        // Swiping is off, so pages change only through tab taps.
        mBinding!!.viewPager.isUserInputEnabled = false
        TabLayoutMediator(
            mBinding!!.tabLayout, mBinding!!.viewPager
        ) { tab, position -> tab.text = mTabTitles[position] }.attach()
        setSupportActionBar(mBinding!!.toolbar)
    }

    // 2 . . . . . . . . . Setup actions in toolbar/fab
    private fun setSearchBarVisibility(isVisible: Boolean) {
        if (isVisible) {
            mBinding!!.toolbar.visibility = View.VISIBLE
        } else {
            mBinding!!.toolbar.visibility = View.GONE
        }
    }

    private fun setupFab() {
        // Only reports the tap; what the FAB does is decided by whoever observes the view model's
        // FAB stream.
        mBinding!!.allFab.setOnClickListener { v -> mViewModel.onFabClick() }
    }

    private fun setFabVisibility(isVisible: Boolean) {
        if (isVisible) {
            mBinding!!.allFab.show()
        } else {
            mBinding!!.allFab.hide()
        }
    }

    // 3 . . . . . . . . . Setup search
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.logs_menu, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val item = menu.findItem(R.id.action_search)
        // Throws ClassCastException if logs_menu's action_search item has no SearchView as its
        // action view.
        val searchView = item.actionView as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                mViewModel.onSearchClick(query)
                // Returning false leaves SearchView's default submit handling in place after the
                // query has been forwarded.
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                // Returning true marks every text change as handled, so typing alone does nothing;
                // only a submit reaches the view model.
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean { // Handle item selection
        if (item.itemId == R.id.action_share) {
            mViewModel.onShareClick()
            return true
        }
        if (item.itemId == R.id.action_delete) {
            mViewModel.onDeleteClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    // Pager adapter holding the map and the event log pages.
    class SectionsPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun createFragment(position: Int): Fragment {
            // Position 0 is the map and every other position is the log list; with two pages, that
            // means position 1.
            return if (position == 0) {
                // Map
                PulsateDebugMapFragment.newInstance()
            } else {
                // List View
                PulsateDebugGeofenceLogListFragment.newInstance()
            }
        }

        override fun getItemCount(): Int {
            return 2
        }
    }
}
