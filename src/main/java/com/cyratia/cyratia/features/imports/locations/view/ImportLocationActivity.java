/*
 * Hosts the screen where the user picks locations from other teams to import into the team passed
 * in the intent extras. onCreate hands the presenter a data wrapper built from the injected
 * session, then wires the toolbar: navigation closes the screen, the save item calls onSave, and
 * the search field sends every text change to onSearchTextChanged. The presenter calls back into
 * configureList and the show methods. The adapter created on the first configureList holds the
 * checkbox selection that onSave later reads through getSelectedIds.
 */
package com.cyratia.cyratia.features.imports.locations.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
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
import com.cyratia.cyratia.databinding.FragmentLocationListBinding;
import com.cyratia.cyratia.features.imports.locations.presenter.ImportLocationPresenter;
import com.cyratia.cyratia.features.locations.data.ImportLocationsDataWrapper;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.BaseMVPActivity;

@AndroidEntryPoint(BaseMVPActivity.class)
public class ImportLocationActivity extends Hilt_ImportLocationActivity<ImportLocationPresenter> implements ImportLocationView {

    /**
     * Builds the extras this activity expects; the key must match the one that
     * ImportLocationPresenter's constructor reads.
     */
    public static Bundle newBundle(String teamId) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        return bundle;
    }

    @Inject AdContextProvider adContextProvider;
    @Inject AppSession appSession;
    private FragmentLocationListBinding binding;

    @Override
    protected ImportLocationPresenter newPresenter() {
        // The intent extras carry the target team id from newBundle.
        return new ImportLocationPresenter(getIntent().getExtras());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate, where Hilt assigns appSession; before that call the field
        // is still null.
        getPresenter().setup(new ImportLocationsDataWrapper(appSession));
        binding = FragmentLocationListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The container shows loading until the presenter's data arrives and showContent is
        // called.
        showLoading();

        binding.floatingActionMenuLocationList.hideMenu(false);
        binding.recyclerViewLocationList.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is turned off, which matches didUserForceRefresh always returning false.
        binding.swipeRefreshLayoutLocationListContent.setEnabled(false);

        binding.toolbar.inflateMenu(R.menu.menu_import_fragment);
        binding.toolbar.setNavigationOnClickListener(view -> finishView());
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_save) {
                (getPresenter()).onSave();
            }
            // Returns true for every item, though only save does anything here.
            return true;
        });

        Drawable icon = AppCompatResources.getDrawable(this, R.drawable.ic_close_black_24dp);
        // The collapse icon is replaced only when the drawable resolves.
        if (icon != null) {
            binding.toolbar.setCollapseIcon(icon);
        }

        binding.toolbar.setTitle(R.string.import_location_header);
        configureSearchView();
    }

    @Override
    public void configureList(String lastSearch, List<CollectionListItem> collection) {
        // The adapter is created once, with an empty selection. Later calls reuse it and re-apply
        // the selection read from it before setting the new collection, so a new search does not
        // reset the selection to empty.
        if (binding.recyclerViewLocationList.getAdapter() == null) {
            CollectionListAdapter adapter = new CollectionListAdapter(
                    adContextProvider,
                    this,
                    EnumSet.of(CollectionListAdapter.Flag.ICON, CollectionListAdapter.Flag.RIGHT_ALIGNED_CHECKBOX),
                    collection);
            adapter.setSearch(lastSearch);
            adapter.setSelectedIds(new HashSet<>());
            binding.recyclerViewLocationList.setAdapter(adapter);
        } else {
            ((CollectionListAdapter) binding.recyclerViewLocationList.getAdapter()).setSearch(lastSearch);
            ((CollectionListAdapter) binding.recyclerViewLocationList.getAdapter()).setSelectedIds(getSelectedIds());
            ((CollectionListAdapter) binding.recyclerViewLocationList.getAdapter()).setCollection(collection);
        }
    }

    @Override
    public void showError(String message) {
        // Shows the message as a notice anchored to the toolbar, in the default alert colour.
        Notify.info(
            binding.toolbar,
                message,
            Notify.DEFAULT_ALERT_COLOR
        );
    }

    @Override
    public boolean didUserForceRefresh() {
        return false;
    }

    @Override
    public void showImportLocationsError() {
        // Turns the presenter's import failure into a localized message shown through showError.
        showError(getString(R.string.locations_import_error));
    }

    @Override
    public void showLoading() {
        binding.baseContainerViewLocationList.showLoading();
    }

    @Override
    public void showEmpty() {
        binding.baseContainerViewLocationList.showEmpty();
    }

    @Override
    public void showSaving() {
        binding.baseContainerViewLocationList.showSaving();
    }

    @Override
    public void showContent() {
        Log.d("ImportLocationActivity", "Showing content");
        binding.baseContainerViewLocationList.showContent();
    }

    @Override
    public void setTitle(String title) {
        binding.toolbar.setTitle(title);
    }

    @Override
    public Set<String> getSelectedIds() {
        // Before the first configureList there is no adapter, so an empty set is returned and
        // onSave does nothing.
        CollectionListAdapter adapter = (CollectionListAdapter) binding.recyclerViewLocationList.getAdapter();
        return adapter != null ? adapter.getSelectedIds() : new HashSet<>();
    }

    private void configureSearchView() {
        MenuItem item = binding.toolbar.getMenu().findItem(R.id.action_search);
        // If the search item has no action view, no search listeners are set up.
        if (item.getActionView() != null) {
            SearchView searchView = (SearchView) item.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Submit is consumed and ignored; filtering already follows every keystroke.
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    (getPresenter()).onSearchTextChanged(s);
                    return true;
                }
            });

            searchView.setOnQueryTextFocusChangeListener((query, queryTextFocus) -> {
                // When the field loses focus while empty, the action view collapses and the query
                // is reset without submitting.
                if (!queryTextFocus && searchView.getQuery().toString().isEmpty()) {
                    item.collapseActionView();
                    searchView.setQuery("", false);
                }
            });

            MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // Collapsing the search hides the keyboard.
                    if (item.getItemId() == R.id.action_search) {
                        Utils.hideKeyboard(ImportLocationActivity.this);
                    }
                    return true;
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    // Returning true lets the expand proceed.
                    return true;
                }
            });
        }
    }
}
