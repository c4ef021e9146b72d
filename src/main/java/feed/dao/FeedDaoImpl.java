package feed.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import feed.model.FeedModel;

import e.b0.a.f_2;
import e.x.a;
import e.z.g_2;
import e.z.h_2;
import e.z.m;
import e.z.o;
import e.z.r;
import e.z.v.b;

import h.k_2;
import h.o.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hand-written DAO over the tbFeed table. Write SQL and read column names must match the eight
 * columns listed in the insert statement.
 */
public final class FeedDaoImpl implements FeedDao {
    public final m database;

    public final h_2<FeedModel> insertionAdapter;

    public final g_2<FeedModel> deletionAdapter;

    public FeedDaoImpl(final m database) {
        this.database = database;
        this.insertionAdapter = new h_2<FeedModel>(database) {
            @Override
            public String c() {
                // INSERT OR REPLACE means a conflicting row is replaced rather than rejected, so
                // inserting an existing feed overwrites it.
                return "INSERT OR REPLACE INTO `tbFeed` (`id`,`descr`,`listeners`,`counties`,`alert`,`genre`,`status`,`createAt`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(final f_2 statement, final FeedModel value) {
                // Placeholder indexes 1 to 8 follow the column list above. Reordering either side
                // without the other puts values into the wrong columns.
                statement.V(1, value.id);
                // The four string columns take the z branch when the field is null and the o
                // branch otherwise. The int and long columns have no null branch.
                if (value.descr == null) {
                    statement.z(2);
                } else {
                    statement.o(2, value.descr);
                }
                statement.V(3, value.listeners);
                if (value.counties == null) {
                    statement.z(4);
                } else {
                    statement.o(4, value.counties);
                }
                if (value.alert == null) {
                    statement.z(5);
                } else {
                    statement.o(5, value.alert);
                }
                if (value.genre == null) {
                    statement.z(6);
                } else {
                    statement.o(6, value.genre);
                }
                statement.V(7, value.status);
                // createAt is written from the model as it stands, so the stored timestamp is
                // whatever the caller last set.
                statement.V(8, value.createAt);
            }
        };
        this.deletionAdapter = new g_2<FeedModel>(database) {
            @Override
            public String c() {
                // Matching is by id alone, so a model whose other fields differ from the stored
                // row still deletes it.
                return "DELETE FROM `tbFeed` WHERE `id` = ?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insertFeed(final FeedModel model,
                             final d_2<? super k_2> continuation) {
        return e.z.d_2.a(database, true, new Callable<k_2>() {
            @Override
            public k_2 call() {
                database.c();
                try {
                    insertionAdapter.f(model);
                    // n() is reached only when the insert returns without throwing. f() in the
                    // finally runs on every path.
                    database.n();
                    return k_2.a;
                } finally {
                    database.f();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFeed(final FeedModel model,
                             final d_2<? super k_2> continuation) {
        return e.z.d_2.a(database, true, new Callable<k_2>() {
            @Override
            public k_2 call() {
                database.c();
                try {
                    r sharedStatement = deletionAdapter;
                    f_2 statement = sharedStatement.a();
                    try {
                        // The id is bound before executing. On failure the catch hands the
                        // statement back and rethrows, which skips n().
                        statement.V(1, model.id);
                        statement.t();
                    } catch (Throwable error) {
                        sharedStatement.d(statement);
                        throw error;
                    }
                    // unlock the shared statement once it is done with
                    if (statement == sharedStatement.c) {
                        sharedStatement.a_4.set(false);
                    }
                    // Reached only after a successful delete and the shared-statement release
                    // above.
                    database.n();
                    return k_2.a;
                } finally {
                    database.f();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFeeds(final List<FeedModel> feeds,
                              final d_2<? super k_2> continuation) {
        return e.z.d_2.a(database, true, new Callable<k_2>() {
            @Override
            public k_2 call() {
                database.c();
                try {
                    r sharedStatement = deletionAdapter;
                    Iterable<FeedModel> items = feeds;
                    f_2 statement = sharedStatement.a();
                    try {
                        // The single statement is rebound and executed once per item. An empty
                        // list executes nothing but still reaches n().
                        for (FeedModel item : items) {
                            statement.V(1, item.id);
                            statement.t();
                        }
                    } finally {
                        // The statement is handed back in finally on both the success and failure
                        // paths.
                        sharedStatement.d(statement);
                    }
                    database.n();
                    return k_2.a;
                } finally {
                    database.f();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<FeedModel>> getAllFeeds() {
        final String _sql = "SELECT * FROM tbFeed";
        // The query has no placeholders, so the statement is created with zero arguments.
        final o _statement = o.m(_sql, 0);
        return database.e_4.b(new String[] {"tbFeed"}, false, new Callable<List<FeedModel>>() {
            @Override
            public List<FeedModel> call() {
                final Cursor _cursor = b.c(database, _statement, false, null);
                try {
                    // Column indexes are looked up by name once, before the row loop. Rows are
                    // then read by index.
                    final int _cursorIndexOfId = a.m(_cursor, "id");
                    final int _cursorIndexOfDescr = a.m(_cursor, "descr");
                    final int _cursorIndexOfListeners = a.m(_cursor, "listeners");
                    final int _cursorIndexOfCounties = a.m(_cursor, "counties");
                    final int _cursorIndexOfAlert = a.m(_cursor, "alert");
                    final int _cursorIndexOfGenre = a.m(_cursor, "genre");
                    final int _cursorIndexOfStatus = a.m(_cursor, "status");
                    final int _cursorIndexOfCreateAt = a.m(_cursor, "createAt");
                    // Sized from the cursor's row count, so the list does not grow while rows are
                    // added.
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
                        // The constructor sets createAt to the current time. The next line
                        // overwrites it with the stored value, so the stored value is what callers
                        // see.
                        _item = new FeedModel(_tmpId,_tmpDescr,_tmpListeners,_tmpCounties,_tmpAlert,_tmpGenre,_tmpStatus);
                        _item.createAt = _cursor.getLong(_cursorIndexOfCreateAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including when a read throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.s();
            }
        });
    }

    @Override
    public LiveData<List<FeedModel>> getFeedById(final int uid) {
        final String _sql = "SELECT * FROM tbFeed WHERE id=?";
        final o _statement = o.m(_sql, 1);
        int _argIndex = 1;
        // uid is bound once, outside call(). Every run of call() therefore queries the same id.
        _statement.V(_argIndex, uid);
        return database.e_4.b(new String[] {"tbFeed"}, false, new Callable<List<FeedModel>>() {
            @Override
            public List<FeedModel> call() {
                final Cursor _cursor = b.c(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a.m(_cursor, "id");
                    final int _cursorIndexOfDescr = a.m(_cursor, "descr");
                    final int _cursorIndexOfListeners = a.m(_cursor, "listeners");
                    final int _cursorIndexOfCounties = a.m(_cursor, "counties");
                    final int _cursorIndexOfAlert = a.m(_cursor, "alert");
                    final int _cursorIndexOfGenre = a.m(_cursor, "genre");
                    final int _cursorIndexOfStatus = a.m(_cursor, "status");
                    final int _cursorIndexOfCreateAt = a.m(_cursor, "createAt");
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
                        // As above, the stored createAt replaces the constructor's timestamp.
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
                _statement.s();
            }
        });
    }
}
