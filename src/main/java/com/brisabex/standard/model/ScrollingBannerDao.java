/*
 * Persists ScrollingBanner objects in the two-column SCROLLING_BANNER table via greenDAO, keyed by
 * the text id. bindValues fills insert and update statements, and readKey and readEntity read
 * cursor rows back. Both sides use the order id then image, matching the Properties ordinals.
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
 * DAO for table "SCROLLING_BANNER", in greenDAO's generated style.
 */
public class ScrollingBannerDao extends AbstractDao<ScrollingBanner, String> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "SCROLLING_BANNER";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
    }

    public ScrollingBannerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The id column is TEXT PRIMARY KEY NOT NULL, so a second banner with the same id
        // conflicts with the first, and a null id is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"SCROLLING_BANNER\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"IMAGE\" TEXT);"); // 1: image
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCROLLING_BANNER\"";
        // With ifExists false, dropping a missing table raises an SQL error.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScrollingBanner entity) {
        // Cleared so that a banner with a null image is saved as NULL instead of reusing the image
        // bound for the previous banner.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindString(1, entity.getId());
        if (entity.getImage() != null) stmt.bindString(2, entity.getImage());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ScrollingBanner entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    @Override
    public ScrollingBanner readEntity(Cursor cursor, int offset) {
        // With offset k, id comes from column k and image from column k+1.
        return new ScrollingBanner( //
                cursor.getString(offset + 0), // id
                cursor.getString(offset + 1) // image
        );
    }

    @Override
    public void readEntity(Cursor cursor, ScrollingBanner entity, int offset) {
        // refresh of an existing banner is unsupported and always throws.
        throw new UnsupportedOperationException("refresh() is not supported");
    }

    @Override
    protected final String updateKeyAfterInsert(ScrollingBanner entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(ScrollingBanner entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ScrollingBanner entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
