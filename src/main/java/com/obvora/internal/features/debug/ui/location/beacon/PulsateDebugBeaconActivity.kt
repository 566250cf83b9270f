/*
 * Hosts a two-tab ViewPager2. Position 0 is the beacon map and position 1 is the beacon event log
 * list. Search, share and delete actions in the toolbar menu are forwarded to an activity-scoped
 * view model. The toolbar's visibility follows the view model's events-visibility subject, which
 * is subscribed in onResume and released in onPause, so updates only arrive while the activity is
 * in the foreground.
 */
package com.obvora.internal.features.debug.ui.location.beacon

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.obvora.R
import com.obvora.databinding.DebugBeaconActivityBinding
import com.obvora.internal.features.debug.ui.location.beacon.logs.PulsateDebugBeaconLogListFragment
import com.obvora.internal.features.debug.ui.location.beacon.map.PulsateDebugBeaconMapFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Beacon List Activity
 */
class PulsateDebugBeaconActivity : AppCompatActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, PulsateDebugBeaconActivity::class.java).apply {
                // Assigning flags replaces any existing ones, and addFlags then ORs in CLEAR_TOP.
                // NEW_TASK lets a non-activity context start this screen.
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            return intent
        }
    }

    /**
     * Index order must match SectionsPagerAdapter: 0 shows the map fragment titled BEACONS, and 1
     * shows the log list titled EVENTS.
     */
    private val mTabTitles: Array<String> = arrayOf("BEACONS", "EVENTS")

    private var mBinding: DebugBeaconActivityBinding? = null
    private var mSectionsPagerAdapter: SectionsPagerAdapter? = null
    private var mViewModel: PulsateDebugBeaconViewModel? = null

    /**
     * Holds the visibility subscription only between onResume and onPause.
     */
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DebugBeaconActivityBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)
        // This must be set before onResume, which dereferences mViewModel with !!.
        mViewModel = ViewModelProvider(this).get(PulsateDebugBeaconViewModel::class.java)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // A new subscription is added on each resume. Because onPause clears the container, an
        // activity resumed three times still has only one live subscription.
        mCompositeDisposable.add(
            mViewModel!!.getEventsVisibilitySubject().subscribe { setSearchBarVisibility(it) }
        )
    }

    override fun onPause() {
        super.onPause()
        // clear() rather than dispose() keeps the container usable for the next onResume.
        mCompositeDisposable.clear()
    }

    override fun onBackPressed() {
        // When this is the last activity in its task and no fragment entries are on the back
        // stack, finishAfterTransition closes it and plays any exit transition. All other cases
        // use the default back handling.
        if (isTaskRoot && supportFragmentManager.backStackEntryCount == 0) {
            finishAfterTransition()
        } else {
            super.onBackPressed()
        }
    }

    private fun setupViews() {
        mSectionsPagerAdapter = SectionsPagerAdapter(this)
        mBinding!!.viewPager.adapter = mSectionsPagerAdapter
        // The mediator asks for a title per position and keeps tab selection and pager position in
        // sync once attach() is called.
        TabLayoutMediator(mBinding!!.tabLayout, mBinding!!.viewPager) { tab, position ->
            tab.text = mTabTitles[position]
        }.attach()
        setSupportActionBar(mBinding!!.toolbar)
    }

    private fun setSearchBarVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden toolbar takes up no layout space.
        if (isVisible) {
            mBinding!!.toolbar.visibility = View.VISIBLE
        } else {
            mBinding!!.toolbar.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.logs_menu, menu)
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        val searchView: SearchView = menu.findItem(R.id.action_search).actionView as SearchView
        // Links the SearchView to the searchable configuration declared for this activity's
        // component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String): Boolean {
                mViewModel!!.onSearchClick(text)
                // Returning false passes the query to the view model and still lets the SearchView
                // run its default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Returning true marks each keystroke as handled, so the view model only sees a
                // query on submit.
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                mViewModel!!.onShareClick()
                // Returning true consumes the item, so super is not called for share or delete.
                return true
            }
            R.id.action_delete -> {
                mViewModel!!.onDeleteClick()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    class SectionsPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        /**
         * Fixed at 2 to match the size of mTabTitles.
         */
        override fun getItemCount(): Int = 2
        override fun createFragment(position: Int): Fragment {
            // Any position other than 0 yields the log list fragment.
            return if (position == 0) {
                PulsateDebugBeaconMapFragment.newInstance()
            } else {
                PulsateDebugBeaconLogListFragment.newInstance()
            }
        }
    }
}
