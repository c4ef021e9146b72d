/*
 * Robolectric tests for the settings list on the main screen. Each tapped row must open its dialog
 * fragment or start the right outside intent, the rate dialog must follow its prefs counters, and
 * buying must end in the purchase error when no store is available. Rows are addressed by
 * position, so reordering the settings list changes which screen each test reaches.
 */
package app

import android.content.Intent
import androidx.activity.MainActivity
import androidx.core.utils.PrefsUtils
import app.ui.RateFragment
import app.ui.RecordingFragment
import app.ui.SettingsFragment
import app.ui.SleepTimerFragment
import app.ui.SubscriptionFragment
import app.utils.FragmentUtils
import com.policeScanner.PoliceScannerRadio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val reset = Ui.Reset()

    private val activity: MainActivity = Ui.launchMain()
    private val rows = Ui.fragment<SettingsFragment>(activity).binding.list

    /**
     * Robolectric hands out started intents in order and removes each one it returns, so each call
     * must come right after the tap that caused it.
     */
    private fun started(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun eachRowOpensWhatItNames() {
        // Rows 2 and 3 open the recording and sleep-timer dialogs. Finding them by type shows that
        // the right one opened, and each is dismissed before the next tap.
        Ui.tap(rows, 2)
        Ui.fragment<RecordingFragment>(activity).dismiss()
        Ui.tap(rows, 3)
        Ui.fragment<SleepTimerFragment>(activity).dismiss()
        Ui.tap(rows, 6)
        // The started intent carries the real one in EXTRA_INTENT, as a chooser does: a plain send
        // for sharing on row 6, and a mailto send-to for mail on row 7.
        assertEquals(Intent.ACTION_SEND, started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        Ui.tap(rows, 7)
        val mail = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.data.toString())
        Ui.tap(rows, 8)
        // Row 8 opens the store page for the app's own package.
        assertEquals("market://details?id=" + activity.packageName, started().data.toString())
    }

    @Test
    fun usesCountTowardsTheRateDialogUntilRated() {
        FragmentUtils.showFragment(activity.supportFragmentManager, 8)
        // waitFor { true } runs the looper once, so any pending fragment transaction is applied
        // before the check.
        AppHost.waitFor { true }
        assertTrue(Ui.all(activity.supportFragmentManager).none { it is RateFragment })
        // Called with 8 the rate dialog stays hidden, and called with 1 it appears. The counter is
        // expected back at 0 once it has been shown.
        FragmentUtils.showFragment(activity.supportFragmentManager, 1)
        Ui.fragment<RateFragment>(activity).dismiss()
        assertEquals(0, PrefsUtils.getInt("PREFS_RATE_COUNTER"))
        // Once the user has rated (flag 1), even the call with 10 shows nothing.
        PrefsUtils.putInt("PREFS_RATE_IS_CLICKED", 1)
        FragmentUtils.showFragment(activity.supportFragmentManager, 10)
        AppHost.waitFor { true }
        assertTrue(Ui.all(activity.supportFragmentManager).none { it is RateFragment })
    }

    @Test
    fun rateEnablesSubmitAboveThreeStarsAndOpensTheStore() {
        Ui.tap(rows, 5)
        val rate = Ui.fragment<RateFragment>(activity)
        // Three stars keep submit disabled and four enable it, so the threshold lies between those
        // two ratings.
        rate.binding.ratingBar.rating = 3f
        assertFalse(rate.binding.submitButton.isEnabled)
        rate.binding.ratingBar.rating = 4f
        assertTrue(rate.binding.submitButton.isEnabled)
        // Submitting must open the store page and record in prefs that the user rated.
        rate.binding.submitButton.performClick()
        assertEquals("market://details?id=" + activity.packageName, started().data.toString())
        assertEquals(1, PrefsUtils.getInt("PREFS_RATE_IS_CLICKED"))
    }

    @Test
    fun buyingWhileTheStoreIsAbsentEndsInThePurchaseError() {
        Ui.tap(rows, 0)
        val subscription = Ui.fragment<SubscriptionFragment>(activity)
        // The third button picks a one-time product. The first then switches to the monthly
        // subscription and clears the one-time id, so only one kind is chosen at a time.
        subscription.binding.buttonThird.performClick()
        assertEquals(activity.getString(R.string.subs_forever), subscription.inAppId)
        assertTrue(subscription.binding.buttonThird.isSelected)
        subscription.binding.buttonFirst.performClick()
        assertEquals(activity.getString(R.string.subs_onemonth), subscription.subsId)
        assertEquals("", subscription.inAppId)
        assertTrue(AppHost.waitFor { subscription.binding.titleFirst.isEnabled })
        subscription.binding.titleFirst.performClick()
        // With no billing store reachable under Robolectric, the purchase must end in an alert
        // titled with the purchase error.
        assertTrue(AppHost.waitFor { ShadowAlertDialog.getLatestAlertDialog() != null })
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(activity.getString(R.string.purchase_error), dialog.title)
    }
}
