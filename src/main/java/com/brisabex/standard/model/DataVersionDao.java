/*
 * Persists DataVersion rows in DATA_VERSION, one row per page, with the page text as the primary
 * key. DaoMaster creates and drops the table through the static methods, and DaoSession owns one
 * instance. The inherited insert, update and load paths call bindValues and readEntity here, which
 * agree on the column order: page, then dataVersion.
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
 * DAO for table "DATA_VERSION", in greenDAO's generated style.
 */
public class DataVersionDao extends AbstractDao<DataVersion, String> {

    /**
     * Read reflectively by DaoConfig, together with Properties, when the DAO class is registered.
     */
    public static final String TABLENAME = "DATA_VERSION";

    public static class Properties {
        public final static Property Page = new Property(0, String.class, "page", true, "PAGE");
        /**
         * Column position 1 is read at offset + 1 and bound at index 2, since statement indexes
         * start at 1.
         */
        public final static Property DataVersion = new Property(1, String.class, "dataVersion", false, "DATA_VERSION");
    }

    public DataVersionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DATA_VERSION\" (" + //
                "\"PAGE\" TEXT PRIMARY KEY NOT NULL ," + // 0: page
                "\"DATA_VERSION\" TEXT);"); // 1: dataVersion
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA_VERSION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataVersion entity) {
        // Clearing first matters because the compiled statement is reused; a null dataVersion is
        // left unbound and so stored as NULL.
        stmt.clearBindings();
        // A null page stays unbound, and the NOT NULL primary key column rejects that on insert.
        if (entity.getPage() != null) stmt.bindString(1, entity.getPage());
        if (entity.getDataVersion() != null) stmt.bindString(2, entity.getDataVersion());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DataVersion entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // For a cursor whose DataVersion columns start at offset 2, the page is read from column
        // 2.
        return cursor.getString(offset + 0);
    }

    @Override
    public DataVersion readEntity(Cursor cursor, int offset) {
        return new DataVersion( //
                cursor.getString(offset + 0), // page
                cursor.getString(offset + 1) // dataVersion
        );
    }

    @Override
    public void readEntity(Cursor cursor, DataVersion entity, int offset) {
        throw new UnsupportedOperationException("refresh() is not supported");
    }

    @Override
    protected final String updateKeyAfterInsert(DataVersion entity, long rowId) {
        // Returns the page the entity already holds; the rowId that SQLite reports is not a key
        // for this table.
        return entity.getPage();
    }

    @Override
    public String getKey(DataVersion entity) {
        return entity != null ? entity.getPage() : null;
    }

    @Override
    public boolean hasKey(DataVersion entity) {
        return entity.getPage() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
