/*
 * Describes the whole stored schema of eighteen entity tables at version 1. The static
 * createAllTables and dropAllTables run each DAO's table statement, and the constructor registers
 * every DAO class so the base class builds their configs. newSession then hands those configs to a
 * DaoSession. OpenHelper ties the schema version to the platform open helper and builds all tables
 * when a database file is first created. Adding an entity means adding it to all three lists here
 * and to DaoSession.
 */
package com.brisabex.standard.model;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the schema: creates and drops all tables and opens sessions, in greenDAO's generated
 * style.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base class and to the open helper. Raising it makes an existing database
     * file report an older version on open, which the platform routes to the helper's upgrade
     * callback.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists true, each statement skips tables that are already present, so the call can
     * be repeated on a database that already has some of them.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BookmarkDao.createTable(db, ifNotExists);
        ColorSchemeDao.createTable(db, ifNotExists);
        ConferenceDao.createTable(db, ifNotExists);
        ConferenceSpeakersDao.createTable(db, ifNotExists);
        ConfigurationDao.createTable(db, ifNotExists);
        ConfigurationImagesDao.createTable(db, ifNotExists);
        DataVersionDao.createTable(db, ifNotExists);
        ExhibitingCompanyDao.createTable(db, ifNotExists);
        InboxDao.createTable(db, ifNotExists);
        InnovationDao.createTable(db, ifNotExists);
        LocationFloorplanDao.createTable(db, ifNotExists);
        MenuDao.createTable(db, ifNotExists);
        NewsDao.createTable(db, ifNotExists);
        NewsletterDao.createTable(db, ifNotExists);
        ScrollingBannerDao.createTable(db, ifNotExists);
        SpeakerDao.createTable(db, ifNotExists);
        SponsorDao.createTable(db, ifNotExists);
        VenueBoothDao.createTable(db, ifNotExists);
    }

    /**
     * Drops every table and loses its rows. With ifExists false, the first missing table makes
     * execSQL throw, and the remaining drops do not run.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        BookmarkDao.dropTable(db, ifExists);
        ColorSchemeDao.dropTable(db, ifExists);
        ConferenceDao.dropTable(db, ifExists);
        ConferenceSpeakersDao.dropTable(db, ifExists);
        ConfigurationDao.dropTable(db, ifExists);
        ConfigurationImagesDao.dropTable(db, ifExists);
        DataVersionDao.dropTable(db, ifExists);
        ExhibitingCompanyDao.dropTable(db, ifExists);
        InboxDao.dropTable(db, ifExists);
        InnovationDao.dropTable(db, ifExists);
        LocationFloorplanDao.dropTable(db, ifExists);
        MenuDao.dropTable(db, ifExists);
        NewsDao.dropTable(db, ifExists);
        NewsletterDao.dropTable(db, ifExists);
        ScrollingBannerDao.dropTable(db, ifExists);
        SpeakerDao.dropTable(db, ifExists);
        SponsorDao.dropTable(db, ifExists);
        VenueBoothDao.dropTable(db, ifExists);
    }

    /**
     * Each registration creates a DaoConfig for that DAO in daoConfigMap. DaoSession looks every
     * DAO up there, so a DAO left out here makes building a session fail.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BookmarkDao.class);
        registerDaoClass(ColorSchemeDao.class);
        registerDaoClass(ConferenceDao.class);
        registerDaoClass(ConferenceSpeakersDao.class);
        registerDaoClass(ConfigurationDao.class);
        registerDaoClass(ConfigurationImagesDao.class);
        registerDaoClass(DataVersionDao.class);
        registerDaoClass(ExhibitingCompanyDao.class);
        registerDaoClass(InboxDao.class);
        registerDaoClass(InnovationDao.class);
        registerDaoClass(LocationFloorplanDao.class);
        registerDaoClass(MenuDao.class);
        registerDaoClass(NewsDao.class);
        registerDaoClass(NewsletterDao.class);
        registerDaoClass(ScrollingBannerDao.class);
        registerDaoClass(SpeakerDao.class);
        registerDaoClass(SponsorDao.class);
        registerDaoClass(VenueBoothDao.class);
    }

    public DaoSession newSession() {
        // Session scope keeps one object per key, so loading the same row twice in this session
        // returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // A brand-new file has no tables yet, so plain CREATE TABLE without IF NOT EXISTS is
            // used.
            createAllTables(db, false);
        }
    }
}
