/*
 * Checks what startup alone, with no download, leaves in the database. The database file exists,
 * the seeded tables hold the expected counts, exactly one inbox message is unread, and the
 * conference table stays empty until a download.
 */
package com.brisabex.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brisabex.standard.model.InboxDao;

import org.junit.Test;

public class AppStartTest extends AppTestSupport {
    /** The first start creates Standard2018v1.db and seeds it from res/raw. */
    @Test
    public void firstStartCreatesAndSeedsTheDatabase() {
        assertTrue(app.getDatabasePath("Standard2018v1.db").exists());
        assertEquals(16, daoSession.getDataVersionDao().count());
        assertEquals(1, daoSession.getColorSchemeDao().count());
        assertTrue(daoSession.getMenuDao().count() > 10);
        assertEquals(1, daoSession.getInboxDao().queryBuilder().where(InboxDao.Properties.IsRead.eq(false)).count());
        assertEquals(0, daoSession.getConferenceDao().count());
    }
}
