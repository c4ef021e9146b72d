/*
 * Inserts one feed through the view model's repository DAO; callable only from a coroutine.
 */
package app.feed

import feed.model.FeedModel

suspend fun createFeed(viewModel: FeedViewModel, feed: FeedModel) {
    viewModel.repository.feedDao.insertFeed(feed)
}
