/*
 * Routes clicks on browse list rows to the screen for the chosen entry. onItemClick checks the
 * row's view type, takes the row's model from the fragment's items and stores it on the fragment,
 * then branches on the model's id. Ids 1 and 2 open GlobalFragment or AreaFragment as dialogs with
 * the model in their arguments. Id 3 first checks the fine location permission and GPS before
 * opening the nearby feed. All work runs in the scope of the BrowseFragment given to the
 * constructor.
 */
package app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.model.BrowseItemModel

class BrowseItemClickListener constructor(browseFragment: BrowseFragment) :
    OnItemClickListener {
    val browseFragment = browseFragment
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>,
                                  view: View,
                                  position: Int) {
        // Inside this block, unqualified names such as items, context, requireContext and
        // permissionLauncher resolve to the fragment's members.
        with (browseFragment) {
            // Only rows of view type 2 react to clicks; all other rows are ignored.
            if (adapter.getItemViewType(position) == 2) {
                // The cast throws if the row data is not a BrowseItemModel. The model is also kept
                // on the fragment, for the permission and location results.
                val selectedModel = (items.get(position).data as BrowseItemModel)
                currentBrowseItemModel = selectedModel
                // Ids other than 1, 2 or 3 do nothing beyond storing the model.
                when (selectedModel.id) {
                    1 -> {
                        val args = Bundle()
                        // Both dialogs receive the model under the same key and are shown with the
                        // literal tag "javaClass", not a class name.
                        args.putParcelable("EXTRAS_BROWSE_MODEL",
                            selectedModel)
                        // Casting context to AppCompatActivity throws if the fragment is detached
                        // or hosted by another kind of activity.
                        GlobalFragment().apply {
                            arguments = args
                        }.show((context as AppCompatActivity)
                            .supportFragmentManager, "javaClass")
                    }
                    2 -> {
                        val args = Bundle()
                        args.putParcelable("EXTRAS_BROWSE_MODEL",
                            selectedModel)
                        AreaFragment().apply {
                            arguments = args
                        }.show((context as AppCompatActivity)
                            .supportFragmentManager,
                            "javaClass")
                    }
                    3 -> {
                        // The permission is checked by its string name, the same permission that
                        // is requested below.
                        if (ContextCompat.checkSelfPermission(requireContext(),
                                "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                            // With the permission granted, GPS being off leads to the location
                            // settings prompt instead of the feed.
                            if (this.isGPSEnabled()) {
                                this.openBSNearbyFeed(selectedModel)
                            } else {
                                this.showEnableLocationSetting()
                            }
                        } else {
                            // Without the permission nothing opens now; only the request is
                            // launched.
                            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                        }
                    }
                }
            }
        }
    }
}
