/*
 * Models one saved bookmark for an exhibitor, speaker or conference. Gson fills it from server
 * JSON, where the annotated fields use the server's key names and the other fields use their Java
 * field names. The create factory builds a new bookmark from rows loaded through a DaoSession,
 * copying the item's display title and details and stamping it with the current time. compareTo
 * groups bookmarks by type and then by id, while equals and hashCode compare all nine fields.
 */
package com.brisabex.standard.model;

import com.brisabex.standard.ui.base.adapter.IdentifiableEntity;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * longId starts null on bookmarks built by create or by the empty constructor, so getId, and
 * compareTo with a matching type, need it set first.
 */
public class Bookmark implements IdentifiableEntity<Bookmark> {
    @SerializedName("bmark_ID")
    private Long longId;

    @SerializedName("bmark_userid")
    private String userId;

    @SerializedName("bmark_exhid")
    private String itemId;

    /**
     * Holds one of the Type constants when built by create, and is null for the default case and
     * for the empty constructor.
     */
    private String bookmarkType;

    private String title;
    private String details;
    /**
     * A primitive, so it is 0 until set; none of the factories set it.
     */
    private long calendarEventId;

    @SerializedName("deleteFlag")
    private String deleteFlag;

    @SerializedName("UpdatedDate")
    private String updatedDate;

    public Bookmark(Long longId, String userId, String itemId,
                    String bookmarkType, String title, String details,
                    long calendarEventId, String deleteFlag, String updatedDate) {
        this.longId = longId;
        this.userId = userId;
        this.itemId = itemId;
        this.bookmarkType = bookmarkType;
        this.title = title;
        this.details = details;
        this.calendarEventId = calendarEventId;
        this.deleteFlag = deleteFlag;
        this.updatedDate = updatedDate;
    }

    public Bookmark() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * Dispatches on the Type string, and an unrecognised type yields an empty Bookmark with every
     * reference field null. A null type throws NullPointerException, because a switch on a String
     * dereferences it.
     */
    public static Bookmark create(@Type String type, String itemId, DaoSession session) {
        switch (type) {
            case Type.EXHIBITOR:
                return createExhibitorBookmark(itemId, session);
            case Type.SPEAKER:
                return createSpeakerBookmark(itemId, session);
            case Type.CONFERENCE:
                return createConferenceBookmark(itemId, session);
            default:
                return new Bookmark();
        }
    }

    /**
     * The exhibitor row is dereferenced without a check, so itemId must name a stored exhibitor. A
     * missing booth is allowed and leaves an empty second line, so hall "A" with no booth gives
     * details "A\n".
     */
    private static Bookmark createExhibitorBookmark(String itemId, DaoSession session) {
        ExhibitingCompany exhibitor = session.getExhibitingCompanyDao().load(itemId);
        VenueBooth venueBooth = session.getVenueBoothDao().load(exhibitor.getBoothId());
        String boothName = venueBooth == null ? "" : venueBooth.getName();
        Bookmark exhibitorBookmark = new Bookmark();
        exhibitorBookmark.setDeleteFlag("false");
        // All three builders store the current epoch time in milliseconds as a decimal string, and
        // they set the same fixed user id and the string "false" as the delete flag.
        exhibitorBookmark.setUpdatedDate(String.valueOf(System.currentTimeMillis()));
        exhibitorBookmark.setUserId("U0001");
        exhibitorBookmark.setItemId(itemId);
        exhibitorBookmark.setBookmarkType(Type.EXHIBITOR);
        exhibitorBookmark.setTitle(exhibitor.getName());
        exhibitorBookmark.setDetails(exhibitor.getHall() + "\n" + boothName);
        return exhibitorBookmark;
    }

    private static Bookmark createSpeakerBookmark(String itemId, DaoSession session) {
        // The speaker row must exist for itemId, since getFullName is called on it directly.
        // Speaker bookmarks carry an empty details string.
        Speaker speaker = session.getSpeakerDao().load(itemId);

        Bookmark speakerBookmark = new Bookmark();
        speakerBookmark.setDeleteFlag("false");
        speakerBookmark.setUpdatedDate(String.valueOf(System.currentTimeMillis()));
        speakerBookmark.setUserId("U0001");
        speakerBookmark.setItemId(itemId);
        speakerBookmark.setBookmarkType(Type.SPEAKER);
        speakerBookmark.setTitle(speaker.getFullName());
        speakerBookmark.setDetails("");
        return speakerBookmark;
    }

