package app.ui;

import android.view.View;

import androidx.core.utils.PrefsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class StateItemChildClickListener implements OnItemChildClickListener {

    public final StateFragment fragment;

    public StateItemChildClickListener(StateFragment stateFragment) {
        this.fragment = stateFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        StateFragment stateFragment = this.fragment;
        // The state id is saved to preferences before the step moves to 2, so it is already stored when
        // navigation starts.
        PrefsUtils.putInt("EXTRAS_STATE_ID", stateFragment.getItems().get(i).id);
        stateFragment.sendStepperPosition(2);
    }
}
