/*
 * Declares the HTTP endpoints that Retrofit turns into Call objects for the event data backend.
 * All typed reads except getSurvey hit the same MasterAPI path with a fixed Page value and a
 * caller-supplied Lang, and parse the reply into RetrofitResponse typed by one model class. The
 * two getData overloads and delegateLogin return the untyped RetrofitGenericResponse instead, and
 * downloadFile hands back the raw body. Methods here only build requests: nothing is sent until
 * the caller runs execute or enqueue on the returned Call, and each Call can run only once.
 */
package com.brisabex.standard.data.remote;

import com.brisabex.standard.model.Account;
import com.brisabex.standard.model.Bookmark;
import com.brisabex.standard.model.BottomBanner;
import com.brisabex.standard.model.BusinessMatching;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.Conference;
import com.brisabex.standard.model.ConferenceCategory;
import com.brisabex.standard.model.ConferenceSpeakers;
import com.brisabex.standard.model.ConferenceSponsors;
import com.brisabex.standard.model.Configuration;
import com.brisabex.standard.model.ConfigurationImages;
import com.brisabex.standard.model.DataVersion;
import com.brisabex.standard.model.Day;
import com.brisabex.standard.model.EPoster;
import com.brisabex.standard.model.Event;
import com.brisabex.standard.model.ExhibitingCompany;
import com.brisabex.standard.model.GeneralInfo;
import com.brisabex.standard.model.HomePage;
import com.brisabex.standard.model.Inbox;
import com.brisabex.standard.model.LocationFloorplan;
import com.brisabex.standard.model.Menu;
import com.brisabex.standard.model.Moments;
import com.brisabex.standard.model.News;
import com.brisabex.standard.model.NewsType;
import com.brisabex.standard.model.Newsletter;
import com.brisabex.standard.model.Product;
import com.brisabex.standard.model.ProductCategory;
import com.brisabex.standard.model.Reward;
import com.brisabex.standard.model.ScrollingBanner;
import com.brisabex.standard.model.Speaker;
import com.brisabex.standard.model.SpeakerCategory;
import com.brisabex.standard.model.SpecialEvent;
import com.brisabex.standard.model.Sponsor;
import com.brisabex.standard.model.SponsorCategory;
import com.brisabex.standard.model.Survey;
import com.brisabex.standard.model.TimeList;
import com.brisabex.standard.model.VenueBooth;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Provides all related services for using Retrofit
 */
public interface StandardRetrofitService {

    /**
     * Lets the caller choose the page at run time. Both values become query parameters, so Page
     * "News" with Lang "en" requests MasterAPI?Page=News&Lang=en. Retrofit leaves out a parameter
     * whose value is null.
     */
    @GET("MasterAPI")
    Call<RetrofitGenericResponse> getData(@Query("Page") String Page, @Query("Lang") String Lang);

    @GET
    Call<RetrofitGenericResponse> getData(@Url String fileUrl);

    /**
     * Sends a form-encoded POST to the same MasterAPI path, with each map entry becoming one
     * name=value field in the body. Retrofit rejects null keys or values in the map.
     */
    @FormUrlEncoded
    @POST("MasterAPI")
    Call<RetrofitGenericResponse> delegateLogin(@FieldMap Map<String, String> loginValsMap);

    // to download file using retrofit
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * The Page value is fixed in the relative path, and Retrofit appends Lang after it, so Lang
     * "en" produces MasterAPI?Page=Account&Lang=en. Every method below except getSurvey follows
     * this pattern and differs only in the Page value and the model type parsed from the reply.
     */
    @GET("MasterAPI?Page=Account")
    Call<RetrofitResponse<Account>> getAccounts(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=Bookmark")
    Call<RetrofitResponse<Bookmark>> getBookmarks(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=VenueBooth")
    Call<RetrofitResponse<VenueBooth>> getBooths(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=BottomBanner")
    Call<RetrofitResponse<BottomBanner>> getBottomBanners(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=BusinessMatching")
    Call<RetrofitResponse<BusinessMatching>> getBusinessMatchings(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=ColorScheme")
    Call<RetrofitResponse<ColorScheme>> getColorSchemes(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=ConferenceCategory")
    Call<RetrofitResponse<ConferenceCategory>> getConferenceCategories(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=ConferenceSpeakers")
    Call<RetrofitResponse<ConferenceSpeakers>> getConferenceSpeakers(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=ConferenceSponsors")
    Call<RetrofitResponse<ConferenceSponsors>> getConferenceSponsors(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=Conference")
    Call<RetrofitResponse<Conference>> getConferences(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=ConfigurationImages")
    Call<RetrofitResponse<ConfigurationImages>> getConfigurationImages(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=Configuration")
    Call<RetrofitResponse<Configuration>> getConfigurations(@Query("Lang") String Lang);

    /**
     * The Page value here is written in lower case and is sent exactly as it appears.
     */
    @GET("MasterAPI?Page=dataversion")
    Call<RetrofitResponse<DataVersion>> getDataVersions(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=Day")
    Call<RetrofitResponse<Day>> getDays(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=EPoster")
    Call<RetrofitResponse<EPoster>> getEPosters(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=Event")
    Call<RetrofitResponse<Event>> getEvents(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=ExhibitingCompany")
    Call<RetrofitResponse<ExhibitingCompany>> getExhibitingCompanies(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=GeneralInfo")
    Call<RetrofitResponse<GeneralInfo>> getGeneralInfos(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=HomePage")
    Call<RetrofitResponse<HomePage>> getHomePages(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=Inbox")
    Call<RetrofitResponse<Inbox>> getInboxes(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=LocationFloorplan")
    Call<RetrofitResponse<LocationFloorplan>> getLocations(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=Menu")
    Call<RetrofitResponse<Menu>> getMenus(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=Moments")
    Call<RetrofitResponse<Moments>> getMoments(@Query("Lang") String Lang);

    /**
     * getNews and getNewsType are separate pages with separate model types, so callers need both
     * to pair news items with their types.
     */
    @GET("MasterAPI?Page=News")
    Call<RetrofitResponse<News>> getNews(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=NewsType")
    Call<RetrofitResponse<NewsType>> getNewsType(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=Newsletter")
    Call<RetrofitResponse<Newsletter>> getNewsletters(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=ProductCategory")
    Call<RetrofitResponse<ProductCategory>> getProductCategories(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=Product")
    Call<RetrofitResponse<Product>> getProducts(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=Reward")
    Call<RetrofitResponse<Reward>> getRewards(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=ScrollingBanner")
    Call<RetrofitResponse<ScrollingBanner>> getScrollingBanners(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=Speaker")
    Call<RetrofitResponse<Speaker>> getSpeakers(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=SpeakerCategory")
    Call<RetrofitResponse<SpeakerCategory>> getSpeakerCategories(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=SpecialEvent")
    Call<RetrofitResponse<SpecialEvent>> getSpecialEvents(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=Sponsor")
    Call<RetrofitResponse<Sponsor>> getSponsors(@Query("Lang") String Lang);

    @GET("MasterAPI?Page=SponsorCategory")
    Call<RetrofitResponse<SponsorCategory>> getSponsorCategories(@Query("Lang") String Lang);

    /**
     * Uses its own path with no Page or Lang parameter, so the request URL is the same whatever
     * language the caller uses.
     */
    @GET("SurveyQuest")
    Call<RetrofitResponse<Survey>> getSurvey();

    @GET("MasterAPI?Page=TimeList")
    Call<RetrofitResponse<TimeList>> getTimeLists(@Query("Lang") String Lang);
}
