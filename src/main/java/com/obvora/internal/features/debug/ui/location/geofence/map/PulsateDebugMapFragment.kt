/*
 * Shows fences and recent location history on a Google map, with a list that slides up from the
 * bottom and cards that show details. onCreateView inflates the layout and wires the list and its
 * bottom navigation. onResume attaches a map fragment, asks for the map and subscribes to adapter
 * clicks and the host's FAB clicks; onPause drops those subscriptions. Once onMapReady runs,
 * observers redraw the map from the map view model: fences first, then the location history on
 * top. mGoogleMap stays null until the map is ready, and mIsListVisible tracks whether the list is
 * slid up; the list, the cards and the toggle all read and write both.
 */
package com.obvora.internal.features.debug.ui.location.geofence.map

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuView.ItemView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.LocationSource.OnLocationChangedListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obvora.R
import com.obvora.databinding.DebugGeofenceActivityCardBinding
import com.obvora.databinding.DebugGeofenceActivityCardPolygonBinding
import com.obvora.databinding.DebugGeofenceActivityFragmentBinding
import com.obvora.databinding.DebugGeofenceActivityListBinding
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.data.model.location.PulsateFence
import com.obvora.internal.data.model.location.PulsateGeofence
import com.obvora.internal.data.model.location.PulsatePolygonalGeofence
import com.obvora.internal.data.room.location.models.PulsateLocationHistoryDBO
import com.obvora.internal.features.debug.PulsateDebugUtils
import com.obvora.internal.features.debug.ui.location.geofence.PulsateDebugGeofenceViewModel
import com.obvora.internal.features.location.geofence.jobs.PulsateSendGeofence
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Random

/**
 * Implementing OnMapReadyCallback lets onResume pass this fragment to getMapAsync, which delivers
 * the map to onMapReady.
 */
class PulsateDebugMapFragment : Fragment(), OnMapReadyCallback {

  /**
   * Scoped to the activity, so it is shared with the host: it supplies FAB clicks and is told when
   * the map is visible.
   */
  private val mViewModel: PulsateDebugGeofenceViewModel by activityViewModels()
  /**
   * Scoped to this fragment; it supplies fences, location updates and history, and takes the list
   * filter.
   */
  private val mMapViewModel: PulsateDebugMapViewModel by viewModels()

  /**
   * Filled in onResume and cleared in onPause; clear() leaves the container usable, so the next
   * onResume can add new subscriptions.
   */
  private val mCompositeDisposable = CompositeDisposable()

  /**
   * Set in onCreateView; the three child bindings below are included layouts taken from this root
   * binding.
   */
  private var mBinding: DebugGeofenceActivityFragmentBinding? = null
  private var mListBinding: DebugGeofenceActivityListBinding? = null
  private var mGeofenceBinding: DebugGeofenceActivityCardBinding? = null
  private var mPolygonBinding: DebugGeofenceActivityCardPolygonBinding? = null

  private var mFragment: SupportMapFragment? = null
  private var mGoogleMap: GoogleMap? = null
  /**
   * New adapters are created again in onCreateView, so each view gets fresh ones; onDestroyView
   * sets both to null.
   */
  private var mAdapter: PulsateDebugMapListAdapter? = PulsateDebugMapListAdapter()
  private var mLocationAdapter: PulsateDebugMapLocationListAdapter? =
    PulsateDebugMapLocationListAdapter()

  /**
   * Set when the map activates the custom LocationSource and cleared on deactivate; while null,
   * location updates are dropped by the safe call.
   */
  private var mMapLocationListener: LocationSource.OnLocationChangedListener? = null
  /**
   * True while the list is slid up (translationY 0). Every path that slides the list also flips
   * this flag, so the two stay in step.
   */
  private var mIsListVisible: Boolean = false

