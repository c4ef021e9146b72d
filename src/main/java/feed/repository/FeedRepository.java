package feed.repository;

import android.app.Application;

import androidx.database.FeedDatabase;

import feed.dao.FeedDao;

public final class FeedRepository {
  public final FeedDao feedDao;

  public FeedRepository(Application application) {
    // lazily create the shared database instance, double-checked under its lock
    FeedDatabase db = FeedDatabase.instance;
    if (db == null) {
      synchronized (FeedDatabase.LOCK) {
        // Re-reading instance inside the lock stops two threads that both saw null from each building a
        // database.
        db = FeedDatabase.instance;
        if (db == null) {
          db = FeedDatabase.create(application);
          FeedDatabase.instance = db;
        }
      }
    }
    feedDao = db.feedDao();
  }
}
