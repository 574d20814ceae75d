/*
 * Persists News articles in the NEWS table via greenDAO, keyed by the text id. Every column apart
 * from the key is nullable TEXT, so bindValues skips null fields and readEntity gets null back for
 * NULL cells. Rows are written with bindValues and read with readKey and readEntity, which share
 * one column order.
 */
package com.brisabex.standard.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEWS", in greenDAO's generated style.
 */
public class NewsDao extends AbstractDao<News, String> {

    public static final String TABLENAME = "NEWS";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Picture = new Property(3, String.class, "picture", false, "PICTURE");
        public final static Property Date = new Property(4, String.class, "date", false, "DATE");
        /**
         * Property ordinals 0 to 5 match the column order in createTable and the cursor offsets in
         * readEntity.
         */
        public final static Property UpdatedDate = new Property(5, String.class, "updatedDate", false, "UPDATED_DATE");
    }

    public NewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ifNotExists true adds IF NOT EXISTS, so calling this on a database that already has the
        // table does nothing instead of failing.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"CONTENT\" TEXT ," + // 2: content
                "\"PICTURE\" TEXT ," + // 3: picture
                "\"DATE\" TEXT ," + // 4: date
                "\"UPDATED_DATE\" TEXT);"); // 5: updatedDate
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, News entity) {
        // Cleared first so that a null title, content, picture, date or updatedDate is stored as
        // NULL rather than as the value bound for the previous article.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindString(1, entity.getId());
        if (entity.getTitle() != null) stmt.bindString(2, entity.getTitle());
        if (entity.getContent() != null) stmt.bindString(3, entity.getContent());
        if (entity.getPicture() != null) stmt.bindString(4, entity.getPicture());
        if (entity.getDate() != null) stmt.bindString(5, entity.getDate());
        if (entity.getUpdatedDate() != null) stmt.bindString(6, entity.getUpdatedDate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, News entity) {
        // Sends the platform SQLiteStatement through the same binding as the DatabaseStatement
        // overload, so both paths write identical columns.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Column offset+0 is ID, so the key is read without building the whole News.
        return cursor.getString(offset + 0);
    }

    @Override
    public News readEntity(Cursor cursor, int offset) {
        return new News( //
                cursor.getString(offset + 0), // id
                cursor.getString(offset + 1), // title
                cursor.getString(offset + 2), // content
                cursor.getString(offset + 3), // picture
                cursor.getString(offset + 4), // date
                cursor.getString(offset + 5) // updatedDate
        );
    }

    @Override
    public void readEntity(Cursor cursor, News entity, int offset) {
        // refresh of an existing News is not supported and always throws.
        throw new UnsupportedOperationException("refresh() is not supported");
    }

    @Override
    protected final String updateKeyAfterInsert(News entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(News entity) {
        // A null entity yields a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(News entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Updates are allowed, so a News reloaded with the same id can be written over the stored
        // row.
        return true;
    }
}
