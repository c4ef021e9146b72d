package feed.dao;

import androidx.lifecycle.LiveData;

import feed.model.FeedModel;

import h.k_2;
import h.o.d_2;

import java.util.List;

/**
 * Write methods return Object and take a trailing continuation argument; reads return LiveData.
 * getFeedById yields a list, empty when no row has that id.
 */
public interface FeedDao {

    Object insertFeed(FeedModel model, d_2<? super k_2> continuation);

    Object deleteFeed(FeedModel model, d_2<? super k_2> continuation);

    Object deleteFeeds(List<FeedModel> feeds, d_2<? super k_2> continuation);

    LiveData<List<FeedModel>> getAllFeeds();

    LiveData<List<FeedModel>> getFeedById(int uid);

}
