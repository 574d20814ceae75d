/*
 * Maps VenueBooth objects to the VENUE_BOOTH table, keyed by the booth's text id. The static
 * methods manage the schema. bindValues copies a booth's fields into a statement, and readEntity
 * rebuilds one from a cursor row. Properties ordinals, table columns, bind positions and cursor
 * offsets all follow one column order, so a field change must be made at the same place in each.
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
 * DAO for table "VENUE_BOOTH", in greenDAO's generated style.
 */
public class VenueBoothDao extends AbstractDao<VenueBooth, String> {

    public static final String TABLENAME = "VENUE_BOOTH";

    /**
     * The first argument is the column ordinal, the boolean marks the primary key, and the last is
     * the column name.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property LocationId = new Property(1, String.class, "locationId", false, "LOCATION_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property X = new Property(3, String.class, "x", false, "X");
        public final static Property Y = new Property(4, String.class, "y", false, "Y");
        public final static Property Width = new Property(5, String.class, "width", false, "WIDTH");
        public final static Property Height = new Property(6, String.class, "height", false, "HEIGHT");
    }

    public VenueBoothDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The four geometry columns are TEXT, matching the String fields; only ID is NOT NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VENUE_BOOTH\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"LOCATION_ID\" TEXT ," + // 1: locationId
                "\"NAME\" TEXT ," + // 2: name
                "\"X\" TEXT ," + // 3: x
                "\"Y\" TEXT ," + // 4: y
                "\"WIDTH\" TEXT ," + // 5: width
                "\"HEIGHT\" TEXT);"); // 6: height
    }

    /**
     * With ifExists true the statement is DROP TABLE IF EXISTS "VENUE_BOOTH" and succeeds even
     * when the table is absent.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VENUE_BOOTH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VenueBooth entity) {
        // Clearing first keeps a reused statement from carrying the previous booth's values into
        // the null fields skipped below.
        stmt.clearBindings();
        // Positions are 1-based, one above the ordinal: x, y, width and height bind at 4 to 7.
        if (entity.getId() != null) stmt.bindString(1, entity.getId());
        if (entity.getLocationId() != null) stmt.bindString(2, entity.getLocationId());
        if (entity.getName() != null) stmt.bindString(3, entity.getName());
        if (entity.getX() != null) stmt.bindString(4, entity.getX());
        if (entity.getY() != null) stmt.bindString(5, entity.getY());
        if (entity.getWidth() != null) stmt.bindString(6, entity.getWidth());
        if (entity.getHeight() != null) stmt.bindString(7, entity.getHeight());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VenueBooth entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    @Override
    public VenueBooth readEntity(Cursor cursor, int offset) {
        // Column i is read at offset + i, matching the VenueBooth constructor's parameter order.
        return new VenueBooth( //
                cursor.getString(offset + 0), // id
                cursor.getString(offset + 1), // locationId
                cursor.getString(offset + 2), // name
                cursor.getString(offset + 3), // x
                cursor.getString(offset + 4), // y
                cursor.getString(offset + 5), // width
                cursor.getString(offset + 6) // height
        );
    }

    @Override
    public void readEntity(Cursor cursor, VenueBooth entity, int offset) {
        // VenueBooth has no setters, so an existing instance can't be refilled; this overload
        // throws.
        throw new UnsupportedOperationException("refresh() is not supported");
    }

    @Override
    protected final String updateKeyAfterInsert(VenueBooth entity, long rowId) {
        // The text id is the key, so the insert's row id is ignored.
        return entity.getId();
    }

    @Override
    public String getKey(VenueBooth entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(VenueBooth entity) {
        // A null id can't be stored, because ID is NOT NULL.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
