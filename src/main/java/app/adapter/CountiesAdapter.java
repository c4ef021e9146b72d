package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.policeScanner.PoliceScannerRadio.R;

import java.util.List;

import app.model.CountiesStateModel;

/**
 * Shows only the county's name, using the row layout shared by the other stepper adapters.
 */
public final class CountiesAdapter extends BaseQuickAdapter {


    public CountiesAdapter(List<CountiesStateModel> data) {
        super(R.layout.layout_stepper_item, data);
    }


    @Override
    public void convert(BaseViewHolder holder, Object item) {
        CountiesStateModel county = (CountiesStateModel) item;
        holder.setText(R.id.tvTitle,county.name);
    }
}
