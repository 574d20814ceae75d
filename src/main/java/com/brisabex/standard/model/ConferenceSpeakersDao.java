/*
 * Stores ConferenceSpeakers link rows in the CONFERENCE_SPEAKERS table for greenDAO and connects
 * loaded entities to the session. It keeps the DaoSession it was built with and hands it to each
 * entity the base class attaches, so the entity's lazy getSpeaker lookup can reach SpeakerDao.
 * Keys are caller-supplied string ids; the row id from an insert is not used, and reloading an
 * entity in place throws.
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
 * DAO for table "CONFERENCE_SPEAKERS", in greenDAO's generated style.
 */
public class ConferenceSpeakersDao extends AbstractDao<ConferenceSpeakers, String> {

    public static final String TABLENAME = "CONFERENCE_SPEAKERS";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ConferenceId = new Property(1, String.class, "conferenceId", false, "CONFERENCE_ID");
        public final static Property SpeakerId = new Property(2, String.class, "speakerId", false, "SPEAKER_ID");
        public final static Property SpeakerCategory = new Property(3, String.class, "speakerCategory", false, "SPEAKER_CATEGORY");
        public final static Property SpeakerSeq = new Property(4, String.class, "speakerSeq", false, "SPEAKER_SEQ");
    }

    /**
     * Kept so attachEntity can give each entity the same session this DAO belongs to.
     */
    private DaoSession daoSession;

    public ConferenceSpeakersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // speakerSeq is stored as TEXT, so SQL ordering on SPEAKER_SEQ is textual: "10" sorts
        // before "9".
        db.execSQL("CREATE TABLE " + constraint + "\"CONFERENCE_SPEAKERS\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CONFERENCE_ID\" TEXT ," + // 1: conferenceId
                "\"SPEAKER_ID\" TEXT ," + // 2: speakerId
                "\"SPEAKER_CATEGORY\" TEXT ," + // 3: speakerCategory
                "\"SPEAKER_SEQ\" TEXT);"); // 4: speakerSeq
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFERENCE_SPEAKERS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConferenceSpeakers entity) {
        // Null fields are not bound, so without clearing, the previous link's values would stay in
        // those parameters.
        stmt.clearBindings();
        // Parameters are numbered ordinal plus one, so speakerCategory (ordinal 3) goes to
        // parameter 4. A null id leaves the NOT NULL key parameter NULL and the insert is refused.
        if (entity.getId() != null) stmt.bindString(1, entity.getId());
        if (entity.getConferenceId() != null) stmt.bindString(2, entity.getConferenceId());
        if (entity.getSpeakerId() != null) stmt.bindString(3, entity.getSpeakerId());
        if (entity.getSpeakerCategory() != null) stmt.bindString(4, entity.getSpeakerCategory());
        if (entity.getSpeakerSeq() != null) stmt.bindString(5, entity.getSpeakerSeq());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConferenceSpeakers entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(ConferenceSpeakers entity) {
        // The base class runs its own attach step first; setting the session afterwards lets
        // getSpeaker work instead of throwing the detached-entity DaoException.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    @Override
    public ConferenceSpeakers readEntity(Cursor cursor, int offset) {
        // offset shifts every column read, so offset 5 reads speakerId from column 7.
        return new ConferenceSpeakers( //
                cursor.getString(offset + 0), // id
                cursor.getString(offset + 1), // conferenceId
                cursor.getString(offset + 2), // speakerId
                cursor.getString(offset + 3), // speakerCategory
                cursor.getString(offset + 4) // speakerSeq
        );
    }

    @Override
    public void readEntity(Cursor cursor, ConferenceSpeakers entity, int offset) {
        // Always throws, so a loaded link cannot be refreshed in place.
        throw new UnsupportedOperationException("refresh() is not supported");
    }

    @Override
    protected final String updateKeyAfterInsert(ConferenceSpeakers entity, long rowId) {
        // rowId is unused; the string id set before insert remains the key.
        return entity.getId();
    }

    @Override
    public String getKey(ConferenceSpeakers entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ConferenceSpeakers entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
