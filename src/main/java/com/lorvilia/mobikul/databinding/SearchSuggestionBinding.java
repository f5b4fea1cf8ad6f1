/*
 * Declares the abstract data-binding base for a search screen layout. It holds final references to
 * twelve of the layout's views, which callers use directly. A subclass supplies the two setters
 * for the search handler and the suggestion response. The protected mHandler and mSuggestions
 * fields are there for that subclass to keep those values.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

public abstract class SearchSuggestionBinding extends android.databinding.ViewDataBinding {
    
    protected SearchSuggestionBinding(android.databinding.DataBindingComponent _bindingComponent, View _root
        , android.support.v7.widget.AppCompatImageButton backButton
        , android.support.v7.widget.AppCompatImageButton clearButton
        , android.support.v7.widget.AppCompatImageButton voiceButton
        , android.support.design.widget.AppBarLayout appBar
        , android.support.v7.widget.AppCompatEditText searchInput
        , android.widget.ProgressBar progressBar
        , android.widget.TextView noResultsText
        , android.support.v7.widget.LinearLayoutCompat suggestionsContainer
        , android.widget.FrameLayout contentFrame
        , android.support.v7.widget.RecyclerView suggestionsList
        , android.support.v7.widget.RecyclerView resultsList
        , android.view.View divider
    ) {
        // The third argument tells ViewDataBinding how many observable fields to track. One slot
        // is reserved here, while the seller location and wishlist bases reserve none.
        super(_bindingComponent, _root, 1);
        // Each view arrives already found and cast by the caller; this constructor only stores it.
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.voiceButton = voiceButton;
        this.appBar = appBar;
        this.searchInput = searchInput;
        this.progressBar = progressBar;
        this.noResultsText = noResultsText;
        this.suggestionsContainer = suggestionsContainer;
        this.contentFrame = contentFrame;
        this.suggestionsList = suggestionsList;
        this.resultsList = resultsList;
        this.divider = divider;
    }
    /**
     * Both setters are abstract, so only a subclass defines how a new handler or suggestion
     * response schedules a rebind.
     */
    public abstract void setSearchHandler(com.lorvilia.mobikul.handler.SearchCloser SearchHandler);
    public abstract void setSuggestions(com.lorvilia.mobikul.model.extra.SearchSuggestionResponse Suggestions);
    /**
     * Nothing in this class reads or writes these two fields.
     */
    protected com.lorvilia.mobikul.handler.SearchCloser mHandler;
    protected com.lorvilia.mobikul.model.extra.SearchSuggestionResponse mSuggestions;
    /**
     * Every view field is final and assigned once in the constructor, so the references stay fixed
     * for the binding's life.
     */
    public final android.support.v7.widget.AppCompatImageButton backButton;
    public final android.support.v7.widget.AppCompatImageButton clearButton;
    public final android.support.v7.widget.AppCompatImageButton voiceButton;
    public final android.support.design.widget.AppBarLayout appBar;
    public final android.support.v7.widget.AppCompatEditText searchInput;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView noResultsText;
    public final android.support.v7.widget.LinearLayoutCompat suggestionsContainer;
    public final android.widget.FrameLayout contentFrame;
    public final android.support.v7.widget.RecyclerView suggestionsList;
    public final android.support.v7.widget.RecyclerView resultsList;
    public final android.view.View divider;
}
