package feed.dao

import androidx.lifecycle.LiveData
import feed.model.FeedModel

/**
 * Writes are suspend functions; reads return LiveData. getFeedById yields a list, empty when no
 * row has that id.
 */
interface FeedDao {
    suspend fun insertFeed(model: FeedModel)

    suspend fun deleteFeed(model: FeedModel)

    suspend fun deleteFeeds(feeds: List<FeedModel>)

    fun getAllFeeds(): LiveData<List<FeedModel>>

    fun getFeedById(uid: Int): LiveData<List<FeedModel>>
}
