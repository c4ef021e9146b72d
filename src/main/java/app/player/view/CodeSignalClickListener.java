package app.player.view;

import android.content.Context;
import android.view.View;

import androidx.media.player.ui.PlayerView;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.CodeSignalFragment;

public final class CodeSignalClickListener implements View.OnClickListener {
    public final PlayerView playerView;

    public CodeSignalClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View view) {
        Context context = playerView.getContext();
        if (context != null) {
            // The view's context must be an AppCompatActivity, or the cast throws. The dialog tag is
            // the literal string "javaClass".
            new CodeSignalFragment().show(((AppCompatActivity) context).getSupportFragmentManager(), "javaClass");
        }
    }
}
