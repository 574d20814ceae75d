/*
 * Persists ColorScheme themes in the COLOR_SCHEME table through greenDAO. Rows are keyed by the
 * scheme's own string id, not by an SQLite row id, so updateKeyAfterInsert hands back that id
 * unchanged. Entities are built only through the constructor-based readEntity; the in-place
 * variant throws, so a loaded scheme cannot be refreshed from the database. Property ordinals,
 * create-table column order, bind parameter numbers and cursor offsets all share one ten-column
 * sequence.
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
 * DAO for table "COLOR_SCHEME", in greenDAO's generated style.
 */
public class ColorSchemeDao extends AbstractDao<ColorScheme, String> {

    public static final String TABLENAME = "COLOR_SCHEME";

    /**
     * Property descriptors used by greenDAO queries; ordinal 0, Id, is the only primary-key
     * column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ColorBackground1 = new Property(1, String.class, "colorBackground1", false, "COLOR_BACKGROUND1");
        public final static Property ColorButton1 = new Property(2, String.class, "colorButton1", false, "COLOR_BUTTON1");
        public final static Property ColorButton2 = new Property(3, String.class, "colorButton2", false, "COLOR_BUTTON2");
        public final static Property ColorColumn1 = new Property(4, String.class, "colorColumn1", false, "COLOR_COLUMN1");
        public final static Property ColorColumn2 = new Property(5, String.class, "colorColumn2", false, "COLOR_COLUMN2");
        public final static Property ColorFont1 = new Property(6, String.class, "colorFont1", false, "COLOR_FONT1");
        public final static Property ColorFont3 = new Property(7, String.class, "colorFont3", false, "COLOR_FONT3");
        public final static Property ColorMargin1 = new Property(8, String.class, "colorMargin1", false, "COLOR_MARGIN1");
        public final static Property ColorMargin2 = new Property(9, String.class, "colorMargin2", false, "COLOR_MARGIN2");
    }

    public ColorSchemeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is declared TEXT PRIMARY KEY NOT NULL, so every stored scheme needs a non-null id;
        // the colour columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COLOR_SCHEME\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"COLOR_BACKGROUND1\" TEXT ," + // 1: colorBackground1
                "\"COLOR_BUTTON1\" TEXT ," + // 2: colorButton1
                "\"COLOR_BUTTON2\" TEXT ," + // 3: colorButton2
                "\"COLOR_COLUMN1\" TEXT ," + // 4: colorColumn1
                "\"COLOR_COLUMN2\" TEXT ," + // 5: colorColumn2
                "\"COLOR_FONT1\" TEXT ," + // 6: colorFont1
                "\"COLOR_FONT3\" TEXT ," + // 7: colorFont3
                "\"COLOR_MARGIN1\" TEXT ," + // 8: colorMargin1
                "\"COLOR_MARGIN2\" TEXT);"); // 9: colorMargin2
    }

    /**
     * With ifExists false, dropping a table that is not there makes execSQL fail.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLOR_SCHEME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ColorScheme entity) {
        // Null fields are simply not bound below, so resetting bindings first keeps a previous
        // entity's values out of those parameters.
        stmt.clearBindings();
        // Parameter n carries property ordinal n-1, so colorFont3 (ordinal 7) goes to parameter 8.
        // A null id leaves parameter 1 NULL, which the NOT NULL key column rejects.
        if (entity.getId() != null) stmt.bindString(1, entity.getId());
        if (entity.getColorBackground1() != null) stmt.bindString(2, entity.getColorBackground1());
        if (entity.getColorButton1() != null) stmt.bindString(3, entity.getColorButton1());
        if (entity.getColorButton2() != null) stmt.bindString(4, entity.getColorButton2());
        if (entity.getColorColumn1() != null) stmt.bindString(5, entity.getColorColumn1());
        if (entity.getColorColumn2() != null) stmt.bindString(6, entity.getColorColumn2());
        if (entity.getColorFont1() != null) stmt.bindString(7, entity.getColorFont1());
        if (entity.getColorFont3() != null) stmt.bindString(8, entity.getColorFont3());
        if (entity.getColorMargin1() != null) stmt.bindString(9, entity.getColorMargin1());
        if (entity.getColorMargin2() != null) stmt.bindString(10, entity.getColorMargin2());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ColorScheme entity) {
        // Adapts Android's SQLiteStatement to greenDAO's DatabaseStatement so both paths share the
        // binding logic above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the string in the entity's first column. offset shifts all reads when this
        // entity's columns start later in a joined cursor, so offset 10 reads the id from column
        // 10.
        return cursor.getString(offset + 0);
    }

    @Override
    public ColorScheme readEntity(Cursor cursor, int offset) {
        return new ColorScheme( //
                cursor.getString(offset + 0), // id
                cursor.getString(offset + 1), // colorBackground1
                cursor.getString(offset + 2), // colorButton1
                cursor.getString(offset + 3), // colorButton2
                cursor.getString(offset + 4), // colorColumn1
                cursor.getString(offset + 5), // colorColumn2
                cursor.getString(offset + 6), // colorFont1
                cursor.getString(offset + 7), // colorFont3
                cursor.getString(offset + 8), // colorMargin1
                cursor.getString(offset + 9) // colorMargin2
        );
    }

    @Override
    public void readEntity(Cursor cursor, ColorScheme entity, int offset) {
        // Always throws, so greenDAO operations that reload an existing ColorScheme object in
        // place cannot be used with this DAO.
        throw new UnsupportedOperationException("refresh() is not supported");
    }

    @Override
    protected final String updateKeyAfterInsert(ColorScheme entity, long rowId) {
        // Ignores rowId: the caller supplied the key before insert, and it stays the same.
        return entity.getId();
    }

    @Override
    public String getKey(ColorScheme entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ColorScheme entity) {
        // Needs a non-null entity, unlike getKey, which maps null to null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
