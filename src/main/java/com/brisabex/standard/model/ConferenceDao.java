/*
 * Persists Conference sessions in the CONFERENCE table using greenDAO's abstract DAO contract.
 * Each row is keyed by the session's string id; SQLite's row id is never stored on the entity.
 * Properties, the CREATE TABLE column list, bindValues parameters and readEntity offsets all use
 * the same ten-column order. mainConferenceId is an ordinary text column with no foreign-key
 * constraint. Reloading an existing Conference object in place is unsupported.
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
 * DAO for table "CONFERENCE", in greenDAO's generated style.
 */
public class ConferenceDao extends AbstractDao<Conference, String> {

    public static final String TABLENAME = "CONFERENCE";

    /**
     * The boolean argument marks the primary key, true only for Id; the last argument is the
     * column name that generated queries use.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property MainConferenceId = new Property(1, String.class, "mainConferenceId", false, "MAIN_CONFERENCE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Date = new Property(3, String.class, "date", false, "DATE");
        public final static Property StartTime = new Property(4, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(5, String.class, "endTime", false, "END_TIME");
        public final static Property BoothId = new Property(6, String.class, "boothId", false, "BOOTH_ID");
        public final static Property Polling = new Property(7, String.class, "polling", false, "POLLING");
        public final static Property Survey = new Property(8, String.class, "survey", false, "SURVEY");
        public final static Property Category = new Property(9, String.class, "category", false, "CATEGORY");
    }

    public ConferenceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column is TEXT, including date and times, so SQL ordering on them is textual,
        // matching Conference.compareTo.
        db.execSQL("CREATE TABLE " + constraint + "\"CONFERENCE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"MAIN_CONFERENCE_ID\" TEXT ," + // 1: mainConferenceId
                "\"TITLE\" TEXT ," + // 2: title
                "\"DATE\" TEXT ," + // 3: date
                "\"START_TIME\" TEXT ," + // 4: startTime
                "\"END_TIME\" TEXT ," + // 5: endTime
                "\"BOOTH_ID\" TEXT ," + // 6: boothId
                "\"POLLING\" TEXT ," + // 7: polling
                "\"SURVEY\" TEXT ," + // 8: survey
                "\"CATEGORY\" TEXT);"); // 9: category
    }

    /**
     * ifExists true makes the drop a no-op when the table is missing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFERENCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Conference entity) {
        // Null fields are skipped below, so clearing first is what turns them into NULL instead of
        // leftovers from the previous bind.
        stmt.clearBindings();
        // Parameter index is ordinal plus one, so category, ordinal 9, binds to parameter 10. A
        // null id stays NULL and the NOT NULL primary key refuses it.
        if (entity.getId() != null) stmt.bindString(1, entity.getId());
        if (entity.getMainConferenceId() != null) stmt.bindString(2, entity.getMainConferenceId());
        if (entity.getTitle() != null) stmt.bindString(3, entity.getTitle());
        if (entity.getDate() != null) stmt.bindString(4, entity.getDate());
        if (entity.getStartTime() != null) stmt.bindString(5, entity.getStartTime());
        if (entity.getEndTime() != null) stmt.bindString(6, entity.getEndTime());
        if (entity.getBoothId() != null) stmt.bindString(7, entity.getBoothId());
        if (entity.getPolling() != null) stmt.bindString(8, entity.getPolling());
        if (entity.getSurvey() != null) stmt.bindString(9, entity.getSurvey());
        if (entity.getCategory() != null) stmt.bindString(10, entity.getCategory());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Conference entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the id from the entity's first column; offset is nonzero when this entity's
        // columns follow another entity's in one cursor.
        return cursor.getString(offset + 0);
    }

    @Override
    public Conference readEntity(Cursor cursor, int offset) {
        // Argument order must match both the column order and the Conference constructor. Every
        // argument is a String, so a swap would still compile.
        return new Conference( //
                cursor.getString(offset + 0), // id
                cursor.getString(offset + 1), // mainConferenceId
                cursor.getString(offset + 2), // title
                cursor.getString(offset + 3), // date
                cursor.getString(offset + 4), // startTime
                cursor.getString(offset + 5), // endTime
                cursor.getString(offset + 6), // boothId
                cursor.getString(offset + 7), // polling
                cursor.getString(offset + 8), // survey
                cursor.getString(offset + 9) // category
        );
    }

    @Override
    public void readEntity(Cursor cursor, Conference entity, int offset) {
        // Throws on every call, so a loaded Conference cannot be refreshed in place through this
        // DAO.
        throw new UnsupportedOperationException("refresh() is not supported");
    }

    @Override
    protected final String updateKeyAfterInsert(Conference entity, long rowId) {
        // The insert's rowId is discarded because the caller-supplied id is the key.
        return entity.getId();
    }

    @Override
    public String getKey(Conference entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Conference entity) {
        // Dereferences entity without a check, so callers pass a non-null Conference.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
