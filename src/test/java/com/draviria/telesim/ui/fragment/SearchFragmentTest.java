package com.draviria.telesim.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.draviria.telesim.ui.activity.SearchActivity2;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.DefaultPrefs;
import app.util.EncodedStringTable;
import app.util.StrListPrefs;
import backend.Backend;

/** Searching keeps the word in the search history; a search with no word and no default is refused. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    @Before
    public void setUp() {
        Backend.start();
        DefaultPrefs.putString3(RuntimeEnvironment.getApplication(), EncodedStringTable.CHANNEL_ID, Backend.baseUrl());
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aSearchedWordIsKeptInTheHistory() {
        SearchFragment search = openSearch();
        search.gotoSearch("weather report", 1);
        search.gotoSearch("cinema tonight", 1);
        List<String> history = StrListPrefs.getStringList(search.getActivity(), EncodedStringTable.SEARCH_RECORD_KEY);
        assertEquals("cinema tonight", history.get(0));
        assertEquals("weather report", history.get(1));
    }

    @Test
    public void anEmptySearchIsRefused() {
        SearchFragment search = openSearch();
        search.gotoSearch("", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StrListPrefs.getStringList(search.getActivity(), EncodedStringTable.SEARCH_RECORD_KEY).isEmpty());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    private SearchFragment openSearch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity2.class);
        SearchActivity2 activity = Robolectric.buildActivity(SearchActivity2.class, intent).setup().get();
        return activity.searchFragment;
    }
}
