package app.ui;

import android.view.View;

import androidx.core.utils.PrefsUtils;

public final class StateAdapterClickListener implements f.d.a.a.a.d.b {
    public final StateFragment fragment;

    public StateAdapterClickListener(StateFragment stateFragment) {
        this.fragment = stateFragment;
    }

    @Override
    public final void a(f.d.a.a.a.b adapter, View view, int position) {
        StateFragment stateFragment = this.fragment;
        // position indexes stateList, so that list must match the adapter's items. The id is
        // stored before openFeeds runs.
        PrefsUtils.putInt("EXTRAS_STATE_ID", stateFragment.stateList.get(position).id);
        stateFragment.openFeeds(2);
    }
}
