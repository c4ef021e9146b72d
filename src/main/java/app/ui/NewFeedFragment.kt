/*
 * Shows the newest feeds in a swipe-to-refresh list. onCreate registers row clicks and play-icon
 * clicks, and both play the feed at the clicked position. onViewCreated starts loadFeeds right
 * away, then wires refresh, layout manager, adapter and empty view. loadFeeds shows the spinner
 * and hands a NewFeedsResponseListener to the request, which stops the spinner and may replace
 * items.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FeedsAdapter
import app.api.NewFeedsRequest
import app.dialog.InterstitialStartFragment
import app.model.FeedsModel
import app.ui.binding.NewFeedListBinding
import com.policeScanner.PoliceScannerRadio.R

/**
 * Lists the newest feeds.
 */
class NewFeedFragment : InterstitialStartFragment() {
    lateinit var binding: NewFeedListBinding
    val items = ArrayList<FeedsModel>()
    val adapter = FeedsAdapter(items)
    private val api = NewFeedsRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the play icon is registered as a clickable child, so child clicks come from that
        // view alone.
        adapter.addChildClickViewIds(R.id.ivPlay)
        adapter.setOnItemChildClickListener(NewFeedItemChildClickListener(this))
        adapter.setOnItemClickListener(NewFeedItemClickListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_top_feed, container, false)
        binding = NewFeedListBinding(view as ConstraintLayout, view.findViewById(R.id.rvTopFeeds), view.findViewById(R.id.srlReload))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // loadFeeds runs before the adapter is attached. This works because it only touches
        // binding.swipeRefresh, which onCreateView has already set.
        loadFeeds()
        binding.swipeRefresh.setOnRefreshListener(NewAndNearbyRefreshListener(this))
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        adapter.setEmptyView(R.layout.layout_feed_empty_view)
    }

    fun loadFeeds() {
        binding.swipeRefresh.isRefreshing = true
        api.execute(NewFeedsResponseListener(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
