/*
 * Maps ConfigurationImages objects to the two-column CONFIGURATION_IMAGES table, whose text KEY
 * column is the primary key. DaoMaster calls the static createTable and dropTable, and DaoSession
 * builds one instance per session from a cloned config. Inserts and updates go through bindValues,
 * and loads rebuild objects through readEntity, starting at a column offset in the cursor. Because
 * the key is text, the SQLite row id is not used as the key after an insert.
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
 * DAO for table "CONFIGURATION_IMAGES", in greenDAO's generated style.
 */
public class ConfigurationImagesDao extends AbstractDao<ConfigurationImages, String> {

    /**
     * greenDAO's DaoConfig reads this field and the Properties class by reflection when DaoMaster
     * registers the DAO, so both must stay public and static.
     */
    public static final String TABLENAME = "CONFIGURATION_IMAGES";

    public static class Properties {
        /**
         * Ordinals match column positions: ordinal 0 is read at cursor offset + 0 and bound at
         * statement index 1.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property File = new Property(1, String.class, "file", false, "FILE");
    }

    public ConfigurationImagesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIGURATION_IMAGES\" (" + //
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"FILE\" TEXT);"); // 1: file
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIGURATION_IMAGES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConfigurationImages entity) {
        // The compiled statement is reused from row to row, so clearing it first makes a null file
        // stay NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        if (entity.getKey() != null) stmt.bindString(1, entity.getKey());
        if (entity.getFile() != null) stmt.bindString(2, entity.getFile());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConfigurationImages entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    @Override
    public ConfigurationImages readEntity(Cursor cursor, int offset) {
        return new ConfigurationImages( //
                cursor.getString(offset + 0), // key
                cursor.getString(offset + 1) // file
        );
    }

    @Override
    public void readEntity(Cursor cursor, ConfigurationImages entity, int offset) {
        // Refreshing an existing object in place is not offered, because the entity has no setters
        // to copy columns into.
        throw new UnsupportedOperationException("refresh() is not supported");
    }

    @Override
    protected final String updateKeyAfterInsert(ConfigurationImages entity, long rowId) {
        // The rowId is dropped because the text KEY, not the row id, identifies the row.
        return entity.getKey();
    }

    @Override
    public String getKey(ConfigurationImages entity) {
        return entity != null ? entity.getKey() : null;
    }

    @Override
    public boolean hasKey(ConfigurationImages entity) {
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
