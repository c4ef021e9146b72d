package app.ui;

import android.view.View;

import androidx.core.utils.PrefsUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PrefsSaveItemClickListener implements f.d.a.a.a.d.a {

    public final StateFragment fragment;

    public PrefsSaveItemClickListener(StateFragment stateFragment) {
        this.fragment = stateFragment;
    }

    @Override
    public final void a(f.d.a.a.a.b adapter, View view, int i) {
        StateFragment stateFragment = this.fragment;
        Intrinsics.checkNotNullParameter(stateFragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // The state id is saved to preferences before navigateTo(2), so it is already stored when
        // navigation starts.
        PrefsUtils.putInt("EXTRAS_STATE_ID", stateFragment.states.get(i).id);
        stateFragment.navigateTo(2);
    }
}
