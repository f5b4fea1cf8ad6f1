/*
 * Hosts the balance-change screen with a bound handler. A successful result for request code 0 or
 * 1 opens BalanceActivity with the "isVirtual" extra set to true. pendingResult is public and is
 * reset to false on every resume.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.ActionButtonBaseBinding;
import com.lorvilia.mobikul.handler.ContextHolderAlt;

public class BalanceChangeActivity extends BaseActivity {

    public ActionButtonBaseBinding binding;
    public boolean pendingResult = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_balance_change);
        enableHomeUp();
        setToolbarTitle(getString(R.string.title_activity_balance));
        binding.setHandler(new ContextHolderAlt(this));
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only replaces the stored intent; unlike BalanceActivity, nothing is reloaded.
        setIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) switch (requestCode) {
            case 0:
                // Fall-through
            case 1:
                Intent intent = new Intent(this, BalanceActivity.class);
                intent.putExtra("isVirtual", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every resume, whatever set it while the activity was in the background.
        pendingResult = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu is enabled but empty.
        return true;
    }
}
