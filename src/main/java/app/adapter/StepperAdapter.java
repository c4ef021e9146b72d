package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.policeScanner.PoliceScannerRadio.R;

import java.util.List;

import app.model.CountiesStateModel;

/**
 * Shows only the state's name, using the row layout shared by the other stepper adapters.
 */
public final class StepperAdapter extends BaseQuickAdapter {


    public StepperAdapter(List<CountiesStateModel> data) {
        super(R.layout.layout_stepper_item, data);
    }


    @Override
    public void convert(BaseViewHolder holder, Object item) {
        CountiesStateModel countiesState = (CountiesStateModel) item;
        holder.setText(R.id.tvTitle,countiesState.name);
    }
}
