/*
 * Binds each CountriesModel to the shared layout_stepper_item row, showing only its name in
 * tvTitle; an item of any other type fails the cast in convert.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.policeScanner.PoliceScannerRadio.R;

import java.util.List;

import app.model.CountriesModel;

public final class CountriesAdapter extends BaseQuickAdapter {


    public CountriesAdapter(List<CountriesModel> data) {
        super(R.layout.layout_stepper_item, data);
    }


    @Override
    public void convert(BaseViewHolder holder, Object item) {
        CountriesModel country = (CountriesModel) item;
        holder.setText(R.id.tvTitle,country.name);
    }
}
