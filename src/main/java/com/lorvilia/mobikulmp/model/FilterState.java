/*
 * Holds a filter's title and summary, both starting as empty strings rather than null.
 */
package com.lorvilia.mobikulmp.model;

public final class FilterState {
    public String title = "";
    private String summary = "";
}
