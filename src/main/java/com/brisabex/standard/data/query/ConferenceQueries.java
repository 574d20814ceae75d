package com.brisabex.standard.data.query;

import com.brisabex.standard.model.Conference;
import com.brisabex.standard.model.ConferenceDao;
import com.brisabex.standard.model.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Conference queries of the programme screen. A group is a day, the Date string of its sessions;
 * param is a session Category.
 */
public class ConferenceQueries {

    public static ArrayList<String> getAllGroups(DaoSession session) {
        return getDays(session.getConferenceDao().loadAll());
    }

    public static ArrayList<String> getGroupsForParam(DaoSession session, String param) {
        return getDays(session.getConferenceDao().queryBuilder()
                .where(ConferenceDao.Properties.Category.eq(param)).list());
    }

    public static List<Conference> getConferencesInGroup(DaoSession session, String day) {
        return session.getConferenceDao().queryBuilder()
                .where(ConferenceDao.Properties.Date.eq(day)).list();
    }

    public static List<Conference> getConferencesForGroup(DaoSession session, String day, String param) {
        return session.getConferenceDao().queryBuilder()
                .where(ConferenceDao.Properties.Date.eq(day), ConferenceDao.Properties.Category.eq(param)).list();
    }

    /**
     * Distinct dates in first-seen order; the caller sorts them.
     */
    private static ArrayList<String> getDays(List<Conference> conferences) {
        ArrayList<String> days = new ArrayList<>();
        for (Conference conference : conferences) {
            if (!days.contains(conference.getDate())) {
                days.add(conference.getDate());
            }
        }
        return days;
    }
}
