package com.elletor.thebesttennews;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Wraps the SQLite table of saved articles; each article is keyed by its feed index id.
 */
public class myDbAdapter {
    private myDataHelpr myhelper;
    Context context;
    /**
     * The result list is a field, so calling getDatae twice on one instance returns the rows
     * duplicated.
     */
    private ArrayList<AriticalItem> articleItems = new ArrayList<>();
    public myDbAdapter(Context c) {
        myhelper = new myDataHelpr(c);
        this.context=c;
    }

    public long inserDat(AriticalItem items) {
        SQLiteDatabase sqLiteDatabase = myhelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(myDataHelpr.UID, items.getId());
        contentValues.put(myDataHelpr.TITLE, items.getTitle());
        contentValues.put(myDataHelpr.DESCREP, items.getDescription());
        contentValues.put(myDataHelpr.LINK, items.getLink());
        contentValues.put(myDataHelpr.PUBDATE, items.getPubDate());
        contentValues.put(myDataHelpr.AUTHOR, items.getAuthor());
        contentValues.put(myDataHelpr.ENCLOSURE, items.getEnclosure());
        // insert returns -1 on failure, for example when the id already exists as a primary key;
        // callers ignore the result.
        long Id = sqLiteDatabase.insert(myDataHelpr.TABLE_NAME, null, contentValues);
        return Id;
    }

    public ArrayList<AriticalItem> getDatae() {
        SQLiteDatabase sqLiteDatabase = myhelper.getReadableDatabase();
        String[] columns = {myDataHelpr.UID, myDataHelpr.TITLE, myDataHelpr.DESCREP,myDataHelpr.LINK,myDataHelpr.PUBDATE,myDataHelpr.AUTHOR,myDataHelpr.ENCLOSURE};
        Cursor cursor = sqLiteDatabase.query(myDataHelpr.TABLE_NAME, columns, null, null, null, null, null);
        while (cursor.moveToNext()) {
            AriticalItem article = new AriticalItem();
            int index0 = cursor.getColumnIndex(myDataHelpr.UID);
            article.setId(cursor.getInt(index0));
            int index1 = cursor.getColumnIndex(myDataHelpr.TITLE);
            article.setTitle(cursor.getString(index1));
            int index2 = cursor.getColumnIndex(myDataHelpr.DESCREP);
            article.setDescription(cursor.getString(index2));
            int index3 = cursor.getColumnIndex(myDataHelpr.LINK);
            article.setLink(cursor.getString(index3));
            int index4 = cursor.getColumnIndex(myDataHelpr.PUBDATE);
            article.setPubDate(cursor.getString(index4));
            int index5 = cursor.getColumnIndex(myDataHelpr.AUTHOR);
            article.setAuthor(cursor.getString(index5));
            int index6= cursor.getColumnIndex(myDataHelpr.ENCLOSURE);
            article.setEnclosure(cursor.getString(index6));
            articleItems.add(article);
        }
        cursor.close();
        return articleItems;
    }

    public int deletData(int rowId) {
        SQLiteDatabase sqLiteDatabase = myhelper.getReadableDatabase();
        // The id is an int joined straight into the WHERE clause and returns the number of rows
        // deleted.
        int count = sqLiteDatabase.delete(myDataHelpr.TABLE_NAME, myDataHelpr.UID + "=" + rowId, null);
        return count;
    }

    static class myDataHelpr extends SQLiteOpenHelper {
        private static final String DATABASE_NAME = "myDatabase1";
        private static final String TABLE_NAME = "myTable";
        /**
         * onUpgrade is empty, so raising this version keeps the old table as it is.
         */
        private static final int DATABASE_Version = 2;
        private static final String UID = "id";
        private static final String TITLE = "Title";
        private static final String DESCREP = "Descrap";
        private static final String LINK = "link";
        private static final String PUBDATE = "pubdate";
        private static final String AUTHOR = "author";
        private static final String ENCLOSURE = "enclosure";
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
                // A failure to create the table is only shown as a message; later queries will
                // then fail.
                Message.message(context, "" + e);

            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            
        }
    }
}
