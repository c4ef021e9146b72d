/*
 * Deletes the given feeds in one DAO call, suspending the caller until it returns.
 */
package app.feed

import feed.model.FeedModel

suspend fun deleteAllFeeds(viewModel: FeedViewModel, feeds: List<FeedModel>) {
    viewModel.repository.feedDao.deleteFeeds(feeds)
}
