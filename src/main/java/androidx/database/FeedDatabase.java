/*
 * Room generates the concrete subclass. create opens the file feed_database, and feedDao wraps
 * this database in a new FeedDaoImpl on each call.
 */
package androidx.database;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import feed.dao.FeedDao;
import feed.dao.FeedDaoImpl;
import feed.model.FeedModel;

/**
 * The favorites database: the table tbFeed of FeedModel rows, reached through FeedDaoImpl.
 */
@Database(entities = {FeedModel.class}, version = 1, exportSchema = false)
public abstract class FeedDatabase extends RoomDatabase {
    public static volatile FeedDatabase instance;
    public static final Object LOCK = new Object();

    public static FeedDatabase create(Application application) {
        // create neither reads nor sets instance, so each call returns a separate database object.
        return Room.databaseBuilder(application, FeedDatabase.class, "feed_database").build();
    }

    public FeedDao feedDao() {
        return new FeedDaoImpl(this);
    }
}
