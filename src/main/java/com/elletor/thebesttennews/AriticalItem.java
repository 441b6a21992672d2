/*
 * Mutable record of one article whose fields are set one at a time after construction, so a new
 * instance has null strings, id 0 and fovrit false until its setters run. The tests read these
 * objects from a feed tab's recyclerItemList and from myDbAdapter.getDatae.
 */
package com.elletor.thebesttennews;

/**
 * One article of a feed, or of the saved list; fovrit tells whether it is starred.
 */
public class AriticalItem {
    /**
     * Only setId assigns this value, so it stays 0 until setId is called.
     */
    private int id;
    /**
     * pubDate is kept as the full text it was given, with no parsing here. The saved list keeps
     * the whole feed value while a row shows only its clock part, such as 10:30:00.
     */
    private String title, description, link, pubDate, author, enclosure;
    /**
     * Only setFovrit changes this value after construction.
     */
    private boolean fovrit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getEnclosure() {
        return enclosure;
    }

    public void setEnclosure(String enclosure) {
        this.enclosure = enclosure;
    }

    public boolean isFovrit() {
        return fovrit;
    }

    public void setFovrit(boolean fovrit) {
        this.fovrit = fovrit;
    }
}
