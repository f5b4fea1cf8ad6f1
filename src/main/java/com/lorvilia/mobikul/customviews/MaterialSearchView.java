/*
 * A search overlay that requests suggestions for the typed text and starts a product search on the
 * keyboard action. Each qualifying text change sends a suggestion request through ApiInterface.
 * The response fills two lists, tags and products, whose adapters are created on the first
 * response and reused afterwards. mRequestedQuery holds the text of the newest request so that
 * responses to earlier requests can be dropped. open and close flip isOpen, animate the content
 * frame, and tell a HomeActivity or CatalogProductActivity host to enter or leave search mode.
 */
package com.lorvilia.mobikul.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.adapter.SuggestionProductAdapter;
import com.lorvilia.mobikul.adapter.SuggestionTagAdapter;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.SearchSuggestionBinding;
import com.lorvilia.mobikul.handler.SearchCloser;
import com.lorvilia.mobikul.helper.AnimationHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikul.model.extra.SearchSuggestionResponse;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * View from where user can give request for search keyword as per selected option.
 */
public class MaterialSearchView extends FrameLayout {

    /**
     * The Context for the View.
     */

    public Context context;

    /**
     * Whether the search view is currently open.
     */
    public boolean isOpen;
    /**
     * The Binding.
     */
    public SearchSuggestionBinding binding;
    /**
     * The current query text.
     */

    private CharSequence mQuery;
    /**
     * The text of the latest suggestion request.
     */
    private String mRequestedQuery;
    /**
     * The Product adapter.
     */
    private SuggestionProductAdapter productAdapter;
    /**
     * The Tag adapter.
     */
    private SuggestionTagAdapter tagAdapter;

    /**
     * Instantiates a new Material search view.
     *
     * @param context the context
     */
    public MaterialSearchView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new Material search view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public MaterialSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new Material search view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public MaterialSearchView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Inflates the layout with this view as the parent and attaches it, so the binding's views
        // become children of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.material_search_view, this, true);

        //setting search handler
        binding.setSearchHandler(new SearchCloser(this));

