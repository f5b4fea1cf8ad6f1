/*
 * Binds a seller profile edit form to a SellerProfile and turns taps on the form into actions. The
 * setters store the profile, the image editor view model or a banner preview URL, set dirty bits
 * under the object lock and request a rebind. executeBindings() then takes and clears those bits.
 * It copies only the affected profile fields, image URLs and icon visibilities into the views, and
 * attaches all listeners on a full pass. Text watchers and checked-change listeners write edits
 * straight back into the current profile, and click listeners pass a numeric source id to
 * onItemClick(). That method opens a hint fragment, picks or deletes an image, shows a colour
 * picker or sends the multipart profile upload.
 */
package com.lorvilia.mobikulmp.binding;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.activity.SellerProfileEditActivity;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model2.SellerProfile;
import com.lorvilia.mobikulmp.seller.SellerProfileImageEditor;
import com.lorvilia.mobikulmp.seller.ColorPickListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;

/**
 * Two-way binding for the seller profile edit form. executeBindings() copies SellerProfile fields into the
 * views, and the write-back listeners copy user edits into the same fields. Each write-back
 * listener must store into the exact field that executeBindings() reads for its view; otherwise edits and
 * redraws go to different fields.
 */
public final class SellerProfileEditBinding extends FilterBinding implements PositionClickListener.PositionClickCallback
{
    /**
     * Stays null because this layout maps no included layouts into the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray          sViewsWithIds;

    static
    {
        sIncludes   = null;
        // Lists views that mapBindings finds by resource id rather than by a binding tag, each
        // with its slot in the bindings array.
        sViewsWithIds = new SparseIntArray();

        // The spinner lands in slot 48, the last of the 49 slots, and the private constructor
        // hands it to the superclass from there.
        sViewsWithIds.put(com.youclub.app.R.id.country_spinner, 48);
    }

    // views
    private final Switch featuredSwitch;
    /**
     * Bound both ways to the profile's youtubeId field, not to a name field; nameListener writes
     * it and executeBindings reads it.
     */
    private final EditText nameInput;
    private final Switch approvedSwitch;
    private final EditText emailInput;
    private final Switch visibleSwitch;
    private final EditText phoneInput;
    /**
     * Has no text binding; a tap sends source 3, which opens the fragment for contactNumberHint.
     */
    private final TextView phoneLabel;
    private final EditText addressInput;
    private final TextView addressLabel;
    private final EditText cityInput;
    private final TextView cityLabel;
    private final EditText zipInput;
    /**
     * Shows and edits backgroundColor, and a tap on it opens the colour picker (source 6) as well
     * as focusing the text.
     */
    private final EditText countryInput;
    private final TextView countryLabel;
    private final EditText descriptionInput;
    private final TextView descriptionLabel;
    /**
     * Wired to source 9, which starts a banner image pick in onItemClick rather than an upload;
     * the upload runs from applyButton (source 24).
     */
    private final Button saveButton;
    private final ImageView bannerClearIcon;
    private final TextView bannerLabel;
    private final Button logoButton;
    private final Switch shippingSwitch;
    private final ImageView logoClearIcon;
    private final TextView logoLabel;
    private final EditText facebookInput;
    private final TextView facebookLabel;
    private final EditText twitterInput;
    private final TextView twitterLabel;
    private final EditText instagramInput;
    private final TextView instagramLabel;
    private final EditText pinterestInput;
    private final TextView pinterestLabel;
    private final EditText websiteInput;
    /**
     * Shows the selectedPeriod URL and gets its height set to a third of the screen width on a
     * full pass.
     */
    private final ImageView bannerImage;
    private final TextView bannerImageLabel;
    private final EditText metaTitleInput;
    private final TextView metaTitleLabel;
    private final EditText metaKeywordsInput;
    private final TextView metaKeywordsLabel;
    private final EditText aboutInput;
    private final Switch returnSwitch;
    private final EditText returnPolicyInput;
    private final Switch cancelSwitch;
    private final EditText cancelPolicyInput;
    private final Switch shippingEnabledSwitch;

    /**
     * Each is a PositionClickListener built once in the constructor, and the 24 fields use the
     * source ids 1 to 24 once each, so every id in onItemClick has exactly one view.
     */
    private final View.OnClickListener metaKeywordsClickListener;
    private final View.OnClickListener profileClickListener;
    private final View.OnClickListener shippingClickListener;
    private final View.OnClickListener bannerLabelClickListener;
    private final View.OnClickListener featuredClickListener;
    private final View.OnClickListener metaTitleClickListener;
    private final View.OnClickListener bannerContainerClickListener;
    private final View.OnClickListener bannerClearClickListener;
    private final View.OnClickListener pinterestClickListener;
    private final View.OnClickListener descriptionClickListener;
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener bannerImageLabelClickListener;
    private final View.OnClickListener twitterClickListener;
    private final View.OnClickListener cityClickListener;
    private final View.OnClickListener facebookClickListener;
    private final View.OnClickListener countryClickListener;
    private final View.OnClickListener instagramClickListener;
    private final View.OnClickListener countryInputClickListener;
    private final View.OnClickListener phoneClickListener;
    private final View.OnClickListener logoClearClickListener;
    private final View.OnClickListener logoLabelClickListener;
    private final View.OnClickListener addressLabelClickListener;
    private final View.OnClickListener logoButtonClickListener;
    private final View.OnClickListener logoContainerClickListener;

    /**
     * Dirty bits: 0x1 is the whole filterItem, 0x2 is filterViewModel, 0x4 is selectedPeriod, 0x8,
     * 0x10 and 0x20 are single-field changes on filterItem, and 0x40 is a full rebind. The
     * starting value of -1 is replaced by 0x40 when the constructor calls invalidateAll().
     */
    private long mDirtyFlags = -1;

