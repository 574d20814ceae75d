/*
 * Persists Menu entries in the MENU table via greenDAO, keyed by the text id. Ten columns map
 * one-to-one to Menu's constructor arguments. bindValues writes them for inserts and updates, and
 * readEntity rebuilds a Menu from a cursor row in the same order. Two columns hold primitives,
 * group as a 0/1 integer and seq as an integer, and both are NOT NULL because the Java fields can
 * never be null.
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
 * DAO for table "MENU", in greenDAO's generated style.
 */
public class MenuDao extends AbstractDao<Menu, String> {

    public static final String TABLENAME = "MENU";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "PARENT_ID");
        /**
         * group is stored in an INTEGER column; bindValues writes 1 or 0 and readEntity turns it
         * back into a boolean.
         */
        public final static Property Group = new Property(2, boolean.class, "group", false, "GROUP");
        public final static Property PageType = new Property(3, String.class, "pageType", false, "PAGE_TYPE");
        public final static Property MenuType = new Property(4, String.class, "menuType", false, "MENU_TYPE");
        public final static Property Permission = new Property(5, String.class, "permission", false, "PERMISSION");
        public final static Property EnTitle = new Property(6, String.class, "enTitle", false, "EN_TITLE");
        public final static Property IconUrl = new Property(7, String.class, "iconUrl", false, "ICON_URL");
        public final static Property Url = new Property(8, String.class, "url", false, "URL");
        /**
         * seq is the value Menu.compareTo orders by; it is stored as a NOT NULL integer.
         */
        public final static Property Seq = new Property(9, int.class, "seq", false, "SEQ");
    }

    public MenuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every identifier is double-quoted, which lets a column be named GROUP even though GROUP
        // is an SQL keyword; without the quotes this statement breaks.
        db.execSQL("CREATE TABLE " + constraint + "\"MENU\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PARENT_ID\" TEXT ," + // 1: parentId
                "\"GROUP\" INTEGER NOT NULL ," + // 2: group
                "\"PAGE_TYPE\" TEXT ," + // 3: pageType
                "\"MENU_TYPE\" TEXT ," + // 4: menuType
                "\"PERMISSION\" TEXT ," + // 5: permission
                "\"EN_TITLE\" TEXT ," + // 6: enTitle
                "\"ICON_URL\" TEXT ," + // 7: iconUrl
                "\"URL\" TEXT ," + // 8: url
                "\"SEQ\" INTEGER NOT NULL);"); // 9: seq
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MENU\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Menu entity) {
        // Clearing first matters because a reused statement keeps earlier parameters; a Menu with
        // a null parentId would otherwise inherit the previous Menu's value.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindString(1, entity.getId());
        if (entity.getParentId() != null) stmt.bindString(2, entity.getParentId());
        // Primitive columns are always bound, never skipped: true becomes 1 and false 0, which
        // satisfies the NOT NULL constraint.
        stmt.bindLong(3, entity.isGroup() ? 1L : 0L);
        if (entity.getPageType() != null) stmt.bindString(4, entity.getPageType());
        if (entity.getMenuType() != null) stmt.bindString(5, entity.getMenuType());
        if (entity.getPermission() != null) stmt.bindString(6, entity.getPermission());
        if (entity.getEnTitle() != null) stmt.bindString(7, entity.getEnTitle());
        if (entity.getIconUrl() != null) stmt.bindString(8, entity.getIconUrl());
        if (entity.getUrl() != null) stmt.bindString(9, entity.getUrl());
        // seq binds at index 10, its ordinal 9 plus one; bindLong widens the int without loss.
        stmt.bindLong(10, entity.getSeq());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Menu entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    @Override
    public Menu readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset+9 in Property order. group is true for any nonzero
        // stored value, so both 1 and 2 give true, and seq comes back as an int.
        return new Menu( //
                cursor.getString(offset + 0), // id
                cursor.getString(offset + 1), // parentId
                cursor.getShort(offset + 2) != 0, // group
                cursor.getString(offset + 3), // pageType
                cursor.getString(offset + 4), // menuType
                cursor.getString(offset + 5), // permission
                cursor.getString(offset + 6), // enTitle
                cursor.getString(offset + 7), // iconUrl
                cursor.getString(offset + 8), // url
                cursor.getInt(offset + 9) // seq
        );
    }

    @Override
    public void readEntity(Cursor cursor, Menu entity, int offset) {
        // No in-place reload of an existing Menu is supported, so greenDAO's refresh always throws
        // here.
        throw new UnsupportedOperationException("refresh() is not supported");
    }

    @Override
    protected final String updateKeyAfterInsert(Menu entity, long rowId) {
        // The text id is already the key; the SQLite rowId from the insert is not used.
        return entity.getId();
    }

    @Override
    public String getKey(Menu entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Menu entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
