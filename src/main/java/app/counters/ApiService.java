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

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ApiService {
    @f0.r.l
    @f0.r.o("/406/")
    f0.b<ReplyResponse>  postUser(@f0.r.r_2 Map<String, RequestBody> heads);

    @f0.r.l
    @f0.r.o("/420/")
    f0.b<NflListResponse>  postDetail(@f0.r.r_2 Map<String, RequestBody> heads);

    @f0.r.l
    @f0.r.o("/394/")
    f0.b<ScheduleResponse>  postStatus(@f0.r.r_2 Map<String, RequestBody> heads);

    @f0.r.l
    @f0.r.o("/381/")
    f0.b<ChannelResponse>  postAgreement(@f0.r.r_2 Map<String, RequestBody> heads);

    @f0.r.l
    @f0.r.o("/408/")
    f0.b<ReplayResponse>  postData(@f0.r.r_2 Map<String, RequestBody> heads);

    @f0.r.l
    @f0.r.o("/397/")
    f0.b<TokenResponse>  postToken(@f0.r.r_2 Map<String, RequestBody> heads);

    @f0.r.l
    @f0.r.o("/436/")
    f0.b<MatchResponse>  postLog(@f0.r.r_2 Map<String, RequestBody> heads);

    @f0.r.l
    @f0.r.o("/431/")
    f0.b<PageResponse2>  postInfo(@f0.r.r_2 Map<String, RequestBody> heads);

    @f0.r.l
    @f0.r.o("/432/")
    f0.b<ScheduleResponse>  postRecord(@f0.r.r_2 Map<String, RequestBody> heads);

    @f0.r.l
    @f0.r.o("/382/")
    f0.b<ChannelFilterResponse>  postQuery(@f0.r.r_2 Map<String, RequestBody> heads);

    @f0.r.l
    @f0.r.o("/433/")
    f0.b<HomeSectionResponse>  postOrder(@f0.r.r_2 Map<String, RequestBody> heads);

    @f0.r.l
    @f0.r.o("/395/")
    f0.b<HomeResponse2> postMessage(@f0.r.r_2 Map<String, RequestBody> heads);

    @f0.r.l
    @f0.r.o("/393/")
    f0.b<HomeResponse2> postUpdate(@f0.r.r_2 Map<String, RequestBody> heads);

    @f0.r.l
    @f0.r.o("/390/")
    f0.b<HomeResponse2> postConfig(@f0.r.r_2 Map<String, RequestBody> heads);

    @f0.r.f("http://sugg.search.yahoo.net/sg/?output=json&nresults=10")
    f0.b<SearchResponse> suggest(@f0.r.t_2("command") String command);

    @f0.r.l
    @f0.r.o("/380/")
    f0.b<ChannelResponse2>  postHistory(@f0.r.r_2 Map<String, RequestBody> heads);

    @f0.r.l
    @f0.r.o("/376/")
    f0.b<ChannelListResponse2>  postList(@f0.r.r_2 Map<String, RequestBody> heads);

    @f0.r.l
    @f0.r.o("/389/")
    f0.b<MatchDetailResponse>  postFeedback(@f0.r.r_2 Map<String, RequestBody> heads);

    @f0.r.l
    @f0.r.o("/116/")
    f0.b<SignUpResponse>  postFile(@f0.r.r_2 Map<String, RequestBody> heads,@f0.r.q  MultipartBody.Part file);
}
