package com.cyriro.models;

public class TabItem {
    public String name;
    public int iamgeId;
    public int selectedImageId;

    /**
     * Takes two int image ids, one for the normal state and one for the selected state. Both are
     * ints next to each other, so swapping them still compiles.
     */
    public TabItem(String name, int iamgeId, int selectedImageId) {
        this.name = name;
        this.iamgeId = iamgeId;
        this.selectedImageId = selectedImageId;
    }

    public String getName() {
        return name;
    }

    public int getIamgeId() {
        return iamgeId;
    }

    public int getSelectedImageId() {
        return selectedImageId;
    }
}
