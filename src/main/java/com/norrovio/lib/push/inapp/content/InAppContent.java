/*
 * Holds the title, description, picture link and close button of an in-app message as a plain bean
 * that Gson fills from JSON and the getters return unchanged.
 */
package com.norrovio.lib.push.inapp.content;

import com.google.gson.annotations.SerializedName;

public class InAppContent {


    /**
     * Gson reads this field from the JSON key "closeBtn"; description and title use their field
     * names as keys.
     */
    @SerializedName("closeBtn")
    private CloseButton closeButton;
    private TextContent description;
    /**
     * Filled from the JSON key "picture" and kept as a raw string, not parsed or checked here.
     */
    @SerializedName("picture")
    private String pictureLink;
    private TextContent title;

    public CloseButton getCloseButton() {
        return closeButton;
    }

    public TextContent getDescription() {
        return description;
    }

    public String getPictureLink() {
        return pictureLink;
    }

    public TextContent getTitle() {
        return title;
    }

    public void setCloseButton(CloseButton closeButton) {
        this.closeButton = closeButton;
    }

    public void setDescription(TextContent description) {
        this.description = description;
    }

    public void setPictureLink(String pictureLink) {
        this.pictureLink = pictureLink;
    }

    public void setTitle(TextContent title) {
        this.title = title;
    }
}
