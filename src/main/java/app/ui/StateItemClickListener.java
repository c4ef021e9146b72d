package app.ui;

import android.view.View;

import androidx.core.utils.PrefsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class StateItemClickListener implements OnItemClickListener {
    public final StateFragment fragment;

    public StateItemClickListener(StateFragment stateFragment) {
        this.fragment = stateFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        StateFragment stateFragment = this.fragment;
        // position indexes items, so that list must match the adapter's items. The id is
        // stored before the next step opens.
        PrefsUtils.putInt("EXTRAS_STATE_ID", stateFragment.getItems().get(position).id);
        stateFragment.sendStepperPosition(2);
    }
}
