/*
 * Hosts the app's screens in one fragment container beside a drawer of menus. onCreate builds the
 * drawer from stored menus filtered to the side menu, using the first stored colour scheme, and
 * routes group and child taps to onMenuSelected. HomeFragment also calls onMenuSelected through
 * its listener. That method does one of three things: it toggles a drawer group, opens a web page
 * in WebActivity, or replaces the container with the screen for the menu's page type and puts the
 * change on the back stack. Permission results are passed on to whichever fragment is in the
 * container.
 */
package com.brisabex.standard.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ExpandableListView;

import com.brisabex.standard.R;
import com.brisabex.standard.model.Menu;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.ui.base.ParentActivity;
import com.brisabex.standard.ui.base.WebActivity;
import com.brisabex.standard.ui.bookmark.BookmarkListFragment;
import com.brisabex.standard.ui.conference.ConferenceListFragment;
import com.brisabex.standard.ui.exhibition.ExhibitionFragment;
import com.brisabex.standard.ui.floorplan.OverallMapFragment;
import com.brisabex.standard.ui.inbox.InboxFragment;
import com.brisabex.standard.ui.innovation.InnovationFragment;
import com.brisabex.standard.ui.news.NewsFragment;
import com.brisabex.standard.ui.newsletter.NewsletterFragment;
import com.brisabex.standard.ui.polling.PollingFragment;
import com.brisabex.standard.ui.speaker.SpeakerListFragment;
import com.brisabex.standard.ui.sponsor.SponsorListFragment;
import com.brisabex.standard.ui.survey.SurveyListFragment;
import com.brisabex.standard.widget.AnimatedExpandableListView;

import java.util.ArrayList;

/**
 * Main screen: HomeFragment in the container and the menu drawer. A menu opens its screen by page
 * type; a group with children expands or collapses instead.
 */
public class MainActivity extends ParentActivity implements HomeFragment.OnHomeInteractListener {
    private DrawerLayout drawerLayout;
    private AnimatedExpandableListView menuList;
    private MenuExpandableAdapter menuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        menuList = (AnimatedExpandableListView) findViewById(R.id.menu_list);

        // Needs at least one stored colour scheme, since get(0) throws on an empty table.
        menuAdapter = new MenuExpandableAdapter(this,
                HomeFragment.filterMenus((ArrayList<Menu>) daoSession.getMenuDao().loadAll(), "Side Menu"),
                daoSession.getColorSchemeDao().loadAll().get(0), daoSession);
        menuList.setAdapter(menuAdapter);
        menuList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                onMenuSelected(menuAdapter.getGroupItem(groupPosition));
                // Returning true stops ExpandableListView's own toggle, so a group expands only
                // through onMenuSelected, with animation.
                return true;
            }
        });
        menuList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                onMenuSelected(menuAdapter.getChildItem(groupPosition, childPosition));
                // Consumes the tap; a child menu then opens like any other menu.
                return true;
            }
        });

        // After recreation the fragment manager restores the container's fragments, so adding
        // HomeFragment again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new HomeFragment())
                    .commit();
        }
    }

    @Override
    public void onMenuSelected(Menu menu) {
        // A group that the drawer does not list (a quick-menu-only one) opens like any menu.
        if (menuAdapter.indexOfGroup(menu) >= 0 && menuAdapter.isGroupWithChildren(menu)) {
            // The menu's position among the drawer groups, which the expand and collapse calls
            // take.
            int group = menuAdapter.indexOfGroup(menu);
            if (menuList.isGroupExpanded(group)) {
                menuList.collapseGroupWithAnimation(group);
            } else {
                menuList.expandGroupWithAnimation(group);
            }
            // Returns without closing the drawer, so the user can go on to pick a child.
            return;
        }
        // Every case that reaches the transaction assigns this; the Web and default cases return
        // first.
        BaseFragment fragment;
        switch (menu.getPageType()) {
            case "Conference": fragment = ConferenceListFragment.newInstance(0, null); break;
            case "Speaker": fragment = new SpeakerListFragment(); break;
            case "Exhibitor": fragment = ExhibitionFragment.newInstance(0, null); break;
            case "Floorplan": fragment = new OverallMapFragment(); break;
            case "Innovation": fragment = new InnovationFragment(); break;
            case "News": fragment = new NewsFragment(); break;
            case "Newsletter": fragment = new NewsletterFragment(); break;
            case "Polling": fragment = new PollingFragment(); break;
            case "Survey": fragment = new SurveyListFragment(); break;
            case "Sponsor": fragment = SponsorListFragment.newInstance(menu.getId()); break;
            case "Bookmark": fragment = new BookmarkListFragment(); break;
            case "Inbox": fragment = new InboxFragment(); break;
            case "Web":
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", menu.getUrl());
                intent.putExtra("title", menu.getEnTitle());
                startActivity(intent);
                drawerLayout.closeDrawer(GravityCompat.START);
                // The web page opens as a separate activity, so no fragment transaction or title
                // is set here.
                return;
            default:
                // Page types without a screen are ignored.
                return;
        }
        // Set before the transaction, so the fragment's onCreateView can read it through getTitle.
        fragment.setTitle(menu.getEnTitle());
        // replace with addToBackStack(null) lets Back return to the previous screen, such as
        // HomeFragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Requests made with ActivityCompat (calendar code 20, storage code 5) report here; the
     * fragment on screen handles them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // With no fragment in the container, the result goes no further than super.
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
