package app.player.view;

import androidx.media.player.ui.PlayerView;

import com.policeScanner.PoliceScannerRadio.R;

import app.player.callback.PlayerListener;
import app.motion.layout.widget.PanelLayout;

public final class SlidingPanelListener implements PanelLayout.PanelListener {
	public final PlayerView view;

	public SlidingPanelListener(PlayerView playerView) {
		this.view = playerView;
	}

	/**
	 * Slide, height and scroll events are ignored.
	 */
	@Override
	public void onPanelSlide(PanelLayout layout, int startId, int endId, float progress) {
	}

	@Override
	public void onPanelHeightChanged(PanelLayout layout, int startId, int endId) {
	}

	@Override
	public void onPanelScrolled(PanelLayout layout, int triggerId, boolean positive, float progress) {
	}

	@Override
	public void onPanelStateChanged(PanelLayout layout, int stateId) {
		PlayerListener playerListener;
		int currentViewState;
		int targetState;
		// Only the collapsed and expanded end states are reported, as targets 1 and 2, each paired
		// with the current view state. Other states, or a missing player listener, are ignored.
		if (stateId != R.id.collapsed) {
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