    private static Bookmark createConferenceBookmark(String itemId, DaoSession session) {
        Conference conference = session.getConferenceDao().load(itemId);

        Bookmark conferenceBookmark = new Bookmark();
        conferenceBookmark.setDeleteFlag("false");
        conferenceBookmark.setUpdatedDate(String.valueOf(System.currentTimeMillis()));
        conferenceBookmark.setUserId("U0001");
        conferenceBookmark.setItemId(itemId);
        conferenceBookmark.setBookmarkType(Type.CONFERENCE);
        conferenceBookmark.setTitle(conference.getTitle());
        // Builds the details as two lines: the date, then the start-end range. A session running
        // from 09:00 to 10:30 gives a second line of "09:00 - 10:30".
        conferenceBookmark.setDetails(String.format("%s\n%s - %s", conference.getDate(),
                conference.getFormattedStartTime(), conference.getFormattedEndTime()));
        return conferenceBookmark;
    }

    public String getBookmarkType() {
        return bookmarkType;
    }

    public void setBookmarkType(String bookmarkType) {
        this.bookmarkType = bookmarkType;
    }

    @Override
    public String getId() {
        // Throws NullPointerException while longId is null.
        return longId.toString();
    }

    public Long getLongId() {
        return longId;
    }

    public void setLongId(Long longId) {
        this.longId = longId;
    }

    public String getTitle() {
        return title;
    }

    public long getCalendarEventId() {
        return calendarEventId;
    }

    public void setCalendarEventId(long eventId) {
        this.calendarEventId = eventId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    @Override
    public int compareTo(Bookmark bookmark) {
        if (!bookmarkType.equals(bookmark.bookmarkType)) {
            return bookmarkType.compareTo(bookmark.bookmarkType);
        }
        return longId.compareTo(bookmark.longId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Bookmark bookmark = (Bookmark) o;

        // Includes updatedDate and calendarEventId, so two bookmarks for the same item created at
        // different milliseconds are not equal.
        if (calendarEventId != bookmark.calendarEventId) return false;
        if (longId != null ? !longId.equals(bookmark.longId) : bookmark.longId != null)
            return false;
        if (userId != null ? !userId.equals(bookmark.userId) : bookmark.userId != null)
            return false;
        if (itemId != null ? !itemId.equals(bookmark.itemId) : bookmark.itemId != null)
            return false;
        if (bookmarkType != null ? !bookmarkType.equals(bookmark.bookmarkType) : bookmark.bookmarkType != null)
            return false;
        if (title != null ? !title.equals(bookmark.title) : bookmark.title != null) return false;
        if (details != null ? !details.equals(bookmark.details) : bookmark.details != null)
            return false;
        if (deleteFlag != null ? !deleteFlag.equals(bookmark.deleteFlag) : bookmark.deleteFlag != null)
            return false;
        return updatedDate != null ? updatedDate.equals(bookmark.updatedDate) : bookmark.updatedDate == null;

    }

    @Override
    public int hashCode() {
        int result = longId != null ? longId.hashCode() : 0;
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (itemId != null ? itemId.hashCode() : 0);
        result = 31 * result + (bookmarkType != null ? bookmarkType.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (details != null ? details.hashCode() : 0);
        // Folds the 64-bit id into an int by XOR-ing its high and low halves, the same result as
        // Long.hashCode.
        result = 31 * result + (int) (calendarEventId ^ (calendarEventId >>> 32));
        result = 31 * result + (deleteFlag != null ? deleteFlag.hashCode() : 0);
        result = 31 * result + (updatedDate != null ? updatedDate.hashCode() : 0);
        return result;
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        String SPEAKER = "Speaker";
        String EXHIBITOR = "Exhibitor";
        String CONFERENCE = "Conference";
    }
}
