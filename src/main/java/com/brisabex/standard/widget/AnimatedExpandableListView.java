/*
 * Expanding with animation first marks the group on the adapter and then expands as usual. The
 * list then asks the adapter for that group's child rows, and getChildView fades in each one until
 * it has served the last child, which clears the mark. Subclasses supply rows and counts through
 * abstract hooks, which getChildView and getChildrenCount forward to, and ExpandableAdapter
 * forwards once more to differently named hooks. Adapters of other types still expand, without any
 * fade.
 */
package com.brisabex.standard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose child rows fade in when a group is expanded with animation. Adapters
 * extend AnimatedExpandableListAdapter (or ExpandableAdapter) and supply child rows through its
 * hooks.
 */
public class AnimatedExpandableListView extends ExpandableListView {
    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean expandGroupWithAnimation(int groupPosition) {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        // Any other adapter type gets a plain expand with no fade.
        if (adapter instanceof AnimatedExpandableListAdapter) {
            ((AnimatedExpandableListAdapter) adapter).animatedGroup = groupPosition;
        }
        return expandGroup(groupPosition);
    }

    /**
     * Collapses at once; only expanding is animated.
     */
    public boolean collapseGroupWithAnimation(int groupPosition) {
        return collapseGroup(groupPosition);
    }

    /**
     * The enclosing view writes animatedGroup directly, which works because a nested class's
     * private field is visible to its enclosing class.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {
        /**
         * The group whose child rows fade in as they are next created, until its last child.
         */
        private int animatedGroup = -1;

        public abstract View createChildView(int groupPosition, int childPosition, boolean isLastChild,
                                             View convertView, ViewGroup parent);

        public abstract int countChildren(int groupPosition);

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            View view = createChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            // Each child of the marked group gets its own 300 ms alpha 0 to 1 animation when it is
            // built; rows of any other group are returned untouched.
            if (groupPosition == animatedGroup) {
                AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
                fadeIn.setDuration(300);
                view.startAnimation(fadeIn);
                // Clearing only at the last child means rows 0 to 3 of a four-child group each
                // fade once. Later rebinds, as when scrolling, do not fade. If the last child is
                // never built because it is off screen, the mark stays, and later rebinds of that
                // group still fade.
                if (isLastChild) {
                    animatedGroup = -1;
                }
            }
            return view;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return countChildren(groupPosition);
        }
    }

    /**
     * The same adapter with the child hooks named getChildItemView and getChildItemCount.
     */
    public static abstract class ExpandableAdapter extends AnimatedExpandableListAdapter {
        public abstract View getChildItemView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getChildItemCount(int groupPosition);

        @Override
        public View createChildView(int groupPosition, int childPosition, boolean isLastChild,
                                    View convertView, ViewGroup parent) {
            return getChildItemView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        @Override
        public int countChildren(int groupPosition) {
            return getChildItemCount(groupPosition);
        }
    }
}
