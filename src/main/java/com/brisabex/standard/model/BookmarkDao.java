/*
 * Maps Bookmark objects to and from the BOOKMARK SQLite table for greenDAO. Four things share one
 * nine-column order: the Properties ordinals, the column order in createTable, the parameter
 * numbers in bindValues and the cursor offsets in readEntity. A change to one must be made in all
 * four. Unlike the other tables here, the key is an auto-incremented integer, and
 * updateKeyAfterInsert writes the row id SQLite assigns back into the entity.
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
 * DAO for table "BOOKMARK", in greenDAO's generated style.
 */
public class BookmarkDao extends AbstractDao<Bookmark, Long> {

    public static final String TABLENAME = "BOOKMARK";

    /**
     * Column metadata for query building; the first constructor argument is the column's position,
     * and only LongId is flagged as the primary key.
     */
    public static class Properties {
        public final static Property LongId = new Property(0, Long.class, "longId", true, "LONG_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property ItemId = new Property(2, String.class, "itemId", false, "ITEM_ID");
        public final static Property BookmarkType = new Property(3, String.class, "bookmarkType", false, "BOOKMARK_TYPE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Details = new Property(5, String.class, "details", false, "DETAILS");
        /**
         * Declared as primitive long, matching the NOT NULL column, so every stored bookmark has a
         * calendar event id value.
         */
        public final static Property CalendarEventId = new Property(6, long.class, "calendarEventId", false, "CALENDAR_EVENT_ID");
        public final static Property DeleteFlag = new Property(7, String.class, "deleteFlag", false, "DELETE_FLAG");
        public final static Property UpdatedDate = new Property(8, String.class, "updatedDate", false, "UPDATED_DATE");
    }

    public BookmarkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement leaves an existing table untouched instead of failing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOKMARK\" (" + //
                "\"LONG_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: longId
                "\"USER_ID\" TEXT ," + // 1: userId
                "\"ITEM_ID\" TEXT ," + // 2: itemId
                "\"BOOKMARK_TYPE\" TEXT ," + // 3: bookmarkType
                "\"TITLE\" TEXT ," + // 4: title
                "\"DETAILS\" TEXT ," + // 5: details
                "\"CALENDAR_EVENT_ID\" INTEGER NOT NULL ," + // 6: calendarEventId
                "\"DELETE_FLAG\" TEXT ," + // 7: deleteFlag
                "\"UPDATED_DATE\" TEXT);"); // 8: updatedDate
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOKMARK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Bookmark entity) {
        // Null fields are skipped below, so clearing first is what leaves those slots NULL instead
        // of holding the previous bookmark's values on a reused statement.
        stmt.clearBindings();
        // Parameters are 1-based, one above the property ordinal: title, ordinal 4, binds to
        // parameter 5. A null longId leaves the key NULL so SQLite generates one.
        if (entity.getLongId() != null) stmt.bindLong(1, entity.getLongId());
        if (entity.getUserId() != null) stmt.bindString(2, entity.getUserId());
        if (entity.getItemId() != null) stmt.bindString(3, entity.getItemId());
        if (entity.getBookmarkType() != null) stmt.bindString(4, entity.getBookmarkType());
        if (entity.getTitle() != null) stmt.bindString(5, entity.getTitle());
        if (entity.getDetails() != null) stmt.bindString(6, entity.getDetails());
        // Bound without a null check, like the primitive long declared for this property.
        stmt.bindLong(7, entity.getCalendarEventId());
        if (entity.getDeleteFlag() != null) stmt.bindString(8, entity.getDeleteFlag());
        if (entity.getUpdatedDate() != null) stmt.bindString(9, entity.getUpdatedDate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Bookmark entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so with offset 3 the key
        // comes from column 3 and title from column 7; a NULL key yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Bookmark readEntity(Cursor cursor, int offset) {
        return new Bookmark( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // longId
                cursor.getString(offset + 1), // userId
                cursor.getString(offset + 2), // itemId
                cursor.getString(offset + 3), // bookmarkType
                cursor.getString(offset + 4), // title
                cursor.getString(offset + 5), // details
                cursor.getLong(offset + 6), // calendarEventId
                cursor.getString(offset + 7), // deleteFlag
                cursor.getString(offset + 8) // updatedDate
        );
    }

    @Override
    public void readEntity(Cursor cursor, Bookmark entity, int offset) {
        // Overwrites every field of an existing object in place, in the same column order as the
        // constructor-based readEntity above.
        entity.setLongId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getString(offset + 1));
        entity.setItemId(cursor.getString(offset + 2));
        entity.setBookmarkType(cursor.getString(offset + 3));
        entity.setTitle(cursor.getString(offset + 4));
        entity.setDetails(cursor.getString(offset + 5));
        entity.setCalendarEventId(cursor.getLong(offset + 6));
        entity.setDeleteFlag(cursor.getString(offset + 7));
        entity.setUpdatedDate(cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(Bookmark entity, long rowId) {
        // Copies the generated row id into the entity so later update or delete calls on the same
        // object find its row; a first insert into an empty table gives rowId 1.
        entity.setLongId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Bookmark entity) {
        return entity != null ? entity.getLongId() : null;
    }

    @Override
    public boolean hasKey(Bookmark entity) {
        // Unlike getKey, expects a non-null entity.
        return entity.getLongId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
