package app.player;

import androidx.media.player.ui.PlayerView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FavoriteStateObserver implements Observer<Object> {
    public final PlayerActivity activity;

    public FavoriteStateObserver(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean singleItem;
        PlayerActivity playerActivity = this.activity;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(playerActivity, "this$0");
        PlayerView playerView = playerActivity.playerView;
        // playerView is a late-initialized property; calling this before it is set throws instead
        // of returning quietly.
        if (playerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
        // The favorite state is enabled only for exactly one item; an empty list or several items
        // pass false.
        if (list.size() == 1) {
            singleItem = true;
        } else {
            singleItem = false;
        }
        playerView.setFavoriteState(singleItem);
    }
}
