/*
 * Shows a swipe-to-refresh list of alert feeds built on one items list and one adapter. onCreate
 * wires the adapter's play-icon and row click listeners, and onCreateView inflates the layout and
 * builds the binding. onViewCreated then registers a local broadcast receiver, starts the status
 * request and attaches the adapter to the list. Because binding is lateinit, the receiver,
 * fetchData and the refresh listener must run only after onCreateView has set it. The receiver
 * lives from onViewCreated to onDestroyView, matching the view's lifetime.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.AlertFeedsAdapter
import app.api.AlertFeedsRequest
import app.api.StatusRequest
import app.dialog.InterstitialStartFragment
import app.model.FeedsModel
import app.ui.binding.AlertFeedListBinding
import com.policeScanner.PoliceScannerRadio.R
import app.decoration.SpaceItemDecoration

/**
 * Lists the alert feeds.
 */
class AlertFeedFragment : InterstitialStartFragment() {
    /**
     * Acts only on the player-attached action; any other action falls through the when without
     * effect. It reads binding, so it must be registered only while the view exists.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "NOTIFY_PLAYER_ATTACHED" -> {
                    binding.recyclerView.run {
                        // Uses the larger 68dp spacing once the player is attached. Later
                        // broadcasts keep the one decoration.
                        val padding = resources.getDimensionPixelOffset(R.dimen.space_68dp)
                        // onViewCreated adds no decoration to this list, so the first broadcast
                        // always finds the count at zero and adds the spacing.
                        if (itemDecorationCount == 0) addItemDecoration(SpaceItemDecoration(padding))
                    }
                }
            }
        }
    }

    /**
     * Variables for the fragment
     */
    lateinit var binding: AlertFeedListBinding

    /**
     * The alert count of the last status, 0 until one arrives.
     */
    var alertCount = DEFAULT_POSITION
    val items = ArrayList<FeedsModel>()
    /**
     * The adapter is built around this same items list, which is passed to it at construction.
     */
    val adapter = AlertFeedsAdapter(items)

    val statusApi = StatusRequest()

    val alertFeedsApi = AlertFeedsRequest()

    // fragment related methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering ivPlay as a child click view sends taps on the play icon to the child
        // listener rather than the row listener.
        adapter.apply {
            addChildClickViewIds(R.id.ivPlay)
            setOnItemChildClickListener(AlertFeedItemChildClickListener(this@AlertFeedFragment))
            setOnItemClickListener(AlertFeedItemClickListener(this@AlertFeedFragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_alert_feed, container, false)

        // id of the first required view the layout lacks
        var missingId = R.id.rvAlertFeeds
        // Views are looked up in turn, and missingId moves forward before each lookup, so the
        // exception names the first view that is absent.
        val alerts = view.findViewById<RecyclerView>(R.id.rvAlertFeeds)
        if (alerts != null) {
            missingId = R.id.srlReload
            val refresh = view.findViewById<SwipeRefreshLayout>(R.id.srlReload)
            if (refresh != null) {
                // The cast requires the layout's root to be a ConstraintLayout; any other root
                // type throws ClassCastException.
                binding = AlertFeedListBinding(view as ConstraintLayout, alerts, refresh)
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when a required view is missing, so the fragment fails at once instead of
        // returning a partly bound view.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no context, the receiver is never registered and the player-attached spacing is
        // never added.
        context?.let {
            LocalBroadcastManager.getInstance(it)
                    .registerReceiver(receiver, IntentFilter("NOTIFY_PLAYER_ATTACHED"))
        }

        // fetchData reads binding, which onCreateView has already set by this point.
        fetchData()
        binding.swipeRefresh.setOnRefreshListener(AlertFeedRefreshListener(this))
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@AlertFeedFragment.adapter
        }

        // The adapter shows this layout in place of rows while items has no entries.
        adapter.setEmptyView(R.layout.layout_alert_empty_view)
    }

    override fun onDestroyView() {
        context?.let {
            // Unregistering before super.onDestroyView keeps a late broadcast from reaching the
            // binding of a view that is being torn down.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver)
        }
        super.onDestroyView()
    }

    /**
     * Function that requests the status from the server
     */
    fun fetchData() {
        binding.swipeRefresh.isRefreshing = false
        // Each call starts a new request on the same statusApi instance and hands
        // StatusResponseListener this fragment.
        statusApi.execute(StatusResponseListener(this))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
