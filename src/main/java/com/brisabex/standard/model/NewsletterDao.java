/*
 * Persists Newsletter issues in the NEWSLETTER table via greenDAO, keyed by the text id. It stores
 * fileLocation alongside the server fields, so a path set through setFileLocation is kept once the
 * entity is inserted or updated. bindValues writes the eight columns and readEntity reads them
 * back in the same order, which must match Properties and createTable.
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
 * DAO for table "NEWSLETTER", in greenDAO's generated style.
 */
public class NewsletterDao extends AbstractDao<Newsletter, String> {

    public static final String TABLENAME = "NEWSLETTER";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Issue = new Property(2, String.class, "issue", false, "ISSUE");
        public final static Property IssueDate = new Property(3, String.class, "issueDate", false, "ISSUE_DATE");
        public final static Property Cover = new Property(4, String.class, "cover", false, "COVER");
        public final static Property DownloadLink = new Property(5, String.class, "downloadLink", false, "DOWNLOAD_LINK");
        /**
         * FILE_LOCATION is the column that holds the value set through setFileLocation.
         */
        public final static Property FileLocation = new Property(6, String.class, "fileLocation", false, "FILE_LOCATION");
        public final static Property UpdatedDate = new Property(7, String.class, "updatedDate", false, "UPDATED_DATE");
    }

    public NewsletterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without IF NOT EXISTS this fails when the table exists; the ID column rejects NULL, so
        // each stored issue needs an id.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWSLETTER\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"ISSUE\" TEXT ," + // 2: issue
                "\"ISSUE_DATE\" TEXT ," + // 3: issueDate
                "\"COVER\" TEXT ," + // 4: cover
                "\"DOWNLOAD_LINK\" TEXT ," + // 5: downloadLink
                "\"FILE_LOCATION\" TEXT ," + // 6: fileLocation
                "\"UPDATED_DATE\" TEXT);"); // 7: updatedDate
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWSLETTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Newsletter entity) {
        // Clearing is needed because a statement may be reused: a newsletter with no fileLocation
        // would otherwise be saved with the path of the one bound before it.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindString(1, entity.getId());
        if (entity.getTitle() != null) stmt.bindString(2, entity.getTitle());
        if (entity.getIssue() != null) stmt.bindString(3, entity.getIssue());
        if (entity.getIssueDate() != null) stmt.bindString(4, entity.getIssueDate());
        if (entity.getCover() != null) stmt.bindString(5, entity.getCover());
        if (entity.getDownloadLink() != null) stmt.bindString(6, entity.getDownloadLink());
        // FILE_LOCATION binds at 7, its ordinal 6 plus one; a null path leaves it NULL.
        if (entity.getFileLocation() != null) stmt.bindString(7, entity.getFileLocation());
        if (entity.getUpdatedDate() != null) stmt.bindString(8, entity.getUpdatedDate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Newsletter entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    @Override
    public Newsletter readEntity(Cursor cursor, int offset) {
        // Column positions are offset plus ordinal. With offset 0, cursor columns 0 to 7 fill id
        // through updatedDate, including the saved fileLocation.
        return new Newsletter( //
                cursor.getString(offset + 0), // id
                cursor.getString(offset + 1), // title
                cursor.getString(offset + 2), // issue
                cursor.getString(offset + 3), // issueDate
                cursor.getString(offset + 4), // cover
                cursor.getString(offset + 5), // downloadLink
                cursor.getString(offset + 6), // fileLocation
                cursor.getString(offset + 7) // updatedDate
        );
    }

    @Override
    public void readEntity(Cursor cursor, Newsletter entity, int offset) {
        // refresh of an existing Newsletter is not supported and always throws.
        throw new UnsupportedOperationException("refresh() is not supported");
    }

    @Override
    protected final String updateKeyAfterInsert(Newsletter entity, long rowId) {
        // The key is the id already in the entity; the rowId that SQLite assigns is discarded.
        return entity.getId();
    }

    @Override
    public String getKey(Newsletter entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Newsletter entity) {
        // An entity counts as keyed only when its id is non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Updates are allowed, which is how a changed fileLocation reaches the stored row.
        return true;
    }
}
