/*
 * Links one speaker to one conference with a category and an order string, and resolves the linked
 * Speaker lazily. ConferenceSpeakersDao injects its DaoSession through __setDaoSession when the
 * entity is attached. getSpeaker then loads the Speaker by speakerId through that session and
 * caches it together with the key it used.
 */
package com.brisabex.standard.model;

import org.greenrobot.greendao.DaoException;

/**
 * Links a speaker to a conference. speakerSeq is an int as a string.
 */
public class ConferenceSpeakers implements Comparable<ConferenceSpeakers> {
    private String id;
    private String conferenceId;
    private String speakerId;
    private String speakerCategory;
    private String speakerSeq;

    public ConferenceSpeakers(String id, String conferenceId, String speakerId,
                              String speakerCategory, String speakerSeq) {
        this.id = id;
        this.conferenceId = conferenceId;
        this.speakerId = speakerId;
        this.speakerCategory = speakerCategory;
        this.speakerSeq = speakerSeq;
    }

    public ConferenceSpeakers() {
    }

    public String getId() {
        return id;
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public String getSpeakerId() {
        return speakerId;
    }

    public String getSpeakerCategory() {
        return speakerCategory;
    }

    public String getSpeakerSeq() {
        return speakerSeq;
    }

    /**
     * Transient, so these session-bound values are left out of Java serialization.
     */
    private transient DaoSession daoSession;
    private transient Speaker speaker;
    private transient String speaker__resolvedKey;

    /**
     * To-one relation, resolved on first access; null when no speaker row has speakerId.
     */
    public Speaker getSpeaker() {
        String __key = this.speakerId;
        // Loads again whenever the cached key is not the very object held in speakerId, so the
        // first call always queries.
        if (speaker__resolvedKey == null || speaker__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Speaker speakerNew = daoSession.getSpeakerDao().load(__key);
            // Sets the speaker and its key together under the lock so another thread does not see
            // one without the other.
            synchronized (this) {
                speaker = speakerNew;
                speaker__resolvedKey = __key;
            }
        }
        return speaker;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * Orders by speaker category only.
     */
    @Override
    public int compareTo(ConferenceSpeakers other) {
        return speakerCategory.compareTo(other.speakerCategory);
    }
}
