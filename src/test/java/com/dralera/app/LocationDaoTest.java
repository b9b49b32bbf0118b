/*
 * Runs the store against Robolectric's SQLite and checks that each list sees only its own kind,
 * and that deleting, clearing, renaming and reopening keep the two apart.
 */
package com.dralera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.al.fakegps.app.dao.LocationDao;
import com.mydao.gen.schema.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The place store's rules: history and favourites apart, delete, clear, rename, reopen.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationDaoTest {

    @Test
    public void keepsHistoryAndFavouritesApart() {
        LocationDao store = new LocationDao(RuntimeEnvironment.getApplication());
        Location rome = store.addHistory("Colosseum,Rome,Italy", 41.8902, 12.4922);
        store.addHistory("Big Ben,London,United Kingdom", 51.5007, -0.1246);
        Location tower = store.addFavorite("Tokyo Tower,Tokyo,Japan", "Tower", 35.6586, 139.7454);
        store.addFavorite("Eiffel Tower,Paris,France", "Paris", 48.8584, 2.2945);

        store.delete(rome.getId());
        assertEquals(1, store.getHistory().size());
        assertEquals("Big Ben,London,United Kingdom", store.getHistory().get(0).getLocName());

        tower.setAltName("Tokyo");
        store.update(tower);
        // Closing before clearing also checks that the next call opens the database again.
        store.close();
        store.clearHistory();
        assertTrue(store.getHistory().isEmpty());
        assertEquals(2, store.getFavorites().size());
        // Index 1 because lists are newest first: the Eiffel Tower row was added after the Tokyo
        // one.
        Location renamed = store.getFavorites().get(1);
        assertEquals("Tokyo", renamed.getAltName());
        // update writes both names from the object, so the unchanged LOC_NAME comes back as
        // inserted.
        assertEquals("Tokyo Tower,Tokyo,Japan", renamed.getLocName());
        assertEquals(35.6586, renamed.getLatitude(), 0);
        assertEquals(139.7454, renamed.getLongitude(), 0);
    }
}
