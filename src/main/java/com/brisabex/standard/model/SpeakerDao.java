/*
 * Maps Speaker objects to the SPEAKER table, keyed by the speaker's text id. createTable and
 * dropTable manage the schema. bindValues writes an entity's fields into a statement, and
 * readEntity and readKey rebuild speakers from cursor rows. Properties ordinals, CREATE TABLE
 * columns, bind positions and cursor offsets all follow one column order, so a new field must be
 * added at the same place in each.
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
 * DAO for table "SPEAKER", in greenDAO's generated style.
 */
public class SpeakerDao extends AbstractDao<Speaker, String> {

    public static final String TABLENAME = "SPEAKER";

    /**
     * The first argument is the column ordinal, the boolean marks the primary key, and the last is
     * the column name.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property FullName = new Property(1, String.class, "fullName", false, "FULL_NAME");
        public final static Property Company = new Property(2, String.class, "company", false, "COMPANY");
        public final static Property Job = new Property(3, String.class, "job", false, "JOB");
        public final static Property Bio = new Property(4, String.class, "bio", false, "BIO");
        public final static Property ProfilePic = new Property(5, String.class, "profilePic", false, "PROFILE_PIC");
        public final static Property Url = new Property(6, String.class, "url", false, "URL");
        public final static Property SectionName = new Property(7, String.class, "sectionName", false, "SECTION_NAME");
    }

    public SpeakerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "SPEAKER". Only ID is
     * NOT NULL, so every other column may hold NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPEAKER\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"FULL_NAME\" TEXT ," + // 1: fullName
                "\"COMPANY\" TEXT ," + // 2: company
                "\"JOB\" TEXT ," + // 3: job
                "\"BIO\" TEXT ," + // 4: bio
                "\"PROFILE_PIC\" TEXT ," + // 5: profilePic
                "\"URL\" TEXT ," + // 6: url
                "\"SECTION_NAME\" TEXT);"); // 7: sectionName
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPEAKER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Speaker entity) {
        // A prepared statement keeps its old bindings, so clearing first lets each null field
        // skipped below stay NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // Bind positions are 1-based, one above the column ordinal: sectionName, ordinal 7, binds
        // at 8.
        if (entity.getId() != null) stmt.bindString(1, entity.getId());
        if (entity.getFullName() != null) stmt.bindString(2, entity.getFullName());
        if (entity.getCompany() != null) stmt.bindString(3, entity.getCompany());
        if (entity.getJob() != null) stmt.bindString(4, entity.getJob());
        if (entity.getBio() != null) stmt.bindString(5, entity.getBio());
        if (entity.getProfilePic() != null) stmt.bindString(6, entity.getProfilePic());
        if (entity.getUrl() != null) stmt.bindString(7, entity.getUrl());
        if (entity.getSectionName() != null) stmt.bindString(8, entity.getSectionName());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Speaker entity) {
        // Wraps the Android statement so both overloads share the binding code above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    /**
     * Column i is read at offset + i, so the speaker's columns may start after other columns in
     * the cursor row.
     */
    @Override
    public Speaker readEntity(Cursor cursor, int offset) {
        return new Speaker( //
                cursor.getString(offset + 0), // id
                cursor.getString(offset + 1), // fullName
                cursor.getString(offset + 2), // company
                cursor.getString(offset + 3), // job
                cursor.getString(offset + 4), // bio
                cursor.getString(offset + 5), // profilePic
                cursor.getString(offset + 6), // url
                cursor.getString(offset + 7) // sectionName
        );
    }

    @Override
    public void readEntity(Cursor cursor, Speaker entity, int offset) {
        // Speaker has no setters, so an existing instance can't be refilled from a row; this
        // overload throws instead.
        throw new UnsupportedOperationException("refresh() is not supported");
    }

    @Override
    protected final String updateKeyAfterInsert(Speaker entity, long rowId) {
        // The key is the text id, so the SQLite row id from the insert is ignored.
        return entity.getId();
    }

    @Override
    public String getKey(Speaker entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Speaker entity) {
        // A speaker with a null id can't be stored, because the ID column is NOT NULL.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
