/*
 * Drives the search screen under Robolectric against the local backend that TestSteps.backendUp
 * brings up, and checks the history, results, retry and row binding through the fragments' own
 * fields. Each test opens a fresh SearchActivity2 through openSearch, which waits for the history
 * page to finish loading, so a typed search never races that first load. Network answers come back
 * on other threads while posted UI work waits on the paused main looper, so every wait pairs a
 * real sleep with an equal advance of that looper in idle. Polling loops stop as soon as their
 * view state flips and give up after 250 rounds.
 */
package com.draviria.telesim.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draviria.telesim.R;
import com.draviria.telesim.ui.activity.IptvPlayerActivity;
import com.draviria.telesim.ui.activity.SearchActivity2;
import com.draviria.telesim.data.bean.ChannelFilterResponse;
import com.draviria.telesim.data.bean.ChannelResponse;
import com.draviria.telesim.ui.adapter.ChannelAdapter;
import com.draviria.telesim.ui.adapter.ProgramListAdapter;
import com.draviria.telesim.ui.adapter.SearchResultAdapter;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.draviria.telesim.TestSteps;
import app.counters.NetworkClient;
import app.database.DatabaseHelper;
import app.history.HistoryManager;
import app.util.EncodedStringTable;
import app.util.StrListPrefs;
import backend.Backend;

