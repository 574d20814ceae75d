/*
 * Persists Configuration rows in the two-column CONFIGURATION table for greenDAO. The string id is
 * the primary key and comes from the caller, so an insert leaves the entity unchanged.
 * enableAccount is stored as plain text. Objects are only built fresh from a cursor, because the
 * in-place readEntity throws.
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
 * DAO for table "CONFIGURATION", in greenDAO's generated style.
 */
public class ConfigurationDao extends AbstractDao<Configuration, String> {

    public static final String TABLENAME = "CONFIGURATION";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property EnableAccount = new Property(1, String.class, "enableAccount", false, "ENABLE_ACCOUNT");
    }

    public ConfigurationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The id column is NOT NULL, so a Configuration without an id cannot be inserted;
        // ENABLE_ACCOUNT accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIGURATION\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ENABLE_ACCOUNT\" TEXT);"); // 1: enableAccount
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIGURATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Configuration entity) {
        // Clearing is needed because a null enableAccount is skipped, and its slot would otherwise
        // keep the previous row's value.
        stmt.clearBindings();
        // id goes to parameter 1 and enableAccount to parameter 2, one above their property
        // ordinals.
        if (entity.getId() != null) stmt.bindString(1, entity.getId());
        if (entity.getEnableAccount() != null) stmt.bindString(2, entity.getEnableAccount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Configuration entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    @Override
    public Configuration readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's two columns begin, so offset 4 reads the id from column
        // 4 and enableAccount from column 5.
        return new Configuration( //
                cursor.getString(offset + 0), // id
                cursor.getString(offset + 1) // enableAccount
        );
    }

    @Override
    public void readEntity(Cursor cursor, Configuration entity, int offset) {
        // Always throws, so an existing Configuration cannot be refreshed from its row.
        throw new UnsupportedOperationException("refresh() is not supported");
    }

    @Override
    protected final String updateKeyAfterInsert(Configuration entity, long rowId) {
        // Returns the existing id; the rowId SQLite reports is not used as a key.
        return entity.getId();
    }

    @Override
    public String getKey(Configuration entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Configuration entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
