/*
 * Opens gl.db at schema version 1 and creates its three tables the first time the database is
 * created. The strategy table is keyed on id alone, while StrategyDao also matches packageName
 * when updating it. The user-state table holds one liked/viewed pair per strategy.
 */
package com.mx.jalsatix.crack;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StrategyDatabaseHelper extends SQLiteOpenHelper {
    public StrategyDatabaseHelper(Context context) {
        super(context, "gl.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS  strategy " +
                "(id INT(11) NOT NULL PRIMARY KEY," +
                "packageName VARCHAR(255) NOT NULL," +
                "title VARCHAR(255) NOT NULL," +
                "likeNum INT(11) NOT NULL DEFAULT '0',"
                +
                "viewNum INT(11) NOT NULL DEFAULT '0',"
                +
                "iconUrl VARCHAR(255) NOT NULL," +
                "scaleIconUrl VARCHAR(255) NOT NULL," +
                "author VARCHAR(255) NOT NULL DEFAULT 'admin'," +
                "generateTime DATETIME NOT NULL," +
                "updateTime DATETIME NOT NULL)";
        db.execSQL(sql);

        sql = "CREATE TABLE IF NOT EXISTS  detailstrategy(" +
                "id INT(11) NOT NULL PRIMARY KEY," +
                "packageName VARCHAR(255) NOT NULL," +
                "content TEXT NOT NULL)";
        db.execSQL(sql);

        sql = "CREATE TABLE IF NOT EXISTS  userstatestrategy" +
                "(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "packageName VARCHAR(255) NOT NULL," +
                "liked INT NOT NULL DEFAULT '0' ," +
                "viewed INT NOT NULL DEFAULT '0')";
        db.execSQL(sql);
    }

    /**
     * SQLiteOpenHelper calls this only when the version passed to the constructor is higher than
     * the stored one, and here that version is fixed at 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "ALTER TABLE user ADD COLUMN other TEXT";
        db.execSQL(sql);
    }
}
