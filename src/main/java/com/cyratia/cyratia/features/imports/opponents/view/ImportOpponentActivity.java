/*
 * A screen that lists opponents from other teams with checkboxes and a search box, and forwards
 * toolbar and search events to ImportOpponentPresenter. The presenter is built from the intent
 * extras written by newBundle. onCreate hands it a data wrapper over the injected session. The
 * presenter sends list contents back through configureList, which creates the adapter once and
 * afterwards updates it in place, keeping the current selection; onSave reads that selection
 * through getSelectedIds. Loading, saving, empty and content states are delegated to a container
 * view in the inflated layout.
 */
package com.cyratia.cyratia.features.imports.opponents.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.adapters.CollectionListAdapter;
import com.cyratia.cyratia.core.adapters.CollectionListItem;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.Notify;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.databinding.ActivityOpponentListBinding;
import com.cyratia.cyratia.features.imports.opponents.presenter.ImportOpponentPresenter;
import com.cyratia.cyratia.features.opponents.data.ImportOpponentsDataWrapper;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;

@AndroidEntryPoint(BaseMVPActivity.class)
public class ImportOpponentActivity extends Hilt_ImportOpponentActivity<ImportOpponentPresenter> implements ImportOpponentView {
    /**
     * Assigned in onCreate; every show* method and configureList reads it, so none of them may run
     * before inflation.
     */
    private ActivityOpponentListBinding binding;

    /**
     * Filled by ImportOpponentActivity_MembersInjector; appSession is read only after
     * super.onCreate, to build the data wrapper.
     */
    @Inject AppSession appSession;
    @Inject AdContextProvider adContextProvider;

    /**
     * These keys must match the ones read in the ImportOpponentPresenter constructor.
     */
    public static Bundle newBundle(String teamId, String roleId) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putString("role_id", roleId);
        return bundle;
    }

    @Override
    protected ImportOpponentPresenter newPresenter() {
        return new ImportOpponentPresenter(getIntent().getExtras());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before any presenter call that loads data or saves, since both go through this
        // wrapper.
        getPresenter().setup(new ImportOpponentsDataWrapper(appSession));

        binding = ActivityOpponentListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Placed after setContentView because showLoading goes through the binding.
        showLoading();
        // Hides the floating menu and turns off pull-to-refresh; consistent with
        // didUserForceRefresh always returning false.
        this.binding.floatingActionMenuOpponentList.hideMenu(false);
        this.binding.recyclerViewOpponentList.setLayoutManager(new LinearLayoutManager(this));
        this.binding.swipeRefreshLayoutOpponentListContent.setEnabled(false);
        this.binding.toolbar.inflateMenu(R.menu.menu_import_fragment);
        this.binding.toolbar.setNavigationOnClickListener(view -> this.finishView());
        // Only the save item triggers an action, but returning true marks every menu click as
        // handled.
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_save) {
                getPresenter().onSave();
            }
            return true;
        });

        // AppCompatResources.getDrawable can return null, so the collapse icon is set only when
        // the drawable resolved.
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_close_black_24dp);
        if (drawable != null) {
            this.binding.toolbar.setCollapseIcon(drawable);
        }
        this.binding.toolbar.setTitle(R.string.import_opponent_header);

        configureSearchView();
    }

    @Override
    public boolean didUserForceRefresh() {
        return false;
    }

    @Override
    public void configureList(String lastSearch, List<CollectionListItem> items) {
        // The first call creates the adapter with an empty selection. Later calls pass the
        // adapter's current selection back in before swapping the items, so ticks made before a
        // new search are handed back to the adapter.
        if (this.binding.recyclerViewOpponentList.getAdapter() == null) {
            CollectionListAdapter adapter = new CollectionListAdapter(adContextProvider,
                this,
                EnumSet.of(CollectionListAdapter.Flag.ICON, CollectionListAdapter.Flag.RIGHT_ALIGNED_CHECKBOX),
                items);
            adapter.setSearch(lastSearch);
            adapter.setSelectedIds(new HashSet<>());
            this.binding.recyclerViewOpponentList.setAdapter(adapter);
        } else {
            ((CollectionListAdapter) this.binding.recyclerViewOpponentList.getAdapter()).setSearch(lastSearch);
            ((CollectionListAdapter) this.binding.recyclerViewOpponentList.getAdapter()).setSelectedIds(getSelectedIds());
            ((CollectionListAdapter) this.binding.recyclerViewOpponentList.getAdapter()).setCollection(items);
        }
    }

    @Override
    public void showImportError() {
        Notify.info(findViewById(android.R.id.content), getString(R.string.opponents_import_error));
    }

    @Override
    public void showLoading() {
        this.binding.baseContainerViewOpponentList.showLoading();
    }

    @Override
    public void showEmpty() {
        this.binding.baseContainerViewOpponentList.showEmpty();
    }

    @Override
    public void showSaving() {
        this.binding.baseContainerViewOpponentList.showSaving();
    }

    @Override
    public void showContent() {
        this.binding.baseContainerViewOpponentList.showContent();
    }

    @Override
    public void setTitle(String s) {
        this.binding.toolbar.setTitle(s);

    }

    @Override
    public Set<String> getSelectedIds() {
        // Before the first configureList there is no adapter, so an empty set is returned and
        // ImportOpponentPresenter.onSave stops early.
        CollectionListAdapter adapter = (CollectionListAdapter) this.binding.recyclerViewOpponentList.getAdapter();
        if (adapter != null) {
            return adapter.getSelectedIds();
        }
        return new HashSet<>();
    }

    private void configureSearchView() {
        MenuItem searchMenuItem = this.binding.toolbar.getMenu().findItem(R.id.action_search);
        // Without an action view no search listeners are attached, and the list stays unfiltered.
        if (searchMenuItem.getActionView() != null) {
            SearchView mSearchView = (SearchView) searchMenuItem.getActionView();
            mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting does nothing extra, because filtering already happens on each
                    // change.
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Every keystroke rebuilds the list in the presenter; the presenter ignores
                    // calls until its data has loaded.
                    getPresenter().onSearchTextChanged(newText);
                    return true;
                }
            });

            mSearchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    // Only an empty query collapses the field on focus loss; a non-empty query
                    // stays open and its filter stays applied.
                    if (mSearchView.getQuery().toString().isEmpty()) {
                        searchMenuItem.collapseActionView();
                        // Resets the text without submitting it.
                        mSearchView.setQuery("", false);
                    }
                }
            });

            MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    if (item.getItemId() == R.id.action_search) {
                        // Collapsing the search item also dismisses the soft keyboard.
                        Utils.hideKeyboard(ImportOpponentActivity.this);
                    }
                    return true;
                }
            });
        }
    }
}
