/*
 * Lists the states of the country whose id is stored in preferences, and reports the next stepper
 * position by local broadcast. The init block builds items, the adapter and the request before any
 * lifecycle call. onCreate reads the country id and wires the click listeners, and onViewCreated
 * loads the data and sets up the list. fetchData sends the id as the coid parameter and passes the
 * result to StateResponseHandler. sendStepperPosition sends the broadcast that AreaFragment's
 * StepperReceiver listens for.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.utils.PrefsUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.StatesAdapter
import app.api.StatesRequest
import app.dialog.InterstitialStartFragment
import app.model.StateModel
import app.ui.binding.StateListBinding
import com.policeScanner.PoliceScannerRadio.R
import app.decoration.SpaceItemDecoration

/**
 * Lists the states of the selected country.
 */
class StateFragment : InterstitialStartFragment() {
    /**
     * Stays 0 until onCreate reads the stored id, so fetchData must run after onCreate.
     */
    private var countriesId: Int = 0
    lateinit var binding: StateListBinding

    lateinit var items: ArrayList<StateModel>
    lateinit var adapter: StatesAdapter
    /**
     * A non-null property may omit its initializer here because the init block assigns it.
     */
    private var api: StatesRequest

    /**
     * Default constructor for the [StateFragment]
     */
    init {
        items = ArrayList()
        adapter = StatesAdapter(items)
        api = StatesRequest()
    }

    // fragment methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read once per creation; a later change to the stored id takes effect only when the
        // fragment is created again.
        countriesId = PrefsUtils.getInt("EXTRAS_COUNTRIES_ID")
        adapter.addChildClickViewIds(R.id.ivDetail)
        adapter.setOnItemChildClickListener(StateItemChildClickListener(this))
        adapter.setOnItemClickListener(StateItemClickListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_state, container, false)

        // id of the first required view the layout lacks
        var missingId = R.id.rvState
        // missingId moves forward before each lookup, so the exception names the first view the
        // layout lacks.
        val list = view.findViewById<RecyclerView>(R.id.rvState)
        if (list != null) {
            missingId = R.id.srlReload
            val refresh = view.findViewById<SwipeRefreshLayout>(R.id.srlReload)
            if (refresh != null) {
                binding = StateListBinding(view as ConstraintLayout, list, refresh)
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fetchData()
        binding.swipeRefresh.setOnRefreshListener(StateRefreshListener(this))

        val list = binding.list
        list.run {
            layoutManager = LinearLayoutManager(context)
            val padding = resources.getDimensionPixelOffset(R.dimen.space_32dp)
            // Unlike the feed lists, this list gets its 32dp spacing at once rather than on a
            // broadcast.
            addItemDecoration(SpaceItemDecoration(padding))
            setHasFixedSize(true)
            adapter = this@StateFragment.adapter
        }
    }

    /**
     * Function to fetch data from the server
     */
    fun fetchData() {
        binding.swipeRefresh.isRefreshing = true
        // Writes coid into the shared params map on every call, replacing the previous value; for
        // example, id 12 is sent as "12".
        api.params["coid"] = countriesId.toString()
        api.execute(StateResponseHandler(this))
    }

    /**
     * Function to send a broadcast back to the Stepper with the
     * position to move to.
     * @param nextPosition the position of the next fragment in the stepper
     */
    fun sendStepperPosition(nextPosition: Int) {
        val intent = Intent("NOTIFY_STEPPER_CHANGED")
        intent.putExtra("EXTRAS_STEPPER_NEXT_POSITION", nextPosition)

        // When the fragment has no context, no broadcast is sent and the stepper stays where it
        // is.
        context?.let {
            LocalBroadcastManager
                    .getInstance(it)
                    .sendBroadcast(intent)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
