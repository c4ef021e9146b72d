/*
 * Lists the feeds of one metro area. onCreate reads the metro id from preferences and wires the
 * adapter's play-button and row click listeners, then onViewCreated starts the first load and sets
 * up the list. loadFeeds sends the id as the mid parameter of MetrosFeedsRequest and hands the
 * response to MetrosFeedsResponseHandler, and pull-to-refresh goes through FeedRefreshListener.
 * sendDialogClosedBroadcast posts a local NOTIFY_DIALOG_CLOSED intent within the app.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.utils.PrefsUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.policeScanner.PoliceScannerRadio.R
import app.adapter.FeedsAdapter
import app.api.MetrosFeedsRequest
import app.decoration.SpaceItemDecoration
import app.dialog.InterstitialStartFragment
import app.model.FeedsModel
import app.ui.binding.GlobalFeedFragmentBinding

class FeedListFragment : InterstitialStartFragment() {
    var metroId = 0
    lateinit var binding: GlobalFeedFragmentBinding

    var feeds = arrayListOf<FeedsModel>()
    val adapter = FeedsAdapter(feeds)
    var feedsApi = MetrosFeedsRequest()

    fun loadFeeds() {
        binding.reloadLayout.isRefreshing = true
        // metroId is read only in onCreate, so a changed preference takes effect only in a new
        // fragment instance.
        feedsApi.params["mid"] = metroId.toString()
        feedsApi.execute(MetrosFeedsResponseHandler(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        metroId = PrefsUtils.getInt("EXTRAS_METROS_ID")
        // Taps on the ivPlay view inside a row reach the child-click listener instead of the row
        // click listener.
        adapter.addChildClickViewIds(R.id.ivPlay)
        adapter.setOnItemChildClickListener(FeedListItemChildClickListener(this))
        adapter.setOnItemClickListener(FeedListItemClickListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GlobalFeedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun sendDialogClosedBroadcast() {
        val intent = Intent("NOTIFY_DIALOG_CLOSED")
        // Nothing is sent while the fragment has no context.
        context?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadFeeds()
        binding.reloadLayout.setOnRefreshListener(FeedRefreshListener(this))
        binding.resultList.apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(
                SpaceItemDecoration(resources.getDimensionPixelOffset(R.dimen.space_32dp))
            )
            setHasFixedSize(true)
            adapter = this@FeedListFragment.adapter
        }

        // The empty layout appears whenever the adapter's list holds no feeds.
        adapter.setEmptyView(R.layout.layout_feed_empty_view)

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
