/*
 * Declares the Retrofit endpoints used by ApiRequests. Every POST is multipart and takes a map of
 * part name to RequestBody, and each entry becomes one form-data part. Each method returns a typed
 * Call, which the caller enqueues. Relative paths resolve against the Retrofit base URL. suggest
 * is the one GET and uses an absolute URL, and postFile is the only endpoint that also takes a
 * single file part.
 */
package app.counters;

import com.draviria.telesim.data.bean.ChannelResponse;
import com.draviria.telesim.data.bean.ReplayResponse;
import com.draviria.telesim.data.bean.ChannelResponse2;
import com.draviria.telesim.data.bean.MatchDetailResponse;
import com.draviria.telesim.data.bean.HomeSectionResponse;
import com.draviria.telesim.data.bean.SearchResponse;
import com.draviria.telesim.data.bean.ReplyResponse;
import com.draviria.telesim.data.bean.SignUpResponse;
import com.draviria.telesim.data.bean.ScheduleResponse;
import com.draviria.telesim.data.bean.NflListResponse;
import com.draviria.telesim.data.bean.HomeResponse2;
import com.draviria.telesim.data.bean.PageResponse2;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.data.bean.ChannelFilterResponse;
import com.draviria.telesim.data.bean.MatchResponse;
import com.draviria.telesim.data.bean.TokenResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ApiService {
    @Multipart
    @POST("/406/")
    Call<ReplyResponse>  postReplies(@PartMap Map<String, RequestBody> heads);

    @Multipart
    @POST("/420/")
    Call<NflListResponse>  postNflList(@PartMap Map<String, RequestBody> heads);

    @Multipart
    @POST("/394/")
    Call<ScheduleResponse>  postStatus(@PartMap Map<String, RequestBody> heads);

    @Multipart
    @POST("/381/")
    Call<ChannelResponse>  postHotWords(@PartMap Map<String, RequestBody> heads);

    @Multipart
    @POST("/408/")
    Call<ReplayResponse>  postReplay(@PartMap Map<String, RequestBody> heads);

    @Multipart
    @POST("/397/")
    Call<TokenResponse>  postToken(@PartMap Map<String, RequestBody> heads);

    @Multipart
    @POST("/436/")
    Call<MatchResponse>  postMatch(@PartMap Map<String, RequestBody> heads);

    @Multipart
    @POST("/431/")
    Call<PageResponse2>  postTabPage(@PartMap Map<String, RequestBody> heads);

    @Multipart
    @POST("/432/")
    Call<ScheduleResponse>  postSchedule(@PartMap Map<String, RequestBody> heads);

    @Multipart
    @POST("/382/")
    Call<ChannelFilterResponse>  postChannelFilter(@PartMap Map<String, RequestBody> heads);

    @Multipart
    @POST("/433/")
    Call<HomeSectionResponse>  postReplaySection(@PartMap Map<String, RequestBody> heads);

    @Multipart
    @POST("/395/")
    Call<HomeResponse2> postTabContent(@PartMap Map<String, RequestBody> heads);

    @Multipart
    @POST("/393/")
    Call<HomeResponse2> postHomeFeed(@PartMap Map<String, RequestBody> heads);

    @Multipart
    @POST("/390/")
    Call<HomeResponse2> postConfig(@PartMap Map<String, RequestBody> heads);

    /**
     * The absolute URL overrides the base URL. Retrofit URL-encodes command and appends it after
     * the fixed query parameters.
     */
    @GET("http://sugg.search.yahoo.net/sg/?output=json&nresults=10")
    Call<SearchResponse> suggest(@Query("command") String command);

    @Multipart
    @POST("/380/")
    Call<ChannelResponse2>  postSearch(@PartMap Map<String, RequestBody> heads);

    @Multipart
    @POST("/376/")
    Call<ChannelListResponse2>  postList(@PartMap Map<String, RequestBody> heads);

    @Multipart
    @POST("/389/")
    Call<MatchDetailResponse>  postMatchDetail(@PartMap Map<String, RequestBody> heads);

    /**
     * The map parts and the optional file part go into one multipart body. A null file part is
     * left out.
     */
    @Multipart
    @POST("/116/")
    Call<SignUpResponse>  postFile(@PartMap Map<String, RequestBody> heads,@Part  MultipartBody.Part file);
}
