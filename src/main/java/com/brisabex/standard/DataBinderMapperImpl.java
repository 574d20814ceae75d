/*
 * Maps Android layout resource ids to the data binding classes that wrap an inflated view of each
 * layout. A static table first turns each layout id into an internal number from 1 to 51.
 * getDataBinder looks up that number, reads the root view's tag, and passes both to one of two
 * group methods, chosen by which block of 50 the number falls in. Each group method compares the
 * tag with the tag strings expected for that layout and builds the matching binding, so one layout
 * can yield different binding classes for its default and landscape resource variants. The table
 * is filled once at class load and only read afterward.
 */
package com.brisabex.standard;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.brisabex.standard.binding.FragmentExhibitorListBinding;
import com.brisabex.standard.binding.FragmentExhibitorListLandBinding;
import com.brisabex.standard.binding.FragmentExhibitorLoginBinding;
import com.brisabex.standard.binding.FragmentGeneralInfoCategoriesBinding;
import com.brisabex.standard.binding.FragmentHomeBindingImpl;
import com.brisabex.standard.binding.FragmentInboxBinding;
import com.brisabex.standard.binding.FragmentInboxListBinding;
import com.brisabex.standard.binding.FragmentLiveQaListBinding;
import com.brisabex.standard.binding.FragmentNewsBindingImpl;
import com.brisabex.standard.binding.FragmentNewsListBinding;
import com.brisabex.standard.binding.FragmentNewsletterListBinding;
import com.brisabex.standard.binding.FragmentPollingListBinding;
import com.brisabex.standard.binding.FragmentProductCategoriesBinding;
import com.brisabex.standard.binding.ActionBarLayoutBinding;
import com.brisabex.standard.binding.SearchAssortBinding;
import com.brisabex.standard.binding.SpeakerLayoutBinding;
import com.brisabex.standard.binding.SpeakerSpannedBinding;
import com.brisabex.standard.binding.SearchListBinding;
import com.brisabex.standard.binding.FragmentSpeakerListLandBinding;
import com.brisabex.standard.binding.FragmentSponsorBinding;
import com.brisabex.standard.binding.FragmentSurveyBinding;
import com.brisabex.standard.binding.FragmentSurveyListBindingImpl;
import com.brisabex.standard.binding.FragmentVisitorLoginBinding;
import com.brisabex.standard.binding.GridHomeBindingImpl;
import com.brisabex.standard.binding.SponsorItemBindingImpl;
import com.brisabex.standard.binding.BookmarkBindingImpl;
import com.brisabex.standard.binding.ConferenceRowBindingImpl;
import com.brisabex.standard.binding.VenueBoothBindingImpl;
import com.brisabex.standard.binding.PosterItemBinding;
import com.brisabex.standard.binding.EventItemBindingImpl;
import com.brisabex.standard.binding.ExhibitorBindingImpl;
import com.brisabex.standard.binding.ExhibitingCompanyBinding;
import com.brisabex.standard.binding.InboxItemBinding;
import com.brisabex.standard.binding.NewsItemBinding;
import com.brisabex.standard.binding.NewsletterItemBinding;
import com.brisabex.standard.binding.ConferenceItemBinding;
import com.brisabex.standard.binding.PollingItemBinding;
import com.brisabex.standard.binding.SpeakerItemBinding;
import com.brisabex.standard.binding.SpeakerCompactBinding;
import com.brisabex.standard.binding.RowSpeakerSmallBinding;
import com.brisabex.standard.binding.RowSponsorBinding;
import com.brisabex.standard.binding.TabAbstractBinding;
import com.brisabex.standard.binding.TabAuthorBinding;
import com.brisabex.standard.binding.TabCommentsBinding;
import com.brisabex.standard.binding.FragmentBookmarkListBindingImpl;
import com.brisabex.standard.binding.FragmentConferenceBinding;
import com.brisabex.standard.binding.FragmentConferenceCategoriesBinding;
import com.brisabex.standard.binding.FragmentEposterBinding;
import com.brisabex.standard.binding.FragmentEposterCategoriesBinding;
import com.brisabex.standard.binding.FragmentEposterListBinding;
import com.brisabex.standard.binding.FragmentEventBinding;
import com.brisabex.standard.binding.FragmentEventCategoriesBinding;
import com.brisabex.standard.binding.ExhibitorDetailBinding;
import com.brisabex.standard.binding.ExhibitorSummaryBinding;
import com.brisabex.standard.binding.HallListBinding;
import com.brisabex.standard.binding.CountryListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookup object for the binding runtime. It answers for the 51 layouts in layoutIds and names one
 * further mapper in collectDependencies. Both getDataBinder overloads return null for any other
 * layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout ids and values are internal numbers from 1 to 51, used by the switch
     * statements below. The constructor argument 51 is the initial capacity, which matches the
     * number of entries put in the static block. SparseIntArray.get returns 0 for an absent key,
     * so 0 is never used as an internal number, and getDataBinder treats a value of 0 or less as a
     * layout not handled here.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(51);

    static {
        // The number given to each layout must match the case label that builds its binding in
        // bindFirstGroup or bindSecondGroup. Renumbering an entry here without moving its case
        // sends the view to the wrong constructor or to an IllegalArgumentException. The numbers
        // follow the layout names alphabetically and leave no gaps.
        layoutIds.put(R.layout.fragment_base_list, 1);
        layoutIds.put(R.layout.fragment_bookmark_list, 2);
        layoutIds.put(R.layout.fragment_conference, 3);
        layoutIds.put(R.layout.fragment_conference_categories, 4);
        layoutIds.put(R.layout.fragment_eposter, 5);
        layoutIds.put(R.layout.fragment_eposter_categories, 6);
        layoutIds.put(R.layout.fragment_eposter_list, 7);
        layoutIds.put(R.layout.fragment_event, 8);
        layoutIds.put(R.layout.fragment_event_categories, 9);
        layoutIds.put(R.layout.fragment_exhibitor, 10);
        layoutIds.put(R.layout.fragment_exhibitor_categories, 11);
        layoutIds.put(R.layout.fragment_exhibitor_country_list, 12);
        layoutIds.put(R.layout.fragment_exhibitor_list, 13);
        layoutIds.put(R.layout.fragment_exhibitor_login, 14);
        layoutIds.put(R.layout.fragment_general_info_categories, 15);
        layoutIds.put(R.layout.fragment_home, 16);
        layoutIds.put(R.layout.fragment_inbox, 17);
        layoutIds.put(R.layout.fragment_inbox_list, 18);
        layoutIds.put(R.layout.fragment_live_qa_list, 19);
        layoutIds.put(R.layout.fragment_news, 20);
        layoutIds.put(R.layout.fragment_news_list, 21);
        layoutIds.put(R.layout.fragment_newsletter_list, 22);
        layoutIds.put(R.layout.fragment_polling_list, 23);
        layoutIds.put(R.layout.fragment_product_categories, 24);
        layoutIds.put(R.layout.fragment_social_media, 25);
        layoutIds.put(R.layout.fragment_speaker, 26);
        layoutIds.put(R.layout.fragment_speaker_list, 27);
        layoutIds.put(R.layout.fragment_sponsor, 28);
        layoutIds.put(R.layout.fragment_survey, 29);
        layoutIds.put(R.layout.fragment_survey_list, 30);
        layoutIds.put(R.layout.fragment_visitor_login, 31);
        layoutIds.put(R.layout.grid_home, 32);
        layoutIds.put(R.layout.grid_sponsor, 33);
        layoutIds.put(R.layout.row_bookmark, 34);
        layoutIds.put(R.layout.row_conference, 35);
        layoutIds.put(R.layout.row_conference_small, 36);
        layoutIds.put(R.layout.row_eposter, 37);
        layoutIds.put(R.layout.row_event, 38);
        layoutIds.put(R.layout.row_exhibitor, 39);
        layoutIds.put(R.layout.row_inbox, 40);
        layoutIds.put(R.layout.row_live_qa, 41);
        layoutIds.put(R.layout.row_news, 42);
        layoutIds.put(R.layout.row_newsletter, 43);
        layoutIds.put(R.layout.row_polling, 44);
        layoutIds.put(R.layout.row_speaker, 45);
        layoutIds.put(R.layout.row_speaker_small, 46);
        layoutIds.put(R.layout.row_sponsor, 47);
        layoutIds.put(R.layout.row_survey, 48);
        layoutIds.put(R.layout.tab_abstract, 49);
        layoutIds.put(R.layout.tab_author, 50);
        // Number 51 is the first in the second block of 50, so tab_comments is the only layout
        // routed to bindSecondGroup. A new layout would take 52, and bindSecondGroup would have to
        // accept it, since that method currently returns null for every number except 51.
        layoutIds.put(R.layout.tab_comments, 51);
    }

    /**
     * Builds the binding for internal numbers 1 to 50. Each case compares the view's tag with the
     * tag of each resource variant of that layout: "layout/<name>_0" for the default folder and
     * "layout-land/<name>_0" for the landscape folder. On a match it returns a new binding over
     * the view. A tag that matches none of them throws IllegalArgumentException naming the layout
     * and the received tag, so a view from a mismatched layout fails at bind time instead of
     * yielding null. Numbers outside 1 to 50 reach the default branch and give null.
     */
    private final ViewDataBinding bindFirstGroup(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
        switch (internalId) {
            case 1:
                // The string literal is the receiver of equals, so a tag of any other type, or a
                // different String, just fails the comparison and falls through to the throw
                // below.
                if ("layout/fragment_base_list_0".equals(tag)) {
                    // fragment_base_list is bound by SearchAssortBinding. Binding class names in
                    // this switch do not always follow the layout names, so the class for a given
                    // layout has to be looked up in this table rather than inferred from its name.
                    return new SearchAssortBinding(bindingComponent, view);
                }
                // The message includes the received tag, which shows the layout file or resource
                // folder the view was actually inflated from.
                throw new IllegalArgumentException("The tag for fragment_base_list is invalid. Received: " + tag);
            case 2:
                if ("layout/fragment_bookmark_list_0".equals(tag)) {
                    return new FragmentBookmarkListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bookmark_list is invalid. Received: " + tag);
            case 3:
                if ("layout/fragment_conference_0".equals(tag)) {
                    return new FragmentConferenceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_conference is invalid. Received: " + tag);
            case 4:
                if ("layout/fragment_conference_categories_0".equals(tag)) {
                    return new FragmentConferenceCategoriesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_conference_categories is invalid. Received: " + tag);
            case 5:
                if ("layout/fragment_eposter_0".equals(tag)) {
                    return new FragmentEposterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_eposter is invalid. Received: " + tag);
            case 6:
                if ("layout/fragment_eposter_categories_0".equals(tag)) {
                    return new FragmentEposterCategoriesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_eposter_categories is invalid. Received: " + tag);
            case 7:
                if ("layout/fragment_eposter_list_0".equals(tag)) {
                    return new FragmentEposterListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_eposter_list is invalid. Received: " + tag);
            case 8:
                if ("layout/fragment_event_0".equals(tag)) {
                    return new FragmentEventBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
            case 9:
                if ("layout/fragment_event_categories_0".equals(tag)) {
                    return new FragmentEventCategoriesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_categories is invalid. Received: " + tag);
            case 10:
                // fragment_exhibitor has two resource variants that produce different binding
                // classes: the default folder gives ExhibitorDetailBinding and the landscape
                // folder gives ExhibitorSummaryBinding. Callers receive whichever class matches
                // the variant that was inflated.
                if ("layout/fragment_exhibitor_0".equals(tag)) {
                    return new ExhibitorDetailBinding(bindingComponent, view);
                }
                if ("layout-land/fragment_exhibitor_0".equals(tag)) {
                    return new ExhibitorSummaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_exhibitor is invalid. Received: " + tag);
            case 11:
                if ("layout/fragment_exhibitor_categories_0".equals(tag)) {
                    // fragment_exhibitor_categories is bound by HallListBinding. Only the default
                    // tag is accepted here, so a landscape copy of this layout would reach the
                    // throw below.
                    return new HallListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_exhibitor_categories is invalid. Received: " + tag);
            case 12:
                if ("layout/fragment_exhibitor_country_list_0".equals(tag)) {
                    return new CountryListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_exhibitor_country_list is invalid. Received: " + tag);
            case 13:
                // Same split as number 10: the default and landscape tags map to separate list
                // binding classes.
                if ("layout/fragment_exhibitor_list_0".equals(tag)) {
                    return new FragmentExhibitorListBinding(bindingComponent, view);
                }
                if ("layout-land/fragment_exhibitor_list_0".equals(tag)) {
                    return new FragmentExhibitorListLandBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_exhibitor_list is invalid. Received: " + tag);
            case 14:
                if ("layout/fragment_exhibitor_login_0".equals(tag)) {
                    return new FragmentExhibitorLoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_exhibitor_login is invalid. Received: " + tag);
            case 15:
                if ("layout/fragment_general_info_categories_0".equals(tag)) {
                    return new FragmentGeneralInfoCategoriesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_general_info_categories is invalid. Received: " + tag);
            case 16:
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            case 17:
                if ("layout/fragment_inbox_0".equals(tag)) {
                    return new FragmentInboxBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
            case 18:
                if ("layout/fragment_inbox_list_0".equals(tag)) {
                    return new FragmentInboxListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_inbox_list is invalid. Received: " + tag);
            case 19:
                if ("layout/fragment_live_qa_list_0".equals(tag)) {
                    return new FragmentLiveQaListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_qa_list is invalid. Received: " + tag);
            case 20:
                if ("layout/fragment_news_0".equals(tag)) {
                    return new FragmentNewsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
            case 21:
                if ("layout/fragment_news_list_0".equals(tag)) {
                    return new FragmentNewsListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
            case 22:
                if ("layout/fragment_newsletter_list_0".equals(tag)) {
                    return new FragmentNewsletterListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_newsletter_list is invalid. Received: " + tag);
            case 23:
                if ("layout/fragment_polling_list_0".equals(tag)) {
                    return new FragmentPollingListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_polling_list is invalid. Received: " + tag);
            case 24:
                if ("layout/fragment_product_categories_0".equals(tag)) {
                    return new FragmentProductCategoriesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_categories is invalid. Received: " + tag);
            case 25:
                if ("layout/fragment_social_media_0".equals(tag)) {
                    // fragment_social_media is bound by ActionBarLayoutBinding, another case where
                    // the class name does not follow from the layout name.
                    return new ActionBarLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_social_media is invalid. Received: " + tag);
            case 26:
                // Speaker detail has default and landscape variants, which give
                // SpeakerLayoutBinding and SpeakerSpannedBinding respectively.
                if ("layout/fragment_speaker_0".equals(tag)) {
                    return new SpeakerLayoutBinding(bindingComponent, view);
                }
                if ("layout-land/fragment_speaker_0".equals(tag)) {
                    return new SpeakerSpannedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_speaker is invalid. Received: " + tag);
            case 27:
                // The landscape tag is tested before the default one here, the reverse of case 26.
                // The two strings can never both equal the same tag, so the order of these checks
                // does not change the result.
                if ("layout-land/fragment_speaker_list_0".equals(tag)) {
                    return new FragmentSpeakerListLandBinding(bindingComponent, view);
                }
                if ("layout/fragment_speaker_list_0".equals(tag)) {
                    return new SearchListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_speaker_list is invalid. Received: " + tag);
            case 28:
                if ("layout/fragment_sponsor_0".equals(tag)) {
                    return new FragmentSponsorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sponsor is invalid. Received: " + tag);
            case 29:
                if ("layout/fragment_survey_0".equals(tag)) {
                    return new FragmentSurveyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_survey is invalid. Received: " + tag);
            case 30:
                if ("layout/fragment_survey_list_0".equals(tag)) {
                    return new FragmentSurveyListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_survey_list is invalid. Received: " + tag);
            case 31:
                if ("layout/fragment_visitor_login_0".equals(tag)) {
                    return new FragmentVisitorLoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_visitor_login is invalid. Received: " + tag);
            case 32:
                if ("layout/grid_home_0".equals(tag)) {
                    return new GridHomeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for grid_home is invalid. Received: " + tag);
            case 33:
                if ("layout/grid_sponsor_0".equals(tag)) {
                    // grid_sponsor yields SponsorItemBindingImpl, while row_sponsor at number 47
                    // gets RowSponsorBinding, so the two sponsor layouts produce different binding
                    // classes.
                    return new SponsorItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for grid_sponsor is invalid. Received: " + tag);
            case 34:
                if ("layout/row_bookmark_0".equals(tag)) {
                    return new BookmarkBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_bookmark is invalid. Received: " + tag);
            case 35:
                if ("layout/row_conference_0".equals(tag)) {
                    return new ConferenceRowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_conference is invalid. Received: " + tag);
            case 36:
                if ("layout/row_conference_small_0".equals(tag)) {
                    // row_conference_small is bound by VenueBoothBindingImpl.
                    return new VenueBoothBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_conference_small is invalid. Received: " + tag);
            case 37:
                if ("layout/row_eposter_0".equals(tag)) {
                    return new PosterItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_eposter is invalid. Received: " + tag);
            case 38:
                if ("layout/row_event_0".equals(tag)) {
                    return new EventItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_event is invalid. Received: " + tag);
            case 39:
                // row_exhibitor: the landscape tag gives ExhibitingCompanyBinding and the default
                // tag gives ExhibitorBindingImpl. Both tags share internal number 39.
                if ("layout-land/row_exhibitor_0".equals(tag)) {
                    return new ExhibitingCompanyBinding(bindingComponent, view);
                }
                if ("layout/row_exhibitor_0".equals(tag)) {
                    return new ExhibitorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_exhibitor is invalid. Received: " + tag);
            case 40:
                if ("layout/row_inbox_0".equals(tag)) {
                    return new InboxItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_inbox is invalid. Received: " + tag);
            case 41:
                if ("layout/row_live_qa_0".equals(tag)) {
                    // row_live_qa yields ConferenceItemBinding, the same class that number 48
                    // builds for row_survey. A change to that class therefore affects views from
                    // both layouts.
                    return new ConferenceItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_live_qa is invalid. Received: " + tag);
            case 42:
                if ("layout/row_news_0".equals(tag)) {
                    return new NewsItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_news is invalid. Received: " + tag);
            case 43:
                if ("layout/row_newsletter_0".equals(tag)) {
                    return new NewsletterItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_newsletter is invalid. Received: " + tag);
            case 44:
                if ("layout/row_polling_0".equals(tag)) {
                    return new PollingItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_polling is invalid. Received: " + tag);
            case 45:
                // row_speaker: the landscape tag gives SpeakerCompactBinding and the default tag
                // gives SpeakerItemBinding. Both tags are tested under one case because a single
                // internal number covers both resource folders.
                if ("layout-land/row_speaker_0".equals(tag)) {
                    return new SpeakerCompactBinding(bindingComponent, view);
                }
                if ("layout/row_speaker_0".equals(tag)) {
                    return new SpeakerItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_speaker is invalid. Received: " + tag);
            case 46:
                if ("layout/row_speaker_small_0".equals(tag)) {
                    return new RowSpeakerSmallBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_speaker_small is invalid. Received: " + tag);
            case 47:
                if ("layout/row_sponsor_0".equals(tag)) {
                    return new RowSponsorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_sponsor is invalid. Received: " + tag);
            case 48:
                if ("layout/row_survey_0".equals(tag)) {
                    // row_survey has row_live_qa's views, so it shares that binding class.
                    return new ConferenceItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_survey is invalid. Received: " + tag);
            case 49:
                if ("layout/tab_abstract_0".equals(tag)) {
                    return new TabAbstractBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tab_abstract is invalid. Received: " + tag);
            case 50:
                if ("layout/tab_author_0".equals(tag)) {
                    return new TabAuthorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tab_author is invalid. Received: " + tag);
            // Every number from 1 to 50 has a case above, and getDataBinder routes only that range
            // here, so this null is reached only by a direct call with some other number.
            default:
                return null;
        }
    }

    /**
     * Handles the second block of internal numbers, 51 to 100, of which only 51 is assigned. Any
     * other number returns null. For 51, the default tab_comments tag builds TabCommentsBinding
     * and any other tag throws, which is the same contract as bindFirstGroup.
     */
    private final ViewDataBinding bindSecondGroup(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
        if (internalId != 51) {
            return null;
        }
        if ("layout/tab_comments_0".equals(tag)) {
            return new TabCommentsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_comments is invalid. Received: " + tag);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns a new one-element list, sized for that single entry, holding a new instance of
        // the data binding library's base-adapters mapper. It is declared as a mapper this one
        // depends on. Each call creates a fresh list and a fresh mapper instance.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // layoutIds is written only in the static block, so this lookup is a read of a table that
        // no method of this class changes.
        int internalId = layoutIds.get(layoutId);
        if (internalId <= 0) {
            return null;
        }
        // The tag is what distinguishes the default and landscape variants, so a view without one
        // cannot be matched. This throws RuntimeException instead of returning null, unlike the
        // unknown-layout case above.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Internal ids are dispatched in groups of 50.
        switch ((internalId - 1) / 50) {
            // Subtracting 1 before dividing keeps 50 in block 0 and puts 51 in block 1. Dividing
            // 50 directly would give 1, sending tab_author to bindSecondGroup, which would return
            // null.
            case 0:
                return bindFirstGroup(bindingComponent, view, internalId, tag);
            case 1:
                return bindSecondGroup(bindingComponent, view, internalId, tag);
            // The table holds no number above 51, so block 2 or higher never comes from it, and
            // this branch returns null.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The conditions are evaluated left to right with short-circuiting, so views[0] is read
        // only after the array is known to be non-null and non-empty, and only for a layout id
        // that is in the table.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a mapped layout whose first view has a null tag. The message is the
        // same as in the single-view overload.
        throw new RuntimeException("view must have a tag");
    }
}
