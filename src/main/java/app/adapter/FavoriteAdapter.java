/*
 * Binds each FeedsModel to a layout_favorite_item row with description, genre, location, status
 * and listener text; unlike the alert rows it sets no alert field.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.policeScanner.PoliceScannerRadio.R;

import java.util.List;

import app.model.FeedsModel;

public final class FavoriteAdapter extends BaseQuickAdapter {
    public FavoriteAdapter(List<FeedsModel> data) {
        super(R.layout.layout_favorite_item, data);
    }


    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // A non-FeedsModel item throws ClassCastException.
        FeedsModel feedsModel = (FeedsModel) item;
        String country = "";
        if (feedsModel.counties != null){
            // Exactly one county builds "name type, stateCode", e.g. Travis, County, TX → "Travis
            // County, TX"; an empty or longer list shows "Various", and null leaves the text
            // blank.
            if (feedsModel.counties.size() == 1){
                country = new StringBuffer()
                        .append(feedsModel.counties.get(0).name)
                        .append(" ")
                        .append(feedsModel.counties.get(0).type)
                        .append(", ")
                        .append(feedsModel.counties.get(0).stateCode).toString();
            }else{
                country = "Various";
            }
        }



        String status = getContext().getString(R.string.offline);
        // Status 1 is online; 0 or any other value is offline.
        if(feedsModel.status==1){
            status = getContext().getString(R.string.online);
        }

        String listeners = getContext().getString(R.string.amount_listener,feedsModel.listeners);
        // Listener counts up to 1, including 0, use the singular resource; a count of 3 takes the
        // plural.
        if(feedsModel.listeners>1){
            listeners = getContext().getString(R.string.amount_listeners,feedsModel.listeners);
        }

        holder.setText(R.id.tvDescr,feedsModel.descr)
                .setText(R.id.tvGenre,feedsModel.genre)
                .setText(R.id.tvCountry,country)
                .setText(R.id.tvStatus,status)
                .setText(R.id.tvListeners,listeners);
    }

}
