/*
 * Maps Sponsor objects to the SPONSOR table, keyed by the sponsor's text id. The static methods
 * create and drop the table. bindValues copies an entity into a statement, and readEntity builds
 * one back from a cursor row. Properties ordinals, table columns, bind positions and cursor
 * offsets share one column order, which each place must keep when a field changes.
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
 * DAO for table "SPONSOR", in greenDAO's generated style.
 */
public class SponsorDao extends AbstractDao<Sponsor, String> {

    public static final String TABLENAME = "SPONSOR";

    /**
     * The first argument is the column ordinal, the boolean marks the primary key, and the last is
     * the column name.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Logo = new Property(2, String.class, "logo", false, "LOGO");
        public final static Property Category = new Property(3, String.class, "category", false, "CATEGORY");
        public final static Property ExhibitorId = new Property(4, String.class, "exhibitorId", false, "EXHIBITOR_ID");
        public final static Property MenuId = new Property(5, String.class, "menuId", false, "MENU_ID");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
    }

    public SponsorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false the statement is a plain CREATE TABLE "SPONSOR", which fails if the
     * table already exists. Only ID is NOT NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPONSOR\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"LOGO\" TEXT ," + // 2: logo
                "\"CATEGORY\" TEXT ," + // 3: category
                "\"EXHIBITOR_ID\" TEXT ," + // 4: exhibitorId
                "\"MENU_ID\" TEXT ," + // 5: menuId
                "\"DESCRIPTION\" TEXT);"); // 6: description
    }

    /**
     * With ifExists false, dropping a table that isn't there is an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPONSOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Sponsor entity) {
        // Clearing first stops a reused statement from keeping the previous sponsor's values for
        // the null fields skipped below.
        stmt.clearBindings();
        // Positions are 1-based, one above the ordinal: description, ordinal 6, binds at 7.
        if (entity.getId() != null) stmt.bindString(1, entity.getId());
        if (entity.getName() != null) stmt.bindString(2, entity.getName());
        if (entity.getLogo() != null) stmt.bindString(3, entity.getLogo());
        if (entity.getCategory() != null) stmt.bindString(4, entity.getCategory());
        if (entity.getExhibitorId() != null) stmt.bindString(5, entity.getExhibitorId());
        if (entity.getMenuId() != null) stmt.bindString(6, entity.getMenuId());
        if (entity.getDescription() != null) stmt.bindString(7, entity.getDescription());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Sponsor entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    @Override
    public Sponsor readEntity(Cursor cursor, int offset) {
        // Column i is read at offset + i, in the same order as the Sponsor constructor's
        // parameters.
        return new Sponsor( //
                cursor.getString(offset + 0), // id
                cursor.getString(offset + 1), // name
                cursor.getString(offset + 2), // logo
                cursor.getString(offset + 3), // category
                cursor.getString(offset + 4), // exhibitorId
                cursor.getString(offset + 5), // menuId
                cursor.getString(offset + 6) // description
        );
    }

    @Override
    public void readEntity(Cursor cursor, Sponsor entity, int offset) {
        // Sponsor has no setters, so an existing instance can't be refilled in place; this
        // overload throws.
        throw new UnsupportedOperationException("refresh() is not supported");
    }

    @Override
    protected final String updateKeyAfterInsert(Sponsor entity, long rowId) {
        // The text id is the key, so the insert's row id is not used.
        return entity.getId();
    }

    @Override
    public String getKey(Sponsor entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Sponsor entity) {
        // A null id can't be stored, since ID is NOT NULL.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
