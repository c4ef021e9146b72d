/*
 * Forwards the end of the player's motion transition to the player listener. Finishing at the
 * collapsed state reports a move from the current view state to 1, and finishing at expanded
 * reports a move to 2.
 */
package app.player.view;

import androidx.media.player.ui.PlayerView;

import com.policeScanner.PoliceScannerRadio.R;

import app.player.callback.PlayerListener;
import androidx.constraintlayout.motion.widget.MotionLayout;

public final class SlidingPanelListener implements MotionLayout.TransitionListener {
	public final PlayerView view;

	public SlidingPanelListener(PlayerView playerView) {
		this.view = playerView;
	}

	/**
	 * Transition starts, changes and triggers are ignored.
	 */
	@Override
	public void onTransitionChange(MotionLayout layout, int startId, int endId, float progress) {
	}

	@Override
	public void onTransitionStarted(MotionLayout layout, int startId, int endId) {
	}

	@Override
	public void onTransitionTrigger(MotionLayout layout, int triggerId, boolean positive, float progress) {
	}

	@Override
	public void onTransitionCompleted(MotionLayout layout, int stateId) {
		PlayerListener playerListener;
		int currentViewState;
		int targetState;
		// Any other end state, or a missing player listener, returns without a callback.
		if (stateId != R.id.collapsed) {
			// The listener is fetched inside the condition, so it is read only for the two handled
			// states.
			if (stateId == R.id.expanded && (playerListener = this.view.getPlayerListener()) != null) {
				currentViewState = this.view.getCurrentViewState();
				targetState = 2;
			} else {
				return;
			}
		} else if ((playerListener = this.view.getPlayerListener()) != null) {
			currentViewState = this.view.getCurrentViewState();
			targetState = 1;
		} else {
			return;
		}
		playerListener.onStateChanged(currentViewState, targetState);
	}
}