        // On any editor action, text that is not blank after trimming starts
        // CatalogProductActivity with ACTION_SEARCH and the untrimmed text as SearchManager.QUERY,
        // then closes the overlay. Blank input starts nothing, but the event is still consumed by
        // returning true.
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                CharSequence query = binding.searchInput.getText();
                if (query != null && TextUtils.getTrimmedLength(query) > 0) {
                    Intent i = new Intent(context, CatalogProductActivity.class);
                    i.setAction(Intent.ACTION_SEARCH);
                    i.putExtra(SearchManager.QUERY, query.toString());
                    context.startActivity(i);
                    close();
                }
                return true;
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //nothing to do here
            }

            @Override
            public void onTextChanged(final CharSequence text, int start, int before, int count) {
                try {
                    // A request is sent only for non-empty text that reaches the minimum length.
                    // Inside HomeActivity the minimum comes from homePageData.getMinQueryLength();
                    // elsewhere it is 1. With a minimum of 3, typing "ab" sends nothing and "abc"
                    // sends one request.
                    if (!text.toString().isEmpty() && text.length() >= (context instanceof HomeActivity ? ((HomeActivity) context).homePageData.getMinQueryLength() : 1)) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        int userId = SessionHelper.getCustomerId(context);
                        // The typed text is sent as the search term.
                        final String searchQuery = text.toString();
                        // Recorded before the request is built, so each response can compare its
                        // own text against the newest text typed.
                        mRequestedQuery = searchQuery;
                        // Every qualifying keystroke builds its own Observable, so debounce acts
                        // only on that one request's stream and does not merge requests from
                        // separate keystrokes.
                        ApiClient.getClient().create(ApiInterface.class)
                                .getSearchSuggestions(0, 0, userId, searchQuery)
                                .debounce(500, TimeUnit.MILLISECONDS)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ApiSubscriber<SearchSuggestionResponse>(context) {
                                    @Override
                                    public void onNext(SearchSuggestionResponse model) {
                                        // super.onNext dismisses any alert before the staleness
                                        // check, so the dismissal happens even for responses that
                                        // are then dropped.
                                        super.onNext(model);
                                        // A response to a request that a later one replaced is ignored.
                                        if (!searchQuery.equals(mRequestedQuery)) {
                                            // Returning here leaves the progress bar showing; the
                                            // newest request's response or error hides it.
                                            return;
                                        }
                                        model.setQuery(text.toString());
                                        binding.setSuggestions(model);
                                        binding.progressBar.setVisibility(View.GONE);
                                        // The first response creates the LinearLayoutManager and
                                        // the tag adapter. Later responses replace that adapter's
                                        // tags list and call notifyDataSetChanged, keeping the
                                        // same adapter instance.
                                        if (binding.resultsList.getAdapter() == null) {
                                            binding.resultsList.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(MaterialSearchView.this.context));
                                            tagAdapter = new SuggestionTagAdapter(MaterialSearchView.this.context, model.getSuggestProductArray().getTags());
                                            binding.resultsList.setAdapter(tagAdapter);
                                        } else {
                                            SuggestionTagAdapter adapter = (SuggestionTagAdapter) binding.resultsList.getAdapter();
                                            adapter.tags = model.getSuggestProductArray().getTags();
                                            adapter.notifyDataSetChanged();
                                        }
                                        // The product list follows the same pattern: create the
                                        // adapter once, then replace its list. The cast assumes
                                        // the adapter was set by this code.
                                        if (binding.suggestionsList.getAdapter() == null) {
                                            productAdapter = new SuggestionProductAdapter(MaterialSearchView.this.context, model.getSuggestProductArray().getProducts());
                                            binding.suggestionsList.setAdapter(productAdapter);
                                        } else {
                                            SuggestionProductAdapter adapter = (SuggestionProductAdapter) binding.suggestionsList.getAdapter();
                                            adapter.products = model.getSuggestProductArray().getProducts();
                                            adapter.notifyDataSetChanged();
                                        }
                                        // Applies the new suggestions binding right away rather
                                        // than on the next frame.
                                        binding.executePendingBindings();
                                    }

                                    // This replaces ApiSubscriber.onError, so the alert dismissal
                                    // and NetworkErrorHandler are skipped for search requests; only
                                    // the progress bar is hidden.
                                    @Override
                                    public void onError(Throwable e) {
                                        binding.progressBar.setVisibility(View.GONE);
                                    }
                                });
                    }
                    // This runs on every text change, including text below the minimum length. An
                    // empty field shows the voice button (if a recognizer exists) and hides the
                    // clear button; otherwise the reverse.
                    mQuery = binding.searchInput.getText();
                    if (TextUtils.isEmpty(mQuery)) {
                        setVoiceSearchVisible(true);
                        setBackButtonVisible(false);
                    } else {
                        setVoiceSearchVisible(false);
                        setBackButtonVisible(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //nothing to do here
            }
        });
        binding.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus, the soft keyboard is shown only when the configuration reports
                // no hardware keyboard (KEYBOARD_NOKEYS). Both suggestion lists are made visible
                // again, since hideSuggestions hid them on close.
                if (hasFocus) {
                    View view = binding.searchInput;
                    view.requestFocus();
                    Resources res = view.getContext().getResources();
                    boolean isHardMode = res.getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS;
                    if (!isHardMode) {
                        InputMethodManager imm =
                                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(view, 0);
                    }
                    binding.resultsList.setVisibility(VISIBLE);
                    binding.suggestionsList.setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * Setting the query.
     *
     * @param query the query
     */

    public final void setQuery(CharSequence query) {
        // A null query is ignored. setText fires onTextChanged, so setting a query can itself send
        // a suggestion request. The cursor is then moved to the end of the text.
        if (query != null) {
            binding.searchInput.setText(query.toString());
            binding.searchInput.setSelection(binding.searchInput.length());
            mQuery = query;
        }
    }

    /**
     * Close the search view.
     */
    public final void close() {
        // Does nothing unless the overlay is open. Clearing the text fires onTextChanged with
        // empty text, which sends no request and switches back to the voice button.
        if (!isOpen) {
            return;
        }
        // Clear the text from the search view
        binding.searchInput.setText("");
        hideSuggestions();
        clearFocus();
        // On Lollipop and later, the content frame is hidden only when the reveal animation ends;
        // older versions use the fade-out instead.
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.contentFrame.setVisibility(View.GONE);
            }
        };
        // Animate if running lollipop
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AnimationHelper.revealViewWithListener(binding.suggestionsContainer, listener);
        } else {
            // pre-Lollipop implementation
            AnimationHelper.fadeOut(binding.contentFrame);
        }
        // isOpen is cleared before the animation finishes, so open() can run again while the close
        // animation is still playing.
        isOpen = false;
        if (context instanceof HomeActivity)
            ((HomeActivity) context).hideSearchMode();
        else if (context instanceof CatalogProductActivity)
            ((CatalogProductActivity) context).hideLoading();
    }

    /**
     * Open the search view.
     */
    public final void open() {
        if (isOpen) {
            return;
        }
        // Request the focus automatically
        binding.searchInput.requestFocus();
        // Animate if running lollipop
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.contentFrame.setVisibility(View.VISIBLE);
            AnimationHelper.revealView(binding.suggestionsContainer);
        } else {
            // pre-Lollipop implementation
            AnimationHelper.fadeIn(binding.contentFrame);
        }
        if (context instanceof HomeActivity)
            ((HomeActivity) context).showSearchMode();
        else if (context instanceof CatalogProductActivity)
            ((CatalogProductActivity) context).showLoading();
        isOpen = true;

        // Resets the bound suggestions to an empty response object, replacing whatever the
        // previous search left in the binding.
        binding.setSuggestions(new SearchSuggestionResponse());
    }

    /**
     * Sets voice search visible.
     *
     * @param visible the visible
     */
    private void setVoiceSearchVisible(boolean visible) {
        // The package manager is queried on every call. The button shows only when visible is true
        // and at least one activity handles ACTION_RECOGNIZE_SPEECH.
        boolean showVoice = false;
        if (visible) {
            // check if voice search is available
            Intent voiceIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(voiceIntent, 0);
            if (activities.size() > 0) {
                showVoice = true;
            }
        }
        // If no voice recognition app is found, hide the voice button.
        if (showVoice) {
            binding.voiceButton.setVisibility(VISIBLE);
        } else {
            binding.voiceButton.setVisibility(GONE);
        }
    }

    /**
     * Sets back button visible.
     *
     * @param visible the visible
     */
    private void setBackButtonVisible(boolean visible) {
        // Toggles clearButton, which onTextChanged shows while the field holds text.
        binding.clearButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Hide suggestions.
     */
    private void hideSuggestions() {
        // Hidden on close; the focus listener shows both lists again.
        binding.resultsList.setVisibility(GONE);
        binding.suggestionsList.setVisibility(GONE);
    }

}
