/*
 * Runs feed searches from typed text, suggestions, voice input or pull-to-refresh, and shows
 * recent searches stored in preferences. onCreate builds recentAdapter from the saved list once
 * per fragment instance. onViewCreated attaches it to the result list and sets listener objects
 * for text changes, editor actions, suggestion clicks, the voice and clear icons, and refresh.
 * performSearch shows an interstitial ad, turns on the spinner and executes searchApi with the
 * query under parameter s, giving the result to SearchResultListener. A local
 * NOTIFY_PLAYER_ATTACHED broadcast, received between onViewCreated and onDestroyView, adds 68dp
 * spacing to the result list.
 */
package app.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.utils.PrefsUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mediation.ads.AdManager
import app.adapter.MultiTypeFeedsAdapter
import app.adapter.SearchSuggestionAdapter
import app.api.SearchRequest
import app.decoration.SpaceItemDecoration
import app.dialog.InterstitialStartFragment
import app.item.ItemModel
import app.task.SearchTask
import app.ui.binding.SearchBinding
import app.model.FeedsModel
import com.policeScanner.PoliceScannerRadio.R
import java.util.Locale

class SearchFragment : InterstitialStartFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: SearchBinding
    @JvmField
    var recentAdapter: MultiTypeFeedsAdapter? = null
    var suggestionAdapter: SearchSuggestionAdapter? = null
    @JvmField
    var searchTask: SearchTask? = null
    @JvmField
    var searchResults = ArrayList<FeedsModel>()
    /**
     * This is nullable, and performSearch sends no request while it is null.
     */
    var searchApi: SearchRequest? = SearchRequest()

    /**
     * The launcher is created in a property initializer so it is registered before the fragment is
     * created, as the Activity Result API requires. Only the first recognized match is used,
     * lowercased in the default locale for both the input box and the search. dismissDropDown
     * closes any suggestion list that setText opened.
     */
    val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val matches = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (matches?.isNotEmpty() == true) {
                val text = matches[DEFAULT_POSITION]
                if (!text.isNullOrEmpty()) {
                    binding.searchInput.setText(text.lowercase(Locale.getDefault()))
                    binding.searchInput.dismissDropDown()
                    performSearch(text.lowercase(Locale.getDefault()))
                }
            }
        }
    }

    /**
     * The receiver only reacts to the one action it is registered for, and it touches binding, so
     * it must be unregistered before the view goes away.
     */
    val playerReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == "NOTIFY_PLAYER_ATTACHED") {
                val recyclerView = binding.resultList
                // The first NOTIFY_PLAYER_ATTACHED broadcast adds the 68dp decoration; later ones
                // keep it.
                if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(SpaceItemDecoration(recyclerView.resources.getDimensionPixelOffset(R.dimen.space_68dp)))
            }
        }
    }

    fun performSearch(query: String) {
        // Trimming with it <= ' ' strips spaces and control characters, so a query such as "   "
        // ends the refresh instead of searching.
        if (query.trim { it <= ' ' }.isNotEmpty()) {
            activity?.apply {
                // AdManager.get() may return null, and in that case no ad is shown.
                AdManager.get()?.showInterstitialAd(this)
            }
            binding.swipeRefresh.isRefreshing = true
            searchApi?.let {
                it.params["s"] = query
                // The original query goes to the listener alongside the request.
                it.execute(SearchResultListener(this, query))
            }
        } else {
            // Nothing is searched, so a pulled refresh ends here.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Each stored entry becomes a row of item type 1, and an empty stored array gives an empty
     * list.
     */
    fun loadRecentSearches(): ArrayList<ItemModel> {
        val jsonArray = PrefsUtils.getJSONArrayString("PREFS_RECENTLY_SEARCH")
        val arrayList = ArrayList<ItemModel>()
        for (index in jsonArray) {
            arrayList.add(ItemModel(1, index))
        }
        return arrayList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built in onCreate rather than in onCreateView, so it and its listeners
        // are kept when the view is destroyed and recreated.
        val arrayList = loadRecentSearches()
        recentAdapter = MultiTypeFeedsAdapter(arrayList)
        recentAdapter?.apply {
            addChildClickViewIds(R.id.ivPlay)
            addChildClickViewIds(R.id.ivClear)
            setOnItemChildClickListener(RecentSearchClickListener(this@SearchFragment))
            setOnItemClickListener(SearchItemClickListener(this@SearchFragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        binding = SearchBinding(view as ConstraintLayout,
            view.findRequiredView(R.id.autoCompleteSearch),
            view.findRequiredView(R.id.cvSearch),
            view.findRequiredView(R.id.emptyView),
            view.findRequiredView(R.id.ivByVoice),
            view.findRequiredView(R.id.ivCancel),
            view.findRequiredView(R.id.ivSearch),
            view.findRequiredView(R.id.rvSearch),
            view.findRequiredView(R.id.srlReload))
        return binding.root
    }

    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * The receiver registered in onViewCreated is unregistered here, before super, so a recreated
     * view does not add a second registration.
     */
    override fun onDestroyView() {
        context?.apply {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(playerReceiver)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        context?.apply {
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(playerReceiver, IntentFilter("NOTIFY_PLAYER_ATTACHED"))
        }

        binding.iconRight.setOnClickListener(ClearSearchClickListener(this))
        binding.iconLeft.setOnClickListener(VoiceSearchClickListener(this))

        // A new suggestion adapter is made for each view, because it needs the current context.
        suggestionAdapter = SearchSuggestionAdapter(requireContext())
        binding.searchInput.apply {
            setAdapter(suggestionAdapter)
            addTextChangedListener(SearchTextWatcher(this@SearchFragment))
            setOnEditorActionListener(SearchEditorActionListener(this@SearchFragment))
            onItemClickListener = SuggestionItemClickListener(this@SearchFragment)
        }

        binding.swipeRefresh.apply {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
            setOnRefreshListener(SearchRefreshListener(this@SearchFragment))
        }

        binding.resultList.apply {
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setLayoutManager(layoutManager)
            setHasFixedSize(true)
            adapter = recentAdapter
        }.also {
            recentAdapter?.setEmptyView(R.layout.layout_search_empty_view)
        }

    }
}
