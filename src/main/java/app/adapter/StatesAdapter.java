package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.policeScanner.PoliceScannerRadio.R;

import java.util.List;

import app.model.StateModel;

/**
 * Shows only the state's title, using the row layout shared by the other stepper adapters.
 */
public final class StatesAdapter extends BaseQuickAdapter {

    public StatesAdapter(List<StateModel> data) {
        super(R.layout.layout_stepper_item, data);
    }


    @Override
    public void convert(BaseViewHolder holder, Object item) {
        StateModel state = (StateModel) item;
        holder.setText(R.id.tvTitle,state.title);
    }
}
