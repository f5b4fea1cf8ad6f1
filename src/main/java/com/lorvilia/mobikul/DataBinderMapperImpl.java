/*
 * Maps layout resource ids to binding objects, and tag strings back to layout ids. A static
 * SparseIntArray gives each of 107 layout ids a dense index from 1 to 107. getDataBinder switches
 * on that index, checks the root view's tag against one exact string, and builds the matching
 * binding class on that view. getLayoutId goes the other way: it looks a tag string up in the
 * lazily filled sKeys map to get back the layout id. Three tables describe the same layouts and
 * must be kept in step: the index in layoutIndexes, the case label and tag string in
 * getDataBinder, and the key in sKeys all refer to one layout.
 */
package com.lorvilia.mobikul;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.databinding.AccountInfoBinding2;
import com.lorvilia.mobikul.databinding.AddressBookBindingImpl;
import com.lorvilia.mobikul.databinding.AddressFormBindingImpl;
import com.lorvilia.mobikul.databinding.AddressStreetBinding;
import com.lorvilia.mobikul.databinding.AdditionalAddressItemBinding;
import com.lorvilia.mobikul.databinding.ActionButtonBindingImpl;
import com.lorvilia.mobikul.databinding.AdvanceSearchBindingImpl;
import com.lorvilia.mobikul.databinding.BalanceBinding;
import com.lorvilia.mobikul.databinding.CartBindingImpl;
import com.lorvilia.mobikul.databinding.CheckoutBindingImpl;
import com.lorvilia.mobikul.databinding.CmsPageBindingImpl;
import com.lorvilia.mobikul.databinding.CompareProductsBindingImpl;
import com.lorvilia.mobikul.databinding.ContactFormBindingImpl;
import com.lorvilia.mobikul.databinding.ProfileBindingImpl;
import com.lorvilia.mobikul.databinding.ProductViewBindingImpl;
import com.lorvilia.mobikul.databinding.HomeLayoutBindingImpl;
import com.lorvilia.mobikul.databinding.DownloadableBinding;
import com.lorvilia.mobikul.databinding.WhatsappBinding;
import com.lorvilia.mobikul.databinding.WishlistBinding;
import com.lorvilia.mobikul.databinding.LoginDialogBinding;
import com.lorvilia.mobikul.databinding.QuantityBinding;
import com.lorvilia.mobikul.databinding.BundleOptionBinding;
import com.lorvilia.mobikul.databinding.NavHeaderBindingImpl;
import com.lorvilia.mobikul.databinding.LoginOptionsBindingImpl;
import com.lorvilia.mobikul.databinding.FilterBindingImpl;
import com.lorvilia.mobikul.databinding.ForgotPasswordBindingImpl;
import com.lorvilia.mobikul.databinding.ProductItemBinding;
import com.lorvilia.mobikul.databinding.SortOptionsBinding;
import com.lorvilia.mobikul.databinding.FingerprintBinding;
import com.lorvilia.mobikul.databinding.CheckoutBillingShippingBinding;
import com.lorvilia.mobikul.databinding.OrderDetailBindingImpl;
import com.lorvilia.mobikul.databinding.OrderListBindingImpl;
import com.lorvilia.mobikul.databinding.OrderReviewBinding2;
import com.lorvilia.mobikul.databinding.CheckoutCardPaymentBindingImpl;
import com.lorvilia.mobikul.databinding.ProductDetailBindingImpl;
import com.lorvilia.mobikul.databinding.CreateReviewBinding2;
import com.lorvilia.mobikul.databinding.ProductShareBinding;
import com.lorvilia.mobikul.databinding.RecyclerBinding;
import com.lorvilia.mobikul.databinding.ReviewListBinding;
import com.lorvilia.mobikul.databinding.ShippingMethodBinding;
import com.lorvilia.mobikul.databinding.SignInBinding;
import com.lorvilia.mobikul.databinding.CreateAccountFormBindingImpl;
import com.lorvilia.mobikul.databinding.MapBindingImpl;
import com.lorvilia.mobikul.databinding.SwatchItemBindingImpl;
import com.lorvilia.mobikul.databinding.BalanceItemBinding2;
import com.lorvilia.mobikul.databinding.CartItemBinding;
import com.lorvilia.mobikul.databinding.ProductItemBindingImpl;
import com.lorvilia.mobikul.databinding.ProductItemBinding3;
import com.lorvilia.mobikul.databinding.ClearFilterBinding;
import com.lorvilia.mobikul.databinding.StreetAddressInputBinding;
import com.lorvilia.mobikul.databinding.ShippingMethodItemBinding;
import com.lorvilia.mobikul.databinding.CmsPageItemBindingImpl;
import com.lorvilia.mobikul.databinding.ProductItemBindingImpl2;
import com.lorvilia.mobikul.databinding.CompareAttributeItemBindingImpl;
import com.lorvilia.mobikul.databinding.StringValueBindingImpl;
import com.lorvilia.mobikul.databinding.TextValueBindingImpl;
import com.lorvilia.mobikul.databinding.ProductCardBindingImpl;
import com.lorvilia.mobikul.databinding.ProfileHeaderBindingImpl;
import com.lorvilia.mobikul.databinding.NavDrawerCustomerItemBinding;
import com.lorvilia.mobikul.databinding.NavDrawerItemBinding;
import com.lorvilia.mobikul.databinding.CategoryItemBinding;
import com.lorvilia.mobikul.databinding.NavDrawerSearchItemBinding;
import com.lorvilia.mobikul.databinding.StoreItemBinding;
import com.lorvilia.mobikul.databinding.StoreItemBinding2;
import com.lorvilia.mobikul.databinding.SubCategoryItemBinding;
import com.lorvilia.mobikul.databinding.FeaturedCategoryItemBinding;
import com.lorvilia.mobikul.databinding.ProductItemBinding5;
import com.lorvilia.mobikul.databinding.InviteeItemBinding;
import com.lorvilia.mobikul.databinding.NavDrawerItemBinding2;
import com.lorvilia.mobikul.databinding.DownloadsListBinding;
import com.lorvilia.mobikul.databinding.NotificationItemBindingImpl;
import com.lorvilia.mobikul.databinding.OrderHeaderBindingImpl;
import com.lorvilia.mobikul.databinding.OrderItemBindingImpl;
import com.lorvilia.mobikul.databinding.OrderReviewItemBindingImpl;
import com.lorvilia.mobikul.databinding.AdditionalInfoBindingImpl;
import com.lorvilia.mobikul.databinding.RatingFormBindingImpl;
import com.lorvilia.mobikul.databinding.ProductCardBindingImpl2;
import com.lorvilia.mobikul.databinding.ReviewListBindingImpl;
import com.lorvilia.mobikul.databinding.GalleryItemBindingImpl;
import com.lorvilia.mobikul.databinding.ProductCardBinding3;
import com.lorvilia.mobikul.databinding.ReviewItemBinding;
import com.lorvilia.mobikul.databinding.ProductRatingBinding;
import com.lorvilia.mobikul.databinding.ScheduleItemBinding;
import com.lorvilia.mobikul.databinding.SuggestionProductItemBinding;
import com.lorvilia.mobikul.databinding.SuggestionTagItemBinding;
import com.lorvilia.mobikul.databinding.SearchTermItemBinding;
import com.lorvilia.mobikul.databinding.WebContentItemBinding;
import com.lorvilia.mobikul.databinding.ProductItemBinding6;
import com.lorvilia.mobikul.databinding.BannerImageBindingImpl;
import com.lorvilia.mobikul.databinding.ProductImageBindingImpl;
import com.lorvilia.mobikul.databinding.WishlistItemBindingImpl;
import com.lorvilia.mobikul.databinding.SellerLocationBindingImpl;
import com.lorvilia.mobikul.databinding.SearchBarBinding;
import com.lorvilia.mobikul.databinding.NavDrawerItemBinding4;
import com.lorvilia.mobikul.databinding.WishlistActionsBinding;
import com.lorvilia.mobikul.databinding.WebPageBinding;
import com.lorvilia.mobikul.databinding.ViewPagerBinding;
import com.lorvilia.mobikul.databinding.ViewPagerBinding2;
import com.lorvilia.mobikul.databinding.SplashBinding;
import com.lorvilia.mobikul.databinding.SearchTermsBinding;
import com.lorvilia.mobikul.databinding.OrderSearchFormBinding;
import com.lorvilia.mobikul.databinding.OrderSuccessBinding;
import com.lorvilia.mobikul.databinding.NotificationBinding;
import com.lorvilia.mobikul.databinding.CatalogProductBinding;
import com.lorvilia.mobikul.databinding.ReviewDetailsBinding;
import com.lorvilia.mobikul.databinding.ScheduleDetailsBinding;
import com.lorvilia.mobikul.databinding.RecyclerViewLoadingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every override here is final, so a subclass cannot change how layouts are resolved. The class
 * keeps two static tables that are filled in static initializers and are only read afterwards in
 * this code.
 */
