/*
 * Serves the alarms table of a private SQLite database, alarms.db version 1, to Alarms through the
 * ContentProvider calls on CONTENT_URI. Query, insert, update and delete each go straight to that
 * one table with the caller's selection, so the URI's path and any id in it play no part. The
 * helper is built in onCreate, and the database is opened on first access.
 */
package air.nativepush;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class AlarmProvider extends ContentProvider {

	private SQLiteOpenHelper mOpenHelper;

	@Override
	public boolean onCreate() {
		mOpenHelper = new SQLiteOpenHelper(getContext(), "alarms.db", null, 1) {

			@Override
			public void onCreate(SQLiteDatabase db) {
				// Runs only when the database file does not exist yet. _id INTEGER PRIMARY KEY
				// lets SQLite assign the row ids that insert returns.
				db.execSQL("CREATE TABLE alarms (_id INTEGER PRIMARY KEY, hour INTEGER, minutes INTEGER,"
						+ " daysofweek INTEGER, alarmtime INTEGER, enabled INTEGER, label TEXT, message TEXT);");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return mOpenHelper.getReadableDatabase().query("alarms", projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		// No MIME type is reported for any URI.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long rowId = mOpenHelper.getWritableDatabase().insert("alarms", null, values);
		// Example: row id 7 appended to CONTENT_URI gives that URI with /7 added. A failed insert
		// yields row id -1, which is appended the same way.
		return ContentUris.withAppendedId(uri, rowId);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return mOpenHelper.getWritableDatabase().delete("alarms", selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return mOpenHelper.getWritableDatabase().update("alarms", values, selection, selectionArgs);
	}
}
