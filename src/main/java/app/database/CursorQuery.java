/*
 * Runs one raw SQL query and streams its rows through a dao, closing the cursor afterwards.
 * BaseDao.query passes an instance to Observable.defer, so call runs on each subscription. It logs
 * the SQL, executes rawQuery at once and flatMaps the single cursor into the dao's mapCursor
 * stream with a CursorCloser attached.
 */
package app.database;

import android.database.Cursor;

import app.logging.Logger;
import rx.functions.Func0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class CursorQuery implements Func0 {
    private final BaseDao dao;
    private final SqlDatabase database;
    private final String query;
    private final String[] args;

    /**
     * All four arguments must be non-null; args may be an empty array for a query without
     * placeholders.
     */
    public CursorQuery(BaseDao baseDao, SqlDatabase sqLiteDatabase, String query, String[] strArr) {
        Intrinsics.checkNotNullParameter(baseDao, "dao");
        Intrinsics.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(strArr, "args");

        this.dao = baseDao;
        this.database = sqLiteDatabase;
        this.query = query;
        this.args = strArr;
    }

    private static final Observable flatMapResult(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Observable) function.invoke(p0);
    }

    @Override
    public Observable call() {
        Logger.INSTANCE.debug(query);
        // rawQuery runs here, during call, not lazily inside the stream; if it throws, defer
        // delivers the exception as onError.
        Observable cursorObs = Observable.just(database.rawQuery(query, args));

        // Maps the cursor through the dao and closes it once the mapped stream ends.
        Function1 callback = new Function1() {
            @Override
            public final Observable invoke(Object p0) {
                Cursor cursor = (Cursor) p0;
                BaseDao dao = getDao(CursorQuery.this);
                Observable obs = dao.mapCursor(cursor);
                // doAfterTerminate closes the cursor once the mapped stream completes or errors,
                // after that terminal event has gone downstream.
                return obs.doAfterTerminate(new CursorCloser(cursor));
            }
        };

        Observable result = cursorObs.flatMap(o -> flatMapResult(callback, o));
        Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
        return result;
    }

    /**
     * Static accessor the anonymous callback uses to reach the dao.
     */
    public static final BaseDao getDao(CursorQuery cursorQuery) {
        return cursorQuery.dao;
    }
}