public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

  /**
   * The key is an R2.Layout id and the value is the index used as a case label in getDataBinder.
   * The 107 is only an initial capacity, matching the number of put calls that follow, so the
   * array need not grow while the static block runs. SparseIntArray.get returns 0 for a key that
   * was never put, which is why the indexes start at 1: 0 means a layout this mapper does not
   * handle.
   */
  private static final android.util.SparseIntArray layoutIndexes = new android.util.SparseIntArray(107);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // reads it. Index 1 must equal the case 1 label, which expects the tag
    // "layout/activity_account_info_0".
    layoutIndexes.put(R2.Layout.activity_account_info, 1);
    // The indexes rise by one per put, and the layout names appear in alphabetical order. The
    // order of the put calls has no effect on lookups; only the pairing of each index with its
    // case label matters.
    layoutIndexes.put(R2.Layout.activity_advance_search, 2);
    layoutIndexes.put(R2.Layout.activity_balance, 3);
    layoutIndexes.put(R2.Layout.activity_balance_change, 4);
    // Worked example: for layoutId R2.Layout.activity_cart, get returns 5. getDataBinder then
    // takes case 5 and builds a CartBindingImpl if the view's tag equals "layout/activity_cart_0".
    layoutIndexes.put(R2.Layout.activity_cart, 5);
    layoutIndexes.put(R2.Layout.activity_checkout, 6);
    layoutIndexes.put(R2.Layout.activity_cmspage_details, 7);
    layoutIndexes.put(R2.Layout.activity_compare_products, 8);
    layoutIndexes.put(R2.Layout.activity_contact_us, 9);
    layoutIndexes.put(R2.Layout.activity_customer_dashboard, 10);
    layoutIndexes.put(R2.Layout.activity_full_screen_image_scroll, 11);
    layoutIndexes.put(R2.Layout.activity_home, 12);
    layoutIndexes.put(R2.Layout.activity_my_downloadable_products, 13);
    // If two R2.Layout constants held the same int, the later put would replace the earlier index,
    // and the earlier layout's case could no longer be reached through this table.
    layoutIndexes.put(R2.Layout.activity_new_address, 14);
    layoutIndexes.put(R2.Layout.activity_new_product, 15);
    layoutIndexes.put(R2.Layout.activity_notification, 16);
    layoutIndexes.put(R2.Layout.activity_order_detail, 17);
    layoutIndexes.put(R2.Layout.activity_order_placed, 18);
    layoutIndexes.put(R2.Layout.activity_orders_and_returns, 19);
    layoutIndexes.put(R2.Layout.activity_other_notification, 20);
    layoutIndexes.put(R2.Layout.activity_product_catalog, 21);
    layoutIndexes.put(R2.Layout.activity_review, 22);
    layoutIndexes.put(R2.Layout.activity_schedule, 23);
    layoutIndexes.put(R2.Layout.activity_search_terms, 24);
    layoutIndexes.put(R2.Layout.activity_sign_in_or_sign_up, 25);
    // An index must be greater than 0 to be used, because getDataBinder treats 0 or less as an
    // unknown layout and returns null without reading the tag.
    layoutIndexes.put(R2.Layout.activity_splash_screen, 26);
    layoutIndexes.put(R2.Layout.activity_wishlist, 27);
    layoutIndexes.put(R2.Layout.bottom_sheet_cart_proceed_to_checkout, 28);
    layoutIndexes.put(R2.Layout.bundle_option_drop_down_layout, 29);
    layoutIndexes.put(R2.Layout.bundle_option_radio_layout, 30);
    layoutIndexes.put(R2.Layout.custom_nav_end_header_loggedin, 31);
    layoutIndexes.put(R2.Layout.custom_nav_end_header_loggedout, 32);
    layoutIndexes.put(R2.Layout.dialog_fragment_filter_by, 33);
    layoutIndexes.put(R2.Layout.dialog_fragment_forgot_password, 34);
    layoutIndexes.put(R2.Layout.dialog_fragment_product_quick_view, 35);
    layoutIndexes.put(R2.Layout.dialog_fragment_sort_by, 36);
    layoutIndexes.put(R2.Layout.fingerprint_login_layout, 37);
    layoutIndexes.put(R2.Layout.fragment_billing_shipping, 38);
    layoutIndexes.put(R2.Layout.fragment_dashboard_address, 39);
    layoutIndexes.put(R2.Layout.fragment_empty, 40);
    layoutIndexes.put(R2.Layout.fragment_order_address, 41);
    layoutIndexes.put(R2.Layout.fragment_order_review, 42);
    layoutIndexes.put(R2.Layout.fragment_payment_method, 43);
    // fragment_product gets 44 and fragment_product_create_review gets 45. Neighbouring names get
    // neighbouring indexes, but the values carry no meaning beyond selecting a case.
    layoutIndexes.put(R2.Layout.fragment_product, 44);
    layoutIndexes.put(R2.Layout.fragment_product_create_review, 45);
    layoutIndexes.put(R2.Layout.fragment_product_email, 46);
    layoutIndexes.put(R2.Layout.fragment_product_reviews, 47);
    layoutIndexes.put(R2.Layout.fragment_review_address, 48);
    layoutIndexes.put(R2.Layout.fragment_shipping_method, 49);
    layoutIndexes.put(R2.Layout.fragment_sign_in, 50);
    layoutIndexes.put(R2.Layout.fragment_sign_up, 51);
    layoutIndexes.put(R2.Layout.fragment_track_delivery_boy, 52);
    layoutIndexes.put(R2.Layout.item_attribute_swatch, 53);
    // From index 53 on, the entries are the item_ layouts, used for list rows and similar pieces.
    // The mapping rule is unchanged: one id, one index, one case.
    layoutIndexes.put(R2.Layout.item_balance, 54);
    layoutIndexes.put(R2.Layout.item_cart, 55);
    layoutIndexes.put(R2.Layout.item_catalog_product_grid, 56);
    layoutIndexes.put(R2.Layout.item_catalog_product_list, 57);
    layoutIndexes.put(R2.Layout.item_catalog_selected_filter, 58);
    layoutIndexes.put(R2.Layout.item_checkout_new_address_street, 59);
    layoutIndexes.put(R2.Layout.item_checkout_shipping_method, 60);
    layoutIndexes.put(R2.Layout.item_cms_page_link, 61);
    layoutIndexes.put(R2.Layout.item_compare_product_grid_view, 62);
    layoutIndexes.put(R2.Layout.item_compare_products_attribute, 63);
    layoutIndexes.put(R2.Layout.item_compare_products_attribute_value, 64);
    layoutIndexes.put(R2.Layout.item_criteria_data, 65);
    layoutIndexes.put(R2.Layout.item_cross_sell_product_grid_view, 66);
    layoutIndexes.put(R2.Layout.item_currency, 67);
    layoutIndexes.put(R2.Layout.item_dashboard_address, 68);
    layoutIndexes.put(R2.Layout.item_drawer_end, 69);
    layoutIndexes.put(R2.Layout.item_drawer_end_header, 70);
    layoutIndexes.put(R2.Layout.item_drawer_start_category, 71);
    layoutIndexes.put(R2.Layout.item_drawer_start_search, 72);
    layoutIndexes.put(R2.Layout.item_drawer_start_store, 73);
    layoutIndexes.put(R2.Layout.item_drawer_start_store_view, 74);
    layoutIndexes.put(R2.Layout.item_drawer_start_subcategory, 75);
    layoutIndexes.put(R2.Layout.item_featured_category, 76);
    layoutIndexes.put(R2.Layout.item_hot_deals, 77);
    // Index 78 pairs with case 78, which builds an InviteeItemBinding for the tag
    // "layout/item_invitee_0".
    layoutIndexes.put(R2.Layout.item_invitee, 78);
    layoutIndexes.put(R2.Layout.item_marketplace, 79);
    layoutIndexes.put(R2.Layout.item_my_downloads, 80);
    layoutIndexes.put(R2.Layout.item_new_address_street, 81);
    layoutIndexes.put(R2.Layout.item_notification_list, 82);
    layoutIndexes.put(R2.Layout.item_order, 83);
    layoutIndexes.put(R2.Layout.item_order_product_info, 84);
    layoutIndexes.put(R2.Layout.item_order_review_product, 85);
    layoutIndexes.put(R2.Layout.item_product_additional_info, 86);
    layoutIndexes.put(R2.Layout.item_product_create_review_rating, 87);
    layoutIndexes.put(R2.Layout.item_product_grid_view, 88);
    layoutIndexes.put(R2.Layout.item_product_review, 89);
    layoutIndexes.put(R2.Layout.item_product_small_image_view, 90);
    layoutIndexes.put(R2.Layout.item_related_product_grid_view, 91);
    layoutIndexes.put(R2.Layout.item_review, 92);
    layoutIndexes.put(R2.Layout.item_review_rating, 93);
    // Example: R2.Layout.item_schedule maps to 94, and case 94 returns a ScheduleItemBinding when
    // the tag is "layout/item_schedule_0".
    layoutIndexes.put(R2.Layout.item_schedule, 94);
    layoutIndexes.put(R2.Layout.item_search_suggestion_product, 95);
    layoutIndexes.put(R2.Layout.item_search_suggestion_tags, 96);
    layoutIndexes.put(R2.Layout.item_search_term, 97);
    layoutIndexes.put(R2.Layout.item_tier_price, 98);
    layoutIndexes.put(R2.Layout.item_upsell_product_grid_view, 99);
    layoutIndexes.put(R2.Layout.item_view_pager_home_banner, 100);
    layoutIndexes.put(R2.Layout.item_view_pager_product_banner, 101);
    layoutIndexes.put(R2.Layout.item_wishlist, 102);
    layoutIndexes.put(R2.Layout.layout_map_info_window, 103);
    layoutIndexes.put(R2.Layout.material_search_view, 104);
    layoutIndexes.put(R2.Layout.nav_drawer_extras_item, 105);
    layoutIndexes.put(R2.Layout.popup_menu, 106);
    // 107 is the highest index and the last put. A new layout would take 108 and would need a
    // matching case 108 and an sKeys entry. The capacity of 107 given to both tables is a starting
    // size, not a limit.
    layoutIndexes.put(R2.Layout.terms_conditions_webview_dialog_fragment, 107);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not in
   * layoutIndexes. It throws RuntimeException when the view has no tag, and
   * IllegalArgumentException when the tag differs from the one string expected for that layout.
   * Otherwise it returns a new binding built from bindingComponent and view. No field is written,
   * so each call creates a fresh binding object.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Turns the sparse resource id into the dense index from 1 to 107. Any id that was not put in
    // the static block yields 0 here.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // Skipping the block for 0 means an unknown layout never reaches getTag. A view without a tag
    // therefore fails only for layouts this mapper handles; for an unknown layoutId the call goes
    // straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and then compared by every case. Only the root view's tag is read;
      // child views are not touched in this method.
      final Object tag = view.getTag();
      // The null check comes before the switch, so a missing tag produces this one message for
      // every layout. Without it, equals on a literal would simply return false for null and the
      // case would throw its per-layout message instead.
      if(tag == null) {
        // RuntimeException is unchecked, so callers need no throws clause. Unlike the per-case
        // messages, this message does not name the layout being bound.
        throw new RuntimeException("view must have a tag");
      }
      // cases are the indexes assigned in layoutIndexes
      switch(localizedLayoutId) {
        // Reached only for R2.Layout.activity_account_info. The exact equals test means a view
        // whose tag names any other layout is rejected, rather than being given a binding built
        // for a different view tree.
        case 1: {
          if ("layout/activity_account_info_0".equals(tag)) {
            // The binding is constructed around the existing view, and the caller's
            // bindingComponent is passed straight through. This method neither inflates the view
            // nor looks at it beyond its tag.
            return new AccountInfoBinding2(bindingComponent, view);
          }
          // The message shows the expected layout name next to the tag received. For example,
          // "Received: layout/activity_cart_0" under activity_account_info shows that the view and
          // the layoutId came from different layouts.
          throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
        }
        // Every case has the same shape: one equals test, one constructor, one throw. None falls
        // through, so each case label leads to exactly one binding class.
        case 2: {
          if ("layout/activity_advance_search_0".equals(tag)) {
            return new AdvanceSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_advance_search is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/activity_balance_0".equals(tag)) {
            return new BalanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
        }
        // For activity_balance_change the class created is WhatsappBinding. A caller that casts
        // the returned ViewDataBinding must cast to that type.
        case 4: {
          if ("layout/activity_balance_change_0".equals(tag)) {
            return new WhatsappBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_change is invalid. Received: " + tag);
        }
        // Worked trace: getDataBinder(c, v, R2.Layout.activity_cart) gives index 5, then
        // v.getTag() is compared with "layout/activity_cart_0", and on a match the call returns
        // new CartBindingImpl(c, v).
        case 5: {
          if ("layout/activity_cart_0".equals(tag)) {
            return new CartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/activity_checkout_0".equals(tag)) {
            return new CheckoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/activity_cmspage_details_0".equals(tag)) {
            return new CmsPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cmspage_details is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/activity_compare_products_0".equals(tag)) {
            return new CompareProductsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_compare_products is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ContactFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        // activity_customer_dashboard yields a ProfileBindingImpl. A caller holding the result as
        // ViewDataBinding needs that exact class for any cast.
        case 10: {
          if ("layout/activity_customer_dashboard_0".equals(tag)) {
            return new ProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_dashboard is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/activity_full_screen_image_scroll_0".equals(tag)) {
            return new ProductViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_image_scroll is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/activity_home_0".equals(tag)) {
            return new HomeLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/activity_my_downloadable_products_0".equals(tag)) {
            return new DownloadableBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_downloadable_products is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/activity_new_address_0".equals(tag)) {
            return new AddressFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_address is invalid. Received: " + tag);
        }
        // activity_new_product yields a ViewPagerBinding. This is a separate type from the
        // ViewPagerBinding2 returned in case 25, so code written against one does not accept the
        // other.
        case 15: {
          if ("layout/activity_new_product_0".equals(tag)) {
            return new ViewPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_product is invalid. Received: " + tag);
        }
        // activity_notification builds a RecyclerViewLoadingBinding, and
        // activity_other_notification in case 20 builds a NotificationBinding. The two
        // notification layouts therefore get different binding types.
        case 16: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new RecyclerViewLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new OrderDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/activity_order_placed_0".equals(tag)) {
            return new OrderSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_placed is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/activity_orders_and_returns_0".equals(tag)) {
            return new OrderSearchFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_orders_and_returns is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/activity_other_notification_0".equals(tag)) {
            return new NotificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_notification is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/activity_product_catalog_0".equals(tag)) {
            return new CatalogProductBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_catalog is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/activity_review_0".equals(tag)) {
            return new ReviewDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_review is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/activity_schedule_0".equals(tag)) {
            return new ScheduleDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/activity_search_terms_0".equals(tag)) {
            return new SearchTermsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_terms is invalid. Received: " + tag);
        }
        // Case 25 returns ViewPagerBinding2. Because its tag must read
        // "layout/activity_sign_in_or_sign_up_0", a view tagged for activity_new_product cannot be
        // bound here even though the class names are close.
        case 25: {
          if ("layout/activity_sign_in_or_sign_up_0".equals(tag)) {
            return new ViewPagerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in_or_sign_up is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new SplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/activity_wishlist_0".equals(tag)) {
            return new WishlistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wishlist is invalid. Received: " + tag);
        }
        // bottom_sheet_cart_proceed_to_checkout returns a LoginDialogBinding. Casts on the result
        // must name that class.
        case 28: {
          if ("layout/bottom_sheet_cart_proceed_to_checkout_0".equals(tag)) {
            return new LoginDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_cart_proceed_to_checkout is invalid. Received: " + tag);
        }
        // bundle_option_drop_down_layout builds a QuantityBinding, while
        // bundle_option_radio_layout in case 30 builds a BundleOptionBinding. The two bundle
        // option layouts therefore have distinct binding types.
        case 29: {
          if ("layout/bundle_option_drop_down_layout_0".equals(tag)) {
            return new QuantityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bundle_option_drop_down_layout is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/bundle_option_radio_layout_0".equals(tag)) {
            return new BundleOptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bundle_option_radio_layout is invalid. Received: " + tag);
        }
        // The two end-drawer headers are separate layouts with separate indexes, 31 and 32. The
        // logged-in one yields NavHeaderBindingImpl and the logged-out one yields
        // LoginOptionsBindingImpl.
        case 31: {
          if ("layout/custom_nav_end_header_loggedin_0".equals(tag)) {
            return new NavHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_nav_end_header_loggedin is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/custom_nav_end_header_loggedout_0".equals(tag)) {
            return new LoginOptionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_nav_end_header_loggedout is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/dialog_fragment_filter_by_0".equals(tag)) {
            return new FilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_filter_by is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/dialog_fragment_forgot_password_0".equals(tag)) {
            return new ForgotPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_forgot_password is invalid. Received: " + tag);
        }
        // dialog_fragment_product_quick_view builds a ProductItemBinding. Several product layouts
        // use similarly named classes: ProductItemBindingImpl, ProductItemBinding3,
        // ProductItemBindingImpl2, ProductItemBinding5 and ProductItemBinding6 belong to cases 56,
        // 57, 62, 77 and 99. Each is tied to one layout only.
        case 35: {
          if ("layout/dialog_fragment_product_quick_view_0".equals(tag)) {
            return new ProductItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_product_quick_view is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/dialog_fragment_sort_by_0".equals(tag)) {
            return new SortOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_sort_by is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/fingerprint_login_layout_0".equals(tag)) {
            return new FingerprintBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fingerprint_login_layout is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/fragment_billing_shipping_0".equals(tag)) {
            return new CheckoutBillingShippingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_shipping is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/fragment_dashboard_address_0".equals(tag)) {
            return new AddressBookBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_address is invalid. Received: " + tag);
        }
        // fragment_empty yields an ActionButtonBindingImpl. As in every case, the tag must end in
        // "_0" exactly, so "layout/fragment_empty_1" would reach the exception.
        case 40: {
          if ("layout/fragment_empty_0".equals(tag)) {
            return new ActionButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
        }
        // fragment_order_address returns an OrderListBindingImpl, while activity_order_detail in
        // case 17 returns an OrderDetailBindingImpl.
        case 41: {
          if ("layout/fragment_order_address_0".equals(tag)) {
            return new OrderListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_address is invalid. Received: " + tag);
        }
        case 42: {
          if ("layout/fragment_order_review_0".equals(tag)) {
            return new OrderReviewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_review is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/fragment_payment_method_0".equals(tag)) {
            return new CheckoutCardPaymentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/fragment_product_0".equals(tag)) {
            return new ProductDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/fragment_product_create_review_0".equals(tag)) {
            return new CreateReviewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_create_review is invalid. Received: " + tag);
        }
        case 46: {
          if ("layout/fragment_product_email_0".equals(tag)) {
            return new ProductShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_email is invalid. Received: " + tag);
        }
        // fragment_product_reviews builds a RecyclerBinding. fragment_review_address in case 48
        // builds a ReviewListBinding, which is a different type from the ReviewListBindingImpl of
        // case 89.
        case 47: {
          if ("layout/fragment_product_reviews_0".equals(tag)) {
            return new RecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_reviews is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/fragment_review_address_0".equals(tag)) {
            return new ReviewListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review_address is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/fragment_shipping_method_0".equals(tag)) {
            return new ShippingMethodBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shipping_method is invalid. Received: " + tag);
        }
        case 50: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new SignInBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case 51: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new CreateAccountFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        // fragment_track_delivery_boy returns a MapBindingImpl. As everywhere here, no binding is
        // created unless the tag check passes.
        case 52: {
          if ("layout/fragment_track_delivery_boy_0".equals(tag)) {
            return new MapBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_track_delivery_boy is invalid. Received: " + tag);
        }
        case 53: {
          if ("layout/item_attribute_swatch_0".equals(tag)) {
            return new SwatchItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_attribute_swatch is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/item_balance_0".equals(tag)) {
            return new BalanceItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_balance is invalid. Received: " + tag);
        }
        case 55: {
          if ("layout/item_cart_0".equals(tag)) {
            return new CartItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
        }
        // The catalog grid and list rows are separate layouts. The grid, index 56, gets
        // ProductItemBindingImpl and the list, index 57, gets ProductItemBinding3, so a list
        // adapter switching between them must expect two types.
        case 56: {
          if ("layout/item_catalog_product_grid_0".equals(tag)) {
            return new ProductItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_catalog_product_grid is invalid. Received: " + tag);
        }
        case 57: {
          if ("layout/item_catalog_product_list_0".equals(tag)) {
            return new ProductItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_catalog_product_list is invalid. Received: " + tag);
        }
        case 58: {
          if ("layout/item_catalog_selected_filter_0".equals(tag)) {
            return new ClearFilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_catalog_selected_filter is invalid. Received: " + tag);
        }
        case 59: {
          if ("layout/item_checkout_new_address_street_0".equals(tag)) {
            return new StreetAddressInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_checkout_new_address_street is invalid. Received: " + tag);
        }
        case 60: {
          if ("layout/item_checkout_shipping_method_0".equals(tag)) {
            return new ShippingMethodItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_checkout_shipping_method is invalid. Received: " + tag);
        }
        case 61: {
          if ("layout/item_cms_page_link_0".equals(tag)) {
            return new CmsPageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cms_page_link is invalid. Received: " + tag);
        }
        // item_compare_product_grid_view yields ProductItemBindingImpl2. The compare screen's
        // attribute rows use CompareAttributeItemBindingImpl in case 63 and StringValueBindingImpl
        // in case 64.
        case 62: {
          if ("layout/item_compare_product_grid_view_0".equals(tag)) {
            return new ProductItemBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_compare_product_grid_view is invalid. Received: " + tag);
        }
        case 63: {
          if ("layout/item_compare_products_attribute_0".equals(tag)) {
            return new CompareAttributeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_compare_products_attribute is invalid. Received: " + tag);
        }
        case 64: {
          if ("layout/item_compare_products_attribute_value_0".equals(tag)) {
            return new StringValueBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_compare_products_attribute_value is invalid. Received: " + tag);
        }
        case 65: {
          if ("layout/item_criteria_data_0".equals(tag)) {
            return new TextValueBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_criteria_data is invalid. Received: " + tag);
        }
        // Three product grid layouts for cross-sell, general and related items map to three
        // classes: ProductCardBindingImpl here, ProductCardBindingImpl2 in case 88 and
        // ProductCardBinding3 in case 91.
        case 66: {
          if ("layout/item_cross_sell_product_grid_view_0".equals(tag)) {
            return new ProductCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cross_sell_product_grid_view is invalid. Received: " + tag);
        }
        // item_currency builds a ProfileHeaderBindingImpl. A caller casting the result must use
        // that class.
        case 67: {
          if ("layout/item_currency_0".equals(tag)) {
            return new ProfileHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_currency is invalid. Received: " + tag);
        }
        case 68: {
          if ("layout/item_dashboard_address_0".equals(tag)) {
            return new AdditionalAddressItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_address is invalid. Received: " + tag);
        }
        case 69: {
          if ("layout/item_drawer_end_0".equals(tag)) {
            return new NavDrawerCustomerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_end is invalid. Received: " + tag);
        }
        // item_drawer_end_header gets NavDrawerItemBinding. item_marketplace in case 79 and
        // nav_drawer_extras_item in case 105 get NavDrawerItemBinding2 and NavDrawerItemBinding4,
        // three distinct types.
        case 70: {
          if ("layout/item_drawer_end_header_0".equals(tag)) {
            return new NavDrawerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_end_header is invalid. Received: " + tag);
        }
        case 71: {
          if ("layout/item_drawer_start_category_0".equals(tag)) {
            return new CategoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_start_category is invalid. Received: " + tag);
        }
        case 72: {
          if ("layout/item_drawer_start_search_0".equals(tag)) {
            return new NavDrawerSearchItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_start_search is invalid. Received: " + tag);
        }
        // The store and store-view drawer rows are indexes 73 and 74 and build StoreItemBinding
        // and StoreItemBinding2. They are matched by their own tags, so neither layout can be
        // bound with the other's class.
        case 73: {
          if ("layout/item_drawer_start_store_0".equals(tag)) {
            return new StoreItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_start_store is invalid. Received: " + tag);
        }
        case 74: {
          if ("layout/item_drawer_start_store_view_0".equals(tag)) {
            return new StoreItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_start_store_view is invalid. Received: " + tag);
        }
        case 75: {
          if ("layout/item_drawer_start_subcategory_0".equals(tag)) {
            return new SubCategoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_start_subcategory is invalid. Received: " + tag);
        }
        case 76: {
          if ("layout/item_featured_category_0".equals(tag)) {
            return new FeaturedCategoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_featured_category is invalid. Received: " + tag);
        }
        case 77: {
          if ("layout/item_hot_deals_0".equals(tag)) {
            return new ProductItemBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_deals is invalid. Received: " + tag);
        }
        case 78: {
          if ("layout/item_invitee_0".equals(tag)) {
            return new InviteeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_invitee is invalid. Received: " + tag);
        }
        case 79: {
          if ("layout/item_marketplace_0".equals(tag)) {
            return new NavDrawerItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_marketplace is invalid. Received: " + tag);
        }
        case 80: {
          if ("layout/item_my_downloads_0".equals(tag)) {
            return new DownloadsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_downloads is invalid. Received: " + tag);
        }
        // item_new_address_street yields AddressStreetBinding. item_checkout_new_address_street in
        // case 59 yields StreetAddressInputBinding, so the two street rows are bound by different
        // classes.
        case 81: {
          if ("layout/item_new_address_street_0".equals(tag)) {
            return new AddressStreetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_new_address_street is invalid. Received: " + tag);
        }
        case 82: {
          if ("layout/item_notification_list_0".equals(tag)) {
            return new NotificationItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_list is invalid. Received: " + tag);
        }
        case 83: {
          if ("layout/item_order_0".equals(tag)) {
            return new OrderHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case 84: {
          if ("layout/item_order_product_info_0".equals(tag)) {
            return new OrderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_product_info is invalid. Received: " + tag);
        }
        case 85: {
          if ("layout/item_order_review_product_0".equals(tag)) {
            return new OrderReviewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_review_product is invalid. Received: " + tag);
        }
        case 86: {
          if ("layout/item_product_additional_info_0".equals(tag)) {
            return new AdditionalInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_additional_info is invalid. Received: " + tag);
        }
        case 87: {
          if ("layout/item_product_create_review_rating_0".equals(tag)) {
            return new RatingFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_create_review_rating is invalid. Received: " + tag);
        }
        case 88: {
          if ("layout/item_product_grid_view_0".equals(tag)) {
            return new ProductCardBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_grid_view is invalid. Received: " + tag);
        }
        // item_product_review returns ReviewListBindingImpl. item_review in case 92 returns
        // ReviewItemBinding, and item_review_rating in case 93 returns ProductRatingBinding.
        case 89: {
          if ("layout/item_product_review_0".equals(tag)) {
            return new ReviewListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_review is invalid. Received: " + tag);
        }
        case 90: {
          if ("layout/item_product_small_image_view_0".equals(tag)) {
            return new GalleryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_small_image_view is invalid. Received: " + tag);
        }
        case 91: {
          if ("layout/item_related_product_grid_view_0".equals(tag)) {
            return new ProductCardBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_related_product_grid_view is invalid. Received: " + tag);
        }
        case 92: {
          if ("layout/item_review_0".equals(tag)) {
            return new ReviewItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_review is invalid. Received: " + tag);
        }
        case 93: {
          if ("layout/item_review_rating_0".equals(tag)) {
            return new ProductRatingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_review_rating is invalid. Received: " + tag);
        }
        case 94: {
          if ("layout/item_schedule_0".equals(tag)) {
            return new ScheduleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule is invalid. Received: " + tag);
        }
        case 95: {
          if ("layout/item_search_suggestion_product_0".equals(tag)) {
            return new SuggestionProductItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_suggestion_product is invalid. Received: " + tag);
        }
        case 96: {
          if ("layout/item_search_suggestion_tags_0".equals(tag)) {
            return new SuggestionTagItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_suggestion_tags is invalid. Received: " + tag);
        }
        case 97: {
          if ("layout/item_search_term_0".equals(tag)) {
            return new SearchTermItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_term is invalid. Received: " + tag);
        }
        // item_tier_price builds a WebContentItemBinding. Callers must cast to that type.
        case 98: {
          if ("layout/item_tier_price_0".equals(tag)) {
            return new WebContentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tier_price is invalid. Received: " + tag);
        }
        case 99: {
          if ("layout/item_upsell_product_grid_view_0".equals(tag)) {
            return new ProductItemBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_upsell_product_grid_view is invalid. Received: " + tag);
        }
        // The home and product banner pages are separate layouts, indexes 100 and 101. They return
        // BannerImageBindingImpl and ProductImageBindingImpl respectively.
        case 100: {
          if ("layout/item_view_pager_home_banner_0".equals(tag)) {
            return new BannerImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_view_pager_home_banner is invalid. Received: " + tag);
        }
        case 101: {
          if ("layout/item_view_pager_product_banner_0".equals(tag)) {
            return new ProductImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_view_pager_product_banner is invalid. Received: " + tag);
        }
        case 102: {
          if ("layout/item_wishlist_0".equals(tag)) {
            return new WishlistItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_wishlist is invalid. Received: " + tag);
        }
        case 103: {
          if ("layout/layout_map_info_window_0".equals(tag)) {
            return new SellerLocationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_map_info_window is invalid. Received: " + tag);
        }
        case 104: {
          if ("layout/material_search_view_0".equals(tag)) {
            return new SearchBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for material_search_view is invalid. Received: " + tag);
        }
        case 105: {
          if ("layout/nav_drawer_extras_item_0".equals(tag)) {
            return new NavDrawerItemBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nav_drawer_extras_item is invalid. Received: " + tag);
        }
        // popup_menu yields a WishlistActionsBinding. Only a view tagged "layout/popup_menu_0"
        // gets one.
        case 106: {
          if ("layout/popup_menu_0".equals(tag)) {
            return new WishlistActionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_menu is invalid. Received: " + tag);
        }
        // The last case, matching index 107. It returns a WebPageBinding for
        // terms_conditions_webview_dialog_fragment.
        case 107: {
          if ("layout/terms_conditions_webview_dialog_fragment_0".equals(tag)) {
            return new WebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for terms_conditions_webview_dialog_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId has no entry, so its index is 0. It would also be reached for a
    // positive index with no case label, but the static block stores only 1 to 107 and each of
    // those cases returns or throws. So only unknown layout ids end here.
    return null;
  }

  /**
   * Overload for a layout made of several root views. It returns null for a null or empty array.
   * For a known layout it throws if the first view has no tag. For every input that does not
   * throw, the result is null; none of the 107 layouts in the table is built here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This guard must come before views[0] is read; without it an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same rule applies as in the single-view overload: an unknown layoutId gives 0, and the
    // tag is then never read.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether the layout is known or not.
    return null;
  }

  /**
   * The inverse of the tag test in getDataBinder. For example, "layout/item_cart_0" returns
   * R2.Layout.item_cart; layoutIndexes maps that to 55, and case 55 accepts the same string and
   * builds a CartItemBinding. A null or unknown tag returns 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap.get(null) would return null here anyway, since no null key is stored. The early
    // return also keeps a null tag from referencing InnerLayoutIdLookup, so its static block is
    // not run for it.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and fills the map. The lookup is
    // exact and case-sensitive, so "layout/item_cart_1" or "Layout/item_cart_0" gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A found Integer is unboxed. null becomes 0, the same value this class uses elsewhere for an
    // unknown layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a new list on each call, holding one new mapper from
   * com.android.databinding.library.baseAdapters. The ArrayList is sized for that single element,
   * and changes a caller makes to it do not affect this class.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency reported is the base adapters mapper. A mapper for another module's
    // layouts would have to be added to this list to be included in what this method returns.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class. By the Java rules for class initialization, its HashMap is built on the first
   * reference to sKeys, not when DataBinderMapperImpl is loaded. Code that never calls getLayoutId
   * with a non-null tag never builds the map.
   */
  static final class InnerLayoutIdLookup {
    /**
     * The key is a full tag string and the value is a layout id. HashMap rounds the initial
     * capacity of 107 up to a table of 128 buckets with a resize threshold of 96 at the default
     * load factor, so the map resizes once partway through the 107 puts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(107);

    static {
      // Each key is the exact string that the matching case in getDataBinder compares against.
      // Each value is the layout id used as a key in layoutIndexes. Keeping both in step lets a
      // tag go to a layout id here and back to the right case there.
      sKeys.put("layout/activity_account_info_0", R2.Layout.activity_account_info);
      sKeys.put("layout/activity_advance_search_0", R2.Layout.activity_advance_search);
      sKeys.put("layout/activity_balance_0", R2.Layout.activity_balance);
      // Round trip: "layout/activity_balance_change_0" gives R2.Layout.activity_balance_change,
      // which has index 4, and case 4 accepts the same tag and builds a WhatsappBinding.
      sKeys.put("layout/activity_balance_change_0", R2.Layout.activity_balance_change);
      sKeys.put("layout/activity_cart_0", R2.Layout.activity_cart);
      sKeys.put("layout/activity_checkout_0", R2.Layout.activity_checkout);
      sKeys.put("layout/activity_cmspage_details_0", R2.Layout.activity_cmspage_details);
      sKeys.put("layout/activity_compare_products_0", R2.Layout.activity_compare_products);
      sKeys.put("layout/activity_contact_us_0", R2.Layout.activity_contact_us);
      sKeys.put("layout/activity_customer_dashboard_0", R2.Layout.activity_customer_dashboard);
      sKeys.put("layout/activity_full_screen_image_scroll_0", R2.Layout.activity_full_screen_image_scroll);
      sKeys.put("layout/activity_home_0", R2.Layout.activity_home);
      sKeys.put("layout/activity_my_downloadable_products_0", R2.Layout.activity_my_downloadable_products);
      sKeys.put("layout/activity_new_address_0", R2.Layout.activity_new_address);
      sKeys.put("layout/activity_new_product_0", R2.Layout.activity_new_product);
      sKeys.put("layout/activity_notification_0", R2.Layout.activity_notification);
      sKeys.put("layout/activity_order_detail_0", R2.Layout.activity_order_detail);
      sKeys.put("layout/activity_order_placed_0", R2.Layout.activity_order_placed);
      sKeys.put("layout/activity_orders_and_returns_0", R2.Layout.activity_orders_and_returns);
      sKeys.put("layout/activity_other_notification_0", R2.Layout.activity_other_notification);
      sKeys.put("layout/activity_product_catalog_0", R2.Layout.activity_product_catalog);
      sKeys.put("layout/activity_review_0", R2.Layout.activity_review);
      sKeys.put("layout/activity_schedule_0", R2.Layout.activity_schedule);
      sKeys.put("layout/activity_search_terms_0", R2.Layout.activity_search_terms);
      sKeys.put("layout/activity_sign_in_or_sign_up_0", R2.Layout.activity_sign_in_or_sign_up);
      sKeys.put("layout/activity_splash_screen_0", R2.Layout.activity_splash_screen);
      sKeys.put("layout/activity_wishlist_0", R2.Layout.activity_wishlist);
      // Keys are full strings, so a longer name such as this one does not clash with any shorter
      // key that shares its opening words.
      sKeys.put("layout/bottom_sheet_cart_proceed_to_checkout_0", R2.Layout.bottom_sheet_cart_proceed_to_checkout);
      sKeys.put("layout/bundle_option_drop_down_layout_0", R2.Layout.bundle_option_drop_down_layout);
      sKeys.put("layout/bundle_option_radio_layout_0", R2.Layout.bundle_option_radio_layout);
      sKeys.put("layout/custom_nav_end_header_loggedin_0", R2.Layout.custom_nav_end_header_loggedin);
      sKeys.put("layout/custom_nav_end_header_loggedout_0", R2.Layout.custom_nav_end_header_loggedout);
      sKeys.put("layout/dialog_fragment_filter_by_0", R2.Layout.dialog_fragment_filter_by);
      sKeys.put("layout/dialog_fragment_forgot_password_0", R2.Layout.dialog_fragment_forgot_password);
      sKeys.put("layout/dialog_fragment_product_quick_view_0", R2.Layout.dialog_fragment_product_quick_view);
      sKeys.put("layout/dialog_fragment_sort_by_0", R2.Layout.dialog_fragment_sort_by);
      sKeys.put("layout/fingerprint_login_layout_0", R2.Layout.fingerprint_login_layout);
      sKeys.put("layout/fragment_billing_shipping_0", R2.Layout.fragment_billing_shipping);
      sKeys.put("layout/fragment_dashboard_address_0", R2.Layout.fragment_dashboard_address);
      // A duplicate key would make the later put replace the earlier value, sending that tag to
      // the second layout id. Every key in this block is distinct.
      sKeys.put("layout/fragment_empty_0", R2.Layout.fragment_empty);
      sKeys.put("layout/fragment_order_address_0", R2.Layout.fragment_order_address);
      sKeys.put("layout/fragment_order_review_0", R2.Layout.fragment_order_review);
      sKeys.put("layout/fragment_payment_method_0", R2.Layout.fragment_payment_method);
      sKeys.put("layout/fragment_product_0", R2.Layout.fragment_product);
      sKeys.put("layout/fragment_product_create_review_0", R2.Layout.fragment_product_create_review);
      sKeys.put("layout/fragment_product_email_0", R2.Layout.fragment_product_email);
      sKeys.put("layout/fragment_product_reviews_0", R2.Layout.fragment_product_reviews);
      sKeys.put("layout/fragment_review_address_0", R2.Layout.fragment_review_address);
      sKeys.put("layout/fragment_shipping_method_0", R2.Layout.fragment_shipping_method);
      sKeys.put("layout/fragment_sign_in_0", R2.Layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_up_0", R2.Layout.fragment_sign_up);
      sKeys.put("layout/fragment_track_delivery_boy_0", R2.Layout.fragment_track_delivery_boy);
      sKeys.put("layout/item_attribute_swatch_0", R2.Layout.item_attribute_swatch);
      sKeys.put("layout/item_balance_0", R2.Layout.item_balance);
      sKeys.put("layout/item_cart_0", R2.Layout.item_cart);
      sKeys.put("layout/item_catalog_product_grid_0", R2.Layout.item_catalog_product_grid);
      sKeys.put("layout/item_catalog_product_list_0", R2.Layout.item_catalog_product_list);
      sKeys.put("layout/item_catalog_selected_filter_0", R2.Layout.item_catalog_selected_filter);
      sKeys.put("layout/item_checkout_new_address_street_0", R2.Layout.item_checkout_new_address_street);
      sKeys.put("layout/item_checkout_shipping_method_0", R2.Layout.item_checkout_shipping_method);
      sKeys.put("layout/item_cms_page_link_0", R2.Layout.item_cms_page_link);
      sKeys.put("layout/item_compare_product_grid_view_0", R2.Layout.item_compare_product_grid_view);
      sKeys.put("layout/item_compare_products_attribute_0", R2.Layout.item_compare_products_attribute);
      sKeys.put("layout/item_compare_products_attribute_value_0", R2.Layout.item_compare_products_attribute_value);
      sKeys.put("layout/item_criteria_data_0", R2.Layout.item_criteria_data);
      sKeys.put("layout/item_cross_sell_product_grid_view_0", R2.Layout.item_cross_sell_product_grid_view);
      // Example: "layout/item_currency_0" gives R2.Layout.item_currency, which has index 67 in
      // layoutIndexes and leads to a ProfileHeaderBindingImpl in getDataBinder.
      sKeys.put("layout/item_currency_0", R2.Layout.item_currency);
      sKeys.put("layout/item_dashboard_address_0", R2.Layout.item_dashboard_address);
      sKeys.put("layout/item_drawer_end_0", R2.Layout.item_drawer_end);
      sKeys.put("layout/item_drawer_end_header_0", R2.Layout.item_drawer_end_header);
      sKeys.put("layout/item_drawer_start_category_0", R2.Layout.item_drawer_start_category);
      sKeys.put("layout/item_drawer_start_search_0", R2.Layout.item_drawer_start_search);
      sKeys.put("layout/item_drawer_start_store_0", R2.Layout.item_drawer_start_store);
      sKeys.put("layout/item_drawer_start_store_view_0", R2.Layout.item_drawer_start_store_view);
      sKeys.put("layout/item_drawer_start_subcategory_0", R2.Layout.item_drawer_start_subcategory);
      sKeys.put("layout/item_featured_category_0", R2.Layout.item_featured_category);
      sKeys.put("layout/item_hot_deals_0", R2.Layout.item_hot_deals);
      sKeys.put("layout/item_invitee_0", R2.Layout.item_invitee);
      sKeys.put("layout/item_marketplace_0", R2.Layout.item_marketplace);
      sKeys.put("layout/item_my_downloads_0", R2.Layout.item_my_downloads);
      sKeys.put("layout/item_new_address_street_0", R2.Layout.item_new_address_street);
      sKeys.put("layout/item_notification_list_0", R2.Layout.item_notification_list);
      sKeys.put("layout/item_order_0", R2.Layout.item_order);
      sKeys.put("layout/item_order_product_info_0", R2.Layout.item_order_product_info);
      sKeys.put("layout/item_order_review_product_0", R2.Layout.item_order_review_product);
      sKeys.put("layout/item_product_additional_info_0", R2.Layout.item_product_additional_info);
      sKeys.put("layout/item_product_create_review_rating_0", R2.Layout.item_product_create_review_rating);
      sKeys.put("layout/item_product_grid_view_0", R2.Layout.item_product_grid_view);
      sKeys.put("layout/item_product_review_0", R2.Layout.item_product_review);
      sKeys.put("layout/item_product_small_image_view_0", R2.Layout.item_product_small_image_view);
      sKeys.put("layout/item_related_product_grid_view_0", R2.Layout.item_related_product_grid_view);
      sKeys.put("layout/item_review_0", R2.Layout.item_review);
      sKeys.put("layout/item_review_rating_0", R2.Layout.item_review_rating);
      sKeys.put("layout/item_schedule_0", R2.Layout.item_schedule);
      sKeys.put("layout/item_search_suggestion_product_0", R2.Layout.item_search_suggestion_product);
      sKeys.put("layout/item_search_suggestion_tags_0", R2.Layout.item_search_suggestion_tags);
      sKeys.put("layout/item_search_term_0", R2.Layout.item_search_term);
      // "layout/item_tier_price_0" resolves to R2.Layout.item_tier_price, and case 98 accepts the
      // same tag string, so getLayoutId and getDataBinder agree for this layout.
      sKeys.put("layout/item_tier_price_0", R2.Layout.item_tier_price);
      sKeys.put("layout/item_upsell_product_grid_view_0", R2.Layout.item_upsell_product_grid_view);
      sKeys.put("layout/item_view_pager_home_banner_0", R2.Layout.item_view_pager_home_banner);
      sKeys.put("layout/item_view_pager_product_banner_0", R2.Layout.item_view_pager_product_banner);
      sKeys.put("layout/item_wishlist_0", R2.Layout.item_wishlist);
      sKeys.put("layout/layout_map_info_window_0", R2.Layout.layout_map_info_window);
      sKeys.put("layout/material_search_view_0", R2.Layout.material_search_view);
      sKeys.put("layout/nav_drawer_extras_item_0", R2.Layout.nav_drawer_extras_item);
      sKeys.put("layout/popup_menu_0", R2.Layout.popup_menu);
      // The last of the 107 entries, one per index in layoutIndexes. A layout added to the switch
      // without a key here would get a binding from getDataBinder, but getLayoutId would return 0
      // for its tag.
      sKeys.put("layout/terms_conditions_webview_dialog_fragment_0", R2.Layout.terms_conditions_webview_dialog_fragment);
    }
  }
}
