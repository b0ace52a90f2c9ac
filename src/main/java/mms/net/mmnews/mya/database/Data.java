/*
 * Holds one post as plain strings plus an int id, filled either through the fields or through the
 * setters; nothing is checked or converted, so a null or empty value passes through as given.
 */
package mms.net.mmnews.mya.database;

/**
 * One stored post. DatabaseHelper reads and writes the fields directly; the fetch tasks fill it
 * through the setters and the adapters read it through the getters.
 */
public class Data {
    public int id;
    public String title;
    public String description;
    public String link;
    public String date;
    /**
     * currentdate, breakingnews and breakingdate have setters but no getters, so they are read
     * only through the public fields.
     */
    public String currentdate;
    public String image;
    public String breakingnews;
    public String breakingdate;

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setcurrentDate(String currentdate) {
        this.currentdate = currentdate;
    }

    public void setbreakingnews(String breakingnews) {
        this.breakingnews = breakingnews;
    }

    public void setbreakingdate(String breakingdate) {
        this.breakingdate = breakingdate;
    }
}
