/*
 * Base binding for a search card layout. It exposes the result list, progress bar, clear button,
 * container, card and search input as public fields that callers can use directly. It also
 * declares setters for a query string, a ChatViewModel and a loading flag, which a subclass
 * implements.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lorvilia.mobikulmp.seller.ChatViewModel;

public abstract class SearchCardBinding extends ViewDataBinding {

    public final RecyclerView resultList;
    public final ProgressBar progressBar;
    public final ImageButton clearButton;
    public final LinearLayout container;
    public final CardView card;
    public final EditText searchInput;
    protected String query;
    protected ChatViewModel model;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    protected Boolean loading;

    protected SearchCardBinding(DataBindingComponent bindingComponent, View root
            , RecyclerView resultList
            , ProgressBar progressBar
            , ImageButton clearButton
            , LinearLayout container
            , CardView card
            , EditText searchInput
    ) {
        // Zero observable slots, so changes inside the model object are not watched at this level.
        super(bindingComponent, root, 0);
        this.resultList = resultList;
        this.progressBar = progressBar;
        this.clearButton = clearButton;
        this.container = container;
        this.card = card;
        this.searchInput = searchInput;
    }
    public abstract void setQuery(String query);
    public abstract void setModel(ChatViewModel model);
    public abstract void setLoading(Boolean loading);

}
