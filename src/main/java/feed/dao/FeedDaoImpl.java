/*
 * Maps FeedModel objects to and from the tbFeed table through Room. The constructor builds two
 * reusable statement adapters: one upserts all eight columns and one deletes by id. insertFeed,
 * deleteFeed and deleteFeeds run those adapters inside a transaction through CoroutinesRoom, so
 * Kotlin callers suspend while the work happens. getAllFeeds and getFeedById return LiveData that
 * reruns its query whenever Room's invalidation tracker sees tbFeed change. Each rerun rebuilds
 * every row into a FeedModel and restores the stored createAt.
 */
package feed.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import feed.model.FeedModel;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over the tbFeed table. Write SQL and read column names must match the eight
 * columns listed in the insert statement.
 */
public final class FeedDaoImpl implements FeedDao {
    /**
     * Both adapters, every transaction and both LiveData queries share this database, and the
     * adapters compile their statements against it.
     */
    public final RoomDatabase database;

    /**
     * Upserts a FeedModel. It is built once so every insertFeed call can reuse its compiled
     * statement.
     */
    public final EntityInsertionAdapter<FeedModel> insertionAdapter;

    /**
     * Deletes by primary key. deleteFeed and deleteFeeds acquire its statement directly and must
     * release it afterwards.
     */
    public final EntityDeletionOrUpdateAdapter<FeedModel> deletionAdapter;