  companion object {
    fun newInstance(): PulsateDebugMapFragment {
      return PulsateDebugMapFragment()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    // The child bindings must be assigned before setupUI, because setupUI dereferences them with
    // !!.
    mBinding = DebugGeofenceActivityFragmentBinding.inflate(inflater, container, false)
    mListBinding = mBinding!!.debugGeofenceActivityList
    mGeofenceBinding = mBinding!!.debugGeofenceActivityCard
    mPolygonBinding = mBinding!!.debugGeofenceActivityCardPolygon

    setupUI()
    mAdapter = PulsateDebugMapListAdapter()
    mLocationAdapter = PulsateDebugMapLocationListAdapter()
    // This runs after the adapters are replaced, so the RecyclerView gets the new mAdapter rather
    // than the one made at field init.
    setupRecyclerView()
    setupBottomNavigationView()

    return mBinding!!.root
  }

  /**
   * mGoogleMap is set to null so that the next onResume calls getMapAsync again for the newly
   * created view.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    mGoogleMap = null
    mAdapter = null
    mLocationAdapter = null
    mBinding = null
  }

  private fun setupUI() {
    // Set onClick Listeners
    mGeofenceBinding!!.geofenceCardClose.setOnClickListener {
      mGeofenceBinding!!.geofenceCardView.visibility = View.INVISIBLE
    }
    mPolygonBinding!!.polygonCardClose.setOnClickListener {
      mPolygonBinding!!.polygonCardView.visibility = View.INVISIBLE
    }

    // Move Geofence List down by its height to allow it to be animated up
    mListBinding!!.adglConstraint.visibility = View.INVISIBLE
    // The post runs after layout, when the height is known; before layout it would be 0 and the
    // list would not move off screen. The list stays INVISIBLE until then, so it does not flash in
    // place.
    mListBinding!!.adglConstraint.post {
      mListBinding!!.adglConstraint.translationY = mListBinding!!.adglConstraint.height.toFloat()
      mListBinding!!.adglConstraint.visibility = View.VISIBLE
    }
  }

  private fun setupRecyclerView() {
    mListBinding!!.adglRecyclerView.layoutManager = LinearLayoutManager(this.activity)
    mListBinding!!.adglRecyclerView.adapter = mAdapter
  }

  private fun setupBottomNavigationView() {
    // The All tab sets filter 0 and the Geofence tab sets filter 1, and both use the fence
    // adapter. The History tab swaps in the location adapter and leaves the filter as it was.
    // Returning true marks the tapped item as selected.
    mListBinding!!.adglBottomNavigation.setOnNavigationItemSelectedListener { item ->
      when (item.itemId) {
        R.id.bn_all -> {
          mListBinding!!.adglRecyclerView.adapter = mAdapter
          mMapViewModel.setListFilter(0)
        }
        R.id.bn_geofence -> {
          mListBinding!!.adglRecyclerView.adapter = mAdapter
          mMapViewModel.setListFilter(1)
        }
        R.id.bn_history -> {
          mListBinding!!.adglRecyclerView.adapter = mLocationAdapter
        }
      }
      true
    }
    // This is set after the listener is installed, so the listener runs once and the screen starts
    // with the fence adapter and filter 0.
    mListBinding!!.adglBottomNavigation.selectedItemId = R.id.bn_all
    removeTextLabel(mListBinding!!.adglBottomNavigation)
  }

  /**
   * Adds 25 px bottom padding to each nav item that is an ItemView. If any id has no view, the
   * method returns at once and skips the rest.
   */
  private fun removeTextLabel(bottomNavigationView: BottomNavigationView) {
    val ids = mutableListOf<Int> (
      R.id.bn_all,
      R.id.bn_geofence,
      R.id.bn_history
    )
    for (id in ids) {
      val item = bottomNavigationView.findViewById<View>(id) ?: return
      if (item is ItemView) {
        item.setPadding(0, 0, 0, 25)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // The map fragment is kept by childFragmentManager, so it is only created when none exists
    // yet. getMapAsync is called whenever no map is held.
    mFragment =
      childFragmentManager.findFragmentById(R.id.map_container) as SupportMapFragment?

    if (mFragment == null) {
      // Create Fragment
      mFragment = SupportMapFragment.newInstance()

      // Replace Fragment
      childFragmentManager.beginTransaction().replace(R.id.map_container, mFragment!!).commit()
    }

    // Setup GoogleMap
    if (mGoogleMap == null) mFragment!!.getMapAsync(this)

    // Subscribe Views
    mCompositeDisposable.add(
      mAdapter!!.onCopyFenceClickSubject.subscribe {
        // Each subscription casts the emitted item; if an item is not of that type, the cast
        // throws inside the subscriber.
        onCopyFenceClick(it as PulsateFence)
      }
    )
    mCompositeDisposable.add(
      mAdapter!!.onShowFenceClickSubject.subscribe {
        onShowFenceClick(it as PulsateFence)
      }
    )
    mCompositeDisposable.add(
      mLocationAdapter!!.onShowLocationClickSubject.subscribe {
        onShowLocationClick(it as PulsateLocationHistoryDBO?)
      }
    )
    mCompositeDisposable.add(
      mAdapter!!.onTriggerFenceClickSubject.subscribe {
        onTriggerFenceClick(it as PulsateFence)
      }
    )
    mCompositeDisposable.add(
      mViewModel.onFabClickSubject.subscribe { toggleGeofenceList() }
    )

    // The shared view model is told the map screen is showing each time the fragment resumes.
    mViewModel.setMapVisibility(true)
  }

  override fun onPause() {
    super.onPause()
    // Disposes every subscription made in onResume, so a later resume does not subscribe twice.
    mCompositeDisposable.clear()
  }

  /**
   * The observers are tied to viewLifecycleOwner. The fence observer fills the adapter and redraws
   * the map, which clears it and then asks for location history. The history observer then draws
   * on top, so history circles survive each fence redraw.
   */
  override fun onMapReady(googleMap: GoogleMap) {
    setupGoogleMap(googleMap)

    // Draw Geofences on Map Each Time Geofences are Added or Removed
    mMapViewModel.pulsateFencesLiveData.observe(viewLifecycleOwner) {
      mAdapter!!.setPulsateFences(it)
      drawGeofencesAndPolygons(it.toMutableList())
    }

    // Draw Location on Map Each Time Location is updated
    mMapViewModel.getLastKnownLocationUpdates().observe(viewLifecycleOwner) {
      mMapLocationListener?.onLocationChanged(it)
    }

    // Draw Location History on Map Each Time Location History is updated
    mMapViewModel.locationHistory.observe(viewLifecycleOwner) {
      mLocationAdapter!!.setPulsateLocationHistory(it)
      // Only the last 20 entries are drawn on the map, or all of them if there are fewer; the
      // adapter gets the full list.
      drawLocationHistory(it.takeLast(20))
    }
  }

  private fun setupGoogleMap(googleMap: GoogleMap) {
    this.mGoogleMap = googleMap

    // Set Map Events
    mGoogleMap!!.setOnPolygonClickListener { polygon: Polygon -> showPolygonData(polygon) }
    // Circles are tagged either with a PulsateGeofence in drawGeofences or with a
    // PulsateLocationHistoryDBO in drawLocationHistory. The else-branch cast relies on those being
    // the only two kinds of tag.
    mGoogleMap!!.setOnCircleClickListener { circle: Circle ->
      if (circle.tag is PulsateGeofence) {
        showCircleData(circle.tag as PulsateGeofence)
      } else {
        showLocationData(circle.tag as PulsateLocationHistoryDBO)
      }
    }

    // Do Permission Check to Add Location to the Map
    if (ActivityCompat.checkSelfPermission(
        this.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
      ) == PackageManager.PERMISSION_GRANTED
    ) {
      // Show Location Marker on Map
      mGoogleMap!!.setLocationSource(object : LocationSource {
        // The map hands over its listener here; the observer in onMapReady then pushes each
        // last-known location through it to move the location dot.
        override fun activate(onLocationChangedListener: OnLocationChangedListener) {
          mMapLocationListener = onLocationChangedListener
        }

        override fun deactivate() {
          mMapLocationListener = null
        }
      })

      // Set Google Map to show Current Location
      mGoogleMap!!.isMyLocationEnabled = true
    }
  }

  private fun showPolygonData(polygon: Polygon) {
    // Every polygon is tagged with its PulsatePolygonalGeofence in drawPolygons, so the cast
    // matches what was drawn.
    val pulsatePolygonGeofence = polygon.tag as PulsatePolygonalGeofence

    // Set Map Polygon Data
    mPolygonBinding!!.polygonCardName.text =
      String.format("Name: %s", pulsatePolygonGeofence.name)
    mPolygonBinding!!.polygonCardGuid.text =
      String.format("Guid: %s", pulsatePolygonGeofence.guid)
    mPolygonBinding!!.polygonCardLocation.text = pulsatePolygonGeofence.locationToString()
    mPolygonBinding!!.polygonCardPath.text = pulsatePolygonGeofence.pathToString()

    // Show Polygon Card
    mPolygonBinding!!.polygonCardView.visibility = View.VISIBLE
  }

  private fun showCircleData(pulsateGeofence: PulsateGeofence) {
    // If the list is up, it slides down over 500 ms before the card appears, so the list and the
    // card do not overlap.
    if (mIsListVisible) {
      mIsListVisible = false
      mListBinding!!.adglConstraint.animate()
        .translationY(mListBinding!!.adglConstraint.height.toFloat()).setDuration(500).start()
    }

    mGeofenceBinding!!.geofenceCardName.text =
      String.format("Name: %s", pulsateGeofence.name)
    mGeofenceBinding!!.geofenceCardGuid.text =
      String.format("Guid: %s", pulsateGeofence.guid)
    mGeofenceBinding!!.geofenceCardLat.text = String.format("Lat: %s", pulsateGeofence.lat)
    mGeofenceBinding!!.geofenceCardLng.text = String.format("Lng: %s", pulsateGeofence.lng)
    mGeofenceBinding!!.geofenceCardRadius.text =
      String.format("Radius: %s", pulsateGeofence.radius)
    mGeofenceBinding!!.geofenceCardDistance.text =
      String.format("Distance: %s", pulsateGeofence.distance)
    mGeofenceBinding!!.geofenceCardView.visibility = View.VISIBLE
    mPolygonBinding!!.polygonCardView.visibility = View.INVISIBLE

    // The listeners are replaced on each call, so a tap on the card zooms to level 15 on the
    // geofence shown last, and the buttons act on that geofence.
    mGeofenceBinding!!.geofenceCardView.setOnClickListener {
      val geofenceLatLng = LatLng(pulsateGeofence.lat, pulsateGeofence.lng)
      val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(geofenceLatLng, 15f)
      mGoogleMap!!.animateCamera(update)
    }

    mGeofenceBinding!!.geofenceCardCopyBtn.setOnClickListener { onCopyFenceClick(pulsateGeofence) }
    mGeofenceBinding!!.geofenceCardTriggerBtn.setOnClickListener {
      onTriggerFenceClick(
        pulsateGeofence
      )
    }
  }

  /**
   * The location may be null; %s then formats each field as "null", and the card-click zoom does
   * nothing.
   */
  private fun showLocationData(pulsateLocation: PulsateLocationHistoryDBO?) {
    if (mIsListVisible) {
      mIsListVisible = false
      mListBinding!!.adglConstraint.animate()
        .translationY(mListBinding!!.adglConstraint.height.toFloat()).setDuration(500).start()
    }

    mGeofenceBinding!!.geofenceCardName.text =
      String.format("Location Time: %s", PulsateDebugUtils.getReadableTime(pulsateLocation?.timeMillis))
    mGeofenceBinding!!.geofenceCardGuid.text = String.format("UUID: %s", pulsateLocation?.uid)
    mGeofenceBinding!!.geofenceCardLat.text =
      String.format("Lat: %s", pulsateLocation?.latitude)
    mGeofenceBinding!!.geofenceCardLng.text =
      String.format("Lng: %s", pulsateLocation?.longitude)
    mGeofenceBinding!!.geofenceCardRadius.text =
      String.format("Accuracy: %s", pulsateLocation?.accuracy)
    // The geofence card is reused for locations, which have no distance, so that row is blanked.
    mGeofenceBinding!!.geofenceCardDistance.text =
      String.format("")
    mGeofenceBinding!!.geofenceCardView.visibility = View.VISIBLE
    mPolygonBinding!!.polygonCardView.visibility = View.INVISIBLE

    mGeofenceBinding!!.geofenceCardView.setOnClickListener {
      if (pulsateLocation != null) {
        val geofenceLatLng = LatLng(pulsateLocation.latitude, pulsateLocation.longitude)
        val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(geofenceLatLng, 15f)
        mGoogleMap!!.animateCamera(update)
      }
    }
  }

  private fun toggleGeofenceList() {
    // Returns early until onMapReady has run, so FAB taps before then neither refresh the data nor
    // move the list.
    if (mGoogleMap == null) return

    // The data is refreshed on every toggle, whether the list opens or closes.
    mMapViewModel.refreshAllData()

    // Toggle Geofence List
    if (!mIsListVisible) {
      // Animate Down to Up to show Geofence List
      mIsListVisible = true
      mListBinding!!.adglConstraint.animate().translationY(0f).setDuration(500)
        .start()

      // Hide Current Selected Polygon Card
      mPolygonBinding!!.polygonCardView.visibility = View.INVISIBLE
    } else {
      // Animate Up to Down to hide Geofence List
      mIsListVisible = false

      // Animate the Geofence List off the screen
      mListBinding!!.adglConstraint.animate()
        .translationY(mListBinding!!.adglConstraint.height.toFloat()).setDuration(500).start()
    }
  }

  /**
   * Fences that are neither circular nor polygonal are dropped here. clear() also removes the
   * history circles, which is why history is requested again at the end.
   */
  private fun drawGeofencesAndPolygons(pulsateFences: MutableList<PulsateFence>) {
    if (mGoogleMap == null) return

    val geofenceList = mutableListOf<PulsateGeofence>()
    val polygonList = mutableListOf<PulsatePolygonalGeofence>()
    for (fence in pulsateFences) {
      if (fence is PulsateGeofence) {
        geofenceList.add(fence)
      } else if (fence is PulsatePolygonalGeofence) {
        polygonList.add(fence)
      }
    }

    // Clear Map
    mGoogleMap!!.clear()
    drawGeofences(geofenceList)
    drawPolygons(polygonList)

    // Draw Location History
    mMapViewModel.getPulsateLocationHistory()
  }

  private fun drawGeofences(geofenceList: MutableList<PulsateGeofence>) {
    // Sorts by radius, largest first, so larger circles are added before smaller ones; for
    // example, radii 50, 200 and 100 are added as 200, 100, 50.
    geofenceList.sortWith { geofence1, geofence2 -> geofence2.radius.compareTo(geofence1.radius) }

    // Add Geofence Circles to the Map
    for (geofence in geofenceList) {
      val geofenceLat = geofence.lat
      val geofenceLng = geofence.lng
      val geofenceRadius = geofence.radius.toFloat()
      // Each fence gets a random RGB fill at alpha 100 of 255, so colours change on every redraw.
      val random = Random()

      // Create a new circle for the geofence
      val geofenceOptions = CircleOptions().center(LatLng(geofenceLat, geofenceLng))
        .radius(geofenceRadius.toDouble()).fillColor(
          Color.argb(
            100, random.nextInt(256), random.nextInt(256), random.nextInt(256)
          )
        ).strokeColor(Color.TRANSPARENT).clickable(true)
      // The tag lets the circle-click listener map a tapped circle back to its geofence.
      val geofenceCircle = mGoogleMap!!.addCircle(geofenceOptions)
      geofenceCircle.tag = geofence
    }
  }

  private fun drawPolygons(polygonList: MutableList<PulsatePolygonalGeofence>) {
    // Add Geofence Polygons to the Map
    for (geofence in polygonList) {
      val random = Random()

      // Create a new polygon for the geofence
      val polygonOptions = PolygonOptions().fillColor(
        Color.argb(
          100, random.nextInt(256), random.nextInt(256), random.nextInt(256)
        )
      ).strokeColor(Color.TRANSPARENT).clickable(true)
      val path = geofence.path
      for (polyPoint in path) {
        // Each path point is stored with longitude at index 0 and latitude at index 1, so the pair
        // is swapped to build a LatLng.
        val lat = polyPoint[1]
        val lng = polyPoint[0]
        polygonOptions.add(LatLng(lat, lng))
      }
      val geofencePolygon = mGoogleMap!!.addPolygon(polygonOptions)
      geofencePolygon.tag = geofence
    }
  }

  private fun drawLocationHistory(locationHistory: List<PulsateLocationHistoryDBO>) {
    // Add Location History Circles to the Map
    for (location in locationHistory) {
      val locationLat = location.latitude
      val locationLng = location.longitude
      val locationAccuracy = location.accuracy

      // The accuracy becomes the circle radius in metres. Accuracy up to 100 draws a solid black
      // circle, and anything larger draws a faint one at alpha 50. For example, 30 gives a solid
      // 30 m dot and 250 gives a faint 250 m disc. mGoogleMap is used without a null check,
      // because this runs only from the observer that onMapReady registers.
      if (locationAccuracy <= 100f) {
        // Create a new circle for the location
        val locationOptions = CircleOptions().center(LatLng(locationLat, locationLng))
          .radius(locationAccuracy.toDouble()).fillColor(Color.BLACK)
          .strokeColor(Color.TRANSPARENT).clickable(true)
        val locationCircle = mGoogleMap!!.addCircle(locationOptions)
        locationCircle.tag = location
      } else {
        // Create a new circle for the location
        val locationOptions = CircleOptions().center(LatLng(locationLat, locationLng))
          .radius(locationAccuracy.toDouble()).fillColor(Color.argb(50, 0, 0, 0))
          .strokeColor(Color.TRANSPARENT).clickable(true)
        val locationCircle = mGoogleMap!!.addCircle(locationOptions)
        locationCircle.tag = location
      }
    }
  }

  private fun onCopyFenceClick(pulsateFence: PulsateFence) {
    // The clipboard gets the geofence's toString() output under the label "PulsateGeofence Data",
    // followed by a short toast.
    val pulsateGeofence = pulsateFence as PulsateGeofence
    val clipboard =
      requireActivity().getSystemService(AppCompatActivity.CLIPBOARD_SERVICE) as ClipboardManager

    if (pulsateGeofence != null) {
      val clip = ClipData.newPlainText("PulsateGeofence Data", pulsateGeofence.toString())
      clipboard.setPrimaryClip(clip)
      Toast.makeText(context, "Data copied to Clipboard", Toast.LENGTH_SHORT).show()
    }
  }

  /**
   * Asks which event to send. ENTER passes 1 and EXIT passes 2 to PulsateSendGeofence, each with
   * the current time, the fence's centre and the FORCE send method, then calls tryAgain(). CANCEL
   * does nothing.
   */
  private fun onTriggerFenceClick(pulsateFence: PulsateFence) {
    val pulsateGeofence = pulsateFence as PulsateGeofence

    val builder = AlertDialog.Builder(
      requireContext()
    ).setTitle("Debug Geofence").setMessage("What kind of Trigger Event do you want to send?")
      .setPositiveButton("ENTER") { _: DialogInterface?, _: Int ->
        PulsateSendGeofence(
          requireContext(),
          "",
          pulsateGeofence.guid, pulsateGeofence.name,
          1,
          System.currentTimeMillis(),
          pulsateGeofence.lat, pulsateGeofence.lng, PulsateConstants.SendDataMethod.FORCE
        ).tryAgain()
      }.setNeutralButton(
        "CANCEL"
      ) { _: DialogInterface?, _: Int -> }.setNegativeButton(
        "EXIT"
      ) { _: DialogInterface?, _: Int ->
        PulsateSendGeofence(
          requireContext(),
          "",
          pulsateGeofence.guid, pulsateGeofence.name,
          2,
          System.currentTimeMillis(),
          pulsateGeofence.lat, pulsateGeofence.lng, PulsateConstants.SendDataMethod.FORCE
        ).tryAgain()
      }
    // With cancelable set, a back press or a tap outside closes the dialog without sending
    // anything.
    builder.setCancelable(true)
    val dialog = builder.create()

    dialog.show()
  }

  /**
   * A circular geofence gets a zoom to its centre and the detail card. A polygon gets only a zoom
   * to the point returned by getPolygonCenter, with no card.
   */
  private fun onShowFenceClick(pulsateFence: PulsateFence) {
    if (pulsateFence is PulsateGeofence) {
      val geofence: PulsateGeofence = pulsateFence
      val geofenceLatLng = LatLng(geofence.lat, geofence.lng)
      val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(geofenceLatLng, 15f)
      mGoogleMap!!.animateCamera(update)
      showCircleData(geofence)
    } else if (pulsateFence is PulsatePolygonalGeofence) {
      val geofence: PulsatePolygonalGeofence = pulsateFence
      val geofenceLatLng = LatLng(geofence.getPolygonCenter().latitude, geofence.getPolygonCenter().longitude)
      val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(geofenceLatLng, 15f)
      mGoogleMap!!.animateCamera(update)
    }
  }

  /**
   * Null entries are ignored; otherwise the camera zooms to level 15 on the point and the location
   * card opens.
   */
  private fun onShowLocationClick(pulsateLocationHistory: PulsateLocationHistoryDBO?) {
    if (pulsateLocationHistory != null) {
      val locationLatLng =
        LatLng(pulsateLocationHistory.latitude, pulsateLocationHistory.longitude)
      val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(locationLatLng, 15f)
      mGoogleMap!!.animateCamera(update)
      showLocationData(pulsateLocationHistory)
    }
  }

}
