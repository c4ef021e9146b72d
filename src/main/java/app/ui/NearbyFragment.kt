/*
 * Shows the feeds near the device in a swipe-to-refresh list inside a sheet. onCreate hooks up the
 * row click, onCreateView builds the binding and the back handler, and onViewCreated wires
 * refresh, list and empty view before the first loadData. loadData turns a last known location
 * into a lat/lon request whose NearbyFeedsCallback receives the result. With no location, loadData
 * either waits for a fix or checks the location settings, and resolutionLauncher calls it again
 * once the user accepts. The adapter is built around items, so both share one list.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FeedsAdapter
import app.api.NearbyRequest
import app.dialog.InterstitialSheetFragment
import app.dialog.playFeed
import app.model.FeedsModel
import app.ui.binding.SwipeListBinding
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.policeScanner.PoliceScannerRadio.R

/**
 * The nearby sheet: the feeds around the device's location.
 */
class NearbyFragment : InterstitialSheetFragment() {
    lateinit var binding: SwipeListBinding
    val items = ArrayList<FeedsModel>()
    /**
     * The adapter wraps items itself, so listeners that index items by click position see the same
     * rows the adapter shows.
     */
    val adapter = FeedsAdapter(items)
    /**
     * Recomputed by each loadData call; it is true only when a last known location was found.
     */
    var hasLocation = false
    private val api = NearbyRequest()

    /**
     * Once the user has turned location on, the feeds are looked up again.
     */
    val resolutionLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.setOnItemClickListener(NearbyFeedItemClickListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_nearby, container, false)
        binding = SwipeListBinding(view as ConstraintLayout, view.findViewById(R.id.rvNearby), view.findViewById(R.id.srlReload))
        // The back icon is optional in this layout; without it, no close listener is set.
        view.findViewById<View>(R.id.ivBack)?.setOnClickListener(NearbyCloseClickListener(this))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefresh.setOnRefreshListener(NewAndNearbyRefreshListener(this))
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        adapter.setEmptyView(R.layout.layout_feed_empty_view)
        // loadData reads binding.swipeRefresh, so it has to run after onCreateView has assigned
        // binding.
        loadData()
    }

    /**
     * Sends the device's last known location to the server. Without one, it waits for the next fix
     * while GPS is on, or asks to turn location on.
     */
    fun loadData() {
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS is tried first, then the network provider. A missing location permission raises
        // SecurityException and is treated as having no location.
        val location: Location? = try {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
        hasLocation = location != null
        if (location == null) {
            binding.swipeRefresh.isRefreshing = false
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The isAdded check keeps a late fix from reaching requireContext on a detached
                // fragment, which would throw.
                manager.requestSingleUpdate(LocationManager.GPS_PROVIDER, { if (isAdded) loadData() }, Looper.getMainLooper())
            } else {
                val request = LocationSettingsRequest.Builder()
                    .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)).build()
                LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(request)
                    .addOnFailureListener(LocationFailureListener(this))
            }
            return
        }
        binding.swipeRefresh.isRefreshing = true
        // The same params map is reused, so each call overwrites the previous lat and lon.
        api.params["lat"] = location.latitude.toString()
        api.params["lon"] = location.longitude.toString()
        api.execute(NearbyFeedsCallback(this))
    }

    fun playFeed(feedsModel: FeedsModel, position: Int, shuffle: Boolean) =
        playFeed(requireContext(), feedsModel, position, shuffle)
}