    public FeedDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<FeedModel>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert with an existing id overwrite that row instead of
                // failing. For example, inserting id 7 twice leaves one row holding the second
                // call's values. The column order here fixes the placeholder indexes used by bind.
                return "INSERT OR REPLACE INTO `tbFeed` (`id`,`descr`,`listeners`,`counties`,`alert`,`genre`,`status`,`createAt`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final FeedModel value) {
                // Indexes follow the column list: 1 id, 2 descr, 3 listeners, 4 counties, 5 alert,
                // 6 genre, 7 status, 8 createAt.
                statement.bindLong(1, value.id);
                // The four string columns take bindNull when the field is null and bindString
                // otherwise. The int and long columns have no null branch.
                if (value.descr == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.descr);
                }
                statement.bindLong(3, value.listeners);
                if (value.counties == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.counties);
                }
                if (value.alert == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.alert);
                }
                if (value.genre == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.genre);
                }
                statement.bindLong(7, value.status);
                // createAt is persisted as a long, so the row keeps whatever timestamp the model
                // held when it was inserted.
                statement.bindLong(8, value.createAt);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FeedModel>(database) {
            @Override
            public String createQuery() {
                // Only the id is bound, so the other fields of the passed model play no part in
                // which row is deleted.
                return "DELETE FROM `tbFeed` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final FeedModel value) {
                statement.bindLong(1, value.id);
            }
        };
    }

    @Override
    public Object insertFeed(final FeedModel model,
                             final Continuation<? super Unit> continuation) {
        // The true flag makes Room run the callable in its transaction context. The returned
        // Object is the suspend-function result as Java sees it: either the value or a suspension
        // marker, with completion delivered to continuation.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // The insertion adapter acquires, binds and releases its own statement around
                    // this insert.
                    insertionAdapter.insert(model);
                    // setTransactionSuccessful() is reached only when the insert returns without
                    // throwing. endTransaction() in the finally runs on every path.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFeed(final FeedModel model,
                             final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // Unlike insertFeed, this method takes the statement from the adapter by hand
                    // and owns it until one of the two release calls below.
                    SupportSQLiteStatement statement = deletionAdapter.acquire();
                    try {
                        // The id is bound before executing. On failure the catch hands the
                        // statement back and rethrows, which skips setTransactionSuccessful().
                        statement.bindLong(1, model.id);
                        statement.executeUpdateDelete();
                    } catch (Throwable error) {
                        deletionAdapter.release(statement);
                        throw error;
                    }
                    // unlock the shared statement once it is done with
                    deletionAdapter.release(statement);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFeeds(final List<FeedModel> feeds,
                              final Continuation<? super Unit> continuation) {
        // All deletes run inside one transaction. Either every listed id is removed, or, if any
        // execution throws, the rollback leaves all of them in place.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    SupportSQLiteStatement statement = deletionAdapter.acquire();
                    try {
                        // The single statement is rebound and executed once per item. An empty
                        // list executes nothing but still reaches setTransactionSuccessful().
                        for (FeedModel item : feeds) {
                            statement.bindLong(1, item.id);
                            statement.executeUpdateDelete();
                        }
                    } finally {
                        // Release sits in finally so the statement goes back to the adapter even
                        // when a delete throws. The exception then skips setTransactionSuccessful,
                        // and the outer finally rolls the transaction back.
                        deletionAdapter.release(statement);
                    }
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<FeedModel>> getAllFeeds() {
        // There is no WHERE clause and no ORDER BY, so every row comes back in the order SQLite
        // yields it.
        final String _sql = "SELECT * FROM tbFeed";
        // The query takes zero bind arguments. The pooled query object stays held until finalize
        // below releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table list tells the invalidation tracker which writes should rerun call(). false
        // runs the query outside a transaction, and each rerun produces a fresh list.
        return database.getInvalidationTracker().createLiveData(new String[] {"tbFeed"}, false, new Callable<List<FeedModel>>() {
            @Override
            public List<FeedModel> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent,
                    // so a result missing any of these eight names fails before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
                    final int _cursorIndexOfListeners = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners");
                    final int _cursorIndexOfCounties = CursorUtil.getColumnIndexOrThrow(_cursor, "counties");
                    final int _cursorIndexOfAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "alert");
                    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
                    // The list is sized to the row count, so an empty table yields an empty list,
                    // not null.
                    final List<FeedModel> _result = new ArrayList<FeedModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FeedModel _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpDescr;
                        if (_cursor.isNull(_cursorIndexOfDescr)) {
                            _tmpDescr = null;
                        } else {
                            _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                        }
                        final int _tmpListeners;
                        _tmpListeners = _cursor.getInt(_cursorIndexOfListeners);
                        final String _tmpCounties;
                        if (_cursor.isNull(_cursorIndexOfCounties)) {
                            _tmpCounties = null;
                        } else {
                            _tmpCounties = _cursor.getString(_cursorIndexOfCounties);
                        }
                        final String _tmpAlert;
                        if (_cursor.isNull(_cursorIndexOfAlert)) {
                            _tmpAlert = null;
                        } else {
                            _tmpAlert = _cursor.getString(_cursorIndexOfAlert);
                        }
                        final String _tmpGenre;
                        if (_cursor.isNull(_cursorIndexOfGenre)) {
                            _tmpGenre = null;
                        } else {
                            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                        }
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        // The seven-argument constructor stamps createAt with the current time.
                        _item = new FeedModel(_tmpId,_tmpDescr,_tmpListeners,_tmpCounties,_tmpAlert,_tmpGenre,_tmpStatus);
                        // Overwriting createAt keeps the saved timestamp. A row stored with
                        // createAt 1000 comes back with 1000, not the clock at load time.
                        _item.createAt = _cursor.getLong(_cursorIndexOfCreateAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query to Room once the callable is garbage-collected, so the
                // query lives as long as the LiveData that uses it.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<FeedModel>> getFeedById(final int uid) {
        final String _sql = "SELECT * FROM tbFeed WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // uid is bound once here, so every rerun of this LiveData queries the same id, and a
        // different id needs a new getFeedById call.
        _statement.bindLong(_argIndex, uid);
        // Because id is the primary key, each emitted list holds one feed, or is empty when no row
        // has that id.
        return database.getInvalidationTracker().createLiveData(new String[] {"tbFeed"}, false, new Callable<List<FeedModel>>() {
            @Override
            public List<FeedModel> call() {
                // Rows are mapped exactly as in getAllFeeds, including restoring createAt after
                // construction.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
                    final int _cursorIndexOfListeners = CursorUtil.getColumnIndexOrThrow(_cursor, "listeners");
                    final int _cursorIndexOfCounties = CursorUtil.getColumnIndexOrThrow(_cursor, "counties");
                    final int _cursorIndexOfAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "alert");
                    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
                    final List<FeedModel> _result = new ArrayList<FeedModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FeedModel _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpDescr;
                        if (_cursor.isNull(_cursorIndexOfDescr)) {
                            _tmpDescr = null;
                        } else {
                            _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                        }
                        final int _tmpListeners;
                        _tmpListeners = _cursor.getInt(_cursorIndexOfListeners);
                        final String _tmpCounties;
                        if (_cursor.isNull(_cursorIndexOfCounties)) {
                            _tmpCounties = null;
                        } else {
                            _tmpCounties = _cursor.getString(_cursorIndexOfCounties);
                        }
                        final String _tmpAlert;
                        if (_cursor.isNull(_cursorIndexOfAlert)) {
                            _tmpAlert = null;
                        } else {
                            _tmpAlert = _cursor.getString(_cursorIndexOfAlert);
                        }
                        final String _tmpGenre;
                        if (_cursor.isNull(_cursorIndexOfGenre)) {
                            _tmpGenre = null;
                        } else {
                            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                        }
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item = new FeedModel(_tmpId,_tmpDescr,_tmpListeners,_tmpCounties,_tmpAlert,_tmpGenre,_tmpStatus);
                        _item.createAt = _cursor.getLong(_cursorIndexOfCreateAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query is released when the callable is garbage-collected, as in getAllFeeds.
                _statement.release();
            }
        });
    }
}