/**
 * Searching keeps the word in the search history and lists the server's results, a result opens its channel; a
 * search with no word and no default is refused; a failed page or one answered without data is asked for again and an
 * empty pull ends; the clear control empties the history; a reused channel row with programmes shows its own channel
 * name.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    @Before
    public void setUp() {
        TestSteps.backendUp();
        // The static database and network instances are dropped so state left by an earlier test
        // does not carry into this one.
        DatabaseHelper.liteOrm = null;
        NetworkClient.instance = null;
    }

    @After
    public void tearDown() {
        // Stopping also forgets any answers queued with answerNext, so an answer a test left
        // unused cannot reach the next test.
        Backend.stop();
    }

    @Test
    public void aSearchedWordIsKeptInTheHistory() throws Exception {
        SearchFragment search = openSearch();
        search.gotoSearch("weather report", 1);
        search.gotoSearch("cinema tonight", 1);
        List<String> history = StrListPrefs.getStringList(search.getActivity(), EncodedStringTable.SEARCH_RECORD_KEY);
        // The list keeps the newest word first: after "weather report" and then "cinema tonight",
        // index 0 holds the later one.
        assertEquals("cinema tonight", history.get(0));
        assertEquals("weather report", history.get(1));
    }

    @Test
    public void anEmptySearchIsRefused() throws Exception {
        SearchFragment search = openSearch();
        search.gotoSearch("", 1);
        // The refusal shows its toast through the main looper, so the looper is idled before
        // ShadowToast counts; the empty word must not be stored.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StrListPrefs.getStringList(search.getActivity(), EncodedStringTable.SEARCH_RECORD_KEY).isEmpty());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aSearchListsTheResultsAndAResultOpensItsChannel() throws Exception {
        SearchFragment search = openSearch();
        search.mEtSearch.setText("film");
        // This takes the word from the text field the way the keyboard's search key would, rather
        // than passing it to gotoSearch directly.
        search.onEditorAction(search.mEtSearch, EditorInfo.IME_ACTION_SEARCH, null);
        idle(20);
        RecyclerView results = search.resultFragment.recyclerView;
        // Position 1 of the result list is the live row; its holder exists only after the answer
        // is bound and laid out, so the loop waits for it for at most 250 rounds of 20 ms.
        for (int i = 0; i < 250 && results.findViewHolderForAdapterPosition(1) == null; i++) {
            idle(20);
        }
        // The live row nests its own horizontal list; its first child is the first entry the
        // server's answer puts in that row.
        RecyclerView live = ((SearchResultAdapter.LiveHorizontalHolder) results.findViewHolderForAdapterPosition(1)).recyclerView;
        View first = live.getChildAt(0);
        assertEquals("Midday Film", ((TextView) first.findViewById(R.id.dDIe)).getText().toString());
        // The click must start IptvPlayerActivity; the shadow records the intent instead of
        // launching anything.
        first.performClick();
        Intent opened = shadowOf(search.getActivity()).getNextStartedActivity();
        assertEquals(IptvPlayerActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aSearchTheServerDoesNotAnswerOffersARetry() throws Exception {
        SearchFragment search = openSearch();
        // With the server stopped before the search, the request cannot connect, and the result
        // page must leave its loading state and offer the retry button.
        Backend.stop();
        search.gotoSearch("film", 1);
        idle(20);
        SearchResultFragment result = search.resultFragment;
        for (int i = 0; i < 250 && result.retryButton.getVisibility() != View.VISIBLE; i++) {
            idle(20);
        }
        assertEquals(View.VISIBLE, result.retryButton.getVisibility());
        assertEquals(View.GONE, result.loadingLayout.getVisibility());
    }

    @Test
    public void aFailedResultPageIsAskedAgainAndAPullAnsweredWithoutDataEnds() throws Exception {
        SearchFragment search = openSearch();
        search.gotoSearch("film", 1);
        idle(20);
        SearchResultFragment result = search.resultFragment;
        for (int i = 0; i < 250 && result.loadingLayout.getVisibility() == View.VISIBLE; i++) {
            idle(20);
        }
        // answerNext hands the next POST to /380/ this text instead of the records' answer; text
        // that is not JSON makes the next-page load fail.
        Backend.answerNext("/380/", "not json");
        // autoLoadMore returns true only when a load actually starts; the failed load must leave
        // the page counter at 1, the page already shown.
        assertTrue(result.refreshLayout.autoLoadMore());
        for (int i = 0; i < 250 && result.retryButton.getVisibility() != View.VISIBLE; i++) {
            idle(20);
        }
        assertEquals(1, result.page);

        // A status of 200 with no data field: the refresh must end anyway rather than keep the
        // pull open.
        Backend.answerNext("/380/", "{\"status\":200}");
        assertTrue(result.refreshLayout.autoRefresh());
        for (int i = 0; i < 250 && result.loadingLayout.getVisibility() == View.VISIBLE; i++) {
            idle(20);
        }
        assertTrue(result.refreshLayout.autoRefresh()); // the first pull has ended: a new one starts
        for (int i = 0; i < 250 && result.loadingLayout.getVisibility() == View.VISIBLE; i++) {
            idle(20);
        }

        // The same data-less answer, this time for a next page instead of a refresh.
        Backend.answerNext("/380/", "{\"status\":200}");
        assertTrue(result.refreshLayout.autoLoadMore());
        for (int i = 0; i < 250 && result.retryButton.getVisibility() != View.VISIBLE; i++) {
            idle(20);
        }
        assertEquals(1, result.page); // a next page answered without data is asked for again
    }

    @Test
    public void theClearControlEmptiesTheHistory() throws Exception {
        SearchFragment search = openSearch();
        search.gotoSearch("news", 1);
        idle(20);
        for (int i = 0; i < 250 && search.resultFragment.loadingLayout.getVisibility() == View.VISIBLE; i++) {
            idle(20);
        }
        // After the click on dARK and 600 ms of idling, the history page must hold exactly one
        // entry, the one word searched.
        search.getActivity().findViewById(R.id.dARK).performClick();
        idle(600);
        assertEquals(1, search.historyFragment.historyFlow.getChildCount());
        // Clearing is checked in the in-memory HistoryManager list and in the preference list
        // alike, and both history views must be gone, not merely emptied.
        search.historyFragment.getView().findViewById(R.id.dAUd).performClick();
        assertTrue(HistoryManager.getInstance().getSearchHistories().isEmpty());
        assertTrue(StrListPrefs.getStringList(search.getActivity(), EncodedStringTable.SEARCH_RECORD_KEY).isEmpty());
        assertEquals(View.GONE, search.historyFragment.historyLayout.getVisibility());
        assertEquals(View.GONE, search.historyFragment.historyFlow.getVisibility());
    }

    @Test
    public void aReusedChannelRowWithProgrammesShowsItsOwnChannelName() throws Exception {
        SearchFragment search = openSearch();
        // channelList only serves as the parent that rows are inflated against; it is never given
        // these adapters.
        RecyclerView parent = search.historyFragment.channelList;
        ChannelResponse.DataDTO.ListDTO film = new ChannelResponse.DataDTO.ListDTO();
        film.name = "Midday Film";
        // the search page's hot channels, a bare channel's row then reused for one with programmes
        ChannelResponse.DataDTO bare = new ChannelResponse.DataDTO();
        bare.title = "Old Channel";
        ChannelResponse.DataDTO airing = new ChannelResponse.DataDTO();
        airing.title = "Channel One";
        airing.list = Arrays.asList(film);
        // setDatas replaces the history fragment's adapter items with the two channels built here.
        ProgramListAdapter programs = search.historyFragment.mVerAdapter;
        programs.setDatas(Arrays.asList(bare, airing));
        assertEquals("Channel One", channelNameAfterReuse(programs, parent));
        // the channel list's adapter (as ChannelListFragment builds it) does the same with its own items
        ChannelFilterResponse.ListDTO bareItem = new ChannelFilterResponse.ListDTO();
        bareItem.title = "Old Channel";
        ChannelFilterResponse.ListDTO airingItem = new ChannelFilterResponse.ListDTO();
        airingItem.title = "Channel One";
        airingItem.list = Arrays.asList(film);
        ChannelAdapter channels = new ChannelAdapter(search.getActivity(), "");
        channels.setDatas(Arrays.asList(bareItem, airingItem));
        assertEquals("Channel One", channelNameAfterReuse(channels, parent));
    }

    /** One row bound to the first item, then reused for the second: its channel-name view, which must be shown. */
    private static String channelNameAfterReuse(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, RecyclerView parent) {
        // View type 0 is used for both items; position 0 has no programmes and position 1 has one,
        // so the second bind reuses a row first laid out for a bare channel.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        TextView name = row.itemView.findViewById(R.id.dcFt);
        assertEquals(View.VISIBLE, name.getVisibility());
        return name.getText().toString();
    }

    private SearchFragment openSearch() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity2.class);
        // setup() takes the activity through create, start, resume and visible, so its fragments
        // exist before the waiting starts.
        SearchActivity2 activity = Robolectric.buildActivity(SearchActivity2.class, intent).setup().get();
        // the user types once the history page has loaded and laid out its history
        idle(600);
        // The loop ends once the history page's loading layout is no longer visible, at most 250
        // rounds of 20 ms after the first 600 ms.
        for (int i = 0; i < 250 && activity.searchFragment.historyFragment.loadingLayout.getVisibility() == View.VISIBLE; i++) {
            idle(20);
        }
        return activity.searchFragment;
    }

    private static void idle(long millis) throws InterruptedException {
        // The real sleep lets work on other threads, such as the backend's workers, progress;
        // idleFor then moves the paused main looper's clock by the same span and runs what was
        // posted to it.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
