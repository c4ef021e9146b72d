/*
 * Renders a mixed list of ItemModel wrappers as two row kinds: type 1 shows a plain string in a
 * layout_search_recently_item row, and type 2 shows a FeedsModel in a layout_feeds_item row. The
 * constructor registers both layouts by type before the list is set, and convert switches on
 * getItemType to decide how itemModel.data is read.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.policeScanner.PoliceScannerRadio.R;

import java.util.List;

import app.item.ItemModel;
import app.model.FeedsModel;

public final class MultiTypeFeedsAdapter extends BaseMultiItemQuickAdapter {


    public MultiTypeFeedsAdapter(List data) {
        super(data);
        // These type numbers must match what ItemModel.getItemType returns and the cases in
        // convert.
        this.addItemType(1, R.layout.layout_search_recently_item);
        this.addItemType(2, R.layout.layout_feeds_item);
        this.setList(data);
    }


    @Override
    public void convert(BaseViewHolder holder, Object item) {
        ItemModel itemModel = (ItemModel) item;
        switch (itemModel.getItemType()) {
            case 1:
                // For type 1, data must be a String; otherwise the cast throws.
                holder.setText(R.id.tvTitle, (String) itemModel.data);
                break;
            case 2:
                FeedsModel feedsModel = (FeedsModel)itemModel.data;
               String country= "";
                if (feedsModel.counties != null){
                    // One county yields "name type, stateCode"; zero or several yield "Various"; a
                    // null list leaves the text empty.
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
                // Only status 1 shows online.
                if(feedsModel.status==1){
                    status = getContext().getString(R.string.online);
                }

                String listeners = getContext().getString(R.string.amount_listener,feedsModel.listeners);
                // More than one listener takes the plural string.
                if(feedsModel.listeners>1){
                    listeners = getContext().getString(R.string.amount_listeners,feedsModel.listeners);
                }

                holder.setText(R.id.tvDescr,feedsModel.descr)
                        .setText(R.id.tvGenre,feedsModel.genre)
                        .setText(R.id.tvCountry,country)
                        .setText(R.id.tvStatus,status)
                        .setText(R.id.tvListeners,listeners);
                break;
            // Any other item type is left unbound.
            default:
                break;
        }

    }
}
