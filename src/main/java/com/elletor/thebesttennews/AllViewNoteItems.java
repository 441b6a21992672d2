package com.elletor.thebesttennews;

/**
 * One note as AddNotes stores it and ViewAllNotes lists it.
 */
public class AllViewNoteItems {
    private String name, email, notes;

    /**
     * Values are stored as given; null is neither checked nor replaced.
     */
    public AllViewNoteItems(String name, String email, String notes) {
        this.name = name;
        this.email = email;
        this.notes = notes;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }
}
