/*
 * Binds metros to layout_stepper_item rows, putting each metro's name in tvTitle.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.policeScanner.PoliceScannerRadio.R;

import java.util.List;

import app.model.MetrosModel;

public final class MetrosAdapter extends BaseQuickAdapter {


    public MetrosAdapter(List<MetrosModel> data) {
        super(R.layout.layout_stepper_item, data);
    }


    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // The raw adapter passes items as Object; a non-MetrosModel item throws ClassCastException
        // here.
        MetrosModel metro = (MetrosModel) item;
        holder.setText(R.id.tvTitle,metro.name);
    }
}
