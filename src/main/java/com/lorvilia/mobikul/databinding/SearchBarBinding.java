/*
 * Connects a search screen layout to a SearchSuggestionResponse and a SearchCloser handler.
 * Setters store a variable, set a dirty bit and request a rebind. executeBindings later takes the
 * bits under the lock and updates only the affected views: 0x1 marks suggestions, 0x2 the handler,
 * and 0x4 a full refresh that also wires the click listeners and text watcher. Typed text flows
 * back through searchQueryListener into the suggestions query, and onItemClick handles the four
 * clickable views through the current handler.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.customviews.MaterialSearchView;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.SearchCloser;
import com.lorvilia.mobikul.model.extra.SearchSuggestionResponse;
import com.lorvilia.mobikul.model.extra.SuggestProductArray;
import com.lorvilia.mobikul.model.extra.SuggestionProductData;
import com.lorvilia.mobikul.model.extra.SuggestionTagData;

import java.util.List;

/**
 * Serves as the callback for each ClickListener built in the constructor, and onItemClick tells
 * the four clickable views apart by the id each listener was given.
 */
public final class SearchBarBinding extends SearchSuggestionBinding implements ClickListener.ClickCallback {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R2.Id.appbar, 12);
    sViewsWithIds.put(R2.Id.search_bar, 13);
    sViewsWithIds.put(R2.Id.loader, 14);
    sViewsWithIds.put(R2.Id.search_layout, 15);
  }
  // views
  @SuppressWarnings("unused")
  private final View.OnClickListener mCallback1;
  @SuppressWarnings("unused")
  private final View.OnClickListener mCallback3;
  @SuppressWarnings("unused")
  private final View.OnClickListener mCallback2;
  @SuppressWarnings("unused")
  private final View.OnClickListener mCallback0;
  // listeners
  // writes the text typed into the search input back into the suggestions query
  private InverseBindingListener searchQueryListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // localize variables for thread safety
      // currentQuery
      java.lang.String currentQuery;
      // Runs on each text change in searchInput once the 0x4 block of executeBindings has
      // installed this listener.
      currentQuery = TextViewBindingAdapter.getTextString(searchInput);
      // suggestions
      SearchSuggestionResponse suggestions = mSuggestions;
      // suggestions != null
      boolean suggestionsJavaLangObjectnull = false;
      suggestionsJavaLangObjectnull = (suggestions) != (null);
      // While suggestions is null the typed text is stored nowhere, so typing before
      // setSuggestions never reaches the model.
      if (suggestionsJavaLangObjectnull) {
        suggestions.setQuery(currentQuery);
      }
    }
  };
  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4 before
   * any bind runs.
   */
  private long mDirtyFlags = -1L;
  
  // views
  private final CoordinatorLayout coordinatorLayout;
  private final TextView suggestionTitleText;
  private final TextView suggestionHintText;
  private final AppCompatTextView clearButtonText;

  /**
   * Casts the slots of the bindings array to their expected view types, so a layout whose view at
   * an index has another type throws a ClassCastException here.
   */
  private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageButton) bindings[1], (AppCompatImageButton) bindings[4], (AppCompatImageButton) bindings[3], (AppBarLayout) bindings[12], (AppCompatEditText) bindings[2], (ProgressBar) bindings[14], (TextView) bindings[11], (LinearLayoutCompat) bindings[13], (FrameLayout) bindings[15], (RecyclerView) bindings[9], (RecyclerView) bindings[6], (View) bindings[5]);
    this.backButton.setTag(null);
    this.clearButton.setTag(null);
    this.voiceButton.setTag(null);
    this.searchInput.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.suggestionTitleText = (TextView) bindings[10];
    this.suggestionTitleText.setTag(null);
    this.suggestionHintText = (TextView) bindings[7];
    this.suggestionHintText.setTag(null);
    this.clearButtonText = (AppCompatTextView) bindings[8];
    this.clearButtonText.setTag(null);
    this.noResultsText.setTag(null);
    this.suggestionsList.setTag(null);
    this.resultsList.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 4);
    mCallback3 = new ClickListener(this, 2);
    mCallback2 = new ClickListener(this, 3);
    mCallback0 = new ClickListener(this, 1);
    // Schedules the first full bind; until it runs, no listener or text watcher is attached to any
    // view.
    invalidateAll();
  }
  public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. This is enough because the 0x5 mask in executeBindings includes
      // 0x4, so a full refresh also redoes the suggestion views.
      mDirtyFlags = 0x4;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public final void setSearchHandler(SearchCloser Handler) {
    // onItemClick reads mHandler at click time, so a new handler takes effect on the next click
    // without waiting for a bind.
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }
  @Override
  public final void setSuggestions(SearchSuggestionResponse Suggestions) {
    // This registers suggestions as observable slot 0 before the field is stored, so its change
    // events reach onFieldChange(0, ...).
    updateRegistration(0, Suggestions);
    this.mSuggestions = Suggestions;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeSearchSuggestion(fieldId);
  }
  private boolean onChangeSearchSuggestion(int fieldId) {
    // Only BR._all events mark suggestions dirty. Other property changes return false and cause
    // no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags in one locked step, so a setter running while the views update
      // sets fresh bits and requests another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field/variable declarations
    // localize variables for thread safety
    SearchSuggestionResponse suggestions = mSuggestions;
    // suggestions.query
    java.lang.String suggestionsQuery = null;
    // suggestions.query.empty ? start_typing_above : no_results_found_for_search_try_different_keyword
    java.lang.String noResultsMessage = null;
    int suggestionTitleTextVisibility = 0;
    int suggestionHintTextVisibility = 0;
    int productsVisibility = 0;
    int noResultsTextVisibility = 0;
    int resultsListVisibility = 0;

    // Runs for a suggestions change (0x1) or a full refresh (0x4). With suggestions null both
    // sizes stay 0, so only noResultsText shows, with the no-results message.
    if ((dirtyFlags & 0x5L) != 0) {
      SuggestProductArray suggestionsSuggestProductArray = null;
      int tagsSize = 0;
      int productsSize = 0;
      if (suggestions != null) {
        // read suggestions.query
        suggestionsQuery = suggestions.getQuery();
      }
      // Only a non-null empty query selects start_typing_above: a query of "" gives that hint,
      // while null or typed text such as "shoe" gives the no-results message.
      boolean suggestionsQueryEmpty = suggestionsQuery != null && suggestionsQuery.isEmpty();
      noResultsMessage = noResultsText.getResources().getString(suggestionsQueryEmpty ? R2.Strings.start_typing_above : R2.Strings.no_results_found_for_search_try_different_keyword);
      if (suggestions != null) {
        // read suggestions.suggestProductArray
        suggestionsSuggestProductArray = suggestions.getSuggestProductArray();
      }
      boolean hasProductArray = suggestionsSuggestProductArray != null;
      if (hasProductArray) {
        // read suggestions.suggestProductArray.tags.size()
        List<SuggestionTagData> tags = suggestionsSuggestProductArray.getTags();
        // A null list counts as size 0, so a product array whose tags and products are both null
        // behaves like one with both empty.
        tagsSize = tags != null ? tags.size() : 0;
        // read suggestions.suggestProductArray.products.size()
        List<SuggestionProductData> products = suggestionsSuggestProductArray.getProducts();
        productsSize = products != null ? products.size() : 0;
      }
      // Worked cases: tags 2 and products 0 show only suggestionTitleText and resultsList. Tags 0
      // and products 3 show suggestionHintText, clearButtonText and suggestionsList. Tags 2 and
      // products 3 show clearButtonText, suggestionsList and resultsList. No array, or both sizes
      // 0, shows only noResultsText.
      boolean hasTags = hasProductArray && tagsSize > 0;
      boolean hasProducts = hasProductArray && productsSize > 0;

      // tags without products
      suggestionTitleTextVisibility = (hasTags && productsSize == 0) ? View.VISIBLE : View.GONE;
      // products without tags
      suggestionHintTextVisibility = (hasProductArray && tagsSize == 0 && productsSize > 0) ? View.VISIBLE : View.GONE;
      productsVisibility = hasProducts ? View.VISIBLE : View.GONE;
      // nothing to show at all
      noResultsTextVisibility = (!hasProductArray || (tagsSize == 0 && productsSize == 0)) ? View.VISIBLE : View.GONE;
      resultsListVisibility = hasTags ? View.VISIBLE : View.GONE;
    }

    // Only a full refresh attaches the listeners and the text watcher, so they are set once after
    // invalidateAll and not redone on each suggestion change.
    if ((dirtyFlags & 0x4L) != 0) {
        // api target 1

        this.backButton.setOnClickListener(mCallback0);
        this.clearButton.setOnClickListener(mCallback2);
        this.voiceButton.setOnClickListener(mCallback3);
        // Installs searchQueryListener as the text change listener; the three nulls leave the
        // before, on and after text callbacks unset.
        TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchQueryListener);
        this.divider.setOnClickListener(mCallback1);
    }

    if ((dirtyFlags & 0x5L) != 0) {
        // api target 1
        TextViewBindingAdapter.setText(this.searchInput, suggestionsQuery);

        this.suggestionTitleText.setVisibility(suggestionTitleTextVisibility);
        this.suggestionHintText.setVisibility(suggestionHintTextVisibility);
        this.clearButtonText.setVisibility(productsVisibility);
        TextViewBindingAdapter.setText(this.noResultsText, noResultsMessage);
        this.noResultsText.setVisibility(noResultsTextVisibility);
        this.suggestionsList.setVisibility(productsVisibility);
        this.resultsList.setVisibility(resultsListVisibility);
    }
  }
  @Override
  public final void onItemClick(int sourceId, View callbackView) {
    // Each case reads mHandler at click time and does nothing while it is null.
    switch(sourceId) {
      case 1: {
        // searchHandler
        SearchCloser searchHandler = mHandler;
        // searchHandler != null
        boolean searchHandlerJavaLangObjectnull = false;
        // searchHandler != null
        searchHandlerJavaLangObjectnull = (searchHandler) != (null);
        if (searchHandlerJavaLangObjectnull) {
          searchHandler.closeSearch();
        }
        break;
      }
      case 2: {
        // searchHandler
        SearchCloser searchHandler = mHandler;
        // searchHandler != null
        boolean searchHandlerJavaLangObjectnull = false;
        // searchHandler != null
        searchHandlerJavaLangObjectnull = (searchHandler) != (null);
        if (searchHandlerJavaLangObjectnull) {
          // start speech recognition for a voice search
          MaterialSearchView searchHandlerSearchView = searchHandler.searchView;
          // These strings are the platform speech recognizer action and extras: the prompt text,
          // the free-form language model and a request for at most one result.
          Intent voiceIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
          voiceIntent.putExtra("android.speech.extra.PROMPT", searchHandlerSearchView.context.getString(R2.Strings.hint_prompt));
          voiceIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
          voiceIntent.putExtra("android.speech.extra.MAX_RESULTS", 1);
          // Only a HomeActivity or CatalogProductActivity context starts the recognizer, and its
          // result returns to that activity's onActivityResult with request code 42. Any other
          // context makes the click do nothing.
          if (searchHandlerSearchView.context instanceof HomeActivity) {
            ((HomeActivity) searchHandlerSearchView.context).startActivityForResult(voiceIntent, 42);
            return;
          }
          if (searchHandlerSearchView.context instanceof CatalogProductActivity) {
            ((CatalogProductActivity) searchHandlerSearchView.context).startActivityForResult(voiceIntent, 42);
          }
          return;
        }
        break;
      }
      case 3: {
        // searchHandler
        SearchCloser searchHandler = mHandler;
        // searchHandler != null
        boolean searchHandlerJavaLangObjectnull = false;
        // searchHandler != null
        searchHandlerJavaLangObjectnull = (searchHandler) != (null);
        if (searchHandlerJavaLangObjectnull) {
          // Clears the input through the search view's binding rather than this.searchInput. If
          // that binding is this one, the watcher then stores the empty query, which selects
          // start_typing_above on the next suggestion bind.
          searchHandler.searchView.binding.searchInput.setText("");
        }
        break;
      }
      case 4: {
        // searchHandler
        SearchCloser searchHandler = mHandler;
        // searchHandler != null
        boolean searchHandlerJavaLangObjectnull = false;
        // searchHandler != null
        searchHandlerJavaLangObjectnull = (searchHandler) != (null);
        if (searchHandlerJavaLangObjectnull) {
          searchHandler.closeSearch();
        }
        break;
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than searchHandler and suggestions, so the caller knows
        // this layout has no such variable.
        if (com.lorvilia.mobikul.BR.searchHandler == variableId) {
            setSearchHandler((SearchCloser) variable);
        } else if (com.lorvilia.mobikul.BR.suggestions == variableId) {
            setSuggestions((SearchSuggestionResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
