/*
 * Builds and holds one DAO for each of the eighteen stored entities, all working over the same
 * database handle. For each DAO the constructor copies the config that DaoMaster registered and
 * gives the copy an identity scope of the requested type. It then creates the DAO with this
 * session and registers it under its entity class, so the session's generic methods can find it.
 * The getters then hand out those same instances for the life of the session.
 */
package com.brisabex.standard.model;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per stored entity, in greenDAO's generated style.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each field is assigned exactly once in the constructor and never replaced, so every caller
     * of a getter in this session shares one DAO and its identity scope.
     */
    private final BookmarkDao bookmarkDao;
    private final ColorSchemeDao colorSchemeDao;
    private final ConferenceDao conferenceDao;
    private final ConferenceSpeakersDao conferenceSpeakersDao;
    private final ConfigurationDao configurationDao;
    private final ConfigurationImagesDao configurationImagesDao;
    private final DataVersionDao dataVersionDao;
    private final ExhibitingCompanyDao exhibitingCompanyDao;
    private final InboxDao inboxDao;
    private final InnovationDao innovationDao;
    private final LocationFloorplanDao locationFloorplanDao;
    private final MenuDao menuDao;
    private final NewsDao newsDao;
    private final NewsletterDao newsletterDao;
    private final ScrollingBannerDao scrollingBannerDao;
    private final SpeakerDao speakerDao;
    private final SponsorDao sponsorDao;
    private final VenueBoothDao venueBoothDao;

    /**
     * daoConfigMap must hold an entry for every DAO class listed below; a missing one makes get
     * return null and the clone call throw. The type may be IdentityScopeType.None, in which case
     * no objects are cached.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps the database handle that all the DAOs created below share.
        super(db);
        // Reused as a scratch variable for each DAO in turn; each DAO keeps the clone it was
        // given.
        DaoConfig config;

        // Cloning leaves the master's config untouched, so the identity scope created next belongs
        // to this session alone and two sessions never share cached objects.
        config = daoConfigMap.get(BookmarkDao.class).clone();
        // Must run before the DAO is constructed, since the DAO takes its identity scope from the
        // config it receives.
        config.initIdentityScope(type);
        bookmarkDao = new BookmarkDao(config, this);
        // Registering by entity class lets session calls such as insert(entity) or
        // load(Bookmark.class, key) route to this DAO.
        registerDao(Bookmark.class, bookmarkDao);

        config = daoConfigMap.get(ColorSchemeDao.class).clone();
        config.initIdentityScope(type);
        colorSchemeDao = new ColorSchemeDao(config, this);
        registerDao(ColorScheme.class, colorSchemeDao);

        config = daoConfigMap.get(ConferenceDao.class).clone();
        config.initIdentityScope(type);
        conferenceDao = new ConferenceDao(config, this);
        registerDao(Conference.class, conferenceDao);

        config = daoConfigMap.get(ConferenceSpeakersDao.class).clone();
        config.initIdentityScope(type);
        conferenceSpeakersDao = new ConferenceSpeakersDao(config, this);
        registerDao(ConferenceSpeakers.class, conferenceSpeakersDao);

        config = daoConfigMap.get(ConfigurationDao.class).clone();
        config.initIdentityScope(type);
        configurationDao = new ConfigurationDao(config, this);
        registerDao(Configuration.class, configurationDao);

        // Same four steps as above; with a caching scope, ConfigurationImages objects are cached
        // per session under their text key.
        config = daoConfigMap.get(ConfigurationImagesDao.class).clone();
        config.initIdentityScope(type);
        configurationImagesDao = new ConfigurationImagesDao(config, this);
        registerDao(ConfigurationImages.class, configurationImagesDao);

        config = daoConfigMap.get(DataVersionDao.class).clone();
        config.initIdentityScope(type);
        dataVersionDao = new DataVersionDao(config, this);
        registerDao(DataVersion.class, dataVersionDao);

        config = daoConfigMap.get(ExhibitingCompanyDao.class).clone();
        config.initIdentityScope(type);
        exhibitingCompanyDao = new ExhibitingCompanyDao(config, this);
        registerDao(ExhibitingCompany.class, exhibitingCompanyDao);

        // With a caching scope type, later loads of the same Inbox key in this session return the
        // cached object, including a read flag changed by setIsRead but not yet written with
        // update.
        config = daoConfigMap.get(InboxDao.class).clone();
        config.initIdentityScope(type);
        inboxDao = new InboxDao(config, this);
        registerDao(Inbox.class, inboxDao);

        config = daoConfigMap.get(InnovationDao.class).clone();
        config.initIdentityScope(type);
        innovationDao = new InnovationDao(config, this);
        registerDao(Innovation.class, innovationDao);

        config = daoConfigMap.get(LocationFloorplanDao.class).clone();
        config.initIdentityScope(type);
        locationFloorplanDao = new LocationFloorplanDao(config, this);
        registerDao(LocationFloorplan.class, locationFloorplanDao);

        config = daoConfigMap.get(MenuDao.class).clone();
        config.initIdentityScope(type);
        menuDao = new MenuDao(config, this);
        registerDao(Menu.class, menuDao);

        config = daoConfigMap.get(NewsDao.class).clone();
        config.initIdentityScope(type);
        newsDao = new NewsDao(config, this);
        registerDao(News.class, newsDao);

        config = daoConfigMap.get(NewsletterDao.class).clone();
        config.initIdentityScope(type);
        newsletterDao = new NewsletterDao(config, this);
        registerDao(Newsletter.class, newsletterDao);

        config = daoConfigMap.get(ScrollingBannerDao.class).clone();
        config.initIdentityScope(type);
        scrollingBannerDao = new ScrollingBannerDao(config, this);
        registerDao(ScrollingBanner.class, scrollingBannerDao);

        config = daoConfigMap.get(SpeakerDao.class).clone();
        config.initIdentityScope(type);
        speakerDao = new SpeakerDao(config, this);
        registerDao(Speaker.class, speakerDao);

        config = daoConfigMap.get(SponsorDao.class).clone();
        config.initIdentityScope(type);
        sponsorDao = new SponsorDao(config, this);
        registerDao(Sponsor.class, sponsorDao);

        config = daoConfigMap.get(VenueBoothDao.class).clone();
        config.initIdentityScope(type);
        venueBoothDao = new VenueBoothDao(config, this);
        registerDao(VenueBooth.class, venueBoothDao);
    }

    public BookmarkDao getBookmarkDao() {
        return bookmarkDao;
    }

    public ColorSchemeDao getColorSchemeDao() {
        return colorSchemeDao;
    }

    public ConferenceDao getConferenceDao() {
        return conferenceDao;
    }

    public ConferenceSpeakersDao getConferenceSpeakersDao() {
        return conferenceSpeakersDao;
    }

    public ConfigurationDao getConfigurationDao() {
        return configurationDao;
    }

    /**
     * Returns the DAO built in the constructor, whose cache is tied to this session; a new session
     * gets a DAO with a fresh cache.
     */
    public ConfigurationImagesDao getConfigurationImagesDao() {
        return configurationImagesDao;
    }

    public DataVersionDao getDataVersionDao() {
        return dataVersionDao;
    }

    public ExhibitingCompanyDao getExhibitingCompanyDao() {
        return exhibitingCompanyDao;
    }

    public InboxDao getInboxDao() {
        return inboxDao;
    }

    public InnovationDao getInnovationDao() {
        return innovationDao;
    }

    public LocationFloorplanDao getLocationFloorplanDao() {
        return locationFloorplanDao;
    }

    public MenuDao getMenuDao() {
        return menuDao;
    }

    public NewsDao getNewsDao() {
        return newsDao;
    }

    public NewsletterDao getNewsletterDao() {
        return newsletterDao;
    }

    public ScrollingBannerDao getScrollingBannerDao() {
        return scrollingBannerDao;
    }

    public SpeakerDao getSpeakerDao() {
        return speakerDao;
    }

    public SponsorDao getSponsorDao() {
        return sponsorDao;
    }

    public VenueBoothDao getVenueBoothDao() {
        return venueBoothDao;
    }
}
