package com.lorvilia.mobikul.model.search;

/**
 * A search entry of the drawer: its name, icon and type (0 popular search terms, 1 advanced
 * search).
 */
public class NavDrawerStartSearchMenuData {

    private String name;
    private int drawableId;
    private int type;

    public NavDrawerStartSearchMenuData(String name, int drawableId, int type) {
        this.name = name;
        this.drawableId = drawableId;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getType() {
        return type;
    }
}
