/*
 * Opens the fingerprint database and offers insert, update and query building over its
 * FINGER_PRINT table. Each constructor call builds a new helper and opens its own writable
 * connection, so the number of instances is the number of open connections.
 */
package com.quarero.jmc.core.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velranor.apppro.window.SuperApplication;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 指纹解码记录的数据库（tima_finger_print.db）
 */
public class FingerPrintDbManager {
    private final FingerPrintDao dao;

    public FingerPrintDbManager() {
        // getWritableDatabase runs onCreate when the file does not exist yet, so the table is
        // there before the DAO is built.
        SQLiteDatabase db = new OpenHelper(SuperApplication.getInstance()).getWritableDatabase();
        dao = new FingerPrintDao(new DaoConfig(new StandardDatabase(db), FingerPrintDao.class));
    }

    public QueryBuilder<FingerPrint> getQueryBuilder() {
        return dao.queryBuilder();
    }

    public void insert(FingerPrint fingerPrint) {
        dao.insert(fingerPrint);
    }

    public void update(FingerPrint fingerPrint) {
        dao.update(fingerPrint);
    }

    private static class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, "tima_finger_print.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Passing false omits IF NOT EXISTS, which works here because onCreate runs only for a
            // new database file.
            FingerPrintDao.createTable(new StandardDatabase(db), false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
