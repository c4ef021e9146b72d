package feed.repository;

import android.app.Application;

import androidx.database.FeedDatabase;

import feed.dao.FeedDao;

import h.q.b.e_2;

public final class FeedRepository {
  public final FeedDao feedDao;

  public FeedRepository(Application application) {
    e_2.e(application, "application");
    e_2.e(application, "context");
    // lazily create the shared database instance, double-checked under its lock
    FeedDatabase db = FeedDatabase.p;
    if (db == null) {
      synchronized (FeedDatabase.q) {
        // Re-reading p inside the lock stops two threads that both saw null from each building a
        // database.
        db = FeedDatabase.p;
        if (db == null) {
          db = FeedDatabase.p(application);
          FeedDatabase.p = db;
        }
      }
    }
    feedDao = db.q();
  }
}
