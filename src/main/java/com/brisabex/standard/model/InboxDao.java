/*
 * Persists Inbox messages in the six-column INBOX table, keyed by a text ID, with the read flag
 * kept as a NOT NULL integer. bindValues writes the fields in column order, and readEntity
 * rebuilds them from the same order at a cursor offset. DaoMaster creates and drops the table, and
 * DaoSession owns one instance per session.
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
 * DAO for table "INBOX", in greenDAO's generated style.
 */
public class InboxDao extends AbstractDao<Inbox, String> {

    /**
     * Read by DaoConfig through reflection, along with Properties, when the DAO is registered.
     */
    public static final String TABLENAME = "INBOX";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * FROM is an SQL keyword; the DDL wraps each column name in double quotes, which lets it
         * serve as a column name.
         */
        public final static Property From = new Property(1, String.class, "from", false, "FROM");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Date = new Property(4, String.class, "date", false, "DATE");
        /**
         * A Java boolean held in an SQLite INTEGER column.
         */
        public final static Property IsRead = new Property(5, boolean.class, "isRead", false, "IS_READ");
    }

    public InboxDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IS_READ is the only NOT NULL column besides ID, which matches the primitive boolean that
        // can never be null.
        db.execSQL("CREATE TABLE " + constraint + "\"INBOX\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"FROM\" TEXT ," + // 1: from
                "\"TITLE\" TEXT ," + // 2: title
                "\"CONTENT\" TEXT ," + // 3: content
                "\"DATE\" TEXT ," + // 4: date
                "\"IS_READ\" INTEGER NOT NULL);"); // 5: isRead
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INBOX\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Inbox entity) {
        // The statement is reused between rows, so old bindings are cleared; null text fields are
        // then left unbound and stored as NULL.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindString(1, entity.getId());
        if (entity.getFrom() != null) stmt.bindString(2, entity.getFrom());
        if (entity.getTitle() != null) stmt.bindString(3, entity.getTitle());
        if (entity.getContent() != null) stmt.bindString(4, entity.getContent());
        if (entity.getDate() != null) stmt.bindString(5, entity.getDate());
        // Bound on every call because a primitive has no null: true stores 1 and false stores 0.
        stmt.bindLong(6, entity.getIsRead() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Inbox entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    @Override
    public Inbox readEntity(Cursor cursor, int offset) {
        // Column 5 is read back as a number and any nonzero value counts as read, so a stored 1
        // gives true and 0 gives false.
        return new Inbox( //
                cursor.getString(offset + 0), // id
                cursor.getString(offset + 1), // from
                cursor.getString(offset + 2), // title
                cursor.getString(offset + 3), // content
                cursor.getString(offset + 4), // date
                cursor.getShort(offset + 5) != 0 // isRead
        );
    }

    @Override
    public void readEntity(Cursor cursor, Inbox entity, int offset) {
        // Refreshing an existing Inbox from a cursor is not offered and throws.
        throw new UnsupportedOperationException("refresh() is not supported");
    }

    @Override
    protected final String updateKeyAfterInsert(Inbox entity, long rowId) {
        // The ID the message already has is its key; the SQLite rowId is ignored.
        return entity.getId();
    }

    @Override
    public String getKey(Inbox entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Inbox entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
