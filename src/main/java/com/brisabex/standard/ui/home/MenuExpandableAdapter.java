/*
 * Feeds an animated expandable list with a two-level menu. Menus flagged as groups become the top
 * rows, and every other menu is filed under the group whose id equals its parentId. The
 * constructor does that split once into its own lists, so later changes to the source list are not
 * seen. Group rows show an icon, a title and, for the Inbox page, an unread badge; child rows show
 * only a title. Both kinds of row tint the first state of their StateListDrawable background with
 * the scheme's button colour and share one ColorStateList for the title.
 */
package com.brisabex.standard.ui.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brisabex.standard.R;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.DaoSession;
import com.brisabex.standard.model.InboxDao;
import com.brisabex.standard.model.Menu;
import com.brisabex.standard.widget.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuExpandableAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    private Context context;

    private ArrayList<Menu> groups;

    /**
     * Keyed by parentId, while a group's children are looked up by that group's getId, so children
     * whose parentId matches no group are stored but never shown. Order within each list follows
     * the input list.
     */
    private HashMap<String, ArrayList<Menu>> childrenByGroup;

    /**
     * getGroup and getChild adapt the typed accessors to the Object-returning adapter API.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    private ColorScheme colorScheme;
    private final ColorStateList textColors;
    private DaoSession daoSession;

    MenuExpandableAdapter(Context context, ArrayList<Menu> menuList, ColorScheme colorScheme, DaoSession daoSession) {
        this.context = context;
        this.groups = new ArrayList<>();
        this.childrenByGroup = new HashMap<>();
        // categorize menu list
        for (int i = 0; i < menuList.size(); i++) {
            if (menuList.get(i).isGroup()) {
                this.groups.add(menuList.get(i));
            } else {
                String parentId = menuList.get(i).getParentId();
                // The list is created on a parent's first child, and putting the same list back is
                // harmless. For example, two children with parentId "g" end up in one list of size
                // two.
                ArrayList<Menu> children = this.childrenByGroup.get(parentId);
                if (children == null) {
                    children = new ArrayList<>();
                }
                children.add(menuList.get(i));
                this.childrenByGroup.put(parentId, children);
            }
        }
        this.colorScheme = colorScheme;
        this.daoSession = daoSession;
        // White while the row is activated, otherwise the scheme's font colour.
        // ColorStateList takes the first matching state set, and the empty set matches everything,
        // so it must stay last.
        this.textColors = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_activated}, // activated
                        new int[]{} // default
                },
                new int[]{
                        Color.WHITE,
                        this.colorScheme.getColorFont1Code()
                }
        );
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public int countChildren(int groupPosition) {
        String groupId = this.groups.get(groupPosition).getId();
        ArrayList<Menu> children = this.childrenByGroup.get(groupId);
        // A group with no child list gives 0, which is what hasChildren and isGroupWithChildren
        // test.
        return children == null ? 0 : children.size();
    }

    public Menu getGroupItem(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    /**
     * The group must have children; otherwise the map returns null.
     */
    public Menu getChildItem(int groupPosition, int childPosition) {
        String groupId = this.groups.get(groupPosition).getId();
        return this.childrenByGroup.get(groupId).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the Menu hash codes widened to long. Because hasStableIds returns true, the list
        // may rely on them across data changes, so they stay valid only while Menu.hashCode does
        // not change for the same item.
        return getGroupItem(groupPosition).hashCode();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition).hashCode();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Cached in the row's tag so recycled rows skip findViewById; badge is filled only by
     * getGroupView.
     */
    static class ViewHolder {
        View rootView;
        ImageView icon;
        TextView title;
        TextView badge;

        Menu menu;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            convertView = layoutInflater.inflate(R.layout.row_menu_item, parent, false);
            holder = new ViewHolder();
            holder.rootView = convertView;
            holder.icon = (ImageView) convertView.findViewById(R.id.menu_icon);
            holder.title = (TextView) convertView.findViewById(R.id.menu_title);
            holder.badge = (TextView) convertView.findViewById(R.id.badge);
            convertView.setTag(holder);
        } else {
            // recycle view
            holder = (ViewHolder) convertView.getTag();
        }
        // do common stuff
        holder.menu = getGroupItem(groupPosition);
        // The background is cast to a StateListDrawable and its first child to a ColorDrawable, so
        // row_menu_item's background must keep a colour drawable as its first state. The recolour
        // is redone on every bind so it follows the current scheme.
        StateListDrawable stateListDrawable = (StateListDrawable) holder.rootView.getBackground();
        DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) stateListDrawable.getConstantState();
        Drawable[] children = drawableContainerState != null ? drawableContainerState.getChildren() : new Drawable[]{};
        ColorDrawable selectedState = (ColorDrawable) children[0];
        selectedState.setColor(colorScheme.getColorButton1Code());
        // Icons load by URL through Glide, caching both the source and the transformed image on
        // disk, so later binds can reuse downloaded icons.
        Glide.with(this.context)
                .load(holder.menu.getIconUrl())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.icon);

        holder.title.setText(holder.menu.getEnTitle());
        holder.title.setTextColor(this.textColors);
        // inbox counter
        if (holder.menu.getPageType().equals("Inbox")) {
            final long count = daoSession.getInboxDao().queryBuilder().where(InboxDao.Properties.IsRead.eq(false)).count();
            if (count > 0) {
                holder.badge.setVisibility(View.VISIBLE);
                holder.badge.setText(String.valueOf(count));
            } else {
                holder.badge.setVisibility(View.GONE);
            }
        } else {
            holder.badge.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Child rows reuse row_menu_item but this method neither looks up the badge nor loads an icon,
     * so a holder created here has a null badge.
     */
    @Override
    public View createChildView(int groupPosition, int childPosition, boolean isLastChild
            , View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            convertView = layoutInflater.inflate(R.layout.row_menu_item, parent, false);
            holder = new ViewHolder();
            holder.rootView = convertView;
            holder.icon = (ImageView) convertView.findViewById(R.id.menu_icon);
            holder.title = (TextView) convertView.findViewById(R.id.menu_title);
            convertView.setTag(holder);
        } else {
            // recycle view
            holder = (ViewHolder) convertView.getTag();
        }
        // do common stuff
        StateListDrawable stateListDrawable = (StateListDrawable) holder.rootView.getBackground();
        DrawableContainer.DrawableContainerState drawableContainerState =(DrawableContainer.DrawableContainerState) stateListDrawable.getConstantState();
        Drawable[] children;
        children = drawableContainerState != null ? drawableContainerState.getChildren() : new Drawable[]{};
        ColorDrawable selectedState = (ColorDrawable) children[0];
        selectedState.setColor(this.colorScheme.getColorButton1Code());
        holder.menu = getChildItem(groupPosition, childPosition);
        holder.title.setText(holder.menu.getEnTitle());
        holder.title.setTextColor(this.textColors);

        return convertView;
    }

    /**
     * Child lists exist only once a child has been added, so this returns the same answer as
     * countChildren being above zero.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        String groupId = this.groups.get(groupPosition).getId();
        return this.childrenByGroup.get(groupId) != null;
    }

    /**
     * Matches with Menu.equals and returns -1 when the menu is not one of this adapter's groups.
     */
    public int indexOfGroup(Menu group) {
        return this.groups.indexOf(group);
    }

    public boolean hasChildren(int groupPos) {
        return this.countChildren(groupPos) > 0;
    }

    public boolean isGroupWithChildren(Menu menu) {
        // isGroup is tested first, so menus that are not groups, which indexOfGroup would not
        // find, never reach hasChildren.
        return (menu.isGroup() && this.hasChildren(this.indexOfGroup(menu)));
    }
}
