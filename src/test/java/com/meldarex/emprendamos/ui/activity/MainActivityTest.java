/*
 * Checks that a returning user's launch lands on the dashboard. Before each test, returningUser
 * sets the preferences; after it, reset clears the app's statics, so tests share no database or
 * fragments. The test then confirms the title, the chart, and that every drawer entry exists and
 * answers clicks.
 */
package com.meldarex.emprendamos.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;


import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.handlers.DashboardFragment;

/** The app starts: MainActivity opens on the dashboard with every drawer item in place. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void returningUser() {
        TestApp.returningUser();
    }

    @After
    public void reset() {
        TestApp.reset();
    }

    @Test
    public void opensOnTheDashboardWithTheDrawer() {
        MainActivity activity = TestApp.launchMain();

        assertTrue(activity.currentFragment instanceof DashboardFragment);
        assertEquals(activity.getString(R.string.dashboard), activity.txvTitle.getText().toString());
        assertNotNull(activity.findViewById(R.id.chart));
        View menu = activity.rootNav.getLayout();
        for (int id : new int[]{R.id.lnlItemDashboard, R.id.lnlItemVenta, R.id.lnlItemPago, R.id.lnlItemEntrega,
                R.id.txvItemCliente, R.id.txvItemProveedor, R.id.txvItemArticulo, R.id.lnlItemReport,
                R.id.txvItemNegocio, R.id.txvItemAjuste, R.id.txvItemContact}) {
            View item = menu.findViewById(id);
            // The resource name is the failure message, so a missing drawer item is reported by
            // name.
            assertNotNull(activity.getResources().getResourceEntryName(id), item);
            assertTrue(item.hasOnClickListeners());
        }
    }
}
