/*
 * Keeps the views of the recordings sheet that callers use: the back and delete-all buttons, the
 * list of recordings and its pull-to-refresh layout. Each is a final field set once in the
 * constructor, and getRoot returns the root layout so the sheet can be attached to a screen.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of the recordings sheet. appBar and the title are accepted but not kept.
 */
public final class RecordingFragmentBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivDeleteAll;
    public final RecyclerView rvRecording;
    /**
     * RecordingTest sets isRefreshing on this layout and expects loadRecordings to clear it again,
     * even when no recording files are found.
     */
    public final SwipeRefreshLayout srlReload;

    public RecordingFragmentBinding(
            ConstraintLayout rootView,
            AppBarLayout appBar,
            ImageView ivBack,
            ImageView ivDeleteAll,
            RecyclerView rvRecording,
            SwipeRefreshLayout srlReload,
            TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivDeleteAll = ivDeleteAll;
        this.rvRecording = rvRecording;
        this.srlReload = srlReload;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
