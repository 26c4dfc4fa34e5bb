/*
 * Tab entry passed to onTabClick: a name plus two image ids, one for the normal state and one for
 * the selected state, all public and set by the constructor.
 */
package com.cyriro.models;

public class TabItem {
    public String name;
    public int imageId;
    public int selectedImageId;

    public TabItem(String name, int imageId, int selectedImageId) {
        this.name = name;
        this.imageId = imageId;
        this.selectedImageId = selectedImageId;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }

    public int getSelectedImageId() {
        return selectedImageId;
    }
}
