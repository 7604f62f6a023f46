/*
 * Screen where the user picks message recipients from a list and saves the choice. onCreate
 * inflates the layout, hands the presenter a data wrapper built from the injected session, and
 * adds a save action. The presenter later calls configureList, which installs the adapter, and the
 * save action passes that adapter's selected ids back to the presenter. Loading, saving and
 * content states are forwarded to the layout's container view.
 */
package com.cyratia.cyratia.features.messages.view;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.adapters.CollectionListItem;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.databinding.ActivitySelectRecipientsBinding;
import com.cyratia.cyratia.features.messages.SelectRecipientsAdapter;
import com.cyratia.cyratia.features.messages.presenter.SelectRecipientsPresenter;
import com.cyratia.cyratia.features.opponents.data.SelectRecipientsDataWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;

@AndroidEntryPoint(BaseMVPActivity.class)
public class SelectRecipientsActivity extends Hilt_SelectRecipientsActivity<SelectRecipientsPresenter> implements SelectRecipientsView {
    private ActivitySelectRecipientsBinding binding;
    @Inject AppSession appSession;
    private SelectRecipientsAdapter mAdapter;

    /**
     * Packs the launch arguments under fixed string keys, and any reader of these extras must use
     * the same spellings; a null initialRecipientIds is stored as is.
     */
    public static Bundle newBundle(String teamId, String roleId, String member, ArrayList<String> initialRecipientIds, boolean isAlert) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putString("role_id", roleId);
        bundle.putString("member", member);
        bundle.putStringArrayList("initial_recipient_ids", initialRecipientIds);
        bundle.putBoolean("is_alert", isAlert);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hilt injects appSession during super.onCreate, so the field is usable only after this
        // call.
        super.onCreate(savedInstanceState);

        binding = ActivitySelectRecipientsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A layout manager is set before any adapter exists, and configureList later replaces it
        // with a new one.
        binding.recyclerViewSelectRecipientList.setLayoutManager(new LinearLayoutManager(this));
        getPresenter().setup(new SelectRecipientsDataWrapper(appSession));

        binding.toolbar.setNavigationOnClickListener(view -> finishView());
        binding.toolbar.getMenu().add(getString(R.string.global_save))
                .setIcon(R.drawable.ic_check_black_24dp)
                .setOnMenuItemClickListener(menuItem -> {
                    // mAdapter stays null until configureList runs, so tapping save before the
                    // list loads does nothing.
                    if (mAdapter != null) {
                        getPresenter().save(mAdapter.getSelectedIds());
                    }

                    // Returning true marks the click as handled.
                    return true;
                })
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public void showLoading() {
        binding.baseContainerViewSelectRecipientList.showLoading();
    }

    @Override
    public void showSaving() {
        binding.baseContainerViewSelectRecipientList.showSaving();
    }

    @Override
    public void showContent() {
        binding.baseContainerViewSelectRecipientList.showContent();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void setTitle(String displayText) {
        binding.toolbar.setTitle(displayText);
    }

    @Override
    protected SelectRecipientsPresenter newPresenter() {
        // getExtras() returns null when the intent carries no extras, and that null goes straight
        // to the presenter.
        return new SelectRecipientsPresenter(getIntent().getExtras());
    }

    @Override
    public void configureList(List<CollectionListItem> itemList, ArrayList<String> myCheckedValues, List<Member> connectedMembers, Map<String, Integer> contactList, String teamLogo) {
        // Each call builds a fresh adapter and layout manager that replace the previous ones, so a
        // later save reads ids only from the newest adapter.
        mAdapter = new SelectRecipientsAdapter(this, itemList, myCheckedValues, connectedMembers, contactList, teamLogo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewSelectRecipientList.setLayoutManager(linearLayoutManager);
        binding.recyclerViewSelectRecipientList.setAdapter(mAdapter);
    }

    @Override
    public boolean didUserForceRefresh() {
        // Always reports that loading was not forced by the user.
        return false;
    }
}
