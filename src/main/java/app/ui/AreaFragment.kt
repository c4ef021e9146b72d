/*
 * Displays a bottom sheet with a stepper for one browse item: a step view above a two-page pager
 * that moves only on broadcasts. onCreate reads the item from the arguments, and onCreateView
 * builds the binding. onViewCreated then creates the pager adapter and registers two local
 * receivers: one moves the step view and the pager together, the other dismisses the sheet. Both
 * receivers are unregistered in onDestroyView. Swiping is turned off, so pages change only through
 * the stepper broadcast.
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
import com.google.android.material.appbar.AppBarLayout
import com.shuhart.stepview.StepView
import app.adapter.TwoPageStateAdapter
import app.dialog.InterstitialSheetFragment
import app.model.BrowseItemModel
import app.ui.binding.StepperBinding
import com.policeScanner.PoliceScannerRadio.R

/**
 * Hosts the stepper for the selected [BrowseItemModel].
 */
class AreaFragment : InterstitialSheetFragment() {
    /**
     * Created once per fragment instance, so the objects registered in onViewCreated are the same
     * ones unregistered in onDestroyView.
     */
    private val stepperReceiver = StepperReceiver()
    private val dialogClosedReceiver = DialogClosedReceiver()

    lateinit var binding: StepperBinding
    /**
     * Stays null when there is no host activity in onViewCreated, which leaves the pager without
     * an adapter.
     */
    var adapter: TwoPageStateAdapter? = null

    var area: BrowseItemModel? = null

    // fragment related methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The model is required. When it is absent, the sheet is dismissed and the view later shows an
        // empty title.
        area = arguments?.getParcelable("EXTRAS_BROWSE_MODEL")
        if (area == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_area, container, false)

        // id of the first required view the layout lacks
        var missingId = R.id.appBar
        // Lookups run in order, and missingId is set before each one, so the exception names the
        // first view not found.
        val appBar = view.findViewById<AppBarLayout>(R.id.appBar)
        if (appBar != null) {
            missingId = R.id.ivBack
            val back = view.findViewById<ImageView>(R.id.ivBack)
            if (back != null) {
                missingId = R.id.stepView
                val stepView = view.findViewById<StepView>(R.id.stepView)
                if (stepView != null) {
                    missingId = R.id.tvTitle
                    val title = view.findViewById<TextView>(R.id.tvTitle)
                    if (title != null) {
                        missingId = R.id.viewPager
                        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
                        if (viewPager != null) {
                            // The cast requires the inflated layout's root to be a
                            // ConstraintLayout.
                            binding = StepperBinding(view as ConstraintLayout, appBar, back, stepView, title, viewPager)
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registration uses the host activity as its context; with no activity, neither the
        // adapter nor the receivers are set up.
        activity?.let { hostActivity ->
            adapter = TwoPageStateAdapter(hostActivity)
            LocalBroadcastManager.getInstance(hostActivity)
                    .registerReceiver(stepperReceiver, IntentFilter("NOTIFY_STEPPER_CHANGED"))
            LocalBroadcastManager.getInstance(hostActivity)
                    .registerReceiver(dialogClosedReceiver, IntentFilter("NOTIFY_DIALOG_CLOSED"))
        }

        binding.ivBack.setOnClickListener(AreaCloseClickListener(this@AreaFragment))
        binding.tvTitle.text = area?.title
        binding.viewPager.run {
            // With swiping off, the pager cannot drift away from the step view; only
            // StepperReceiver changes the page.
            isUserInputEnabled = false
            adapter = this@AreaFragment.adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LocalBroadcastManager.getInstance gives the same process-wide instance for any context,
        // so unregistering here matches the registration made with the activity.
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(stepperReceiver)
            LocalBroadcastManager.getInstance(it).unregisterReceiver(dialogClosedReceiver)
        }
    }

    /**
     * Inner class for the Stepper broadcast receiver,
     * helpful in updating steps
     */
    inner class StepperReceiver : BroadcastReceiver() {
        /**
         * @see BroadcastReceiver.onReceive
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // Kotlin's equals on a nullable String treats a missing action as a failed match,
                // so an intent with no action is ignored.
                if (it.action.equals("NOTIFY_STEPPER_CHANGED")) {
                    val default = DEFAULT_POSITION
                    // A broadcast without the extra falls back to 0, which moves both views back
                    // to the first step. For example, StateFragment.sendStepperPosition(1) arrives
                    // here as 1 and takes the last-step branch.
                    val position = it.getIntExtra("EXTRAS_STEPPER_NEXT_POSITION", default)

                    // Only position 1, the last step, also marks the steps done and forces a redraw.
                    // Every position is sent to both the step view and the pager, so the two stay
                    // aligned.
                    if (position == 1) {
                        binding.stepView.go(position, true)
                        binding.stepView.done(true)
                        binding.stepView.invalidate()
                    } else {
                        binding.stepView.go(position, true)
                    }

                    // smoothScroll is false, so the page changes at once, with no scroll
                    // animation.
                    binding.viewPager.setCurrentItem(position, false)
                }
            }
        }
    }

    /**
     * Inner class for the Dialog closed broadcast receiver
     */
    inner class DialogClosedReceiver : BroadcastReceiver() {
        /**
         * @see BroadcastReceiver.onReceive
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                if (it.action.equals("NOTIFY_DIALOG_CLOSED")) {
                    // Any dialog-closed broadcast dismisses the whole sheet, whatever step it is
                    // on.
                    dismiss()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
