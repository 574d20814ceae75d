/*
 * Maps Innovation objects to the INNOVATION SQLite table through greenDAO's AbstractDao, keyed by
 * the text id. createTable and dropTable manage the schema; greenDAO calls bindValues to fill
 * insert and update statements, and readKey and readEntity to turn cursor rows back into objects.
 * The Properties ordinals, the column order in createTable, the bind indices and the cursor
 * offsets must stay in step: ordinal n is bind index n+1 and cursor column offset+n.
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
 * DAO for table "INNOVATION", in greenDAO's generated style.
 */
public class InnovationDao extends AbstractDao<Innovation, String> {

    public static final String TABLENAME = "INNOVATION";

    /**
     * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
     * queries built from these use the column names below.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ExhibitingCompanyId = new Property(2, String.class, "exhibitingCompanyId", false, "EXHIBITING_COMPANY_ID");
    }

    public InnovationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists false the statement fails when the table already exists. ID is TEXT
        // PRIMARY KEY NOT NULL, so SQLite rejects an Innovation whose id is null.
        db.execSQL("CREATE TABLE " + constraint + "\"INNOVATION\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"EXHIBITING_COMPANY_ID\" TEXT);"); // 2: exhibitingCompanyId
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INNOVATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Innovation entity) {
        // A statement can be reused, so old parameters are cleared first; a null field then stays
        // unbound and is stored as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindString(1, entity.getId());
        if (entity.getName() != null) stmt.bindString(2, entity.getName());
        if (entity.getExhibitingCompanyId() != null) stmt.bindString(3, entity.getExhibitingCompanyId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Innovation entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    @Override
    public Innovation readEntity(Cursor cursor, int offset) {
        return new Innovation( //
                cursor.getString(offset + 0), // id
                cursor.getString(offset + 1), // name
                cursor.getString(offset + 2) // exhibitingCompanyId
        );
    }

    @Override
    public void readEntity(Cursor cursor, Innovation entity, int offset) {
        throw new UnsupportedOperationException("refresh() is not supported");
    }

    @Override
    protected final String updateKeyAfterInsert(Innovation entity, long rowId) {
        // The key is the entity's own id; SQLite's rowId is ignored.
        return entity.getId();
    }

    @Override
    public String getKey(Innovation entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Innovation entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
