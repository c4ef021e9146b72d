/*
 * Runs when the recording view's start animation begins. When the billing manager reports not
 * premium, a fresh record countdown timer is started and stored on the view. Otherwise the
 * binding's timer is reset to now and started. Either way, a started-recording toast follows.
 */
package app.player.view;

import android.content.Context;
import android.os.SystemClock;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.customview.RecordingView;
import androidx.media.player.ui.PlayerView;

import app.timer.RecordTimer;

import com.policeScanner.PoliceScannerRadio.R;

import app.billing.BillingManager;
import app.ui.binding.RecordingBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class RecordStartListener implements Animation.AnimationListener {
	public final PlayerView playerView;
	public final RecordingView recordingView;

	public RecordStartListener(RecordingView recordingView2, PlayerView playerView2) {
		this.recordingView = recordingView2;
		this.playerView = playerView2;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		RecordingView recordingView2 = this.recordingView;
		Objects.requireNonNull(recordingView2);
		if (BillingManager.instance == null) {
			BillingManager.instance = new BillingManager();
		}
		BillingManager billingManager = BillingManager.instance;
		// A missing billing manager falls into the else branch, so it is handled like a premium
		// user.
		if (!(billingManager == null || billingManager.isPremium())) {
			recordingView2.recordTimer = new RecordTimer(recordingView2).start();
		} else {
			RecordingBinding recordingBinding = recordingView2.binding;
			if (recordingBinding == null) {
				// An uninitialized binding throws UninitializedPropertyAccessException here, so
				// the throw on the next line is never reached.
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			// Setting the base to the current elapsed time makes the timer count from zero.
			recordingBinding.timer.setBase(SystemClock.elapsedRealtime());
			RecordingBinding recordingBinding2 = recordingView2.binding;
			if (recordingBinding2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			recordingBinding2.timer.start();
		}
		Context context = this.playerView.getContext();
		if (context != null) {
			// The literal 0 is Toast.LENGTH_SHORT.
			Toast.makeText(context, context.getString(R.string.started_recording), 0).show();
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
