package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.policeScanner.PoliceScannerRadio.R;

import java.util.List;

import app.model.MetrosModel;

/**
 * Shows only the metro's name, using the row layout shared by the other stepper adapters.
 */
public final class StepperTertiaryAdapter extends BaseQuickAdapter {


    public StepperTertiaryAdapter(List<MetrosModel> data) {
        super(R.layout.layout_stepper_item, data);
    }


    @Override
    public void convert(BaseViewHolder holder, Object item) {
        MetrosModel metrosModel = (MetrosModel) item;
        holder.setText(R.id.tvTitle,metrosModel.name);
    }
}
