/*
 * Shows a swipe-to-refresh list of top feeds and adds larger item spacing once a player-attached
 * broadcast arrives. onCreate wires the play-icon and row click listeners, and onCreateView builds
 * the binding. onViewCreated registers the local receiver, starts the first load and attaches the
 * adapter. fetchData turns on the refresh indicator and passes the result to
 * TopFeedsResponseHandler. The receiver is removed in onDestroyView before the view is destroyed.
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
import app.adapter.FeedsAdapter
import app.api.TopFeedsRequest
import app.dialog.InterstitialStartFragment
import app.model.FeedsModel
import app.ui.binding.TopFeedsListBinding
import com.policeScanner.PoliceScannerRadio.R
import app.decoration.SpaceItemDecoration

/**
 * Lists the top feeds.
 */
class TopFeedsFragment : InterstitialStartFragment() {
    /**
     * Reads binding, so it must be registered only while the view exists; other actions fall
     * through the when without effect.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "NOTIFY_PLAYER_ATTACHED" -> {
                    binding.list.run {
                        // Uses the larger 68dp spacing once the player is attached. Later
                        // broadcasts keep the one decoration.
                        val padding = resources.getDimensionPixelOffset(R.dimen.space_68dp)
                        // onViewCreated adds no decoration to this list, so the first broadcast
                        // adds the spacing and later ones find the count above zero.
                        if (itemDecorationCount == 0) addItemDecoration(SpaceItemDecoration(padding))
                    }
                }
            }
        }
    }

    lateinit var binding: TopFeedsListBinding
    val items = ArrayList<FeedsModel>()
    /**
     * The adapter is built around the same items list that the fragment exposes.
     */
    val adapter = FeedsAdapter(items)
    val api = TopFeedsRequest()

    // fragment related methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.run {
            // Marks the play icon as a child click target, so taps on it go to the child listener
            // rather than the row listener.
            addChildClickViewIds(R.id.ivPlay)
            setOnItemChildClickListener(TopFeedsItemChildClickListener(this@TopFeedsFragment))
            setOnItemClickListener(TopFeedsItemClickListener(this@TopFeedsFragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_top_feed, container, false)

        // id of the first required view the layout lacks
        var missingId = R.id.rvTopFeeds
        // Lookup order decides which id the error reports: if both views are absent, rvTopFeeds is
        // named.
        val list = view.findViewById<RecyclerView>(R.id.rvTopFeeds)
        if (list != null) {
            missingId = R.id.srlReload
            val refresh = view.findViewById<SwipeRefreshLayout>(R.id.srlReload)
            if (refresh != null) {
                // The cast requires the layout's root to be a ConstraintLayout.
                binding = TopFeedsListBinding(view as ConstraintLayout, list, refresh)
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a context, the receiver is skipped and the larger spacing is never applied.
        context?.let {
            LocalBroadcastManager.getInstance(it)
                    .registerReceiver(receiver, IntentFilter("NOTIFY_PLAYER_ATTACHED"))
        }

        fetchData()
        binding.swipeRefresh.setOnRefreshListener(TopFeedsRefreshListener(this))
        binding.list.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@TopFeedsFragment.adapter
        }
        // The adapter shows this layout in place of rows while items is empty, which includes the
        // time before the first load fills it.
        adapter.setEmptyView(R.layout.layout_feed_empty_view)
    }

    override fun onDestroyView() {
        context?.let {
            // Removed before super.onDestroyView, so no broadcast reaches the receiver after the
            // binding's view is torn down.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver)
        }
        super.onDestroyView()
    }

    /**
     * Function that loads the top feeds from the server
     */
    fun fetchData() {
        binding.swipeRefresh.isRefreshing = true
        // Every refresh reuses the same api instance and hands TopFeedsResponseHandler this
        // fragment.
        api.execute(TopFeedsResponseHandler(this))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
