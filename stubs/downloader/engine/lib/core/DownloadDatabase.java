/*
 * Stand-in for the downloader.engine.lib download engine, which no registry serves: a small
 * working replacement with the members that DownloadService and the app use.
 */
package downloader.engine.lib.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The paused tasks and their threads' progress, so that a download resumes after a restart.
 */
public final class DownloadDatabase extends SQLiteOpenHelper {
    public static DownloadDatabase instance;

    private DownloadDatabase(Context context) {
        super(context, "downloads.db", null, 1);
    }

    public static synchronized DownloadDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tasks (url TEXT PRIMARY KEY, task_key TEXT, save_dir TEXT, file_name TEXT)");
        db.execSQL("CREATE TABLE threads (url TEXT, finished INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public DownloadTask findTask(String url) {
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT task_key, save_dir, file_name FROM tasks WHERE url = ?", new String[]{url});
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            DownloadTask task = new DownloadTask();
            task.url = url;
            task.key = cursor.getString(0);
            task.saveDir = cursor.getString(1);
            task.fileName = cursor.getString(2);
            return task;
        } finally {
            cursor.close();
        }
    }

    public List<ThreadInfo> findThreads(String url) {
        List<ThreadInfo> threads = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT finished FROM threads WHERE url = ?", new String[]{url});
        try {
            while (cursor.moveToNext()) {
                ThreadInfo thread = new ThreadInfo();
                thread.finished = cursor.getLong(0);
                thread.stopped = true;
                threads.add(thread);
            }
        } finally {
            cursor.close();
        }
        return threads;
    }

    synchronized void save(DownloadTask task) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            delete(task.url);
            ContentValues values = new ContentValues();
            values.put("url", task.url);
            values.put("task_key", task.key);
            values.put("save_dir", task.saveDir);
            values.put("file_name", task.fileName);
            db.insert("tasks", null, values);
            for (ThreadInfo thread : task.threads) {
                ContentValues threadValues = new ContentValues();
                threadValues.put("url", task.url);
                threadValues.put("finished", thread.finished);
                db.insert("threads", null, threadValues);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    synchronized void delete(String url) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("tasks", "url = ?", new String[]{url});
        db.delete("threads", "url = ?", new String[]{url});
    }
}
