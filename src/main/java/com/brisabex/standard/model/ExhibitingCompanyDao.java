/*
 * Stores ExhibitingCompany objects in the eleven-column EXHIBITING_COMPANY table, keyed by a text
 * ID. The Properties ordinals, the CREATE TABLE column list, the bind indexes and the readEntity
 * offsets all follow one column order, id through address. A change to any field has to be made in
 * all four places, together with the entity's constructor. DaoMaster creates and drops the table,
 * and DaoSession owns the instance.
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
 * DAO for table "EXHIBITING_COMPANY", in greenDAO's generated style.
 */
public class ExhibitingCompanyDao extends AbstractDao<ExhibitingCompany, String> {

    /**
     * Looked up reflectively by DaoConfig, as Properties is, when DaoMaster registers this DAO;
     * both must remain public static.
     */
    public static final String TABLENAME = "EXHIBITING_COMPANY";

    public static class Properties {
        /**
         * Only Id has primaryKey set to true, so loads and deletes by key target the ID column.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property BoothId = new Property(2, String.class, "boothId", false, "BOOTH_ID");
        public final static Property Hall = new Property(3, String.class, "hall", false, "HALL");
        public final static Property SectionName = new Property(4, String.class, "sectionName", false, "SECTION_NAME");
        public final static Property Product = new Property(5, String.class, "product", false, "PRODUCT");
        public final static Property Website = new Property(6, String.class, "website", false, "WEBSITE");
        public final static Property CompanyProfile = new Property(7, String.class, "companyProfile", false, "COMPANY_PROFILE");
        public final static Property Email = new Property(8, String.class, "email", false, "EMAIL");
        public final static Property ContactNo = new Property(9, String.class, "contactNo", false, "CONTACT_NO");
        /**
         * Ordinal 10 pairs with column offset + 10 in readEntity and with bind index 11 in
         * bindValues.
         */
        public final static Property Address = new Property(10, String.class, "address", false, "ADDRESS");
    }

    public ExhibitingCompanyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except ID is plain nullable TEXT, so any of the ten other fields may be
        // stored and loaded as null.
        db.execSQL("CREATE TABLE " + constraint + "\"EXHIBITING_COMPANY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"BOOTH_ID\" TEXT ," + // 2: boothId
                "\"HALL\" TEXT ," + // 3: hall
                "\"SECTION_NAME\" TEXT ," + // 4: sectionName
                "\"PRODUCT\" TEXT ," + // 5: product
                "\"WEBSITE\" TEXT ," + // 6: website
                "\"COMPANY_PROFILE\" TEXT ," + // 7: companyProfile
                "\"EMAIL\" TEXT ," + // 8: email
                "\"CONTACT_NO\" TEXT ," + // 9: contactNo
                "\"ADDRESS\" TEXT);"); // 10: address
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXHIBITING_COMPANY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExhibitingCompany entity) {
        // Clears what was left from the previous use of this reused statement; each null field
        // below is then left unbound and stored as NULL.
        stmt.clearBindings();
        // Bind indexes start at 1, so each is the Property ordinal plus one; for example, hall,
        // ordinal 3, binds at index 4.
        if (entity.getId() != null) stmt.bindString(1, entity.getId());
        if (entity.getName() != null) stmt.bindString(2, entity.getName());
        if (entity.getBoothId() != null) stmt.bindString(3, entity.getBoothId());
        if (entity.getHall() != null) stmt.bindString(4, entity.getHall());
        if (entity.getSectionName() != null) stmt.bindString(5, entity.getSectionName());
        if (entity.getProduct() != null) stmt.bindString(6, entity.getProduct());
        if (entity.getWebsite() != null) stmt.bindString(7, entity.getWebsite());
        if (entity.getCompanyProfile() != null) stmt.bindString(8, entity.getCompanyProfile());
        if (entity.getEmail() != null) stmt.bindString(9, entity.getEmail());
        if (entity.getContactNo() != null) stmt.bindString(10, entity.getContactNo());
        if (entity.getAddress() != null) stmt.bindString(11, entity.getAddress());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExhibitingCompany entity) {
        // Adapts the platform statement so that one binding body serves both statement types.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the ID is its first
        // column.
        return cursor.getString(offset + 0);
    }

    @Override
    public ExhibitingCompany readEntity(Cursor cursor, int offset) {
        // Each column goes straight to the constructor argument at the same position, using
        // offsets 0 to 10.
        return new ExhibitingCompany( //
                cursor.getString(offset + 0), // id
                cursor.getString(offset + 1), // name
                cursor.getString(offset + 2), // boothId
                cursor.getString(offset + 3), // hall
                cursor.getString(offset + 4), // sectionName
                cursor.getString(offset + 5), // product
                cursor.getString(offset + 6), // website
                cursor.getString(offset + 7), // companyProfile
                cursor.getString(offset + 8), // email
                cursor.getString(offset + 9), // contactNo
                cursor.getString(offset + 10) // address
        );
    }

    @Override
    public void readEntity(Cursor cursor, ExhibitingCompany entity, int offset) {
        // Refreshing an existing object in place is not offered, because the entity has no setters
        // to receive the columns.
        throw new UnsupportedOperationException("refresh() is not supported");
    }

    @Override
    protected final String updateKeyAfterInsert(ExhibitingCompany entity, long rowId) {
        // The text ID the entity already carries is the key; the SQLite rowId is not used.
        return entity.getId();
    }

    @Override
    public String getKey(ExhibitingCompany entity) {
        // Null-tolerant: a null entity yields a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ExhibitingCompany entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
