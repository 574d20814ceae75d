/*
 * Tests the home fragment shown by MainActivity: the banner pager and its auto-scroll, and the
 * quick-menu grid, which is filtered by the session's user type and ordered by each Menu's seq. It
 * also covers the unread badge on the Inbox tile and its refresh after a restart. The helpers read
 * tiles through each holder's GridHomeBinding, and texts is shared with other test classes.
 */
package com.brisabex.standard.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisabex.standard.AppTestSupport;
import com.brisabex.standard.R;
import com.brisabex.standard.binding.GridHomeBinding;
import com.brisabex.standard.model.InboxDao;
import com.brisabex.standard.model.Menu;
import com.brisabex.standard.share.SessionManager;
import com.brisabex.standard.ui.base.adapter.BaseViewHolder;
import com.brisabex.standard.ui.news.NewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragmentTest extends AppTestSupport {
    /** Home screen and the shared BindingAdapter row: banners auto-scroll, the Guest's quick menus with the unread badge; a tapped tile opens its screen. */
    @Test
    public void homeShowsBannersQuickMenusAndBadge() throws Exception {
        downloadAll();
        MainActivity main = startMain();
        View home = shown(main).getView();
        ViewPager banners = home.findViewById(R.id.banner_view);
        assertEquals(View.VISIBLE, banners.getVisibility());
        // Five seconds of looper time moves the pager exactly one page, from 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, banners.getCurrentItem());
        RecyclerView grid = home.findViewById(R.id.menu_list);
        assertEquals(Arrays.asList("Programme", "Speakers", "Exhibitors", "News", "Inbox"), titles(grid));
        // The expected badge is the database count of rows with IsRead false, not a fixed number.
        long unread = daoSession.getInboxDao().queryBuilder().where(InboxDao.Properties.IsRead.eq(false)).count();
        // By the title order asserted above, tile 4 is Inbox and tile 3 is News.
        assertEquals(View.VISIBLE, tile(grid, 4).badge.getVisibility());
        assertEquals(String.valueOf(unread), tile(grid, 4).badge.getText().toString());
        assertEquals(daoSession.getColorSchemeDao().loadAll().get(0).getColorFont1Code(), tile(grid, 3).title.getCurrentTextColor());
        tile(grid, 3).getRoot().performClick();
        assertTrue(shown(main) instanceof NewsFragment);
        assertTrue(texts(shown(main).getView()).contains("News"));
    }

    /** A Delegate also sees the Delegate-only tile, and tiles follow Menu's seq order. */
    @Test
    public void quickMenusFollowPermissionAndSeq() throws Exception {
        Menu inbox = daoSession.getMenuDao().load("M13");
        // Rebuilds M13 with every field copied except the last constructor argument, which is set
        // to 0. With that seq, Inbox moves from last place to first.
        daoSession.getMenuDao().insertOrReplace(new Menu(inbox.getId(), inbox.getParentId(), inbox.isGroup(), inbox.getPageType(),
                inbox.getMenuType(), inbox.getPermission(), inbox.getEnTitle(), inbox.getIconUrl(), inbox.getUrl(), 0));
        // The Delegate type adds the Polling tile.
        SessionManager.getInstance().setUserType("Delegate");
        RecyclerView grid = shown(startMain()).getView().findViewById(R.id.menu_list);
        assertEquals(Arrays.asList("Inbox", "Programme", "Speakers", "Exhibitors", "News", "Polling"), titles(grid));
    }

    /** Once every message is read, the badge is gone when the home screen starts again. */
    @Test
    public void badgeGoesWhenAllMessagesAreRead() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView grid = shown(controller.get()).getView().findViewById(R.id.menu_list);
        assertEquals(View.VISIBLE, tile(grid, 4).badge.getVisibility());
        daoSession.getDatabase().execSQL("UPDATE INBOX SET IS_READ = ?", new Object[]{1});
        // Runs the activity through pause, stop, restart, start and resume without recreating it.
        // The grid looked up earlier is therefore still the one checked, and its badge must update
        // in place.
        controller.pause().stop().restart().start().resume();
        shown(controller.get());
        assertEquals(View.GONE, tile(grid, 4).badge.getVisibility());
    }

    /** No banner hides the pager; a single banner shows but does not scroll. */
    @Test
    public void bannerPagerNeedsBannersAndScrollsFromTwo() throws Exception {
        // Before downloadAll there is no banner, so the pager is hidden.
        assertEquals(View.GONE, shown(startMain()).getView().findViewById(R.id.banner_view).getVisibility());
        downloadAll();
        daoSession.getScrollingBannerDao().deleteByKey("SB1002");
        ViewPager banners = shown(startMain()).getView().findViewById(R.id.banner_view);
        assertEquals(View.VISIBLE, banners.getVisibility());
        // Eleven seconds is more than twice the time that moved the two-banner pager in the first
        // test, yet the page stays 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(0, banners.getCurrentItem());
    }

    @SuppressWarnings("unchecked")
    static GridHomeBinding tile(RecyclerView grid, int position) {
        // The unchecked cast assumes each grid holder is a BaseViewHolder with a GridHomeBinding.
        // A position that is not laid out gives a null holder.
        return ((BaseViewHolder<GridHomeBinding>) grid.findViewHolderForAdapterPosition(position)).binding;
    }

    static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        // Each adapter item must be laid out, since tile reads its holder.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) titles.add(tile(grid, i).title.getText().toString());
        return titles;
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE contributes nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children follow their parent's text, depth first, which keeps layout order;
                // empty texts are skipped.
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
