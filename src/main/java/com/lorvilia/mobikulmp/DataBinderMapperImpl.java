/*
 * Resolves Android data-binding layouts to this package's generated binding classes. A layout
 * resource id becomes a small code, and the code picks one binding constructor. The root view's
 * tag must equal the expected "layout/<name>_0" string before that binding is built. Two static
 * tables back this: layoutIdToCode (resource id to code 1..68) and the nested LayoutTags map (tag
 * string to resource id); both must list the same 68 layouts, using the tag strings the dispatch
 * compares. getLayoutId goes the other way, from tag to resource id, and collectDependencies
 * returns two further mappers in a fixed order.
 */
package com.lorvilia.mobikulmp;

import android.databinding.ViewDataBinding;
import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikulmp.binding.ProductListBindingImpl;
import com.lorvilia.mobikulmp.binding.SellerProfileBinding;
import com.lorvilia.mobikulmp.binding.SellerProfileEditBinding;
import com.lorvilia.mobikulmp.binding.TransactionListBindingImpl;
import com.lorvilia.mobikulmp.binding.ItemHeaderBindingImpl;
import com.lorvilia.mobikulmp.binding.ChatUserItemBinding;
import com.lorvilia.mobikulmp.binding.TitleItemBinding;
import com.lorvilia.mobikulmp.binding.ProductFilterBinding;
import com.lorvilia.mobikulmp.binding.SlipDownloadContentBinding;
import com.lorvilia.mobikulmp.binding.SellerOrderFormBinding;
import com.lorvilia.mobikulmp.binding.SellerProductFormBinding;
import com.lorvilia.mobikulmp.binding.SellerTransactionFormBinding;
import com.lorvilia.mobikulmp.binding.TrackingCarrierBinding;
import com.lorvilia.mobikulmp.binding.BecomePartnerBinding;
import com.lorvilia.mobikulmp.binding.AskQuestionBinding;
import com.lorvilia.mobikulmp.binding.ContactSellerBinding;
import com.lorvilia.mobikulmp.binding.CreditMemoListBinding;
import com.lorvilia.mobikulmp.binding.AdditionalRoleBinding;
import com.lorvilia.mobikulmp.binding.SellerInvoiceDetailBindingImpl;
import com.lorvilia.mobikulmp.binding.SellerOrderDetailBinding;
import com.lorvilia.mobikulmp.binding.WriteReviewBinding;
import com.lorvilia.mobikulmp.binding.EmptyStateBinding;
import com.lorvilia.mobikulmp.binding.EmptyStateAltBinding;
import com.lorvilia.mobikulmp.binding.ReviewSummaryBinding;
import com.lorvilia.mobikulmp.binding.FilterListBinding;
import com.lorvilia.mobikulmp.binding.SellerOrderDetailBinding2;
import com.lorvilia.mobikulmp.binding.TabPagerContentBinding;
import com.lorvilia.mobikulmp.binding.TransactionListBinding2;
import com.lorvilia.mobikulmp.binding.WebPageBinding;
import com.lorvilia.mobikulmp.binding.ImageEditorFormBinding;
import com.lorvilia.mobikulmp.binding.CreditMemoDetailsBinding;
import com.lorvilia.mobikulmp.binding.ItemQtyBindingImpl;
import com.lorvilia.mobikulmp.binding.InvoiceItemBindingImpl;
import com.lorvilia.mobikulmp.binding.FilterOptionSelectBindingImpl;
import com.lorvilia.mobikulmp.binding.FilterOptionTextBindingImpl;
import com.lorvilia.mobikulmp.binding.FilterOptionTextRangeBindingImpl;
import com.lorvilia.mobikulmp.binding.SellerProductsBinding;
import com.lorvilia.mobikulmp.binding.ProductItemBinding;
import com.lorvilia.mobikulmp.binding.ArrowCheckItemBinding;
import com.lorvilia.mobikulmp.binding.CheckItemBinding;
import com.lorvilia.mobikulmp.binding.RatingItemBinding;
import com.lorvilia.mobikulmp.binding.OrderItemCardBinding;
import com.lorvilia.mobikulmp.binding.ReviewItemBinding3;
import com.lorvilia.mobikulmp.binding.SellerProfileBinding2;
import com.lorvilia.mobikulmp.binding.OrderDetailBinding2;
import com.lorvilia.mobikulmp.binding.ProductItemBinding2;
import com.lorvilia.mobikulmp.binding.OrderedItemsBinding;
import com.lorvilia.mobikulmp.binding.SellerProductItemBinding;
import com.lorvilia.mobikulmp.binding.LinkEditorBindingImpl;
import com.lorvilia.mobikulmp.binding.AttachmentFormBinding;
import com.lorvilia.mobikulmp.binding.MediaStatsBinding;
import com.lorvilia.mobikulmp.binding.TransactionItemBinding;
import com.lorvilia.mobikulmp.binding.OrderItemBinding;
import com.lorvilia.mobikulmp.binding.ProductCardBinding3;
import com.lorvilia.mobikulmp.binding.OrderDetailBinding3;
import com.lorvilia.mobikulmp.binding.AddressItemBinding;
import com.lorvilia.mobikulmp.binding.SellerSearchBinding;
import com.lorvilia.mobikulmp.binding.CreateAttributeBinding;
import com.lorvilia.mobikulmp.binding.ActivityCreateCreditMemoBinding;
import com.lorvilia.mobikulmp.binding.SellerCreditMemoDetailBinding;
import com.lorvilia.mobikulmp.binding.EditTextBinding;
import com.lorvilia.mobikulmp.binding.SellerProfileBinding3;
import com.lorvilia.mobikulmp.binding.SellerAddProductBindingImpl;
import com.lorvilia.mobikulmp.binding.SellerStatsBinding;
import com.lorvilia.mobikulmp.binding.SellerListBinding;
import com.lorvilia.mobikulmp.binding.SellerOrderBinding;
import com.lorvilia.mobikulmp.binding.OrderDetailsBinding;
import com.youclub.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper so the data-binding framework can ask it for bindings;
 * every method is final and reads only static tables, so any instance behaves like any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 is reserved to mean "not a layout of this
   * mapper" and no layout may be given code 0. The initial capacity of 68 equals the number of
   * entries, so the static block fills it without the backing arrays growing.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(68);

  static {
    // Codes run in alphabetical order of layout name and must match the case labels in
    // getDataBinder one to one. A second layout that reused an existing code would reach a case
    // whose tag comparison fails, and would throw instead of binding.
    layoutIdToCode.put(R.layout.activity_become_seller, 1);
    layoutIdToCode.put(R.layout.activity_chat, 2);
    layoutIdToCode.put(R.layout.activity_chat_with_sellers, 3);
    layoutIdToCode.put(R.layout.activity_create_attribute, 4);
    layoutIdToCode.put(R.layout.activity_create_credit_memo, 5);
    layoutIdToCode.put(R.layout.activity_credit_memo_details, 6);
    layoutIdToCode.put(R.layout.activity_manage_print_pdf_header, 7);
    layoutIdToCode.put(R.layout.activity_marketplace_landing, 8);
    layoutIdToCode.put(R.layout.activity_seller_add_product, 9);
    layoutIdToCode.put(R.layout.activity_seller_dashboard, 10);
    layoutIdToCode.put(R.layout.activity_seller_list, 11);
    layoutIdToCode.put(R.layout.activity_seller_order, 12);
    layoutIdToCode.put(R.layout.activity_seller_order_detail, 13);
    layoutIdToCode.put(R.layout.activity_seller_products, 14);
    layoutIdToCode.put(R.layout.activity_seller_profile, 15);
    layoutIdToCode.put(R.layout.activity_seller_profile_edit, 16);
    layoutIdToCode.put(R.layout.activity_seller_transactions, 17);
    layoutIdToCode.put(R.layout.chat_message, 18);
    layoutIdToCode.put(R.layout.chat_seller_details, 19);
    layoutIdToCode.put(R.layout.dialog_fragment_hint, 20);
    layoutIdToCode.put(R.layout.dialog_fragment_seller_add_product_collection_filter, 21);
    layoutIdToCode.put(R.layout.dialog_fragment_seller_order_download_all, 22);
    layoutIdToCode.put(R.layout.dialog_fragment_seller_order_filter, 23);
    layoutIdToCode.put(R.layout.dialog_fragment_seller_product_filter, 24);
    layoutIdToCode.put(R.layout.dialog_fragment_seller_transaction_filter, 25);
    layoutIdToCode.put(R.layout.dialog_fragment_track_shipment, 26);
    layoutIdToCode.put(R.layout.fragment_ask_question_to_admin, 27);
    layoutIdToCode.put(R.layout.fragment_contact_seller, 28);
    layoutIdToCode.put(R.layout.fragment_credit_memo, 29);
    layoutIdToCode.put(R.layout.fragment_edit_product_image, 30);
    layoutIdToCode.put(R.layout.fragment_invoice, 31);
    layoutIdToCode.put(R.layout.fragment_items_ordered, 32);
    layoutIdToCode.put(R.layout.fragment_seller_make_review, 33);
    layoutIdToCode.put(R.layout.fragment_seller_recent_orders_list, 34);
    layoutIdToCode.put(R.layout.fragment_seller_recent_reviews_list, 35);
    layoutIdToCode.put(R.layout.fragment_seller_review, 36);
    layoutIdToCode.put(R.layout.fragment_seller_select_products, 37);
    layoutIdToCode.put(R.layout.fragment_shipment, 38);
    layoutIdToCode.put(R.layout.fragment_store_policy, 39);
    layoutIdToCode.put(R.layout.fragment_view_seller_transaction, 40);
    layoutIdToCode.put(R.layout.fragment_web_view, 41);
    layoutIdToCode.put(R.layout.item_attribute_option, 42);
    layoutIdToCode.put(R.layout.item_credit_memo, 43);
    layoutIdToCode.put(R.layout.item_credit_memo_form_item, 44);
    layoutIdToCode.put(R.layout.item_credit_memo_item, 45);
    layoutIdToCode.put(R.layout.item_filter_option_select, 46);
    layoutIdToCode.put(R.layout.item_filter_option_text, 47);
    layoutIdToCode.put(R.layout.item_filter_option_text_range, 48);
    layoutIdToCode.put(R.layout.item_marketplace_landing_page_seller, 49);
    layoutIdToCode.put(R.layout.item_marketplace_landing_page_seller_product, 50);
    layoutIdToCode.put(R.layout.item_new_product_category, 51);
    layoutIdToCode.put(R.layout.item_new_product_category_child, 52);
    layoutIdToCode.put(R.layout.item_rating, 53);
    layoutIdToCode.put(R.layout.item_seller_add_product, 54);
    layoutIdToCode.put(R.layout.item_seller_feedback, 55);
    layoutIdToCode.put(R.layout.item_seller_list, 56);
    layoutIdToCode.put(R.layout.item_seller_order, 57);
    layoutIdToCode.put(R.layout.item_seller_order_product, 58);
    layoutIdToCode.put(R.layout.item_seller_ordered_item, 59);
    layoutIdToCode.put(R.layout.item_seller_product, 60);
    layoutIdToCode.put(R.layout.item_seller_product_link, 61);
    layoutIdToCode.put(R.layout.item_seller_product_sample, 62);
    layoutIdToCode.put(R.layout.item_seller_sales_pager, 63);
    layoutIdToCode.put(R.layout.item_seller_transaction, 64);
    layoutIdToCode.put(R.layout.item_seller_transaction_order, 65);
    layoutIdToCode.put(R.layout.item_top_selling_product, 66);
    layoutIdToCode.put(R.layout.item_tracking_carrier, 67);
    // 68 is the highest code, and (68 - 1) / 50 = 1, so the dispatch needs only outer blocks 0 and
    // 1; a code of 101 or more would need an outer case for block 2.
    layoutIdToCode.put(R.layout.item_tracking_details, 68);
  }

  /**
   * Builds the binding for a single-root layout: code lookup, tag presence check, block then
   * exact-code dispatch, then construction only on an exact tag match. Result is null when
   * layoutId is not in the table; RuntimeException for an untagged view; IllegalArgumentException
   * when the tag belongs to a different layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An unknown layoutId gives 0 here rather than an exception, which carries the method straight
    // to its final null return.
    int code = layoutIdToCode.get(layoutId);
    // Only codes 1 to 68 get past this test, since those are the only values stored in the table.
    if (code > 0) {
      // The tag is read only once the layout is known to be one of this mapper's, so an untagged
      // view passed with a foreign layout id returns null instead of throwing.
      final Object tag = view.getTag();
      // An untagged view could not pass any comparison below, so it is rejected up front with a
      // plain RuntimeException rather than the per-layout IllegalArgumentException.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout codes are split into blocks of 50.
      switch ((code - 1) / 50) {
        // Block 0 holds codes 1 to 50: for code 1, (1 - 1) / 50 = 0, and for code 50, 49 / 50 = 0
        // under integer division.
        case 0: {
          // Each inner case either returns a new binding or throws, so control leaves this switch
          // normally only for a code with no case.
          switch(code) {
            case  1: {
              // equals is called on the string literal, so the tag, whatever its type, is compared
              // without a cast; a tag that is not an equal String falls through to the throw.
              if ("layout/activity_become_seller_0".equals(tag)) {
                // The component is handed straight to the binding's constructor, and a new binding
                // object is created on every call; nothing is cached in this mapper.
                return new BecomePartnerBinding(component, view);
              }
              // The received tag goes into the message, so a mismatch between the view and the
              // requested layout id can be read from the exception alone.
              throw new IllegalArgumentException("The tag for activity_become_seller is invalid. Received: " + tag);
            }
            case  2: {
              if ("layout/activity_chat_0".equals(tag)) {
                // This binding class is written with its full package name rather than imported;
                // it lives in the same binding package as the imported ones.
                return new com.lorvilia.mobikulmp.binding.ChatBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
            }
            case  3: {
              if ("layout/activity_chat_with_sellers_0".equals(tag)) {
                return new SellerSearchBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_chat_with_sellers is invalid. Received: " + tag);
            }
            case  4: {
              if ("layout/activity_create_attribute_0".equals(tag)) {
                return new CreateAttributeBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_create_attribute is invalid. Received: " + tag);
            }
            case  5: {
              if ("layout/activity_create_credit_memo_0".equals(tag)) {
                return new ActivityCreateCreditMemoBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_create_credit_memo is invalid. Received: " + tag);
            }
            case  6: {
              if ("layout/activity_credit_memo_details_0".equals(tag)) {
                return new SellerCreditMemoDetailBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_credit_memo_details is invalid. Received: " + tag);
            }
            case  7: {
              if ("layout/activity_manage_print_pdf_header_0".equals(tag)) {
                // The pairing of layout and binding class is fixed by each case here, not by any
                // match of names: activity_manage_print_pdf_header builds an EditTextBinding.
                // Renaming either side means editing this case.
                return new EditTextBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_manage_print_pdf_header is invalid. Received: " + tag);
            }
            case  8: {
              if ("layout/activity_marketplace_landing_0".equals(tag)) {
                return new SellerProfileBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_marketplace_landing is invalid. Received: " + tag);
            }
            case  9: {
              if ("layout/activity_seller_add_product_0".equals(tag)) {
                return new SellerAddProductBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_seller_add_product is invalid. Received: " + tag);
            }
            case  10: {
              if ("layout/activity_seller_dashboard_0".equals(tag)) {
                return new SellerStatsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_seller_dashboard is invalid. Received: " + tag);
            }
            case  11: {
              if ("layout/activity_seller_list_0".equals(tag)) {
                return new SellerListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_seller_list is invalid. Received: " + tag);
            }
            case  12: {
              if ("layout/activity_seller_order_0".equals(tag)) {
                return new SellerOrderBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_seller_order is invalid. Received: " + tag);
            }
            case  13: {
              if ("layout/activity_seller_order_detail_0".equals(tag)) {
                return new OrderDetailsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_seller_order_detail is invalid. Received: " + tag);
            }
            case  14: {
              if ("layout/activity_seller_products_0".equals(tag)) {
                return new ProductListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_seller_products is invalid. Received: " + tag);
            }
            case  15: {
              if ("layout/activity_seller_profile_0".equals(tag)) {
                // Codes 15 and 16 are neighbouring layouts with separate classes; the tag
                // comparison is what stops a view inflated from one being bound with the other's
                // class.
                return new SellerProfileBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_seller_profile is invalid. Received: " + tag);
            }
            case  16: {
              if ("layout/activity_seller_profile_edit_0".equals(tag)) {
                return new SellerProfileEditBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_seller_profile_edit is invalid. Received: " + tag);
            }
            case  17: {
              if ("layout/activity_seller_transactions_0".equals(tag)) {
                return new TransactionListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_seller_transactions is invalid. Received: " + tag);
            }
            case  18: {
              if ("layout/chat_message_0".equals(tag)) {
                return new ItemHeaderBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for chat_message is invalid. Received: " + tag);
            }
            case  19: {
              if ("layout/chat_seller_details_0".equals(tag)) {
                return new ChatUserItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for chat_seller_details is invalid. Received: " + tag);
            }
            case  20: {
              if ("layout/dialog_fragment_hint_0".equals(tag)) {
                return new TitleItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_fragment_hint is invalid. Received: " + tag);
            }
            case  21: {
              if ("layout/dialog_fragment_seller_add_product_collection_filter_0".equals(tag)) {
                return new ProductFilterBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_fragment_seller_add_product_collection_filter is invalid. Received: " + tag);
            }
            case  22: {
              if ("layout/dialog_fragment_seller_order_download_all_0".equals(tag)) {
                return new SlipDownloadContentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_fragment_seller_order_download_all is invalid. Received: " + tag);
            }
            case  23: {
              if ("layout/dialog_fragment_seller_order_filter_0".equals(tag)) {
                return new SellerOrderFormBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_fragment_seller_order_filter is invalid. Received: " + tag);
            }
            case  24: {
              if ("layout/dialog_fragment_seller_product_filter_0".equals(tag)) {
                return new SellerProductFormBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_fragment_seller_product_filter is invalid. Received: " + tag);
            }
            case  25: {
              if ("layout/dialog_fragment_seller_transaction_filter_0".equals(tag)) {
                return new SellerTransactionFormBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_fragment_seller_transaction_filter is invalid. Received: " + tag);
            }
            case  26: {
              if ("layout/dialog_fragment_track_shipment_0".equals(tag)) {
                return new TrackingCarrierBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_fragment_track_shipment is invalid. Received: " + tag);
            }
            case  27: {
              if ("layout/fragment_ask_question_to_admin_0".equals(tag)) {
                return new AskQuestionBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_ask_question_to_admin is invalid. Received: " + tag);
            }
            case  28: {
              if ("layout/fragment_contact_seller_0".equals(tag)) {
                return new ContactSellerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_contact_seller is invalid. Received: " + tag);
            }
            case  29: {
              if ("layout/fragment_credit_memo_0".equals(tag)) {
                return new CreditMemoListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_credit_memo is invalid. Received: " + tag);
            }
            case  30: {
              if ("layout/fragment_edit_product_image_0".equals(tag)) {
                return new AdditionalRoleBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_edit_product_image is invalid. Received: " + tag);
            }
            case  31: {
              if ("layout/fragment_invoice_0".equals(tag)) {
                return new SellerInvoiceDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_invoice is invalid. Received: " + tag);
            }
            case  32: {
              if ("layout/fragment_items_ordered_0".equals(tag)) {
                return new SellerOrderDetailBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_items_ordered is invalid. Received: " + tag);
            }
            case  33: {
              if ("layout/fragment_seller_make_review_0".equals(tag)) {
                return new WriteReviewBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_seller_make_review is invalid. Received: " + tag);
            }
            case  34: {
              if ("layout/fragment_seller_recent_orders_list_0".equals(tag)) {
                return new EmptyStateBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_seller_recent_orders_list is invalid. Received: " + tag);
            }
            case  35: {
              if ("layout/fragment_seller_recent_reviews_list_0".equals(tag)) {
                return new EmptyStateAltBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_seller_recent_reviews_list is invalid. Received: " + tag);
            }
            case  36: {
              if ("layout/fragment_seller_review_0".equals(tag)) {
                return new ReviewSummaryBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_seller_review is invalid. Received: " + tag);
            }
            case  37: {
              if ("layout/fragment_seller_select_products_0".equals(tag)) {
                return new FilterListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_seller_select_products is invalid. Received: " + tag);
            }
            case  38: {
              if ("layout/fragment_shipment_0".equals(tag)) {
                // fragment_items_ordered (code 32) and fragment_shipment (code 38) use separate
                // classes, each tied to its own code and tag.
                return new SellerOrderDetailBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_shipment is invalid. Received: " + tag);
            }
            case  39: {
              if ("layout/fragment_store_policy_0".equals(tag)) {
                return new TabPagerContentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_store_policy is invalid. Received: " + tag);
            }
            case  40: {
              if ("layout/fragment_view_seller_transaction_0".equals(tag)) {
                return new TransactionListBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_view_seller_transaction is invalid. Received: " + tag);
            }
            case  41: {
              if ("layout/fragment_web_view_0".equals(tag)) {
                return new WebPageBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
            }
            case  42: {
              if ("layout/item_attribute_option_0".equals(tag)) {
                return new ImageEditorFormBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_attribute_option is invalid. Received: " + tag);
            }
            case  43: {
              if ("layout/item_credit_memo_0".equals(tag)) {
                return new CreditMemoDetailsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_credit_memo is invalid. Received: " + tag);
            }
            case  44: {
              if ("layout/item_credit_memo_form_item_0".equals(tag)) {
                return new ItemQtyBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_credit_memo_form_item is invalid. Received: " + tag);
            }
            case  45: {
              if ("layout/item_credit_memo_item_0".equals(tag)) {
                return new InvoiceItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_credit_memo_item is invalid. Received: " + tag);
            }
            case  46: {
              if ("layout/item_filter_option_select_0".equals(tag)) {
                return new FilterOptionSelectBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_filter_option_select is invalid. Received: " + tag);
            }
            case  47: {
              if ("layout/item_filter_option_text_0".equals(tag)) {
                return new FilterOptionTextBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_filter_option_text is invalid. Received: " + tag);
            }
            case  48: {
              if ("layout/item_filter_option_text_range_0".equals(tag)) {
                return new FilterOptionTextRangeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_filter_option_text_range is invalid. Received: " + tag);
            }
            case  49: {
              if ("layout/item_marketplace_landing_page_seller_0".equals(tag)) {
                return new SellerProductsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_marketplace_landing_page_seller is invalid. Received: " + tag);
            }
            // Code 50 is the last one in block 0; code 51 moves to the next outer case because (51
            // - 1) / 50 = 1.
            case  50: {
              if ("layout/item_marketplace_landing_page_seller_product_0".equals(tag)) {
                return new ProductItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_marketplace_landing_page_seller_product is invalid. Received: " + tag);
            }
          }
          // Reached only if a code from 1 to 50 had no inner case; every such code has one above,
          // and if this were ever reached the method would end by returning null.
          break;
        }
        // Block 1 holds codes 51 to 100, of which only 51 to 68 are in use; a new layout with code
        // 69 or above needs a case added here.
        case 1: {
          switch(code) {
            // Same rule as in block 0: return the binding on an exact tag match, otherwise throw
            // with the received tag.
            case  51: {
              if ("layout/item_new_product_category_0".equals(tag)) {
                return new ArrowCheckItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_new_product_category is invalid. Received: " + tag);
            }
            case  52: {
              if ("layout/item_new_product_category_child_0".equals(tag)) {
                return new CheckItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_new_product_category_child is invalid. Received: " + tag);
            }
            case  53: {
              if ("layout/item_rating_0".equals(tag)) {
                return new RatingItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_rating is invalid. Received: " + tag);
            }
            case  54: {
              if ("layout/item_seller_add_product_0".equals(tag)) {
                return new OrderItemCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_seller_add_product is invalid. Received: " + tag);
            }
            case  55: {
              if ("layout/item_seller_feedback_0".equals(tag)) {
                return new ReviewItemBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for item_seller_feedback is invalid. Received: " + tag);
            }
            case  56: {
              if ("layout/item_seller_list_0".equals(tag)) {
                // SellerProfileBinding2 is a different class from SellerProfileBinding in case 15
                // and SellerProfileBinding3 in case 8; each numbered name is tied to exactly one
                // code.
                return new SellerProfileBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for item_seller_list is invalid. Received: " + tag);
            }
            case  57: {
              if ("layout/item_seller_order_0".equals(tag)) {
                return new OrderDetailBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for item_seller_order is invalid. Received: " + tag);
            }
            case  58: {
              if ("layout/item_seller_order_product_0".equals(tag)) {
                return new ProductItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for item_seller_order_product is invalid. Received: " + tag);
            }
            case  59: {
              if ("layout/item_seller_ordered_item_0".equals(tag)) {
                return new OrderedItemsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_seller_ordered_item is invalid. Received: " + tag);
            }
            case  60: {
              if ("layout/item_seller_product_0".equals(tag)) {
                return new SellerProductItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_seller_product is invalid. Received: " + tag);
            }
            case  61: {
              if ("layout/item_seller_product_link_0".equals(tag)) {
                return new LinkEditorBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_seller_product_link is invalid. Received: " + tag);
            }
            case  62: {
              if ("layout/item_seller_product_sample_0".equals(tag)) {
                return new AttachmentFormBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_seller_product_sample is invalid. Received: " + tag);
            }
            case  63: {
              if ("layout/item_seller_sales_pager_0".equals(tag)) {
                return new MediaStatsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_seller_sales_pager is invalid. Received: " + tag);
            }
            case  64: {
              if ("layout/item_seller_transaction_0".equals(tag)) {
                return new TransactionItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_seller_transaction is invalid. Received: " + tag);
            }
            case  65: {
              if ("layout/item_seller_transaction_order_0".equals(tag)) {
                return new OrderItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_seller_transaction_order is invalid. Received: " + tag);
            }
            case  66: {
              if ("layout/item_top_selling_product_0".equals(tag)) {
                return new ProductCardBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for item_top_selling_product is invalid. Received: " + tag);
            }
            case  67: {
              if ("layout/item_tracking_carrier_0".equals(tag)) {
                return new OrderDetailBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for item_tracking_carrier is invalid. Received: " + tag);
            }
            // Last case; 68 matches the final entry of layoutIdToCode and the size that both
            // tables were created with.
            case  68: {
              if ("layout/item_tracking_details_0".equals(tag)) {
                return new AddressItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_tracking_details is invalid. Received: " + tag);
            }
          }
          // As with block 0, a block-1 code without a case would fall through here to the null
          // return.
          break;
        }
      }
    }
    // Null tells the caller that this mapper has no binding for layoutId.
    return null;
  }

  /**
   * Overload for a layout bound across several root views; only views[0] is examined.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also guarantees that views[0]
    // exists below.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same missing-key-is-0 lookup as in the single-view overload.
    int code = layoutIdToCode.get(layoutId);
    if (code > 0) {
      // For a known layout, the tag check is the only step: an untagged first view throws, and a
      // tagged one reaches the null return.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag such as "layout/item_rating_0" back to R.layout.item_rating through LayoutTags.
   * Null or unknown tags give 0, the same not-found value the code table uses.
   */
  @Override
  public final int getLayoutId(final String tag) {
    // Returning before the map is touched means a null tag never triggers the initialization of
    // LayoutTags.
    if (tag == null) {
      return 0;
    }
    // The first read of LayoutTags.tagToLayoutId runs that nested class's static initializer, so
    // the 68 tag entries are built on the first non-null getLayoutId call, not when this class
    // loads.
    final Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    // The Integer is checked for null before unboxing; unboxing the null result for an unknown tag
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the library's base-adapters mapper followed by the mapper of the other package named
   * below. A new list is built on each call, so a caller that keeps or changes it does not affect
   * later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This entry is the mapper for the com.lorvilia.mobikul package. Layouts from that package are
    // not in this file's tables and resolve only through it.
    result.add(new com.lorvilia.mobikul.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its keys must be exactly the strings that getDataBinder compares against; a key spelled
   * differently would make getLayoutId return 0 for a tag that getDataBinder accepts.
   */
  static final class LayoutTags {
    /**
     * A HashMap asked for capacity 68 gets a 128-slot table with a resize threshold of 96 at the
     * default 0.75 load factor, so all 68 entries fit without a rehash.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(68);
    static {
      // Each key is "layout/" plus the layout name plus "_0", matching the string tested in that
      // layout's case. For example, "layout/activity_become_seller_0" gives
      // R.layout.activity_become_seller, which layoutIdToCode turns into code 1, which builds a
      // BecomePartnerBinding.
      tagToLayoutId.put("layout/activity_become_seller_0", R.layout.activity_become_seller);
      tagToLayoutId.put("layout/activity_chat_0", R.layout.activity_chat);
      tagToLayoutId.put("layout/activity_chat_with_sellers_0", R.layout.activity_chat_with_sellers);
      tagToLayoutId.put("layout/activity_create_attribute_0", R.layout.activity_create_attribute);
      tagToLayoutId.put("layout/activity_create_credit_memo_0", R.layout.activity_create_credit_memo);
      tagToLayoutId.put("layout/activity_credit_memo_details_0", R.layout.activity_credit_memo_details);
      tagToLayoutId.put("layout/activity_manage_print_pdf_header_0", R.layout.activity_manage_print_pdf_header);
      tagToLayoutId.put("layout/activity_marketplace_landing_0", R.layout.activity_marketplace_landing);
      tagToLayoutId.put("layout/activity_seller_add_product_0", R.layout.activity_seller_add_product);
      tagToLayoutId.put("layout/activity_seller_dashboard_0", R.layout.activity_seller_dashboard);
      tagToLayoutId.put("layout/activity_seller_list_0", R.layout.activity_seller_list);
      tagToLayoutId.put("layout/activity_seller_order_0", R.layout.activity_seller_order);
      tagToLayoutId.put("layout/activity_seller_order_detail_0", R.layout.activity_seller_order_detail);
      tagToLayoutId.put("layout/activity_seller_products_0", R.layout.activity_seller_products);
      tagToLayoutId.put("layout/activity_seller_profile_0", R.layout.activity_seller_profile);
      tagToLayoutId.put("layout/activity_seller_profile_edit_0", R.layout.activity_seller_profile_edit);
      tagToLayoutId.put("layout/activity_seller_transactions_0", R.layout.activity_seller_transactions);
      tagToLayoutId.put("layout/chat_message_0", R.layout.chat_message);
      tagToLayoutId.put("layout/chat_seller_details_0", R.layout.chat_seller_details);
      tagToLayoutId.put("layout/dialog_fragment_hint_0", R.layout.dialog_fragment_hint);
      tagToLayoutId.put("layout/dialog_fragment_seller_add_product_collection_filter_0", R.layout.dialog_fragment_seller_add_product_collection_filter);
      tagToLayoutId.put("layout/dialog_fragment_seller_order_download_all_0", R.layout.dialog_fragment_seller_order_download_all);
      tagToLayoutId.put("layout/dialog_fragment_seller_order_filter_0", R.layout.dialog_fragment_seller_order_filter);
      tagToLayoutId.put("layout/dialog_fragment_seller_product_filter_0", R.layout.dialog_fragment_seller_product_filter);
      tagToLayoutId.put("layout/dialog_fragment_seller_transaction_filter_0", R.layout.dialog_fragment_seller_transaction_filter);
      tagToLayoutId.put("layout/dialog_fragment_track_shipment_0", R.layout.dialog_fragment_track_shipment);
      tagToLayoutId.put("layout/fragment_ask_question_to_admin_0", R.layout.fragment_ask_question_to_admin);
      tagToLayoutId.put("layout/fragment_contact_seller_0", R.layout.fragment_contact_seller);
      tagToLayoutId.put("layout/fragment_credit_memo_0", R.layout.fragment_credit_memo);
      tagToLayoutId.put("layout/fragment_edit_product_image_0", R.layout.fragment_edit_product_image);
      tagToLayoutId.put("layout/fragment_invoice_0", R.layout.fragment_invoice);
      tagToLayoutId.put("layout/fragment_items_ordered_0", R.layout.fragment_items_ordered);
      tagToLayoutId.put("layout/fragment_seller_make_review_0", R.layout.fragment_seller_make_review);
      tagToLayoutId.put("layout/fragment_seller_recent_orders_list_0", R.layout.fragment_seller_recent_orders_list);
      tagToLayoutId.put("layout/fragment_seller_recent_reviews_list_0", R.layout.fragment_seller_recent_reviews_list);
      tagToLayoutId.put("layout/fragment_seller_review_0", R.layout.fragment_seller_review);
      tagToLayoutId.put("layout/fragment_seller_select_products_0", R.layout.fragment_seller_select_products);
      tagToLayoutId.put("layout/fragment_shipment_0", R.layout.fragment_shipment);
      tagToLayoutId.put("layout/fragment_store_policy_0", R.layout.fragment_store_policy);
      tagToLayoutId.put("layout/fragment_view_seller_transaction_0", R.layout.fragment_view_seller_transaction);
      tagToLayoutId.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      tagToLayoutId.put("layout/item_attribute_option_0", R.layout.item_attribute_option);
      tagToLayoutId.put("layout/item_credit_memo_0", R.layout.item_credit_memo);
      tagToLayoutId.put("layout/item_credit_memo_form_item_0", R.layout.item_credit_memo_form_item);
      tagToLayoutId.put("layout/item_credit_memo_item_0", R.layout.item_credit_memo_item);
      tagToLayoutId.put("layout/item_filter_option_select_0", R.layout.item_filter_option_select);
      tagToLayoutId.put("layout/item_filter_option_text_0", R.layout.item_filter_option_text);
      tagToLayoutId.put("layout/item_filter_option_text_range_0", R.layout.item_filter_option_text_range);
      tagToLayoutId.put("layout/item_marketplace_landing_page_seller_0", R.layout.item_marketplace_landing_page_seller);
      tagToLayoutId.put("layout/item_marketplace_landing_page_seller_product_0", R.layout.item_marketplace_landing_page_seller_product);
      tagToLayoutId.put("layout/item_new_product_category_0", R.layout.item_new_product_category);
      tagToLayoutId.put("layout/item_new_product_category_child_0", R.layout.item_new_product_category_child);
      tagToLayoutId.put("layout/item_rating_0", R.layout.item_rating);
      tagToLayoutId.put("layout/item_seller_add_product_0", R.layout.item_seller_add_product);
      tagToLayoutId.put("layout/item_seller_feedback_0", R.layout.item_seller_feedback);
      tagToLayoutId.put("layout/item_seller_list_0", R.layout.item_seller_list);
      tagToLayoutId.put("layout/item_seller_order_0", R.layout.item_seller_order);
      tagToLayoutId.put("layout/item_seller_order_product_0", R.layout.item_seller_order_product);
      tagToLayoutId.put("layout/item_seller_ordered_item_0", R.layout.item_seller_ordered_item);
      tagToLayoutId.put("layout/item_seller_product_0", R.layout.item_seller_product);
      tagToLayoutId.put("layout/item_seller_product_link_0", R.layout.item_seller_product_link);
      tagToLayoutId.put("layout/item_seller_product_sample_0", R.layout.item_seller_product_sample);
      tagToLayoutId.put("layout/item_seller_sales_pager_0", R.layout.item_seller_sales_pager);
      tagToLayoutId.put("layout/item_seller_transaction_0", R.layout.item_seller_transaction);
      tagToLayoutId.put("layout/item_seller_transaction_order_0", R.layout.item_seller_transaction_order);
      tagToLayoutId.put("layout/item_top_selling_product_0", R.layout.item_top_selling_product);
      tagToLayoutId.put("layout/item_tracking_carrier_0", R.layout.item_tracking_carrier);
      // Final entry; this map and layoutIdToCode each hold 68 layouts. A layout added to one must
      // also be added to the other, and given a case in getDataBinder, for a tag to resolve to a
      // working binding.
      tagToLayoutId.put("layout/item_tracking_details_0", R.layout.item_tracking_details);
    }
  }
}
