/*
 * Checks StrategyDao's local store. Lookups with nothing saved return null, and saving the same
 * strategy twice updates its list row, detail content and user state in place.
 */
package com.mx.jalsatix.crack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mx.tellarel.popcap.pvz2cthddl.bean.StrategyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StrategyDaoTest {

    @Test
    public void nothingStoredGivesNull() {
        assertNull(StrategyDao.getInstance().loadContent(1));
        assertNull(StrategyDao.getInstance().loadUserState(1));
    }

    @Test
    public void eachSaveUpdatesTheExistingRow() {
        StrategyDao dao = StrategyDao.getInstance();
        // This is id 1 in package com.mx.jalsatix, the package that loadStrategies filters by
        // below.
        StrategyInfo s = new StrategyInfo("s.png", 1, "old", "2026-01-01 00:00:00", "admin", "Old",
                "com.mx.jalsatix", 1, "i.png", 2, "2026-01-01 00:00:00", 0, 0);
        dao.saveStrategy(s);
        dao.saveDetail(s);
        dao.saveUserState(s);

        s.setTitle("New");
        s.setContent("new");
        s.setLiked(1);
        dao.saveStrategy(s);
        dao.saveDetail(s);
        dao.saveUserState(s);

        ArrayList<StrategyInfo> rows = dao.loadStrategies("com.mx.jalsatix");
        // A single row after two saves of id 1 shows that the second save replaced the first.
        assertEquals(1, rows.size());
        assertEquals("New", rows.get(0).getTitle());
        assertEquals("new", dao.loadContent(1));
        assertEquals(1, (int) dao.loadUserState(1).get("liked"));
    }
}
