/*
 * Wraps the gl.db SQLite database with reads and upserts for three tables: strategy rows per
 * package, the detail text per strategy id, and per-strategy liked/viewed flags. One shared
 * instance is created by initialize and returned by getInstance. initialize must therefore run
 * before any caller uses getInstance, which returns null until then. Each save method first tries
 * an update and inserts only when no row matched.
 */
package com.mx.jalsatix.crack;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mx.tellarel.popcap.pvz2cthddl.bean.StrategyInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class StrategyDao {
    private SQLiteDatabase database;
    private static StrategyDao instance;

    public StrategyDao(Context context) {
        StrategyDatabaseHelper helper = new StrategyDatabaseHelper(context);
        // The writable database is opened once here and kept for the object's life, and every
        // method reuses it.
        database = helper.getWritableDatabase();
    }

    public static StrategyDao getInstance() {
        return instance;
    }

    public static void initialize(Context context) {
        instance = new StrategyDao(context);
    }

    /**
     * Returns the content of the first row for the id, or null when none exists. The list fragment
     * uses that null to decide whether to store a detail.
     */
    public String loadContent(int id) {
        String sql = "select * from detailstrategy where id=" + id;
        Cursor cursor = database.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            String content = cursor.getString(cursor.getColumnIndex("content"));
            cursor.close();
            return content;
        }
        cursor.close();
        return null;
    }

    /**
     * Rows come back in database order, and callers sort them. A package with no rows gives an
     * empty list, not null.
     */
    public ArrayList<StrategyInfo> loadStrategies(String packageName) {
        ArrayList<StrategyInfo> strategies = new ArrayList<StrategyInfo>();
        String sql = "select * from strategy where packageName=?";
        Cursor cursor = database.rawQuery(sql, new String[]{packageName});

        while (cursor.moveToNext()) {
            StrategyInfo strategy = new StrategyInfo();

            strategy.setId(cursor.getInt(cursor.getColumnIndex("id")));
            strategy.setLikeNum(cursor.getInt(cursor.getColumnIndex("likeNum")));
            strategy.setViewNum(cursor.getInt(cursor.getColumnIndex("viewNum")));

            strategy.setPackageName(cursor.getString(cursor.getColumnIndex("packageName")));
            strategy.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            strategy.setIconUrl(cursor.getString(cursor.getColumnIndex("iconUrl")));
            strategy.setScaleIconUrl(cursor.getString(cursor.getColumnIndex("scaleIconUrl")));
            strategy.setAuthor(cursor.getString(cursor.getColumnIndex("author")));
            strategy.setGenerateTime(cursor.getString(cursor.getColumnIndex("generateTime")));
            strategy.setUpdateTime(cursor.getString(cursor.getColumnIndex("updateTime")));

            strategies.add(strategy);
        }
        cursor.close();
        return strategies;
    }

    public void saveStrategy(StrategyInfo strategy) {
        ContentValues values = new ContentValues();

        values.put("title", strategy.getTitle());
        values.put("likeNum", strategy.getLikeNum());
        values.put("viewNum", strategy.getViewNum());
        values.put("iconUrl", strategy.getIconUrl());
        values.put("scaleIconUrl", strategy.getScaleIconUrl());
        values.put("author", strategy.getAuthor());
        values.put("generateTime", strategy.getGenerateTime());
        values.put("updateTime", strategy.getUpdateTime());

        // The update matches on both id and packageName. Only when it changes no row are id and
        // packageName added to the values and a new row inserted.
        int n = database.update("strategy", values, "id=? and packageName=?", new String[]{
                strategy.getId() + "",
                strategy.getPackageName()});
        if (n == 0) {
            values.put("id", strategy.getId());
            values.put("packageName", strategy.getPackageName());
            database.insert("strategy", null, values);
        }
    }

    /**
     * Returns a map holding liked and viewed from the first row for the id, or null when the id
     * has no row. Callers test that null to detect a missing row.
     */
    public HashMap<String, Integer> loadUserState(int id) {
        HashMap<String, Integer> states = new HashMap<String, Integer>();
        String sql = "select * from userstatestrategy where id=" + id;
        Cursor cursor = database.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            states.put("liked", cursor.getInt(cursor.getColumnIndex("liked")));
            states.put("viewed", cursor.getInt(cursor.getColumnIndex("viewed")));
            cursor.close();
            return states;
        }
        cursor.close();
        return null;
    }

    public void saveDetail(StrategyInfo strategy) {
        ContentValues values = new ContentValues();

        values.put("content", strategy.getContent());
        values.put("packageName", strategy.getPackageName());

        // This upsert is keyed by id alone, so an existing row also has its packageName
        // overwritten along with the content.
        int n = database.update("detailstrategy", values, "id=?", new String[]{
                strategy.getId() + ""});
        if (n == 0) {
            values.put("id", strategy.getId());
            database.insert("detailstrategy", null, values);
        }
    }

    public void saveUserState(StrategyInfo strategy) {
        ContentValues values = new ContentValues();

        values.put("liked", strategy.getLiked());
        values.put("viewed", strategy.getViewed());

        // Uses the same update-then-insert pattern. On insert the id is set explicitly, so the
        // row's key is the strategy id.
        int n = database.update("userstatestrategy", values, "id=?", new String[]{
                strategy.getId() + ""});
        if (n == 0) {
            values.put("id", strategy.getId());
            values.put("packageName", strategy.getPackageName());
            database.insert("userstatestrategy", null, values);
        }
    }
}
