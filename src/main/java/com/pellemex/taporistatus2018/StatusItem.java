/*
 * Holds one status row: its numeric id and its text.
 */
package com.pellemex.taporistatus2018;

public class StatusItem {
    int id;
    String text;

    public StatusItem(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
