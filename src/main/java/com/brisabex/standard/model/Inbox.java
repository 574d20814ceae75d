/*
 * Holds one inbox message with a read flag; the flag is the only field that can change after
 * creation. InboxDao stores the message, and compareTo sorts messages by their date text in
 * reverse.
 */
package com.brisabex.standard.model;

import com.brisabex.standard.ui.base.adapter.IdentifiableEntity;

public class Inbox implements IdentifiableEntity<Inbox> {
    private String id;
    private String from;
    private String title;
    private String content;
    private String date;
    private boolean isRead;

    public Inbox(String id, String from, String title, String content, String date,
                 boolean isRead) {
        this.id = id;
        this.from = from;
        this.title = title;
        this.content = content;
        this.date = date;
        this.isRead = isRead;
    }

    public Inbox() {
    }

    @Override
    public String getId() {
        return id;
    }

    public String getFrom() {
        return from;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    /**
     * Newest date first.
     */
    @Override
    public int compareTo(Inbox inbox) {
        // The operands are swapped to reverse the order. Dates compare as plain strings, so
        // newest-first holds only when the date text sorts the same way as the dates it names.
        return inbox.date.compareTo(date);
    }
}
