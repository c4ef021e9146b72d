/*
 * Shows one county's feeds in a pull-to-refresh list. onCreate reads the county id from
 * preferences and wires the adapter's click listeners, and onViewCreated starts the first load and
 * sets up the list. Each load sends that id through one CountyRequest, and CountyResponseListener
 * gets the result along with this fragment. Row and play-button clicks go to listener classes that
 * also get this fragment, so they can reach its public fields.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.core.utils.PrefsUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FeedsAdapter
import app.api.CountyRequest
import app.decoration.SpaceItemDecoration
import app.dialog.InterstitialStartFragment
import app.model.FeedsModel
import app.ui.binding.GlobalFeedFragmentBinding
import com.policeScanner.PoliceScannerRadio.R

class FeedFragment : InterstitialStartFragment() {
    /**
     * Set in onCreateView; loadFeeds reads binding.reloadLayout, so it must not run before the
     * view exists.
     */
    lateinit var binding: GlobalFeedFragmentBinding
    val items = ArrayList<FeedsModel>()
    /**
     * Built with the fragment, before any view exists, so onCreate can attach click listeners to
     * it.
     */
    val adapter = FeedsAdapter(items)
    private val countyApi: CountyRequest = CountyRequest()
    private var countyId = ZERO_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read only once per onCreate, so a changed preference takes effect when the fragment is
        // next created; every load sends this value as ctid.
        countyId = PrefsUtils.getInt("EXTRAS_COUNTY_ID")
        // click actions
        adapter.addChildClickViewIds(R.id.ivPlay)
        // Child clicks fire only for the ids registered just above, here the play button; a tap
        // elsewhere on the row goes to the item click listener.
        adapter.setOnItemChildClickListener(CountyFeedItemChildClickListener(this))
        adapter.setOnItemClickListener(CountyFeedItemClickListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GlobalFeedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so a recreated view fetches again rather than reusing what
        // is in items.
        loadFeeds()
        binding.reloadLayout.setOnRefreshListener(CountyFeedRefreshListener(this))
        setupRecyclerView(binding.resultList)
    }

    fun loadFeeds() {
        binding.reloadLayout.isRefreshing = true
        // The params map belongs to the reused request, so each load overwrites the previous
        // ctid.
        countyApi.params["ctid"] = countyId.toString()
        // The listener holds this fragment, so the result is applied to this fragment's binding
        // and fields when it arrives.
        countyApi.execute(CountyResponseListener(this))
    }

    private fun setupRecyclerView(rv: RecyclerView) {
        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
        val space = rv.resources.getDimensionPixelOffset(R.dimen.space_32dp)
        rv.addItemDecoration(SpaceItemDecoration(space))
        rv.setHasFixedSize(true)
        rv.adapter = adapter
        // The adapter shows this layout while it holds no items, for example before the first load
        // returns.
        adapter.setEmptyView(R.layout.layout_feed_empty_view)
    }

    /**
     * GlobalFragment dismisses itself on this broadcast; nothing is sent once the fragment
     * has lost its context.
     */
    fun notifyDialogClosed() {
        val intent = Intent("NOTIFY_DIALOG_CLOSED")
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }

    private companion object {
        private const val ZERO_VALUE = 0
    }
}
