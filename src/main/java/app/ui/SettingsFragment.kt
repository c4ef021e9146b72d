/*
 * Builds and shows a fixed settings list. onCreate fills items with header and entry rows and
 * attaches SettingsClickListener. onCreateView inflates and binds the layout. onViewCreated
 * registers the player broadcast receiver and connects the list to the adapter, and onDestroyView
 * unregisters the receiver, so it is live only while the view exists. binding is lateinit and set
 * in onCreateView, so onViewCreated and the receiver depend on that call order.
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SettingAdapter
import app.decoration.SpaceItemDecoration
import app.dialog.InterstitialStartFragment
import app.setting.SettingInfo
import app.item.ItemModel
import app.ui.binding.ListOnlyBinding
import com.policeScanner.PoliceScannerRadio.R

class SettingsFragment : InterstitialStartFragment() {
    companion object {
        const val DEFAULT_VALUE_ZERO = 0
    }

    lateinit var binding: app.ui.binding.ListOnlyBinding
    /**
     * This is the same list the adapter is built with, and it is passed again through setList
     * after filling.
     */
    val items = ArrayList<ItemModel>()
    var adapter = SettingAdapter(items)
    /**
     * On the first NOTIFY_PLAYER_ATTACHED broadcast, this adds a space_68dp SpaceItemDecoration to
     * the list; later ones keep it.
     */
    val playerReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context,
                                   intent: Intent) {
                if ("NOTIFY_PLAYER_ATTACHED".equals(intent.action)) {
                    with (binding.list) {
                        if (itemDecorationCount == 0) addItemDecoration(SpaceItemDecoration(resources
                            .getDimensionPixelOffset(R.dimen.space_68dp)))
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there is no context yet, no rows are added and the list stays empty.
        context?.let { context ->
            with (items) {
                // Rows whose first value is 5 carry a plain header string; the others carry a
                // SettingInfo with an id, an icon and title and description text. This first row
                // has empty texts.
                add(ItemModel(4,
                    SettingInfo(4, R.drawable.ic_rate, "", "")))
                add(ItemModel(5,
                    "GENERAL SETTINGS"))
                add(ItemModel(6,
                    SettingInfo(13, R.drawable.ic_record_folder,
                        context.getString(R.string.recordings),
                        context.getString(R.string.recordings_description))))
                add(ItemModel(6,
                    SettingInfo(12, R.drawable.ic_sleep_timer_fill,
                        context.getString(R.string.slepp_timer),
                        context.getString(R.string.sleep_timer_description))))
                add(ItemModel(5,
                    "APP INFO"))
                add(ItemModel(2,
                    SettingInfo(1, R.drawable.ic_rate,
                        context.getString(R.string.rate_review), "")))
                add(ItemModel(2,
                    SettingInfo(2, R.drawable.ic_share,
                        context.getString(R.string.share_via), "")))
                add(ItemModel(2,
                    SettingInfo(3, R.drawable.ic_feedback,
                        context.getString(R.string.feedback), "")))
                // This row reuses SettingInfo id 4, the same id as the first row, but under row
                // type 2 instead of 4.
                add(ItemModel(2,
                    SettingInfo(4, R.drawable.ic_lock,
                        context.getString(R.string.policy_tou), "")))
            }
            adapter.setList(items)
        }
        // This is set outside the context block, so clicks are wired even when no rows were added.
        adapter.setOnItemClickListener(SettingsClickListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_setting,
            container, false)
        val binding =
            ListOnlyBinding.bind(view)
        this.binding = binding
        return view
    }

    override fun onDestroyView() {
        // Unregistering happens before super.onDestroyView and is skipped if the fragment has no
        // context.
        context?.let { context ->
            LocalBroadcastManager.getInstance(context)
                .unregisterReceiver(playerReceiver)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        // There is one registration per view creation, matched by the unregister in onDestroyView.
        context?.let { context ->
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(playerReceiver, IntentFilter("NOTIFY_PLAYER_ATTACHED"))
        }
        with (binding.list) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            // The qualified name is needed because inside with(binding.list), a plain adapter
            // means the RecyclerView's own property.
            adapter = this@SettingsFragment.adapter
        }
    }
}
