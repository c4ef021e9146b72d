/*
 * Shows a browse list of one type-1 row and three type-2 category rows, reloaded on
 * pull-to-refresh through a status request whose response goes to BrowseStatusCallback. Row clicks
 * are passed to BrowseItemClickListener. The nearby bottom sheet is reached through the
 * location-permission launcher, a location-settings check with the Play services settings client,
 * and a resolution launcher that opens NearbyFragment for currentBrowseItemModel. That field is
 * the state the settings result reads, so it must be set before a resolution result arrives, or
 * nothing opens.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.policeScanner.PoliceScannerRadio.R
import app.adapter.BrowseAdapter
import app.api.StatusRequest
import app.dialog.InterstitialStartFragment
import app.item.ItemModel
import app.model.AlertInfo
import app.model.BrowseItemModel
import app.ui.binding.BrowseListBinding

class BrowseFragment : InterstitialStartFragment() {
    lateinit var binding: BrowseListBinding
    var currentBrowseItemModel: BrowseItemModel? = null

    var items = arrayListOf<ItemModel>()
    /**
     * items is passed to the adapter when it is built, and onViewCreated clears and refills this
     * same list object.
     */
    var adapter = BrowseAdapter(items)

    /**
     * The launcher is created as a field so it is registered before the fragment starts, since
     * registerForActivityResult throws if called after that. LocationPermissionCallback opens the
     * nearby sheet once the permission is granted, or offers the app's settings when denied.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), LocationPermissionCallback(this))

    /**
     * Receives the outcome of a location-settings resolution; only RESULT_OK with a non-null
     * currentBrowseItemModel opens the nearby sheet, and any other result does nothing.
     */
    val locationSettingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                currentBrowseItemModel?.let { openBSNearbyFeed(it) }
            }
        }

    /**
     * Returns false when the fragment has no activity or the location service lookup throws;
     * otherwise it reports whether the GPS provider is enabled.
     */
    fun isGPSEnabled(): Boolean {
        val gpsEnabled =
            activity?.run {
                try {
                    val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                } catch (e: Exception) {
                    // any failure counts as disabled
                    false
                }
            } ?: false
        return gpsEnabled
    }

    val statusApi = StatusRequest()

    fun loadFeeds() {
        // The spinner is switched on before the request; BrowseStatusCallback receives the
        // response.
        binding.swipeRefresh.isRefreshing = true
        statusApi.execute(BrowseStatusCallback(this))
    }

    fun openBSNearbyFeed(browseItemModel: BrowseItemModel) {
        val args = Bundle().apply {
            putParcelable("EXTRAS_BROWSE_MODEL", browseItemModel)
        }
        // The model travels under the EXTRAS_BROWSE_MODEL key, so the sheet must read that same
        // key; the cast throws if the context is null or not an AppCompatActivity.
        NearbyFragment().apply { arguments = args }.show((context as AppCompatActivity).supportFragmentManager, "javaClass")
    }

    fun showEnableLocationSetting() {

        activity?.run {
            // The high-accuracy priority makes the settings check ask for device settings able to
            // meet that accuracy.
            val locationRequest: LocationRequest = LocationRequest.create().apply {
                setWaitForAccurateLocation(true)
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            }

            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            val client = LocationServices.getSettingsClient(this)
            val locSettings = builder.build()
             // If current settings already satisfy the request, the shared success listener
             // handles it; otherwise ResolvableFailureListener receives the failure along with
             // this fragment.
             val task = client.checkLocationSettings(locSettings)
            task.apply {
                addOnSuccessListener(
                    LocationSuccessListener.INSTANCE
                )
                addOnFailureListener(ResolvableFailureListener(this@BrowseFragment))

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_browse_feed, container, false)
            .apply {
                binding = BrowseListBinding.bind(this)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Position 0 holds the type-1 entry, followed by three type-2 rows with ids 1, 2 and 3 in
        // that order. A recreated view builds them afresh.
        items.clear()
        items.add(ItemModel(1, AlertInfo(-1, -1, 0)))
        val globalModel =
            BrowseItemModel(
                1,
                R.drawable.ic_world, "Global Live Audio Feeds"
            )
        items.add(ItemModel(2, globalModel))

        val areaModel = BrowseItemModel(
            2,
            R.drawable.ic_area, "Area Live Audio Feeds "
        )
        items.add(ItemModel(2, areaModel))

        val nearbyModel = BrowseItemModel(
            3,
            R.drawable.ic_nearby, "Nearby Live Audio Feeds "
        )
        items.add(ItemModel(2, nearbyModel))

        // A load starts every time the view is created, not only the first time.
        loadFeeds()
        adapter.setOnItemClickListener(BrowseItemClickListener(this))
        // Pull-to-refresh is handled by BrowseRefreshListener.
        binding.swipeRefresh.setOnRefreshListener(BrowseRefreshListener(this))
        binding.list.apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Fixed size lets RecyclerView skip re-measuring itself when item contents change.
            setHasFixedSize(true)
            adapter = this@BrowseFragment.adapter
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
