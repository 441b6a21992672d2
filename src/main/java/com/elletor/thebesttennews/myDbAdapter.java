/*
 * Stores saved articles in a SQLite table through an inner SQLiteOpenHelper. inserDat writes one
 * row per item keyed by its id, getDatae reads every row back into AriticalItem objects, and
 * deletData removes the row with a given id. The helper creates the table the first time the
 * database is opened.
 */
package com.elletor.thebesttennews;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class myDbAdapter {
    private myDataHelpr myhelper;
    Context context;
    /**
     * Kept across calls: getDatae appends to this list and returns it, so calling it twice on one
     * instance returns every row twice.
     */
    private ArrayList<AriticalItem> articleItems = new ArrayList<>();
    public myDbAdapter(Context c) {
        myhelper = new myDataHelpr(c);
        this.context=c;
    }

    /**
     * The row's primary key is the item's id. Inserting an id that is already stored makes insert
     * fail and return -1 instead of a row id.
     */
    public long inserDat(AriticalItem item) {
        SQLiteDatabase sqLiteDatabase = myhelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(myDataHelpr.UID, item.getId());
        contentValues.put(myDataHelpr.TITLE, item.getTitle());
        contentValues.put(myDataHelpr.DESCREP, item.getDescription());
        contentValues.put(myDataHelpr.LINK, item.getLink());
        contentValues.put(myDataHelpr.PUBDATE, item.getPubDate());
        contentValues.put(myDataHelpr.AUTHOR, item.getAuthor());
        contentValues.put(myDataHelpr.ENCLOSURE, item.getEnclosure());
        return sqLiteDatabase.insert(myDataHelpr.TABLE_NAME, null, contentValues);
    }

    public ArrayList<AriticalItem> getDatae() {
        SQLiteDatabase sqLiteDatabase = myhelper.getReadableDatabase();
        String[] columns = {myDataHelpr.UID, myDataHelpr.TITLE, myDataHelpr.DESCREP,myDataHelpr.LINK,myDataHelpr.PUBDATE,myDataHelpr.AUTHOR,myDataHelpr.ENCLOSURE};
        // No selection and no order, so every row comes back in SQLite's own order.
        Cursor cursor = sqLiteDatabase.query(myDataHelpr.TABLE_NAME, columns, null, null, null, null, null);
        while (cursor.moveToNext()) {
            AriticalItem article = new AriticalItem();
            // Each column is looked up by name in a cursor built from the columns array above.
            article.setId(cursor.getInt(cursor.getColumnIndex(myDataHelpr.UID)));
            article.setTitle(cursor.getString(cursor.getColumnIndex(myDataHelpr.TITLE)));
            article.setDescription(cursor.getString(cursor.getColumnIndex(myDataHelpr.DESCREP)));
            article.setLink(cursor.getString(cursor.getColumnIndex(myDataHelpr.LINK)));
            article.setPubDate(cursor.getString(cursor.getColumnIndex(myDataHelpr.PUBDATE)));
            article.setAuthor(cursor.getString(cursor.getColumnIndex(myDataHelpr.AUTHOR)));
            article.setEnclosure(cursor.getString(cursor.getColumnIndex(myDataHelpr.ENCLOSURE)));
            articleItems.add(article);
        }
        cursor.close();
        return articleItems;
    }

    public int deletData(int rowId) {
        SQLiteDatabase sqLiteDatabase = myhelper.getReadableDatabase();
        // The int id is joined into the where clause. Returns how many rows were removed, 0 when
        // none matched.
        return sqLiteDatabase.delete(myDataHelpr.TABLE_NAME, myDataHelpr.UID + "=" + rowId, null);
    }

    static class myDataHelpr extends SQLiteOpenHelper {
        private static final String DATABASE_NAME = "myDatabase1";
        private static final String TABLE_NAME = "myTable";
        /**
         * A version higher than the stored one triggers onUpgrade, which is empty, so an older
         * table is kept as it is.
         */
        private static final int DATABASE_Version = 2;
        private static final String UID = "id";
        private static final String TITLE = "Title";
        private static final String DESCREP = "Descrap";
        private static final String LINK = "link";
        private static final String PUBDATE = "pubdate";
        private static final String AUTHOR = "author";
        private static final String ENCLOSURE = "enclosure";
        /**
         * INTEGER PRIMARY KEY makes id the rowid. SQLite does not enforce the VARCHAR lengths.
         */
        private static final String CREATE_TABLE = "CREATE TABLE "+TABLE_NAME 
                +" ("+UID+" INTEGER PRIMARY KEY , "+TITLE+" VARCHAR(255) ,"+DESCREP+" VARCHAR(5000),"
                +LINK+" VARCHAR(250),"+PUBDATE+" VARCHAR(150),"+AUTHOR+" VARCHAR(100),"+ENCLOSURE+" VARCHAR(300));";
        private static final String DROP_TABLE ="DROP TABLE IF EXISTS " + TABLE_NAME;
        private Context context;

        public myDataHelpr(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_Version);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            
            try {
                db.execSQL(CREATE_TABLE);

            } catch (Exception e) {
                // A failed create is caught, and its text is passed to Message.message instead of
                // being thrown.
                Message.message(context, "" + e);

            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            
        }
    }
}
