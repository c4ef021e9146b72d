/*
 * Hosts a stepper in a dismissible dialog for one BrowseItemModel taken from the arguments.
 * onCreateView binds the views by hand and fails fast on a missing one, and onViewCreated sets the
 * title and a pager that cannot be swiped. Steps move only by local broadcast.
 * NOTIFY_STEPPER_CHANGED moves the step view and pager to the index sent, and NOTIFY_DIALOG_CLOSED
 * dismisses the dialog. Both receivers are registered in onViewCreated and removed in onDestroy.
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import app.adapter.StepperPageStateAdapter
import app.dialog.InterstitialSheetFragment
import app.model.BrowseItemModel
import app.ui.binding.StepperBinding
import com.google.android.material.appbar.AppBarLayout
import com.policeScanner.PoliceScannerRadio.R
import com.shuhart.stepview.StepView

class GlobalFragment : InterstitialSheetFragment() {
    private lateinit var binding: StepperBinding
    /**
     * Null only when the argument was absent; later reads use ?. so a null model does not throw.
     */
    private var browseModel: BrowseItemModel? = null
    /**
     * Stays null when onViewCreated runs without an activity, and the pager then gets no adapter.
     */
    private var pagerAdapter: StepperPageStateAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        browseModel = arguments?.getParcelable("EXTRAS_BROWSE_MODEL")
        // Without a model there is nothing to show, so the dialog closes itself.
        if (browseModel == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_global, container, false)
        val appBar = view.findViewById<AppBarLayout>(R.id.appBar)
        val ivBack = view.findViewById<ImageView>(R.id.ivBack)
        val stepView = view.findViewById<StepView>(R.id.stepView)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        // the first view missing from the layout is reported
        val missingId = when {
            // The checks run in this order, so if both ivBack and viewPager are missing, only
            // ivBack is named in the exception.
            appBar == null -> R.id.appBar
            ivBack == null -> R.id.ivBack
            stepView == null -> R.id.stepView
            tvTitle == null -> R.id.tvTitle
            viewPager == null -> R.id.viewPager
            else -> null
        }
        if (missingId != null) {
            // getResourceName gives the full package:type/entry form of the id, so the message
            // names the layout's view id rather than a number.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast needs the inflated root to be a ConstraintLayout; any other root throws
        // ClassCastException here.
        binding = StepperBinding(view as ConstraintLayout, appBar, ivBack, stepView, tvTitle, viewPager)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // The adapter and both receivers depend on the hosting activity; without one, no
            // adapter is created and no receiver is registered.
            pagerAdapter = StepperPageStateAdapter(it)
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(
                    stepperReceiver, IntentFilter("NOTIFY_STEPPER_CHANGED")
                )
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(
                    dialogClosedReceiver, IntentFilter("NOTIFY_DIALOG_CLOSED")
                )
        }
        binding.ivBack.setOnClickListener(BottomSheetCloseListener(this))
        binding.tvTitle.text = browseModel?.title
        // Swiping is off, so pages change only through the stepper broadcast below.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = pagerAdapter
    }

    /**
     * Property initializers run during construction, so this receiver exists before onViewCreated
     * registers it, even though it is declared further down.
     */
    private val stepperReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action.equals(
                    "NOTIFY_STEPPER_CHANGED", false
                )
            ) {
                // A broadcast without the extra falls back to 0, the first page.
                val index = intent.getIntExtra(
                    "EXTRAS_STEPPER_NEXT_POSITION", ZERO_VALUE
                )
                // Only index 3 also calls done. For example, index 2 just moves the marker to step
                // 2, while index 3 moves it to step 3 and then marks the stepper finished.
                if (index == 3) {
                    binding.stepView.go(index, true)
                    binding.stepView.done(true)
                } else binding.stepView.go(index, true)
                // Passing false switches the page without the smooth-scroll animation.
                binding.viewPager.setCurrentItem(index, false)
            }
        }
    }

    private val dialogClosedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action.equals(
                    "NOTIFY_DIALOG_CLOSED", false
                )
            ) {
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both receivers are removed only if a context is still attached at this point.
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(stepperReceiver)
            LocalBroadcastManager.getInstance(it).unregisterReceiver(dialogClosedReceiver)
        }
    }

    private companion object {
        private const val ZERO_VALUE = 0
    }
}
