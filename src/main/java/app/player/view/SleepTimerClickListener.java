package app.player.view;

import android.content.Context;
import android.view.View;

import androidx.media.player.ui.PlayerView;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.SleepTimerFragment;

public final class SleepTimerClickListener implements View.OnClickListener {
    public final PlayerView playerView;

    public SleepTimerClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View view) {
        Context context = playerView.getContext();
        if (context != null) {
            // Opens the sleep timer dialog. The context must be an AppCompatActivity, or the cast
            // throws; the tag is the literal "javaClass".
            new SleepTimerFragment().show(((AppCompatActivity) context).getSupportFragmentManager(), "javaClass");
        }
    }
}
