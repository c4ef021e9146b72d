/*
 * Lists the counties of a state picked earlier and lets the user open one. onCreate reads the
 * state id from preferences and attaches the adapter's click listeners. onCreateView fills
 * binding. onViewCreated starts the first load and sets up the list and pull-to-refresh. Each load
 * sends the state id through one reused request object, and CountiesResponseListener receives the
 * result. notifyStepperChanged tells the host to move to another step by local broadcast.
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

import com.policeScanner.PoliceScannerRadio.R

import app.adapter.CountiesAdapter
import app.decoration.SpaceItemDecoration
import app.dialog.InterstitialStartFragment
import app.model.CountiesStateModel
import app.api.CountiesStatesRequest
import app.ui.binding.SwipeListBinding

class CountiesFragment : InterstitialStartFragment() {

    lateinit var binding: SwipeListBinding

    /**
     * Stays 0 until onCreate reads the saved state id.
     */
    var stateId = 0

    /**
     * The adapter is built over this same list, so changes made to items appear once the adapter
     * is notified.
     */
    val items = ArrayList<CountiesStateModel>()

    val adapter = CountiesAdapter(items)

    /**
     * A single request object is reused, so each load overwrites the "stid" parameter rather than
     * adding a new one.
     */
    private var countiesApi = CountiesStatesRequest()

    fun loadCounties() {
        // Needs binding, so it can only run after onCreateView has assigned it.
        binding.swipeRefresh.isRefreshing = true
        countiesApi.params.put("stid", stateId.toString())
        countiesApi.execute(CountiesResponseListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stateId = PrefsUtils.getInt("EXTRAS_STATE_ID")
        // Clicks on ivDetail only reach the child-click listener once its id is registered here.
        adapter.addChildClickViewIds(R.id.ivDetail)
        // A row click and an ivDetail click both store the county id and move to its feeds.
        adapter.setOnItemClickListener(CountyItemClickListener(this))
        adapter.setOnItemChildClickListener(CountyChildClickListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_counties, container, false)
        // The id of the first view that is looked up and missing is reported below.
        var missingId = R.id.rvCounties
        val rvCounties = view.findViewById<RecyclerView>(R.id.rvCounties)
        if (rvCounties != null) {
            missingId = R.id.srlReload
            val srlReload = view.findViewById<SwipeRefreshLayout>(R.id.srlReload)
            if (srlReload != null) {
                val root = view as ConstraintLayout
                binding = SwipeListBinding(root, rvCounties, srlReload)
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun notifyStepperChanged(nextPosition: Int) {
        val intent = Intent("NOTIFY_STEPPER_CHANGED")
        intent.putExtra("EXTRAS_STEPPER_NEXT_POSITION", nextPosition)
        // The broadcast is skipped when the fragment has no context, for example when it is
        // detached.
        context?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Runs every time the view is created, so returning to this fragment loads the list again.
        loadCounties()

        binding.swipeRefresh.setOnRefreshListener {
            loadCounties()
        }

        binding.list.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Converts the 32dp dimension to pixels for the gap between rows.
            addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelOffset(R.dimen.space_32dp)))
            setHasFixedSize(true)
            // The qualifier is needed because a bare adapter inside apply would mean the
            // RecyclerView's own property.
            adapter = this@CountiesFragment.adapter
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
