/*
 * Counterpart of the start listener for the recording view's stop animation. When the animation
 * starts, it resets the shown time to "00:00". For non-premium users it also cancels and drops the
 * countdown timer; for others it stops the binding's timer. When the animation ends, it hides the
 * view and shows a finished-recording toast.
 */
package app.player.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.customview.RecordingView;
import androidx.media.player.ui.PlayerView;

import com.policeScanner.PoliceScannerRadio.R;

import app.billing.BillingManager;
import app.ui.binding.RecordingBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class RecordStopListener implements Animation.AnimationListener {
	public final PlayerView playerView;
	public final RecordingView recordingView;

	public RecordStopListener(RecordingView recordingView2, PlayerView playerView2) {
		this.recordingView = recordingView2;
		this.playerView = playerView2;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		boolean limited;
		RecordingView recordingView2 = this.recordingView;
		Objects.requireNonNull(recordingView2);
		if (BillingManager.instance == null) {
			BillingManager.instance = new BillingManager();
		}
		BillingManager billingManager = BillingManager.instance;
		// Only a present manager that reports non-premium takes the limited path; a missing one is
		// handled like premium, matching the start listener.
		if (billingManager != null && !billingManager.isPremium()) {
			limited = true;
		} else {
			limited = false;
		}
		if (limited) {
			RecordingBinding recordingBinding = recordingView2.binding;
			if (recordingBinding != null) {
				// The limited path resets labelSecond, while the premium path below resets timer
				// itself.
				recordingBinding.labelSecond.setText("00:00");
				CountDownTimer countDownTimer = recordingView2.recordTimer;
				if (countDownTimer != null) {
					countDownTimer.cancel();
				}
				// Clearing the field means a repeated stop finds no timer to cancel.
				recordingView2.recordTimer = null;
				return;
			}
			// Reached only when binding is null; this throws UninitializedPropertyAccessException.
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		RecordingBinding recordingBinding2 = recordingView2.binding;
		if (recordingBinding2 != null) {
			recordingBinding2.timer.setText("00:00");
			RecordingBinding recordingBinding3 = recordingView2.binding;
			if (recordingBinding3 != null) {
				recordingBinding3.timer.stop();
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// INVISIBLE hides the view but keeps its layout space.
		this.recordingView.setVisibility(View.INVISIBLE);
		Context context = this.playerView.getContext();
		if (context != null) {
			Toast.makeText(context, context.getString(R.string.finished_recording), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
