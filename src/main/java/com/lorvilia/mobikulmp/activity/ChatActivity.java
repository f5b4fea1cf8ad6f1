package com.lorvilia.mobikulmp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.format.DateFormat;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikulmp.adapter.ChatMessageAdapter;
import com.lorvilia.mobikulmp.binding.SearchCardBinding;
import com.lorvilia.mobikulmp.helper.SellerPreferences;
import com.lorvilia.mobikulmp.model.chat.MessageItem;
import com.lorvilia.mobikulmp.seller.ChatViewModel;
import com.youclub.app.R;

import java.util.ArrayList;

/**
 * Chat between a seller and the admin (layout activity_chat). Started with the extras user_name
 * and user_id (the seller's id, as a String): a seller opens the own chat, the admin opens the
 * chat of the seller picked in ChatWithSellersActivity. Messages live in the chat database under
 * the seller's id; ChatBinding writes new ones there.
 */
public class ChatActivity extends BaseActivity {

    public SearchCardBinding binding;
    /**
     * The chat of this seller in the chat database; one child per message.
     */
    public DatabaseReference chatReference;
    /**
     * Name written with every message sent from here: "Admin" for the admin, else the seller's name.
     */
    public String senderName;
    /**
     * The sender's role sent with the notification request: "admin" or "seller".
     */
    public String role;
    /**
     * The seller of this chat (the user_id extra).
     */
    public String merchantId;
    private final ArrayList<MessageItem> messages = new ArrayList<>();
    private ChildEventListener messageListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        merchantId = getIntent().getStringExtra("user_id");
        if (SellerPreferences.isAdmin(this)) {
            senderName = getString(R.string.admin);
            role = "admin";
        } else {
            senderName = getIntent().getStringExtra("user_name");
            role = "seller";
        }
        setToolbarTitle(SellerPreferences.isAdmin(this) ? getIntent().getStringExtra("user_name") : getString(R.string.chat_with_admin));
        chatReference = FirebaseDatabase.getInstance().getReference("chat").child(merchantId);

        binding.setModel(new ChatViewModel(this));
        binding.setQuery("");
        binding.setLoading(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // New messages arrive at the bottom, so the list starts from its end.
        layoutManager.setStackFromEnd(true);
        binding.resultList.setLayoutManager(layoutManager);
        binding.resultList.setAdapter(new ChatMessageAdapter(this, messages));

        messageListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                binding.setLoading(false);
                messages.add(toMessage(snapshot));
                binding.resultList.getAdapter().notifyItemInserted(messages.size() - 1);
                binding.resultList.scrollToPosition(messages.size() - 1);
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onCancelled(DatabaseError error) {
                binding.setLoading(false);
            }
        };
        chatReference.addChildEventListener(messageListener);
        // The chat's first load ends the wait, also for a chat without messages yet.
        chatReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                binding.setLoading(false);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                binding.setLoading(false);
            }
        });
    }

    /**
     * One stored message ({name, msg, timestamp}) as a chat row: the writer's name decides the
     * bubble side, the text is the title and the time the subtitle.
     */
    private MessageItem toMessage(DataSnapshot snapshot) {
        MessageItem item = new MessageItem();
        Object name = snapshot.child("name").getValue();
        Object msg = snapshot.child("msg").getValue();
        Object timestamp = snapshot.child("timestamp").getValue();
        item.sender = name == null ? "" : String.valueOf(name);
        item.name = item.sender;
        item.title = msg == null ? "" : String.valueOf(msg);
        if (timestamp instanceof Number) {
            item.subtitle = DateFormat.format("dd MMM, hh:mm a", ((Number) timestamp).longValue()).toString();
        }
        return item;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageListener != null) {
            chatReference.removeEventListener(messageListener);
        }
    }
}