    // listeners that write view changes back into the profile
    private android.databinding.InverseBindingListener featuredListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            // Runs when the switch changes state, both after a tap and when executeBindings calls
            // setChecked with a new value. The state goes into twitterActive, which is the field
            // executeBindings reads back into featuredSwitch.
            boolean callbackArg_0 = featuredSwitch.isChecked();
            SellerProfile filterItemObj = filterItem;
            // With no profile set the new state is dropped; the switch keeps it on screen until
            // the next full rebind resets it to false.
            if (filterItemObj != null)
                filterItemObj.twitterActive = callbackArg_0;
        }
    };

    /**
     * Writes nameInput's text into youtubeId on every text change; executeBindings shows youtubeId
     * in nameInput, so a redraw puts the same text back.
     */
    private android.databinding.InverseBindingListener nameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            SellerProfile filterItemObj = filterItem;
            // A null profile drops the edit, as in every write-back listener here.
            if (filterItemObj != null)
                filterItemObj.youtubeId = callbackArg_0;
        }
    };

    /**
     * Stores approvedSwitch's checked state in vimeoActive, the field executeBindings passes to
     * approvedSwitch.
     */
    private android.databinding.InverseBindingListener approvedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            boolean callbackArg_0 = approvedSwitch.isChecked();
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.vimeoActive = callbackArg_0;
        }
    };

    /**
     * Keeps emailInput and vimeoId in step; the text is stored as typed, with no trimming or
     * format check.
     */
    private android.databinding.InverseBindingListener emailListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.vimeoId = callbackArg_0;
        }
    };

    /**
     * Stores visibleSwitch's state in pinterestActive, which executeBindings reads back into the
     * same switch.
     */
    private android.databinding.InverseBindingListener visibleListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            boolean callbackArg_0 = visibleSwitch.isChecked();
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.pinterestActive = callbackArg_0;
        }
    };

    /**
     * Copies phoneInput's text into pinterestId; the upload later sends pinterestId as its own
     * text part.
     */
    private android.databinding.InverseBindingListener phoneListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.pinterestId = callbackArg_0;
        }
    };

    /**
     * Copies addressInput's text into contactNumber, the field executeBindings shows in
     * addressInput.
     */
    private android.databinding.InverseBindingListener addressListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(addressInput);
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.contactNumber = callbackArg_0;
        }
    };

    /**
     * Copies cityInput's text into taxvat, which executeBindings shows in cityInput.
     */
    private android.databinding.InverseBindingListener cityListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(cityInput);
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.taxvat = callbackArg_0;
        }
    };

    /**
     * Copies zipInput's text into twitterId; executeBindings fills zipInput from twitterId.
     */
    private android.databinding.InverseBindingListener zipListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(zipInput);
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.twitterId = callbackArg_0;
        }
    };

    /**
     * Goes through setBackgroundColor rather than a direct field write, while executeBindings
     * reads the backgroundColor field for countryInput; both sides must keep meaning the same
     * value.
     */
    private android.databinding.InverseBindingListener countryListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(countryInput);
            SellerProfile filterItemObj = filterItem;
            // The colour text is passed on as typed, so a value that Color.parseColor rejects can
            // be stored here; the picker in onItemClick falls back to white for it.
            if (filterItemObj != null)
                filterItemObj.setBackgroundColor(callbackArg_0);
        }
    };

    /**
     * Copies descriptionInput's text into shopTitle, which executeBindings shows in
     * descriptionInput.
     */
    private android.databinding.InverseBindingListener descriptionListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionInput);
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.shopTitle = callbackArg_0;
        }
    };

    /**
     * Stores shippingSwitch's state in facebookActive; the same switch also carries click source
     * 2, so a tap both toggles it and opens the facebookHint fragment.
     */
    private android.databinding.InverseBindingListener shippingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            boolean callbackArg_0 = shippingSwitch.isChecked();
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.facebookActive = callbackArg_0;
        }
    };

    /**
     * Copies facebookInput's text into companyLocality, the field shown in facebookInput.
     */
    private android.databinding.InverseBindingListener facebookListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(facebookInput);
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.companyLocality = callbackArg_0;
        }
    };

    /**
     * Copies twitterInput's text into companyDescription, the field shown in twitterInput.
     */
    private android.databinding.InverseBindingListener twitterListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(twitterInput);
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.companyDescription = callbackArg_0;
        }
    };

    /**
     * Copies instagramInput's text into returnPolicy, the field shown in instagramInput.
     */
    private android.databinding.InverseBindingListener instagramListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(instagramInput);
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.returnPolicy = callbackArg_0;
        }
    };

    /**
     * Copies pinterestInput's text into shippingPolicy, the field shown in pinterestInput.
     */
    private android.databinding.InverseBindingListener pinterestListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(pinterestInput);
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.shippingPolicy = callbackArg_0;
        }
    };

    /**
     * Copies websiteInput's text into facebookId, the field shown in websiteInput.
     */
    private android.databinding.InverseBindingListener websiteListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(websiteInput);
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.facebookId = callbackArg_0;
        }
    };

    /**
     * Copies metaTitleInput's text into metaKeyword, the field executeBindings shows in
     * metaTitleInput.
     */
    private android.databinding.InverseBindingListener metaTitleListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(metaTitleInput);
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.metaKeyword = callbackArg_0;
        }
    };
    /**
     * Copies metaKeywordsInput's text into metaDescription, the field shown in metaKeywordsInput.
     */
    private android.databinding.InverseBindingListener metaKeywordsListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(metaKeywordsInput);
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.metaDescription = callbackArg_0;
        }
    };
    /**
     * Copies aboutInput's text into paymentDetails, the field shown in aboutInput.
     */
    private android.databinding.InverseBindingListener aboutListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(aboutInput);
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.paymentDetails = callbackArg_0;
        }
    };
    /**
     * Stores returnSwitch's state in instagramActive, which executeBindings reads back into
     * returnSwitch.
     */
    private android.databinding.InverseBindingListener returnListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            boolean callbackArg_0 = returnSwitch.isChecked();
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.instagramActive = callbackArg_0;
        }
    };
    /**
     * Copies returnPolicyInput's text into instagramId, the field shown in returnPolicyInput.
     */
    private android.databinding.InverseBindingListener returnPolicyListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(returnPolicyInput);
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.instagramId = callbackArg_0;
        }
    };
    /**
     * Stores cancelSwitch's state in googleplusActive, which executeBindings reads back into
     * cancelSwitch.
     */
    private android.databinding.InverseBindingListener cancelListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            boolean callbackArg_0 = cancelSwitch.isChecked();
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.googleplusActive = callbackArg_0;
        }
    };
    /**
     * Copies cancelPolicyInput's text into googleplusId, the field shown in cancelPolicyInput.
     */
    private android.databinding.InverseBindingListener cancelPolicyListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(cancelPolicyInput);
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.googleplusId = callbackArg_0;
        }
    };
    /**
     * Stores shippingEnabledSwitch's state in youtubeActive, which executeBindings reads back into
     * the same switch.
     */
    private android.databinding.InverseBindingListener shippingEnabledListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange()
        {
            boolean callbackArg_0 = shippingEnabledSwitch.isChecked();
            SellerProfile filterItemObj = filterItem;
            if (filterItemObj != null)
                filterItemObj.youtubeActive = callbackArg_0;
        }
    };

    /**
     * mapBindings walks root and fills a 49-slot array, placing tagged views at their tag number
     * and id-listed views at the slot given in sViewsWithIds.
     */
    public SellerProfileEditBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    private SellerProfileEditBinding(final android.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 25, 48, 29, 0 and 47 go to the superclass, which owns those views; slot 0 is the
        // root layout itself.
        super(bindingComponent, root, (ImageView) bindings[25], (Spinner) bindings[48], (ImageView) bindings[29], (RelativeLayout) bindings[0],
                (Button) bindings[47]);

        // Clearing the tag removes the marker mapBindings used to find the view, so the view's tag
        // is left free.
        this.icon.setTag(null);

        this.calendarIcon.setTag(null);

        this.dateLayout.setTag(null);

        // The cast for each slot must match the view type the layout places there; a changed
        // layout makes a cast throw ClassCastException when the binding is built.
        this.featuredSwitch          = (Switch) bindings[1];
        this.featuredSwitch.setTag(null);

        this.nameInput        = (EditText) bindings[10];
        this.nameInput.setTag(null);

        this.approvedSwitch     = (Switch) bindings[11];
        this.approvedSwitch.setTag(null);
        this.emailInput     = (EditText) bindings[12];
        this.emailInput.setTag(null);
        this.visibleSwitch     = (Switch) bindings[13];
        this.visibleSwitch.setTag(null);

        this.phoneInput       = (EditText) bindings[14];
        this.phoneInput.setTag(null);
        this.phoneLabel               = (TextView) bindings[15];
        this.phoneLabel.setTag(null);

        this.addressInput       = (EditText) bindings[16];
        this.addressInput.setTag(null);
        this.addressLabel       = (TextView) bindings[17];
        this.addressLabel.setTag(null);

        this.cityInput       = (EditText) bindings[18];
        this.cityInput.setTag(null);
        this.cityLabel       = (TextView) bindings[19];
        this.cityLabel.setTag(null);

        this.zipInput        = (EditText) bindings[2];
        this.zipInput.setTag(null);

        this.countryInput        = (EditText) bindings[20];
        this.countryInput.setTag(null);
        this.countryLabel     = (TextView) bindings[21];
        this.countryLabel.setTag(null);

        this.descriptionInput        = (EditText) bindings[22];
        this.descriptionInput.setTag(null);
        this.descriptionLabel   = (TextView) bindings[23];
        this.descriptionLabel.setTag(null);

        this.saveButton               = (Button) bindings[24];
        this.saveButton.setTag(null);

        this.bannerClearIcon                   = (ImageView) bindings[26];
        this.bannerClearIcon.setTag(null);

        this.bannerLabel                   = (TextView) bindings[27];
        this.bannerLabel.setTag(null);

        this.logoButton                 = (Button) bindings[28];
        this.logoButton.setTag(null);
        this.shippingSwitch             = (Switch) bindings[3];
        this.shippingSwitch.setTag(null);
        this.logoClearIcon               = (ImageView) bindings[30];
        this.logoClearIcon.setTag(null);
        this.logoLabel               = (TextView) bindings[31];
        this.logoLabel.setTag(null);

        this.facebookInput       = (EditText) bindings[32];
        this.facebookInput.setTag(null);
        this.facebookLabel   = (TextView) bindings[33];
        this.facebookLabel.setTag(null);

        this.twitterInput        = (EditText) bindings[34];
        this.twitterInput.setTag(null);
        this.twitterLabel       = (TextView) bindings[35];
        this.twitterLabel.setTag(null);

        this.instagramInput        = (EditText) bindings[36];
        this.instagramInput.setTag(null);
        this.instagramLabel         = (TextView) bindings[37];
        this.instagramLabel.setTag(null);

        this.pinterestInput        = (EditText) bindings[38];
        this.pinterestInput.setTag(null);
        this.pinterestLabel         = (TextView) bindings[39];
        this.pinterestLabel.setTag(null);

        this.websiteInput        = (EditText) bindings[4];
        this.websiteInput.setTag(null);

        this.bannerImage                = (ImageView) bindings[40];
        this.bannerImage.setTag(null);

        this.bannerImageLabel             = (TextView) bindings[41];
        this.bannerImageLabel.setTag(null);
        this.metaTitleInput             = (EditText) bindings[42];
        this.metaTitleInput.setTag(null);
        this.metaTitleLabel             = (TextView) bindings[43];
        this.metaTitleLabel.setTag(null);
        this.metaKeywordsInput             = (EditText) bindings[44];
        this.metaKeywordsInput.setTag(null);
        this.metaKeywordsLabel             = (TextView) bindings[45];
        this.metaKeywordsLabel.setTag(null);
        this.aboutInput             = (EditText) bindings[46];
        this.aboutInput.setTag(null);
        this.returnSwitch             = (Switch) bindings[5];
        this.returnSwitch.setTag(null);
        this.returnPolicyInput             = (EditText) bindings[6];
        this.returnPolicyInput.setTag(null);
        this.cancelSwitch             = (Switch) bindings[7];
        this.cancelSwitch.setTag(null);
        this.cancelPolicyInput             = (EditText) bindings[8];
        this.cancelPolicyInput.setTag(null);
        this.shippingEnabledSwitch             = (Switch) bindings[9];
        this.shippingEnabledSwitch.setTag(null);
        this.applyButton.setTag(null);

        // Links this binding to its root view so it can be looked up from that view later.
        this.setRootTag(root);
        // The second argument is the source id that onItemClick switches on. Reusing or
        // changing a number changes which action a click runs.
        this.metaKeywordsClickListener = new PositionClickListener(this, 23);
        // Source 24 is attached to applyButton and runs the multipart profile upload.
        this.profileClickListener = new PositionClickListener(this, 24);
        // Source 2 is attached to shippingSwitch and opens the facebookHint fragment.
        this.shippingClickListener = new PositionClickListener(this, 2);
        // Source 12 is attached to bannerLabel and opens the shopTitleHint fragment, the same hint
        // as source 7.
        this.bannerLabelClickListener = new PositionClickListener(this, 12);
        // Source 1 is attached to featuredSwitch and opens the twitterHint fragment.
        this.featuredClickListener = new PositionClickListener(this, 1);
        // Source 22 is attached to metaTitleLabel and opens the metaDescriptionHint fragment.
        this.metaTitleClickListener = new PositionClickListener(this, 22);
        // Source 10 is attached to the superclass image that shows the banner URL and starts a
        // banner pick.
        this.bannerContainerClickListener = new PositionClickListener(this, 10);
        // Source 11 is attached to bannerClearIcon and asks for confirmation before deleting the
        // banner.
        this.bannerClearClickListener = new PositionClickListener(this, 11);
        // Source 20 is attached to pinterestLabel and opens the countryHint fragment.
        this.pinterestClickListener = new PositionClickListener(this, 20);
        // Source 8 is attached to descriptionLabel and opens the bannerHint fragment.
        this.descriptionClickListener = new PositionClickListener(this, 8);
        // Source 9 is attached to saveButton and starts a banner pick, the same action as source
        // 10.
        this.saveClickListener = new PositionClickListener(this, 9);
        // Source 21 is attached to bannerImageLabel and opens the metaKeywordHint fragment.
        this.bannerImageLabelClickListener = new PositionClickListener(this, 21);
        // Source 18 is attached to twitterLabel and opens the returnPolicyHint fragment.
        this.twitterClickListener = new PositionClickListener(this, 18);
        // Source 5 is attached to cityLabel and opens the backgroundColorHint fragment.
        this.cityClickListener = new PositionClickListener(this, 5);
        // Source 17 is attached to facebookLabel and opens the companyDescriptionHint fragment.
        this.facebookClickListener = new PositionClickListener(this, 17);
        // Source 7 is attached to countryLabel and opens the shopTitleHint fragment.
        this.countryClickListener = new PositionClickListener(this, 7);
        // Source 19 is attached to instagramLabel and opens the shippingPolicyHint fragment.
        this.instagramClickListener = new PositionClickListener(this, 19);
        // Source 6 is attached to countryInput and builds the colour picker dialog.
        this.countryInputClickListener = new PositionClickListener(this, 6);
        // Source 3 is attached to phoneLabel and opens the contactNumberHint fragment.
        this.phoneClickListener = new PositionClickListener(this, 3);
        // Source 15 is attached to logoClearIcon and asks for confirmation before deleting the
        // logo.
        this.logoClearClickListener = new PositionClickListener(this, 15);
        // Source 16 is attached to logoLabel and opens the metaTitleHint fragment.
        this.logoLabelClickListener = new PositionClickListener(this, 16);
        // Source 4 is attached to addressLabel and opens the taxvatHint fragment.
        this.addressLabelClickListener = new PositionClickListener(this, 4);
        // Source 13 is attached to logoButton and starts a logo pick.
        this.logoButtonClickListener = new PositionClickListener(this, 13);
        // Source 14 is attached to the superclass image that shows the logo URL and starts a logo
        // pick, the same action as source 13.
        this.logoContainerClickListener = new PositionClickListener(this, 14);

        // invalidateAll() comes last so that every final listener field is assigned before a binding pass can
        // read it.
        invalidateAll();
    }

    /**
     * Overwrites the dirty bits with 0x40 instead of OR-ing them. 0x40 is part of every mask executeBindings()
     * tests, so the next pass rebinds everything and attaches all listeners.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear at the top of
        // executeBindings, so the full-rebind bit is never lost.
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        // Only schedules a binding pass; the views change when executeBindings later runs.
        this.requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is still set. executeBindings() clears the bits when it takes
     * them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A pass sets mDirtyFlags to 0 under the same lock, so a nonzero value means a setter
            // or field change came in after the last pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 is in none of the masks executeBindings() tests. The view model is read only when onItemClick
     * runs, so replacing it changes no view.
     */
    @Override
    public void setFilterViewModel(final SellerProfileImageEditor filterViewModel) {
        // The reference is stored before the dirty bit is set, so a click that runs after this
        // call already sees the new view model.
        this.filterViewModel = filterViewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFilterItem(final SellerProfile filterItem) {
        // Registering at local field id 0 routes this profile's property-change notifications to
        // onFieldChange with localFieldId 0, and a new profile moves the registration off the old
        // one.
        updateRegistration(0, filterItem);
        this.filterItem = filterItem;
        synchronized (this) {
            // Bit 0x1 is in all four profile masks (0x41, 0x49, 0x51, 0x61), so the next pass
            // rereads every bound field and both image URLs of the new profile.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * Sets 0x4, which makes executeBindings() load bannerImage from this string. It is passed to ImageLoader as
     * given.
     */
    @Override
    public void setSelectedPeriod(final String selectedPeriod) {
        // Stored as given, and a null here is passed to ImageLoader as null on the next pass.
        this.selectedPeriod = selectedPeriod;
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
        }
        this.notifyPropertyChanged(129);
        super.requestRebind();
    }

    // marks the parts of the profile that changed as dirty
    private boolean setDirtyFlagForField(int fieldId) {
        // Field id 0 is a change to the whole profile and sets the same bit as setFilterItem.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other field id reports no change, so a notification about a field this binding does
        // not show leaves the views alone.
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, Object object, final int fieldId) {
        // Only local field id 0, the profile registered in setFilterItem, is observed, and every
        // other observable id returns false.
        switch (localFieldId) {
            case 0 :
                return setDirtyFlagForField(fieldId);
        }
        return false;
    }


    @Override
    public void executeBindings() {
        // Taking and zeroing the bits in one locked step means a setter that runs during this pass
        // sets bits for the next pass instead of having them wiped here.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Snapshots the fields so a setter called during the pass cannot mix two profiles or two
        // URLs into one redraw.
        SellerProfile filterItem = this.filterItem;

        String selectedPeriod = this.selectedPeriod;

        // These defaults are what the views get when the profile is null: on a full pass every
        // text field is cleared and every switch unchecked, and the clear icons stay at 0, which
        // is View.VISIBLE.
        boolean twitterActive = false;
        String twitterId = null;
        boolean facebookActive = false;
        String facebookId = null;
        boolean instagramActive = false;
        String instagramId = null;
        boolean googleplusActive = false;
        String googleplusId = null;
        boolean youtubeActive = false;
        String youtubeId = null;
        boolean vimeoActive = false;
        String vimeoId = null;
        boolean pinterestActive = false;
        String pinterestId = null;
        String contactNumber = null;
        String taxvat = null;
        String shopTitle = null;
        String companyLocality = null;
        String companyDescription = null;
        String returnPolicy = null;
        String shippingPolicy = null;
        String metaKeyword = null;
        String metaDescription = null;
        String paymentDetails = null;
        String backgroundColor = null;
        String bannerImageUrl = null;
        String profileImageUrl = null;
        int bannerClearVisibility = 0;
        int logoClearVisibility = 0;

        // 0x79 is the union of the four profile masks, so a pass caused only by 0x2 or 0x4 skips
        // all profile reads.
        if ((dirtyFlags & 0x79L) != 0) {

            // Text and switch values are read only on a full rebind or a whole-profile change; the
            // single-field bits 0x8, 0x10 and 0x20 leave them unread so typed text is not
            // overwritten.
            if ((dirtyFlags & 0x41L) != 0 && filterItem != null) {
                pinterestId = filterItem.pinterestId;
                metaDescription = filterItem.metaDescription;
                companyDescription = filterItem.companyDescription;
                youtubeId = filterItem.youtubeId;
                paymentDetails = filterItem.paymentDetails;
                twitterActive = filterItem.twitterActive;
                twitterId = filterItem.twitterId;
                shippingPolicy = filterItem.shippingPolicy;
                taxvat = filterItem.taxvat;
                companyLocality = filterItem.companyLocality;
                googleplusId = filterItem.googleplusId;
                vimeoId = filterItem.vimeoId;
                instagramId = filterItem.instagramId;
                facebookActive = filterItem.facebookActive;
                contactNumber = filterItem.contactNumber;
                vimeoActive = filterItem.vimeoActive;
                youtubeActive = filterItem.youtubeActive;
                pinterestActive = filterItem.pinterestActive;
                metaKeyword = filterItem.metaKeyword;
                shopTitle = filterItem.shopTitle;
                facebookId = filterItem.facebookId;
                googleplusActive = filterItem.googleplusActive;
                returnPolicy = filterItem.returnPolicy;
                instagramActive = filterItem.instagramActive;
            }
            // Runs for a full rebind, a whole-profile change or bit 0x20, and also when the
            // profile is null, in which case the URL stays null.
            if ((dirtyFlags & 0x61L) != 0) {

                if (filterItem != null) {
                    profileImageUrl = filterItem.profileImage;
                }

                // A null URL counts as not empty, so only an empty string hides the icon. Traced:
                // null gives false and VISIBLE, "" gives true and GONE, and any other text gives
                // VISIBLE.
                boolean profileImageUrlIsEmpty = profileImageUrl != null ? profileImageUrl.isEmpty() : false;

                if (profileImageUrlIsEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }

                // the logo delete icon is hidden while there is no logo
                logoClearVisibility = profileImageUrlIsEmpty ? View.GONE : View.VISIBLE;
            }
            // backgroundColor is read on a full rebind, a whole-profile change or bit 0x8, and
            // only countryInput uses it.
            if ((dirtyFlags & 0x49L) != 0 && filterItem != null) {
                backgroundColor = filterItem.backgroundColor;
            }
            // Runs for a full rebind, a whole-profile change or bit 0x10, and follows the same
            // null-versus-empty rule as the logo block above.
            if ((dirtyFlags & 0x51L) != 0) {

                if (filterItem != null) {
                    bannerImageUrl = filterItem.bannerImage;
                }

                // Null stays not empty here too, so bannerClearIcon is hidden only for an
                // empty-string URL.
                boolean bannerImageUrlIsEmpty = bannerImageUrl != null ? bannerImageUrl.isEmpty() : false;

                if (bannerImageUrlIsEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }

                // the banner delete icon is hidden while there is no banner
                bannerClearVisibility = bannerImageUrlIsEmpty ? View.GONE : View.VISIBLE;
            }
        }

        // Only a full rebind attaches listeners and sets sizes, so these run once after
        // invalidateAll and not on each profile change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.icon.setOnClickListener(bannerContainerClickListener);
            // The view sizes come from the screen width: at 1080 pixels wide this banner area is
            // 270 high, the logo area is 360 by 360 and bannerImage is 360 high.
            ViewStyler.setViewHeight(this.icon, DeviceHelper.getScreenWidth() / 4);

            this.calendarIcon.setOnClickListener(logoContainerClickListener);
            ViewStyler.setViewHeight(this.calendarIcon, DeviceHelper.getScreenWidth() / 3);
            View logoView = this.calendarIcon;
            int logoWidth = DeviceHelper.getScreenWidth() / 3;
            // Only the width of the view's existing layout params is changed, and setLayoutParams
            // makes the view apply the new width.
            ViewGroup.LayoutParams layoutParams = logoView.getLayoutParams();
            layoutParams.width = logoWidth;
            logoView.setLayoutParams(layoutParams);

            // This switch gets both a click listener (source 1) and a checked-change listener, so
            // one tap both stores twitterActive and opens the twitterHint fragment.
            this.featuredSwitch.setOnClickListener(featuredClickListener);
            // The adapter wraps the inverse listener in an OnCheckedChangeListener; the null first
            // argument means no other checked-change callback is chained.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.featuredSwitch, null, featuredListener);
            // Installs one TextWatcher that calls nameListener after each text change; the three
            // nulls leave the before, on and after text hooks empty.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameListener);

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(approvedSwitch, null, approvedListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailListener);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(visibleSwitch, null, visibleListener);

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, phoneListener);
            phoneLabel.setOnClickListener(phoneClickListener);

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(addressInput, null, null, null, addressListener);
            addressLabel.setOnClickListener(addressLabelClickListener);

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(cityInput, null, null, null, cityListener);
            cityLabel.setOnClickListener(cityClickListener);

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(zipInput, null, null, null, zipListener);

            // countryInput has both a click listener for the colour picker and a text watcher, so
            // a picked colour that ends up in its text also flows back through countryListener.
            countryInput.setOnClickListener(countryInputClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(countryInput, null, null, null, countryListener);
            countryLabel.setOnClickListener(countryClickListener);

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(descriptionInput, null, null, null, descriptionListener);
            descriptionLabel.setOnClickListener(descriptionClickListener);
            // saveButton gets source 9, which picks a banner image; the upload is tied to
            // applyButton further down.
            saveButton.setOnClickListener(saveClickListener);

            bannerClearIcon.setOnClickListener(bannerClearClickListener);
            bannerLabel.setOnClickListener(bannerLabelClickListener);

            logoButton.setOnClickListener(logoButtonClickListener);

            shippingSwitch.setOnClickListener(shippingClickListener);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(shippingSwitch, null, shippingListener);

            logoClearIcon.setOnClickListener(logoClearClickListener);
            logoLabel.setOnClickListener(logoLabelClickListener);

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(facebookInput, null, null, null, facebookListener);
            facebookLabel.setOnClickListener(facebookClickListener);

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(twitterInput, null, null, null, twitterListener);
            twitterLabel.setOnClickListener(twitterClickListener);

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(instagramInput, null, null, null, instagramListener);
            instagramLabel.setOnClickListener(instagramClickListener);

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(pinterestInput, null, null, null, pinterestListener);
            pinterestLabel.setOnClickListener(pinterestClickListener);

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(websiteInput, null, null, null, websiteListener);

            // bannerImage shows the selectedPeriod URL, not the profile's banner, and is sized
            // here to a third of the screen width.
            ViewStyler.setViewHeight(this.bannerImage, DeviceHelper.getScreenWidth() / 3);
            bannerImageLabel.setOnClickListener(bannerImageLabelClickListener);

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(metaTitleInput, null, null, null, metaTitleListener);
            metaTitleLabel.setOnClickListener(metaTitleClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(metaKeywordsInput, null, null, null, metaKeywordsListener);
            metaKeywordsLabel.setOnClickListener(metaKeywordsClickListener);

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(aboutInput, null, null, null, aboutListener);

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(returnSwitch, null, returnListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(returnPolicyInput, null, null, null, returnPolicyListener);

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(cancelSwitch, null, cancelListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(cancelPolicyInput, null, null, null, cancelPolicyListener);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(shippingEnabledSwitch, null, shippingEnabledListener);

            // applyButton carries source 24, the only path to the upload in onItemClick.
            applyButton.setOnClickListener(profileClickListener);
        }
        // The banner URL, null included, goes to ImageLoader for the superclass image, and the
        // clear icon follows the emptiness computed above.
        if ((dirtyFlags & 0x51L) != 0) {
            ImageLoader.loadImage(this.icon, bannerImageUrl, null, null);
            this.bannerClearIcon.setVisibility(bannerClearVisibility);
        }
        // The logo URL, null included, goes to ImageLoader for the superclass logo view, and
        // logoClearIcon follows the emptiness computed above.
        if ((dirtyFlags & 0x61L) != 0) {
            ImageLoader.loadImage(this.calendarIcon, profileImageUrl, null, null);
            this.logoClearIcon.setVisibility(logoClearVisibility);
        }
        // Each setter below fires the matching write-back listener when the value changes, which
        // stores the same value back into the field it came from.
        if ((dirtyFlags & 0x41L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.featuredSwitch, twitterActive);
            // The adapter skips setText when the text already matches, so the cursor is kept while
            // the user types and the profile is rebound.
            android.databinding.adapters.TextViewBindingAdapter.setText(nameInput, youtubeId);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(approvedSwitch, vimeoActive);
            android.databinding.adapters.TextViewBindingAdapter.setText(emailInput, vimeoId);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(visibleSwitch, pinterestActive);
            android.databinding.adapters.TextViewBindingAdapter.setText(phoneInput, pinterestId);
            android.databinding.adapters.TextViewBindingAdapter.setText(addressInput, contactNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(cityInput, taxvat);
            android.databinding.adapters.TextViewBindingAdapter.setText(zipInput, twitterId);
            android.databinding.adapters.TextViewBindingAdapter.setText(descriptionInput, shopTitle);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(shippingSwitch, facebookActive);
            android.databinding.adapters.TextViewBindingAdapter.setText(facebookInput, companyLocality);
            android.databinding.adapters.TextViewBindingAdapter.setText(twitterInput, companyDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(instagramInput, returnPolicy);
            android.databinding.adapters.TextViewBindingAdapter.setText(pinterestInput, shippingPolicy);
            android.databinding.adapters.TextViewBindingAdapter.setText(websiteInput, facebookId);
            android.databinding.adapters.TextViewBindingAdapter.setText(metaTitleInput, metaKeyword);
            android.databinding.adapters.TextViewBindingAdapter.setText(metaKeywordsInput, metaDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(aboutInput, paymentDetails);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(returnSwitch, instagramActive);
            android.databinding.adapters.TextViewBindingAdapter.setText(returnPolicyInput, instagramId);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(cancelSwitch, googleplusActive);
            android.databinding.adapters.TextViewBindingAdapter.setText(cancelPolicyInput, googleplusId);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(shippingEnabledSwitch, youtubeActive);
        }

        // Runs for a full rebind, a whole-profile change or bit 0x8; the watcher then passes the
        // same text to setBackgroundColor.
        if ((dirtyFlags & 0x49L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(countryInput, backgroundColor);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // selectedPeriod is loaded on a full rebind or after setSelectedPeriod; profile
            // changes do not touch this image.
            ImageLoader.loadImage(this.bannerImage, selectedPeriod, null, null);
        }
    }

    @Override
    public void onItemClick(final int sourceId, final View callbackView) {
        // Both fields are read once into locals. A null view model makes every case a no-op, and
        // the hint cases also need a profile, while image pick, image delete and upload need only
        // the view model.
        SellerProfileImageEditor filterViewModel = this.filterViewModel;
        SellerProfile dependentFilterItem = this.filterItem;

        switch (sourceId) {
            // Source 21, from bannerImageLabel, opens the fragment for metaKeywordHint.
            case 21: {
                if (filterViewModel != null && dependentFilterItem != null) {
                    filterViewModel.openFragmentFor(dependentFilterItem.metaKeywordHint);
                }
                break;
            }
            // Source 7, from countryLabel, opens the shopTitleHint fragment, the same one as
            // source 12.
            case 7: {
                if (filterViewModel != null && dependentFilterItem != null) {
                    filterViewModel.openFragmentFor(dependentFilterItem.shopTitleHint);
                }
                break;
            }
            // Source 10, from the banner image area, starts a pick for the banner slot.
            case 10: {
                if (filterViewModel != null) {
                    filterViewModel.pickImage("banner");
                }
                break;
            }
            // Source 13, from logoButton, starts a pick for the logo slot.
            case 13: {
                if (filterViewModel != null) {
                    filterViewModel.pickImage("logo");
                }
                break;
            }
            // Source 3, from phoneLabel, opens the contactNumberHint fragment.
            case 3: {
                if (filterViewModel != null && dependentFilterItem != null) {
                    filterViewModel.openFragmentFor(dependentFilterItem.contactNumberHint);
                }
                break;
            }
            // Source 17, from facebookLabel, opens the companyDescriptionHint fragment.
            case 17: {
                if (filterViewModel != null && dependentFilterItem != null) {
                    filterViewModel.openFragmentFor(dependentFilterItem.companyDescriptionHint);
                }
                break;
            }
            // Source 12, from bannerLabel, opens the shopTitleHint fragment.
            case 12: {
                if (filterViewModel != null && dependentFilterItem != null) {
                    filterViewModel.openFragmentFor(dependentFilterItem.shopTitleHint);
                }
                break;
            }
            // Source 15, from logoClearIcon, asks the view model to confirm deleting the logo.
            case 15: {
                if (filterViewModel != null) {
                    filterViewModel.confirmImageDelete("logo");
                }
                break;
            }
            // Source 2, from shippingSwitch, opens the facebookHint fragment.
            case 2: {
                if (filterViewModel != null && dependentFilterItem != null) {
                    filterViewModel.openFragmentFor(dependentFilterItem.facebookHint);
                }
                break;
            }
            // Source 5, from cityLabel, opens the backgroundColorHint fragment.
            case 5: {
                if (filterViewModel != null && dependentFilterItem != null) {
                    filterViewModel.openFragmentFor(dependentFilterItem.backgroundColorHint);
                }
                break;
            }
            // Source 8, from descriptionLabel, opens the bannerHint fragment.
            case 8: {
                if (filterViewModel != null && dependentFilterItem != null) {
                    filterViewModel.openFragmentFor(dependentFilterItem.bannerHint);
                }
                break;
            }
            case 6: {
                // builds and shows the colour picker dialog for the background colour
                if (filterViewModel != null && dependentFilterItem != null) {
                    // The colour is read from the profile field at tap time, so it reflects text
                    // typed into countryInput through countryListener.
                    String dependentFilterItemBackgroundColor = dependentFilterItem.backgroundColor;
                    // A null colour falls back to white. Any other stored value goes to
                    // Color.parseColor unchanged.
                    String initialColor = dependentFilterItemBackgroundColor == null ? "#FFFFFF" : dependentFilterItemBackgroundColor;
                    // The keyboard is hidden first so the dialog is not shown under it while
                    // countryInput still has focus.
                    DeviceHelper.hideKeyboard(filterViewModel.activity);
                    SellerProfileEditActivity activity = filterViewModel.activity;
                    com.flask.colorpicker.builder.ColorPickerDialogBuilder builder = com.flask.colorpicker.builder.ColorPickerDialogBuilder.with(activity);
                    String title = filterViewModel.activity.getString(com.youclub.app.R.string.choose_color);
                    builder.setTitle(title);
                    // Color.parseColor accepts #RRGGBB, #AARRGGBB and a set of colour names, and
                    // throws for anything else, in which case the picker starts from white.
                    int parsedColor;
                    try {
                        parsedColor = Color.parseColor(initialColor);
                    } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                        parsedColor = Color.WHITE;
                    }
                    // The picker opens on the parsed colour, for example "#FF0000" opens on red
                    // and an unparsable value opens on white.
                    builder.initialColor(parsedColor);
                    builder.wheelType(com.flask.colorpicker.ColorPickerView.WHEEL_TYPE.FLOWER);
                    builder.density(12);
                    String okText = filterViewModel.activity.getString(com.youclub.app.R.string.dialog_ok);
                    // Pressing OK hands the chosen colour to ColorPickListener, which is given the
                    // view model; Cancel is not set, so the dialog has only the OK button here.
                    ColorPickListener pickListener = new ColorPickListener(filterViewModel);
                    builder.setPositiveButton(okText, pickListener);
                    // build() lays out the picker with the builder's defaults: the lightness and
                    // alpha sliders are added, while the hex field and the preview row stay off.
                    // The dialog is shown only after every optional part has been added to the
                    // builder.
                    builder.build().show();
                }
                break;
            }
            // Source 18, from twitterLabel, opens the returnPolicyHint fragment.
            case 18: {
                if (filterViewModel != null && dependentFilterItem != null) {
                    filterViewModel.openFragmentFor(dependentFilterItem.returnPolicyHint);
                }
                break;
            }
            // Source 14, from the logo image area, starts a logo pick, the same action as source
            // 13.
            case 14: {
                if (filterViewModel != null) {
                    filterViewModel.pickImage("logo");
                }
                break;
            }
            // Source 22, from metaTitleLabel, opens the metaDescriptionHint fragment.
            case 22: {
                if (filterViewModel != null && dependentFilterItem != null) {
                    filterViewModel.openFragmentFor(dependentFilterItem.metaDescriptionHint);
                }
                break;
            }
            // Source 19, from instagramLabel, opens the shippingPolicyHint fragment.
            case 19: {
                if (filterViewModel != null && dependentFilterItem != null) {
                    filterViewModel.openFragmentFor(dependentFilterItem.shippingPolicyHint);
                }
                break;
            }
            // Source 11, from bannerClearIcon, asks the view model to confirm deleting the banner.
            case 11: {
                if (filterViewModel != null) {
                    filterViewModel.confirmImageDelete("banner");
                }
                break;
            }
            // Source 16, from logoLabel, opens the metaTitleHint fragment.
            case 16: {
                if (filterViewModel != null && dependentFilterItem != null) {
                    filterViewModel.openFragmentFor(dependentFilterItem.metaTitleHint);
                }
                break;
            }
            // Source 23, from metaKeywordsLabel, opens the paymentDetailsHint fragment.
            case 23: {
                if (filterViewModel != null && dependentFilterItem != null) {
                    filterViewModel.openFragmentFor(dependentFilterItem.paymentDetailsHint);
                }
                break;
            }
            // Source 9, from saveButton, starts a banner pick, the same action as source 10.
            case 9: {
                if (filterViewModel != null) {
                    filterViewModel.pickImage("banner");
                }
                break;
            }
            // Source 20, from pinterestLabel, opens the countryHint fragment.
            case 20: {
                if (filterViewModel != null && dependentFilterItem != null) {
                    filterViewModel.openFragmentFor(dependentFilterItem.countryHint);
                }
                break;
            }
            // Source 4, from addressLabel, opens the taxvatHint fragment.
            case 4: {
                if (filterViewModel != null && dependentFilterItem != null) {
                    filterViewModel.openFragmentFor(dependentFilterItem.taxvatHint);
                }
                break;
            }
            // Source 1, from featuredSwitch, opens the twitterHint fragment while featuredListener
            // stores the new switch state.
            case 1: {
                if (filterViewModel != null && dependentFilterItem != null) {
                    filterViewModel.openFragmentFor(dependentFilterItem.twitterHint);
                }
                break;
            }
            case 24: {
                // uploads the edited profile together with the chosen banner and logo files
                if (filterViewModel != null) {
                    // The keyboard is hidden before the progress dialog is shown.
                    DeviceHelper.hideKeyboard(filterViewModel.activity);
                    MultipartBody.Part bannerPart;
                    if (filterViewModel.pendingFile != null) {
                        RequestBody body = RequestBody.create(MediaType.parse("image/*"), filterViewModel.pendingFile);
                        bannerPart = MultipartBody.Part.createFormData("banner", filterViewModel.pendingFile.getName(), body);
                    } else {
                        bannerPart = null;
                    }
                    MultipartBody.Part logoPart = null;
                    if (filterViewModel.pendingCropFile != null) {
                        RequestBody body = RequestBody.create(MediaType.parse("image/*"), filterViewModel.pendingCropFile);
                        logoPart = MultipartBody.Part.createFormData("logo", filterViewModel.pendingCropFile.getName(), body);
                    }
                    SellerProfileEditActivity activity = filterViewModel.activity;
                    // The profile comes from the activity's binding, not from this.filterItem, so
                    // the upload sends whatever profile that binding currently holds.
                    SellerProfile profile = filterViewModel.activity.binding.getFilterItem();
                    Callback<BaseModel> uploadCallback = filterViewModel.uploadCallback;
                    // The progress dialog is shown before the request is built, so it is already
                    // up if building or enqueuing throws.
                    AlertHelper.showProgress(activity);
                    try {
                        // Each text field is sent as a text/plain body with null replaced by "",
                        // and each flag as 1 or 0. For example twitterActive true with twitterId
                        // null sends 1 and an empty part. country is sent as stored, because no
                        // view in this binding writes it.
                        ApiClient.getClient().create(MpApiInterface.class)
                                .saveSellerProfileData(SessionHelper.getStoreId(activity),
                                RequestBody.create(MediaType.parse("text/plain"),
                                SessionHelper.getCustomerToken(activity)), profile.twitterActive ? 1 : 0,
                                RequestBody.create(MediaType.parse("text/plain"), profile.twitterId != null ? profile.twitterId : ""),
                                profile.facebookActive ? 1 : 0,
                                RequestBody.create(MediaType.parse("text/plain"), profile.facebookId != null ? profile.facebookId : ""),
                                profile.instagramActive ? 1 : 0,
                                RequestBody.create(MediaType.parse("text/plain"), profile.instagramId != null ? profile.instagramId : ""),
                                profile.googleplusActive ? 1 : 0,
                                RequestBody.create(MediaType.parse("text/plain"), profile.googleplusId != null ? profile.googleplusId : ""),
                                profile.youtubeActive ? 1 : 0,
                                RequestBody.create(MediaType.parse("text/plain"), profile.youtubeId != null ? profile.youtubeId : ""),
                                profile.vimeoActive ? 1 : 0,
                                RequestBody.create(MediaType.parse("text/plain"), profile.vimeoId != null ? profile.vimeoId : ""),
                                profile.pinterestActive ? 1 : 0,
                                RequestBody.create(MediaType.parse("text/plain"), profile.pinterestId != null ? profile.pinterestId : ""),
                                RequestBody.create(MediaType.parse("text/plain"), profile.contactNumber != null ? profile.contactNumber : ""),
                                RequestBody.create(MediaType.parse("text/plain"), profile.taxvat != null ? profile.taxvat : ""),
                                RequestBody.create(MediaType.parse("text/plain"), profile.backgroundColor != null ? profile.backgroundColor : ""),
                                RequestBody.create(MediaType.parse("text/plain"), profile.shopTitle != null ? profile.shopTitle : ""),
                                bannerPart, logoPart,
                                RequestBody.create(MediaType.parse("text/plain"), profile.companyLocality != null ? profile.companyLocality : ""),
                                RequestBody.create(MediaType.parse("text/plain"), profile.companyDescription != null ? profile.companyDescription : ""),
                                RequestBody.create(MediaType.parse("text/plain"), profile.returnPolicy != null ? profile.returnPolicy : ""),
                                RequestBody.create(MediaType.parse("text/plain"), profile.shippingPolicy != null ? profile.shippingPolicy : ""),
                                RequestBody.create(MediaType.parse("text/plain"), profile.country != null ? profile.country : ""),
                                RequestBody.create(MediaType.parse("text/plain"), profile.metaKeyword != null ? profile.metaKeyword : ""),
                                RequestBody.create(MediaType.parse("text/plain"), profile.metaDescription != null ? profile.metaDescription : ""),
                                RequestBody.create(MediaType.parse("text/plain"), profile.paymentDetails != null ? profile.paymentDetails : ""))
                                .enqueue(uploadCallback);
                    } catch (Exception e) {
                        // An exception while building or enqueuing the request is only printed;
                        // once enqueued, the call runs in the background and its result goes to
                        // uploadCallback.
                        e.printStackTrace();
                    }
                }
                break;
            }
            // Source ids outside 1 to 24 do nothing, and the constructor assigns none.
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes each variable id to its setter, and the cast throws ClassCastException when the
        // value has the wrong type.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.filterViewModel == variableId) {
            setFilterViewModel((SellerProfileImageEditor) variable);
        } else if (com.lorvilia.mobikul.BR.filterItem == variableId) {
            setFilterItem((SellerProfile) variable);
        } else if (com.lorvilia.mobikul.BR.selectedPeriod == variableId) {
            setSelectedPeriod((String) variable);
        } else {
            // Ids for variables this layout does not declare return false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }
}
