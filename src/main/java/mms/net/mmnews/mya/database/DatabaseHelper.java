/*
 * Stores news feed rows, a selected list and weather rows in a local SQLite database, and reads
 * them back as Data objects. Writers take either a whole Data or separate field values, and let
 * SQLite assign the integer key. Readers filter on text flag columns ('0' and '1' in breakingdate,
 * breakingnews and currentdate), copy each row into a new Data, and close the database before
 * returning. Deleters prune rssfeed by id, by flag, by age or entirely. Methods that return a
 * Cursor hand it to the caller, who must close it.
 */
package mms.net.mmnews.mya.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

/**
 * Opens mmnews7.db at schema version 1 with three tables: rssfeed, selectedtbl and weathertbl. The
 * list getters all share one dataList, so each call empties and refills any list an earlier call
 * returned.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_PATH="/data/data/mms.net.mmnewenglish/databasess/";
    public static final String DATABASE_NAME = "mmnews7.db";
    public static final String MMCAR_TABLENAME = "rssfeed";
    public static final String RSSFEED_ID = "id";
    public static final String RSSFEED_TITLE = "title";
    public static final String RSSFEED_DESCRIPTION = "description";
    public static final String RSSFEED_DATE = "date";
    public static final String RSSFEED_IMAGE = "image";
    public static final String RSSFEED_LINK = "link";
    public static final String RSSFEED_CURRENTDATE = "currentdate";
    public static final String RSSFEED_BKNews="breakingnews";
    public static final String RSSFEED_BKdate="breakingdate";
    public static final String SELECTED_TABLENAME = "selectedtbl";
    public static final String RSSFEED_SELECTEDTITLE = "selectedtitle";
    public static final String RSSFEED_SELECTEDDESCRIPTION = "selecteddescript";
    public static final String RSSFEED_SELECTEDDATE = "selecteddate";
    public static final String RSSFEED_SELECTEDIMAGE = "selectedimage";
    public static final String RSSFEED_SELECTEDLINK = "selectedlink";
    public static final String RSSFEED_SELECTEDPAGE = "selectedpage";

    public static final String WEATHER_TABLENAME="weathertbl";
    public static final String WEATHER_ID="weatherid";
    public static final String WEATHER_TITLE="weathertitle";
    public static final String WEATHER_DESCRIPTION="weatherdescription";
    public static final String WEATHER_DATE="weatherdate";
    public static final String WEATHER_IMAGE="weatherimage";
    public static final String WEATHER_LINK="weatherlink";
    public static final String WEATHER_CURRENTDATE="weathercurrentdate";
    /**
     * Shared by getRecentPosts, getbeforeonehour, getselectpage and getweather. Each clears it first,
     * so callers that keep a returned list must copy it before the next call.
     */
    private ArrayList<Data> dataList = new ArrayList<Data>();

    /**
     * Version 1 is the schema version SQLiteOpenHelper compares against the stored one. Raising it
     * runs onUpgrade, which discards every stored row. The null factory gives the default cursor
     * type.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is declared integer primary key, so it aliases the rowid and inserts that omit it get
        // the next number. The column order here fixes the positions that getFirstData reads by
        // index.
        db.execSQL(
                        "create table " + MMCAR_TABLENAME + " (" +
                        RSSFEED_ID + " integer primary key, " +
                        RSSFEED_TITLE + " text," +
                        RSSFEED_DESCRIPTION + " text," +
                        RSSFEED_DATE + " text," +
                        RSSFEED_IMAGE + " text," +
                        RSSFEED_LINK + " text," +
                        RSSFEED_CURRENTDATE+ " text," +
                        RSSFEED_BKNews +" text," +
                        RSSFEED_BKdate+" text)");

        // In this table the page column sits before link, so position 5 is the page and position 6
        // is the link.
        db.execSQL(
                        "create table " + SELECTED_TABLENAME + " (" +
                        RSSFEED_ID + " integer primary key, " + //0
                        RSSFEED_SELECTEDTITLE + " text," + //1
                        RSSFEED_SELECTEDDESCRIPTION + " text," +//2
                        RSSFEED_SELECTEDDATE + " text," +//3
                        RSSFEED_SELECTEDIMAGE + " text," +//4
                        RSSFEED_SELECTEDPAGE + " text," +//5
                        RSSFEED_SELECTEDLINK + " text)");
        // The columns are named by the RSSFEED_ names, key included, as insertweatherFeed and
        // getweather use them.
        db.execSQL(
                "create table "+WEATHER_TABLENAME+" ("+
                RSSFEED_ID+" integer primary key, "+
                RSSFEED_TITLE+" text,"+
                RSSFEED_DESCRIPTION+" text,"+
                RSSFEED_DATE+" text,"+
                RSSFEED_IMAGE+" text,"+
                RSSFEED_LINK+" text,"+
                    RSSFEED_CURRENTDATE+" text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping before onCreate matters, since creating a table that still exists fails. The
        // new tables start empty.
        db.execSQL("DROP TABLE IF EXISTS rssfeed");
        db.execSQL("DROP TABLE IF EXISTS selectedtbl");
        db.execSQL("DROP TABLE IF EXISTS weathertbl");
        onCreate(db);
    }
    /**
     * Unlike insertFeed, this writes both breaking columns from the Data. The row reaches
     * getRecentPosts only if breakingdate is exactly "0", and reaches getbeforeonehour only if
     * breakingnews is "0" and currentdate is "1".
     */
    public boolean insertFeed1(Data m){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(RSSFEED_TITLE, m.title);
        contentValues.put(RSSFEED_DESCRIPTION, m.description);
        contentValues.put(RSSFEED_DATE, m.date);
        contentValues.put(RSSFEED_IMAGE, m.image);
        contentValues.put(RSSFEED_LINK, m.link);
        contentValues.put(RSSFEED_CURRENTDATE, m.currentdate);
        contentValues.put(RSSFEED_BKNews,m.breakingnews);
        contentValues.put(RSSFEED_BKdate,m.breakingdate);
        db.insert(MMCAR_TABLENAME, null, contentValues);
        return true;
    }
    public boolean insertselectFeed1(Data s){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put(RSSFEED_SELECTEDTITLE, s.title);
        contentValues.put(RSSFEED_SELECTEDDESCRIPTION, s.description);
        contentValues.put(RSSFEED_SELECTEDDATE, s.date);
        contentValues.put(RSSFEED_SELECTEDIMAGE, s.image);
        contentValues.put(RSSFEED_SELECTEDLINK, s.link);
        // The page column holds the id, as getselectpage reads it back into id.
        contentValues.put(RSSFEED_SELECTEDPAGE, s.id);
        db.insert(SELECTED_TABLENAME, null, contentValues);
        return true;
    }
    /**
     * getweather leaves out rows whose date is null, so a Data without a date is stored but never
     * read back.
     */
    public boolean insertweatherFeed(Data w){
            SQLiteDatabase db=this.getWritableDatabase();
            ContentValues contentValues=new ContentValues();
            contentValues.put(RSSFEED_TITLE, w.title);
            contentValues.put(RSSFEED_DESCRIPTION,w.description);
            contentValues.put(RSSFEED_DATE,w.date);
            contentValues.put(RSSFEED_IMAGE,w.image);
            contentValues.put(RSSFEED_LINK,w.link);
            contentValues.put(RSSFEED_CURRENTDATE, w.currentdate);
            db.insert(WEATHER_TABLENAME,null,contentValues);
            return true;

    }


    /**
     * The breaking columns stay NULL here. NULL never equals '0' in SQL, so these rows are skipped
     * by the getRecentPosts and getbeforeonehour filters.
     */
    public boolean insertFeed(String title, String descp,String date,String imageurl ,String link,String currnetdate){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(RSSFEED_TITLE, title);
        contentValues.put(RSSFEED_DESCRIPTION, descp);
        contentValues.put(RSSFEED_DATE,date);
        contentValues.put(RSSFEED_IMAGE,imageurl);
        contentValues.put(RSSFEED_LINK,link);
        contentValues.put(RSSFEED_CURRENTDATE,currnetdate);


        db.insert(MMCAR_TABLENAME, null, contentValues);
        return true;
    }

    /**
     * The selectedpage column has text affinity, so an Integer page of 5 is stored as '5'.
     * getselectpage then parses it back into id.
     */
    public boolean insertSelectedFeed(String title, String descp,String date,String imageurl, Integer page,String link) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(RSSFEED_SELECTEDTITLE, title);
        contentValues.put(RSSFEED_SELECTEDDESCRIPTION, descp);
        contentValues.put(RSSFEED_SELECTEDDATE,date);
        contentValues.put(RSSFEED_SELECTEDIMAGE,imageurl);
        contentValues.put(RSSFEED_SELECTEDPAGE,page);
        contentValues.put(RSSFEED_SELECTEDLINK,link);


        db.insert(SELECTED_TABLENAME, null, contentValues);
        return true;
    }

    /**
     * Returns the number of rows removed: 0 when no id matches, and at most 1 because id is
     * unique. id must be non-null, because Integer.toString unboxes it.
     */
    public Integer deleteContact(Integer id) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(MMCAR_TABLENAME, RSSFEED_ID + " = ? ",
                new String[]{Integer.toString(id)});
    }

    /**
     * Collects the selectedpage text of every row, in whatever order SQLite yields them, since
     * there is no ORDER BY. On an empty table moveToFirst fails and leaves the cursor after the
     * last row, so the loop never runs and the list is empty.
     */
    public ArrayList getAllSelectedPageFeeds() {
        ArrayList array_list = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + SELECTED_TABLENAME, null);
        res.moveToFirst();

        while (res.isAfterLast() == false) {
            array_list.add(res.getString(res.getColumnIndex(RSSFEED_SELECTEDPAGE)));
            res.moveToNext();
        }
        res.close();

        return array_list;
    }

    // Rows of the feed table whose breaking date is '0'
    public ArrayList<Data> getRecentPosts() {
        dataList.clear();
        SQLiteDatabase db = this.getReadableDatabase();
        // This is an exact text match, so a breakingdate of '00' or NULL does not pass.
        Cursor cursor=db.rawQuery("select * from "+MMCAR_TABLENAME+" where "+RSSFEED_BKdate+"='0'",null);
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    Data data = new Data();
                    // The integer key comes back as decimal text from getString and is parsed. It
                    // is never null, because SQLite fills it on insert.
                    data.id = Integer.parseInt(cursor.getString(cursor.getColumnIndex(RSSFEED_ID)));
                    data.title = cursor.getString(cursor.getColumnIndex(RSSFEED_TITLE));
                    data.description = cursor.getString(cursor.getColumnIndex(RSSFEED_DESCRIPTION));
                    data.link=cursor.getString(cursor.getColumnIndex(RSSFEED_LINK));
                    data.date=cursor.getString(cursor.getColumnIndex(RSSFEED_DATE));
                    data.currentdate=cursor.getString(cursor.getColumnIndex(RSSFEED_CURRENTDATE));
                    data.image=cursor.getString(cursor.getColumnIndex(RSSFEED_IMAGE));
                    data.breakingdate=cursor.getString(cursor.getColumnIndex(RSSFEED_BKdate));
                    dataList.add(data);
                } while (cursor.moveToNext());
            }
        }

        cursor.close();
        // Closing here means the next call reopens the database through getReadableDatabase or
        // getWritableDatabase.
        db.close();
        return dataList;
    }
    public ArrayList<Data> getbeforeonehour(){
        dataList.clear();
        SQLiteDatabase db=this.getReadableDatabase();
        // Both conditions must hold. A row with breakingnews '0' and currentdate '1' is returned,
        // while the same row with currentdate '0' is not, and delete_old later removes it.
        Cursor cursor=db.rawQuery("select * from "+MMCAR_TABLENAME+" where "+RSSFEED_BKNews+"='0' and "+RSSFEED_CURRENTDATE+"='1'",null);
        if(cursor.getCount()!=0){
            if(cursor.moveToFirst()){
                do{
                    Data data=new Data();
                    data.id=Integer.parseInt(cursor.getString(cursor.getColumnIndex(RSSFEED_ID)));
                    data.title=cursor.getString(cursor.getColumnIndex(RSSFEED_TITLE));
                    data.description=cursor.getString(cursor.getColumnIndex(RSSFEED_DESCRIPTION));
                    data.link=cursor.getString(cursor.getColumnIndex(RSSFEED_LINK));
                    data.date=cursor.getString(cursor.getColumnIndex(RSSFEED_DATE));
                    data.currentdate=cursor.getString(cursor.getColumnIndex(RSSFEED_CURRENTDATE));
                    data.breakingnews=cursor.getString(cursor.getColumnIndex(RSSFEED_BKNews));
                    data.image=cursor.getString(cursor.getColumnIndex(RSSFEED_IMAGE));
                    dataList.add(data);

                }while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();

        return dataList;
    }
    public ArrayList<Data> getselectpage(){
        dataList.clear();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor=db.rawQuery("select * from "+SELECTED_TABLENAME,null);
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    Data data = new Data();
                    // Every selectedtbl row must hold integer text in selectedpage. A null or
                    // non-numeric value makes parseInt throw NumberFormatException and ends the
                    // read.
                    data.id = Integer.parseInt(cursor.getString(cursor.getColumnIndex(RSSFEED_SELECTEDPAGE)));
                    data.title = cursor.getString(cursor.getColumnIndex(RSSFEED_SELECTEDTITLE));
                    data.description = cursor.getString(cursor.getColumnIndex(RSSFEED_SELECTEDDESCRIPTION));
                    data.link=cursor.getString(cursor.getColumnIndex(RSSFEED_SELECTEDLINK));
                    data.date=cursor.getString(cursor.getColumnIndex(RSSFEED_SELECTEDDATE));
                    data.image=cursor.getString(cursor.getColumnIndex(RSSFEED_SELECTEDIMAGE));
                    dataList.add(data);
                } while (cursor.moveToNext());
            }
        }

        cursor.close();
        db.close();
        return dataList;
    }
    // Fetching the weather rows, newest date first
    public ArrayList<Data> getweather(){
        dataList.clear();
        SQLiteDatabase db = this.getReadableDatabase();
        // The sort is on text, so '9' ranks above '10'. It gives newest-first only when every date
        // string uses a fixed-width, most-significant-first form.
        Cursor cursor=db.rawQuery("select * from " +WEATHER_TABLENAME +" WHERE "+RSSFEED_DATE+" is not null order by "+RSSFEED_DATE+" desc",null);
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    Data data = new Data();
                    data.id = Integer.parseInt(cursor.getString(cursor.getColumnIndex(RSSFEED_ID)));
                    data.title = cursor.getString(cursor.getColumnIndex(RSSFEED_TITLE));
                    data.description = cursor.getString(cursor.getColumnIndex(RSSFEED_DESCRIPTION));
                    data.link=cursor.getString(cursor.getColumnIndex(RSSFEED_LINK));
                    data.date=cursor.getString(cursor.getColumnIndex(RSSFEED_DATE));
                     data.currentdate=cursor.getString(cursor.getColumnIndex(RSSFEED_CURRENTDATE));
                    data.image=cursor.getString(cursor.getColumnIndex(RSSFEED_IMAGE));
                    dataList.add(data);
                } while (cursor.moveToNext());
            }
        }

        cursor.close();
        db.close();
        return dataList;
    }
    /**
     * Removes the rssfeed rows whose currentdate flag is '0', the same column that
     * getbeforeonehour requires to be '1'.
     */
    public void delete_old() {

        SQLiteDatabase db = this.getReadableDatabase();

        // Delete rows marked with currentdate '0'
        String deleteQuery = "DELETE FROM rssfeed WHERE currentdate='0'";
        Log.d("Delete Query: ", deleteQuery);
        db.execSQL(deleteQuery);
        db.close();
    }
    // delete the rows dated numofdays days ago or earlier
    public boolean delete_oldData(int numofdays){
        SQLiteDatabase db=this.getReadableDatabase();
        // The comparison is textual, so it orders correctly only when currentdate uses the
        // YYYY-MM-DD form that date() returns. date('now') is UTC.
        String deleteQuery="DELETE FROM rssfeed WHERE currentdate <= date('now', ?)";
        Log.d("Delete Query: ",deleteQuery);
        // The modifier is bound as a parameter. For numofdays 7 it becomes "-7 days", so rows at
        // or before the date seven days back go. For 0 it becomes "-0 days", which is today, so
        // today's rows go too.
        db.execSQL(deleteQuery, new Object[]{"-" + numofdays + " days"});
        return true;

    }
    /**
     * Counts the rssfeed rows by running select * and reading getCount, so it returns 0 for an
     * empty table.
     */
    public int getrowcount(){
        String countQuery = "SELECT * FROM rssfeed";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int cnt = cursor.getCount();
        cursor.close();


        return cnt;
    }
    /**
     * The discarded getCount call makes the query run now. The cursor stays open and belongs to
     * the caller, who must close it.
     */
    public Cursor getcount() {

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM rssfeed", null);
        cursor.getCount();


        return cursor;
    }

    /**
     * Returns a cursor over all rssfeed rows, positioned on the first row, or null when there are
     * none, so callers must check for null before reading.
     */
    public Cursor getAllData(String value) {
        SQLiteDatabase db =this.getReadableDatabase();
        Cursor cur=db.rawQuery("SELECT * FROM rssfeed",null);
        cur.moveToFirst();
        db.close();
        if(cur.getCount()<=0){
            cur=null;
        }

        return cur;

    }

    /**
     * value is bound as a parameter and compared to selecteddate as exact text. The result is null
     * when no row matches, otherwise a cursor on the first match.
     */
    public Cursor getAllSelectedData(String value) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur = db.rawQuery("SELECT * FROM selectedtbl WHERE selecteddate = ?", new String[]{value});
        cur.moveToFirst();
        db.close();
        if(cur.getCount()<=0){
            cur=null;
        }

        return cur;

    }

    /**
     * Empties rssfeed. With no AUTOINCREMENT, the next insert after this starts the ids again at
     * 1.
     */
    public void deleteAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(MMCAR_TABLENAME, null, null);

        }

    /**
     * Empties selectedtbl, so getselectpage and getAllSelectedPageFeeds return empty lists until
     * new rows are inserted.
     */
    public void deleteAllselectData() {
       SQLiteDatabase db=this.getWritableDatabase();
        db.delete(SELECTED_TABLENAME,null,null);
    }


    // Returns column 6 (currentdate) of the row with the highest id
    public String getFirstData() {
        SQLiteDatabase db = this.getReadableDatabase();
        // id is unique, so the subquery yields at most one row and both moves land on it. At least
        // one row must exist, or getString has no row to read.
        Cursor cursor = db.rawQuery("SELECT * FROM " + MMCAR_TABLENAME + " WHERE id = (SELECT MAX(id) FROM " + MMCAR_TABLENAME + ")", null);
        cursor.moveToPosition(cursor.getCount() - 1);
        cursor.moveToFirst();
        // Index 6 is currentdate only while onCreate keeps the column order id, title,
        // description, date, image, link, currentdate.
        String value = cursor.getString(6);
        cursor.close();
        db.close();
        return value;

    }

    /**
     * Deletes at most one row, since id is unique. It returns true whether or not any row matched.
     */
    public boolean AutoDeleteData(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(MMCAR_TABLENAME, RSSFEED_ID + "=?", new String[]{String.valueOf(id)});
        return true;
    }
}
