package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

/** Stand-in for the B4A runtime's SQL library: an SQLite database and its cursors. */
public class SQL {
	/**
	 * This stub has no Close, unlike the B4A SQL object.
	 */
	private SQLiteDatabase db;

	/** Opens dir/fileName, creating the file when asked to. */
	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		int flags = SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS;
		if (createIfNecessary) {
			flags |= SQLiteDatabase.CREATE_IF_NECESSARY;
		}
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null, flags);
	}

	public void ExecNonQuery(String statement) {
		db.execSQL(statement);
	}

	/** Runs a statement whose ? are bound, in order, to the list's values. */
	public void ExecNonQuery2(String statement, List args) {
		db.execSQL(statement, args.getObject().toArray());
	}

	public Cursor ExecQuery(String query) {
		return db.rawQuery(query, null);
	}

	public Cursor ExecQuery2(String query, String[] args) {
		return db.rawQuery(query, args);
	}

	/** The first column of the first row, or null when there is no row. */
	public String ExecQuerySingleResult(String query) {
		try (Cursor cursor = db.rawQuery(query, null)) {
			if (!cursor.moveToFirst() || cursor.getColumnCount() == 0) {
				return null;
			}
			return cursor.getString(0);
		}
	}

	public void BeginTransaction() {
		db.beginTransaction();
	}

	public void TransactionSuccessful() {
		db.setTransactionSuccessful();
	}

	public void EndTransaction() {
		db.endTransaction();
	}

	/** A query's result, read row by row. */
	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		/**
		 * Only GetString reads values in this stub; the B4A Cursor also has GetInt, GetLong,
		 * GetDouble and GetBlob.
		 */
		public int getRowCount() {
			return getObject().getCount();
		}

		public void setPosition(int row) {
			getObject().moveToPosition(row);
		}

		public void Close() {
			getObject().close();
		}

		/** The column's value as text (null for NULL); the column name is matched ignoring case. */
		public String GetString(String column) {
			Cursor cursor = getObject();
			int index = columnIndex(cursor, column);
			return cursor.isNull(index) ? null : cursor.getString(index);
		}

		private static int columnIndex(Cursor cursor, String column) {
			int index = cursor.getColumnIndex(column);
			if (index >= 0) {
				return index;
			}
			String[] names = cursor.getColumnNames();
			for (int i = 0; i < names.length; i++) {
				if (names[i].equalsIgnoreCase(column)) {
					return i;
				}
			}
			throw new IllegalArgumentException("column '" + column + "' does not exist");
		}
	}
}
