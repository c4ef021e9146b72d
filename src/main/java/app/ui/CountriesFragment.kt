/*
 * Binds a countries list by hand, loads it when the view is created and on each swipe, and fills
 * it from CountriesResponseListener. onCreateView must run first, because it builds the binding
 * that loadCountries and onViewCreated read. The adapter's click listeners are set once in
 * onCreate and receive this fragment. sendStepperChanged posts a local broadcast for any receiver
 * of NOTIFY_STEPPER_CHANGED.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.CountriesAdapter
import app.api.CountriesRequest
import app.decoration.SpaceItemDecoration
import app.dialog.InterstitialStartFragment
import app.model.CountriesModel
import app.ui.binding.CountriesListBinding
import com.policeScanner.PoliceScannerRadio.R

/**
 * Shows the countries returned by CountriesRequest and reloads them on swipe.
 */
class CountriesFragment : InterstitialStartFragment() {

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CountriesListBinding
    /**
     * The adapter holds this same list instance, and the listener clears and refills it in place.
     * Reassigning countries would leave the adapter on the old list.
     */
    var countries: ArrayList<CountriesModel> = ArrayList()
    val adapter: CountriesAdapter = CountriesAdapter(countries)
    /**
     * Read on every loadCountries call, so reassigning it changes which request object later loads
     * use.
     */
    var countriesApi: CountriesRequest = CountriesRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.apply {
            // Registers ivDetail so its taps reach CountryChildClickListener instead of counting
            // as item clicks.
            addChildClickViewIds(R.id.ivDetail)
            setOnItemChildClickListener(CountryChildClickListener(this@CountriesFragment))
            setOnItemClickListener(CountryItemClickListener(this@CountriesFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_countries, container, false)
        // id of the first required view that could not be found
        var missingId = R.id.rvCountries
        val rvCountries: RecyclerView? = view.findViewById(R.id.rvCountries)
        if (rvCountries != null) {
            missingId = R.id.srlReload
            val srlReload: SwipeRefreshLayout? = view.findViewById(R.id.srlReload)
            if (srlReload != null) {
                // The layout root must be a ConstraintLayout or this cast throws
                // ClassCastException.
                val clRoot: ConstraintLayout = view as ConstraintLayout
                binding = CountriesListBinding(clRoot, rvCountries, srlReload)
                return clRoot
            }
        }
        // Example: if rvCountries is found but srlReload is not, missingId is R.id.srlReload, and
        // its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    fun loadCountries() {
        // CountriesResponseListener turns this off again when the reply arrives.
        binding.swipeRefresh.isRefreshing = true
        countriesApi.execute(CountriesResponseListener(this))
    }

    fun sendStepperChanged(nextPosition: Int) {
        val intent = Intent("NOTIFY_STEPPER_CHANGED")
        intent.putExtra("EXTRAS_STEPPER_NEXT_POSITION", nextPosition)
        // A detached fragment has no context, so in that case the broadcast is dropped.
        context?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts before the refresh listener and the RecyclerView are set up. The reply refills
        // countries, which the adapter already holds.
        loadCountries()
        binding.swipeRefresh.setOnRefreshListener(CountriesRefreshListener(this))
        binding.list.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val spaceHeight: Int = resources.getDimensionPixelOffset(R.dimen.space_32dp)
            addItemDecoration(SpaceItemDecoration(spaceHeight))
            setHasFixedSize(true)
            adapter = this@CountriesFragment.adapter
        }
    }
}
