/*
 * Order detail screen for a seller. It reads the order's incrementId from the launching intent and
 * requests the detail. On success it builds a tabbed pager: items ordered always appears, and
 * invoice, shipments and refunds appear only when the response shows they exist. Returning from
 * another activity with RESULT_OK reloads the detail, which builds a fresh pager adapter. A
 * granted permission for request 2001 starts a file download.
 */
package com.lorvilia.mobikulmp.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorvilia.mobikul.handler.DownloadHandler;
import com.lorvilia.mobikul.helper.FileDownloader;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikulmp.binding.OrderDetailsBindingBase;
import com.lorvilia.mobikulmp.connection.MpProductApi;
import com.lorvilia.mobikulmp.form.CreditMemoFragment;
import com.lorvilia.mobikulmp.form.FragmentHost;
import com.lorvilia.mobikulmp.form.InvoiceFragment;
import com.lorvilia.mobikulmp.form.ItemsOrderedFragment;
import com.lorvilia.mobikulmp.model2.SellerOrderDetailResponse;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.youclub.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SellerOrderDetailActivity extends BaseActivity {
    // variables
    public String incrementId;
    public OrderDetailsBindingBase binding;
    public SellerOrderDetailResponse orderDetails;
    public int requestCode = 12345;
    private int pagerAdapterCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_order_detail);

        // reading extras
        incrementId = getIntent().getStringExtra("incrementId");
        // This must run after incrementId is read, because the request is made for that id.
        loadOrderDetail();
    }

    public final void loadOrderDetail() {
        // show loader before the response
        binding.setLoading(true);

        // performing network call
        Callback callback = orderDetailCallback;
        // The loader shown before this call is cleared in both the success and failure paths of
        // the callback.
        MpProductApi.getSellerOrderDetail(this, incrementId, callback);
    }

    public Callback<SellerOrderDetailResponse> orderDetailCallback = new Callback<SellerOrderDetailResponse>() {
        @Override
        public void onResponse(Call<SellerOrderDetailResponse> call, Response<SellerOrderDetailResponse> response) {
            // Holds the last response body in a public field; it may be null.
            orderDetails = response.body();

            // hide loader after getting the response
            binding.setLoading(false);

            // A null body or an unsuccessful response only hides the loader, and no tabs are
            // built.
            if (orderDetails != null && orderDetails.isSuccess()) {
                binding.tabs.setupWithViewPager(binding.pager);
                OrderDetailPagerAdapter orderDetailPagerAdapter = new OrderDetailPagerAdapter(getSupportFragmentManager());
                orderDetailPagerAdapter.addFragment(new ItemsOrderedFragment(), getString(R.string.items_ordered));

                // Tabs appear in call order: items, invoice, shipments, refunds. For example,
                // invoiceId "0", shipmentId "57" and no credit memo produce two tabs, items and
                // shipments.
                if (!orderDetails.invoiceId.equals("0"))
                    orderDetailPagerAdapter.addFragment(new InvoiceFragment(), getString(R.string.invoice));

                if (!orderDetails.shipmentId.equals("0"))
                    orderDetailPagerAdapter.addFragment(new FragmentHost(), getString(R.string.shipments));

                if (orderDetails.hasCreditMemo)
                    orderDetailPagerAdapter.addFragment(new CreditMemoFragment(), getString(R.string.refunds));

                binding.pager.setAdapter(orderDetailPagerAdapter);
                // There are at most four tabs, so a limit of three keeps every tab's fragment
                // alive once it has been created.
                binding.pager.setOffscreenPageLimit(3);
            }
        }

        @Override
        public void onFailure(Call<SellerOrderDetailResponse> call, Throwable t) {
            binding.setLoading(false);
            NetworkErrorHandler.handleError(t, SellerOrderDetailActivity.this);
        }
    };

    /**
     * Inner class to form tabs and contents under it
     */
    final class OrderDetailPagerAdapter extends FragmentPagerAdapter {
        /**
         * fragments and titles are parallel lists kept in step by addFragment, so position i gives
         * both the page and its tab title.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        private final long idBase;

        OrderDetailPagerAdapter(FragmentManager fm) {
            super(fm);
            // Each new adapter gets a fresh upper 32-bit prefix, so its item ids never match those
            // of an earlier adapter. FragmentPagerAdapter looks up retained fragments by item id,
            // so after a reload the old fragments are not reused. Example: the first adapter's
            // idBase is 1 << 32 = 4294967296 and its third tab's id is 4294967298; the second
            // adapter starts at 8589934592.
            idBase = (long) ++pagerAdapterCount << 32;
        }

        @Override
        public long getItemId(int position) {
            return idBase + position;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The download starts only for request code 2001 when the first permission is granted. The
        // URL, file name and MIME type are read from static DownloadHandler fields.
        if (requestCode == 2001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // permission granted, start the download
            FileDownloader.downloadFile(this, DownloadHandler.downloadUrl, DownloadHandler.downloadFileName, DownloadHandler.downloadMimeType);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that returns RESULT_OK triggers a full reload, which rebuilds the pager
        // with a new adapter.
        if (resultCode == Activity.RESULT_OK) {
            loadOrderDetail();
        }
    }
}
