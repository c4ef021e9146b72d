/*
 * Shows the favourite feeds stored through the feed DAO. onViewCreated registers a local broadcast
 * receiver, wires up the list and the delete-all button, and observes getAllFeeds through
 * FeedsObserver. onDestroyView unregisters the receiver. The listener and observer classes receive
 * this fragment, so its public fields are what they can reach. favoritesAdapter holds the
 * favorites instance itself, so that list must be changed in place rather than reassigned.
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
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FavoriteAdapter
import app.decoration.SpaceItemDecoration
import app.dialog.InterstitialStartFragment
import app.feed.FeedViewModel
import app.model.FeedsModel
import app.ui.binding.ImageListBinding
import com.policeScanner.PoliceScannerRadio.R
import feed.model.FeedModel

class FavoriteFragment : InterstitialStartFragment() {

    /**
     * This is created on first access, and requireActivity throws if the fragment is not attached
     * yet. ViewModelProvider scopes the instance to this fragment, so later lookups with this
     * owner return the same view model.
     */
    val viewModel: FeedViewModel by lazy {
        val application = requireActivity().application
        ViewModelProvider(this, FeedViewModel.FeedViewModelFactory(application))[FeedViewModel::class.java]
    }
    @JvmField
    var feedModels: ArrayList<FeedModel> = ArrayList()

    @JvmField
    var favorites: ArrayList<FeedsModel> = ArrayList()
    /**
     * The adapter is built from favorites at construction, so reassigning favorites would leave
     * the adapter on the old list.
     */
    @JvmField
    val favoritesAdapter = FavoriteAdapter(favorites)
    /**
     * Set only in onCreateView; attachReceiver and onViewCreated both read it.
     */
    lateinit var binding: ImageListBinding

    /**
     * The first matching broadcast adds the SpaceItemDecoration; later ones keep it.
     */
    val attachReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "NOTIFY_PLAYER_ATTACHED") {
                binding.recyclerView.apply {
                    val spaceHeight = resources.getDimensionPixelOffset(R.dimen.space_68dp)
                    // The check counts every decoration on the list, so a decoration added
                    // anywhere else would also block this spacer.
                    if (itemDecorationCount == 0) addItemDecoration(SpaceItemDecoration(spaceHeight))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        favoritesAdapter.apply {
            // Taps on ivPlay and btnRemove go to FavoriteItemChildClickListener; other taps on a
            // row go to FavoriteItemClickListener.
            addChildClickViewIds(R.id.ivPlay)
            addChildClickViewIds(R.id.btnRemove)
            setOnItemChildClickListener(FavoriteItemChildClickListener(this@FavoriteFragment))
            setOnItemClickListener(FavoriteItemClickListener(this@FavoriteFragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_favorite, container, false)
        // id of the first required view that could not be found
        var missingId = R.id.ivDeleteAll
        val ivDeleteAll: ImageView? = view.findViewById(R.id.ivDeleteAll)
        if (ivDeleteAll != null) {
            missingId = R.id.rvFavorite
            val rvFavorite: RecyclerView? = view.findViewById(R.id.rvFavorite)
            if (rvFavorite != null) {
                missingId = R.id.tvTitle
                val tvTitle: TextView? = view.findViewById(R.id.tvTitle)
                if (tvTitle != null) {
                    // The layout root must be a ConstraintLayout or this cast throws.
                    val clRoot: ConstraintLayout = view as ConstraintLayout
                    binding = ImageListBinding(clRoot, ivDeleteAll, rvFavorite, tvTitle)
                    return clRoot
                }
            }
        }
        // Example: if ivDeleteAll and rvFavorite are found but tvTitle is missing, missingId stays
        // at R.id.tvTitle for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // BroadcastReceiver
        context?.let {
            // The registration is paired with unregisterReceiver in onDestroyView, so a recreated
            // view does not register the receiver twice.
            LocalBroadcastManager.getInstance(it).registerReceiver(attachReceiver, IntentFilter(
                "NOTIFY_PLAYER_ATTACHED"
            ))
        }

        // RecyclerView
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = favoritesAdapter
        }

        // DeleteAll Button
        binding.image.setOnClickListener(DeleteAllFavoritesClickListener(this))


        // ViewModel
        viewModel.repository.feedDao.getAllFeeds().observe(viewLifecycleOwner, FeedsObserver(this))
    }

    override fun onDestroyView() {

        // BroadcastReceiver
        context?.let {
            // Removed here so that no NOTIFY_PLAYER_ATTACHED broadcast reaches attachReceiver once
            // the view is gone.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(attachReceiver)
        }

        super.onDestroyView()
    }
}
