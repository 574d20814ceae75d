/*
 * Shows a home screen made of an auto-scrolling banner and a grid of quick-menu tiles, both read
 * from the inherited DAO session. onCreateView inflates the binding and wires the grid adapter.
 * Tile clicks come back to onItemClick and are forwarded to the host activity, so onAttach
 * requires the host to implement OnHomeInteractListener. loadContent runs on every onStart, so the
 * banner and grid are rebuilt from the database each time the fragment becomes visible. onResume
 * and onDetach start and stop banner scrolling.
 */
package com.brisabex.standard.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisabex.standard.R;
import com.brisabex.standard.binding.FragmentHomeBinding;
import com.brisabex.standard.binding.GridHomeBinding;
import com.brisabex.standard.model.Menu;
import com.brisabex.standard.model.ScrollingBanner;
import com.brisabex.standard.share.SessionManager;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.ui.base.BannerPagerAdapter;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.ui.base.adapter.BindingAdapter;
import com.brisabex.standard.widget.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;

public class HomeFragment extends BaseFragment implements ItemClickListener<Menu> {
    private FragmentHomeBinding binding;
    private BindingAdapter<Menu, GridHomeBinding> menuAdapter;

    /**
     * Set in onAttach and cleared in onDetach, so clicks arriving after detachment are dropped by
     * the null check in onItemClick.
     */
    private OnHomeInteractListener onHomeInteractListener;

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        binding.setColorScheme(colorScheme);
        // config adapter
        menuAdapter = new HomeMenuAdapter(R.layout.grid_home, colorScheme, this, daoSession);
        binding.menuList.setAdapter(menuAdapter);
        // The divider is added once per view here; adding it in loadContent would stack one more
        // decoration on every onStart.
        GridDividerItemDecoration itemDecoration = new GridDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.grid_divider));
        binding.menuList.addItemDecoration(itemDecoration);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadContent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnHomeInteractListener) {
            onHomeInteractListener = (OnHomeInteractListener) context;
        } else {
            // Failing here makes a host without the listener crash at attach time instead of
            // silently ignoring menu taps.
            throw new RuntimeException(context.toString() + " must implement OnHomeInteractListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll needs at least two banners, so this check matches the one in loadContent; it
        // restarts scrolling when the fragment returns to the foreground.
        if (daoSession.getScrollingBannerDao().count() > 1) {
            binding.bannerView.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onHomeInteractListener = null;
        binding.bannerView.stopAutoScroll();
    }

    private void loadContent() {
        ArrayList<ScrollingBanner> sliders = (ArrayList<ScrollingBanner>) daoSession.getScrollingBannerDao().loadAll();
        BannerPagerAdapter<ScrollingBanner> bannerAdapter = new HomeBannerAdapter(getContext(), sliders, new ItemClickListener<ScrollingBanner>() {
            @Override
            public void onItemClick(ScrollingBanner item) {

            }
        });
        // Looping is enabled for any non-empty list, but scrolling starts below only for two or
        // more banners. For example, one banner is shown without scrolling, and zero banners hide
        // the view.
        if (sliders.size() > 0) {
            bannerAdapter.setLoopEnabled(true);
            binding.bannerView.setVisibility(View.VISIBLE);
        } else {
            binding.bannerView.setVisibility(View.GONE);
        }
        binding.bannerView.setAdapter(bannerAdapter);
        if (sliders.size() > 1) {
            binding.bannerView.setInterval(5000);
            binding.bannerView.startAutoScroll();
        }
        // menu
        ArrayList<Menu> menus = (ArrayList<Menu>) daoSession.getMenuDao().loadAll();
        // Only menus typed as quick menus and permitted for the current user reach the grid, and
        // filterMenus also sorts them.
        ArrayList<Menu> quickMenus = HomeFragment.filterMenus(menus, "Quick Menu");

        menuAdapter.setItems(quickMenus);
    }

    /**
     * Keeps menus whose type contains menuType ("Quick Menu" for the grid, "Side Menu" for the
     * drawer) and whose permission string contains the current user's permission. Both are
     * substring matches, and both fields must be non-null. The result is sorted by Menu's natural
     * ordering.
     */
    static ArrayList<Menu> filterMenus(ArrayList<Menu> menus, String menuType) {
        ArrayList<Menu> matchingMenus = new ArrayList<>();
        // Read once per call, so every menu is checked against the same value. Because the test is
        // a substring match, a menu with permission "A,B" passes for user permission "B".
        String userPerm = SessionManager.getInstance().getUserPermission();
        for (Menu menu : menus) {
            if (menu.getMenuType().contains(menuType)
                    && menu.getPermission().contains(userPerm)) {
                matchingMenus.add(menu);
            }
        }
        Collections.sort(matchingMenus);
        return matchingMenus;
    }

    @Override
    public void onItemClick(Menu item) {

        if (onHomeInteractListener != null) {
            onHomeInteractListener.onMenuSelected(item);
        }
    }

    public interface OnHomeInteractListener {
        void onMenuSelected(Menu menu);
    }
}
