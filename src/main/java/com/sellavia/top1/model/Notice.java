/*
 * Holds a notice's title, content and date as text and an int level that starts at 0; the date is
 * a plain String, so no format is parsed or enforced here.
 */
package com.sellavia.top1.model;

import java.io.Serializable;

public final class Notice implements Serializable {

    private String title, content, date;
    private int level;

    public int getLevel() { return level; }

    public void setTitle(String title) { this.title = title; }

    public void setLevel(int level) { this.level = level; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public String getDate() { return date; }

    public void setDate(String date) { this.date = date; }
}
