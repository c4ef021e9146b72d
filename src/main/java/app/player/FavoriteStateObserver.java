/*
 * Listens for a list-valued change and marks the player view as favorite only when the list has
 * exactly one element; empty or larger lists clear it.
 */
package app.player;

import androidx.media.player.ui.PlayerView;

import androidx.lifecycle.Observer;

import java.util.List;

public final class FavoriteStateObserver implements Observer<Object> {
    public final PlayerActivity activity;

    public FavoriteStateObserver(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean singleItem;
        // A value that is not a List throws here.
        List list = (List) obj;
        PlayerView playerView = activity.playerView;
        if (list.size() == 1) {
            singleItem = true;
        } else {
            singleItem = false;
        }
        playerView.setFavoriteState(singleItem);
    }
}
