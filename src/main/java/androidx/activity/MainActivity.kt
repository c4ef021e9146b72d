/*
 * Hosts the main screen: a ViewPager2 whose pages are chosen only from the bottom navigation bar,
 * a player view that is brought in line with playback already running in PlayerHolder, an in-app
 * purchase flow, and audio recording of the current item. Recording is driven by local
 * "NOTIFY_RECORD_AUDIO" broadcasts, passes through a permission check, and then goes to
 * startRecording or stopRecording. The isRecording flag is shared by the receiver, the permission
 * callback, both recording methods and the player view. The receiver is registered in onCreate and
 * unregistered in onDestroy, and onStop ends any recording still running.
 */
package androidx.activity

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.utils.DateTimeUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import app.adapter.MainPageStateAdapter
import app.billing.BillingManager
import app.player.PlayerActivity
import app.player.service.PlayerHolder
import app.player.view.RecordStartListener
import app.player.view.RecordStopListener
import app.ui.binding.HomeLayoutBinding
import app.utils.FragmentUtils
import com.mediation.ads.AdManager
import com.policeScanner.PoliceScannerRadio.R
import java.io.File
import java.io.IOException
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.EmptyRequestListener
import org.solovyev.android.checkout.Purchase

class MainActivity : PlayerActivity() {
    private val pagerAdapter = MainPageStateAdapter(this)
    /**
     * Path of the file being recorded, or empty before the first recording; stopRecording deletes
     * this file when the recorder fails to stop.
     */
    private var outputFilePath = ""
    /**
     * Non-null only between startRecording and the next stopRecording or onStop, both of which
     * release it and set it back to null.
     */
    private var recorder: MediaRecorder? = null
    /**
     * The receiver first sets this to the state the broadcast asks for; startRecording then
     * replaces it with what actually happened, and both recording methods copy it to the player
     * view.
     */
    private var isRecording = false
    private lateinit var binding: HomeLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The inherited playerView must point at this layout's view before the playback check
        // below uses it.
        playerView = binding.playerView
        // When playback began before this activity existed, the view is shown nothing, so a state
        // change and the current item are replayed into its listener.
        if (PlayerHolder.instance?.isPlaying == true && !playerView.isShown) {
            playerView.playerListener.onStateChanged(0, 1)
            PlayerHolder.instance?.currentItem?.let { playerView.playerListener.onItemChanged(it) }
        }
        binding.viewPager.apply {
            // Swiping is off, so pages change only through the navigation listener below.
            isUserInputEnabled = false
            offscreenPageLimit = 4
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Assumes each page position is also a valid menu index; getItem throws if the
                    // adapter has more pages than the menu has items.
                    binding.bottomNavigationView.menu.getItem(position).isChecked = true
                }
            })
        }
        // Menu items and pages share the same order
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            val menu = binding.bottomNavigationView.menu
            // Linear search for the tapped item's index; returning true lets the bar show the item
            // as selected.
            for (index in 0 until menu.size()) {
                if (menu.getItem(index) == item) {
                    binding.viewPager.currentItem = index
                }
            }
            true
        }
        FragmentUtils.showFragment(supportFragmentManager, 1)
        // With no BillingManager instance, no purchase flow is set up and this screen handles no
        // purchases.
        BillingManager.instance?.apply {
            val callback = object : EmptyRequestListener<Purchase>() {
                override fun onSuccess(result: Purchase) {
                    AlertDialog.Builder(this@MainActivity)
                        .setTitle(R.string.congrats)
                        .setMessage(R.string.purchase_completed)
                        .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                        .create()
                        .show()
                    // The dialog appears on every successful result, but the flags and the ad
                    // state change only for PURCHASED.
                    if (result.state == Purchase.State.PURCHASED) {
                        AdManager.get()?.setAdActive(false)
                        // A SKU matching one of subsSkus counts as a one-time purchase. A SKU
                        // matching inAppSku counts as a subscription.
                        subsSkus.forEach {
                            if (result.sku == it) {
                                BillingManager.instance?.apply {
                                    inAppPurchased = true
                                }
                            }
                        }
                        inAppSku.apply {
                            if (result.sku == this) {
                                BillingManager.instance?.apply {
                                    subscriptionPurchased = true
                                }
                            }
                        }
                    }
                }

                override fun onError(code: Int, e: Exception) {
                    AlertDialog.Builder(this@MainActivity)
                        .setTitle(R.string.purchase_error)
                        .setMessage(R.string.you_have_not_been_charge)
                        .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                        .create()
                        .show()
                }
            }
            // The flow is created only when a billing client exists; storing it in billingFlow
            // lets onDestroy stop it and onActivityResult forward to it.
            billingClient?.let { billing ->
                Checkout.forActivity(this@MainActivity, billing).also {
                    billingFlow = it
                    // The Checkout is started before the purchase flow is created on it.
                    it.start()
                    it.createPurchaseFlow(0xcafe, callback)
                }
            }
        }
        // Only broadcasts sent through this app's LocalBroadcastManager reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            recordingReceiver, IntentFilter("NOTIFY_RECORD_AUDIO")
        )
    }

    override fun onStop() {
        // Leaving the foreground finalizes a running recording; otherwise any recorder left over
        // from a failed start is released.
        if (isRecording) {
            stopRecording()
        } else {
            recorder?.release()
            recorder = null
        }
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        BillingManager.instance?.billingFlow?.stop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(recordingReceiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results go to the purchase flow first so it can finish a purchase that returned from the
        // billing screen.
        BillingManager.instance?.billingFlow?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private val recordingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                if (action.equals("NOTIFY_RECORD_AUDIO")) {
                    // A missing extra counts as a request to stop.
                    isRecording = extras?.getBoolean("EXTRAS_IS_RECORDING") ?: false
                    // Every entry must be granted; for example, with RECORD_AUDIO granted and
                    // READ_EXTERNAL_STORAGE denied this is false and the request dialog is shown
                    // instead.
                    val isPermissionGranted = PERMISSIONS.all { permission ->
                        ContextCompat.checkSelfPermission(
                            this@MainActivity,
                            permission
                        ) == PackageManager.PERMISSION_GRANTED
                    }
                    if (isPermissionGranted) {
                        if (isRecording) {
                            startRecording()
                        } else {
                            stopRecording()
                        }
                    } else {
                        // Once all are granted, the launcher starts a requested recording.
                        permissionLauncher.launch(PERMISSIONS)
                    }
                }
            }
        }
    }
    /**
     * Built as a property initializer so it is registered while the activity is constructed,
     * before it starts, which registerForActivityResult requires.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val granted = permissions.entries.all {
                // A single denied permission makes granted false.
                it.value == true
            }
            if (granted) {
                // isRecording still holds the state requested by the broadcast, so recording
                // starts only if a start was asked for.
                if (isRecording) startRecording()
            } else if (PERMISSIONS.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }) {
                requestRecordPermissions()
            } else {
                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.record_audio_request, getString(R.string.app_name)))
                    .setPositiveButton(R.string.open_settings) { _, _ ->
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
        }

    /**
     * Asks again for the permissions that recording needs.
     */
    private fun requestRecordPermissions() = permissionLauncher.launch(PERMISSIONS)

    fun startRecording() {
        // Only a recorder that starts below sets the flag again.
        isRecording = false
        // With no current item nothing is created, isRecording stays false, and the error toast
        // below appears.
        PlayerHolder.instance?.currentItem?.apply {
            (getExternalFilesDir("recording")?.absolutePath ?: "").run {
                if (isNotEmpty()) {
                    // For a directory "/d/recording", a title "News" and a time of 1234 ms, this
                    // gives "/d/recording/News_1234.3gp".
                    outputFilePath = "$this${File.separator}${title}_${DateTimeUtils.getCurrentTimeMillis()}.3gp"
                    // Set before prepare so that the catch below can clear it again.
                    isRecording = true
                    recorder = MediaRecorder()
                    recorder?.apply {
                        // MediaRecorder needs this order: source, format, encoder, file, then
                        // prepare and start.
                        setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION)
                        setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                        setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                        setOutputFile(outputFilePath)
                        try {
                            prepare()
                            start()
                        } catch (e: IOException) {
                            // Only IOException is caught, and the recorder stays assigned so that
                            // onStop or stopRecording releases it.
                            isRecording = false
                        }
                    }
                } else {
                    Toast.makeText(
                        this@MainActivity,
                        getString(
                            R.string.create_file_error,
                            getString(R.string.app_name)
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        binding.playerView.apply player@{
            // Copies the outcome to the player view; from here on, isRecording means the view's
            // property.
            isRecording = this@MainActivity.isRecording
            if (isRecording) {
                context?.let {
                    binding.ivRecord.setColorFilter(
                        ContextCompat.getColor(it, R.color.colorAccent),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                val recordingView = binding.recordingView
                recordingView.visibility = View.VISIBLE
                recordingView.startAnimation(
                    AlphaAnimation(0F, 1F).apply {
                        duration = 500L
                        interpolator = DecelerateInterpolator()
                        // The listener receives the banner and the player view, which it uses once
                        // the 500 ms fade-in ends.
                        setAnimationListener(RecordStartListener(recordingView, this@player))
                    })
                recordingView.binding.animation.playAnimation()
            } else {
                // Covers every failed start: no item, no directory, or a failed prepare; a missing
                // directory shows this toast along with the file-error toast.
                context?.let {
                    Toast.makeText(it, it.getString(R.string.error_recording),
                        Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun stopRecording() {
        // Cleared first, so the player view below always receives false.
        isRecording = false
        recorder?.apply {
            // stop() finalizes the output file before the recorder is released. It throws when the
            // recorder never started or captured nothing; that file is not playable, so it goes.
            try {
                stop()
            } catch (e: RuntimeException) {
                File(outputFilePath).delete()
            }
            release()
        }
        // Setting it to null makes a second call, such as from onStop, do nothing to the recorder.
        recorder = null

        binding.playerView.apply player@{
            this.isRecording = this@MainActivity.isRecording
            // Always true because of the assignment above, so the icon reset and the 300 ms
            // fade-out always run.
            if (!this.isRecording) {
                context?.let {
                    binding.ivRecord.setColorFilter(
                        ContextCompat.getColor(it, R.color.white),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                val recordingView = binding.recordingView
                recordingView.startAnimation(
                    AlphaAnimation(1F, 0F).apply {
                        duration = 300L
                        interpolator = DecelerateInterpolator()
                        setAnimationListener(RecordStopListener(recordingView, this@player))
                    })
                recordingView.binding.animation.playAnimation()
            }
        }
    }

    companion object {
        /**
         * The receiver's check and the launcher's request both use the same list, so every entry
         * is needed before any recording starts.
         */
        private val PERMISSIONS: Array<String> = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }
}
