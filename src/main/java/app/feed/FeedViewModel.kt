/*
 * Holds the feed repository for a screen and runs single-feed deletes in viewModelScope, so a
 * pending delete is cancelled when the view model is cleared. The nested factory lets
 * ViewModelProvider build it with an Application.
 */
package app.feed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import feed.model.FeedModel
import feed.repository.FeedRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FeedViewModel(
    application: Application
) : ViewModel() {
    val repository : FeedRepository =
        FeedRepository(application)

    fun deleteFeed(feed: FeedModel): Job = viewModelScope.launch {
        repository.feedDao.deleteFeed(feed)
    }

    class FeedViewModelFactory(
        val application: Application
    ) : ViewModelProvider.Factory {
        /**
         * Only FeedViewModel or one of its supertypes passes this check; any other requested class
         * throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(FeedViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return FeedViewModel(application) as T
            }
            throw IllegalArgumentException("Unable construct FeedViewModel")
        }
    }
}
