/*
 * Drives the address edit page against ShopServer, with Robolectric's LocationManager giving a
 * fixed GPS fix. setUp logs in by phone, stores the server's country config in AppConfig2, grants
 * location permission and plants the fix; open then sets whether GPS is on and opens the page by
 * route. Each test waits on the page through CartTestSupport.idleUntil, fills the form with save,
 * and checks the address stored in the live user record. pickRegion and dialogOf find the region
 * picker or the settings prompt among the page's fragments, counting only a fragment with a live
 * dialog.
 */
package com.dalnovel.point.ui.account.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.R;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.data.other.entity.ServerConfigBean;
import com.dalnovel.point.ui.account.AccountTestSupport;
import com.dalnovel.point.ui.account.address.edit.ActivityAddressEdit;
import com.dalnovel.point.ui.account.address.edit.model.AddressEditViewParams;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.stub.server.ShopServer;
import com.dalnovel.stub.server.ShopState;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Address edit with map: opened by its route (as the add-address deep link does) for a logged-in user,
 * the map locates the device (Robolectric's LocationManager, through the gms location stand-ins), the server's
 * region match fills the form and the save reaches the server's address book; GPS off asks for the settings,
 * an invalid phone is refused and the picked region stays; after the locate the region picker opens on its three levels and
 * saves the province, city and district picked; editing a saved address takes the street line and landmark the server
 * matches to its spot (no other address's), saved as they are once an empty last name is filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressEditTest {
    private ShopServer server;
    /**
     * The server's own record of the logged-in user; tests read its addresses list after a save.
     */
    private ShopState.User user;
    /**
     * Shadow of the app's LocationManager, kept so open and the GPS test can switch the provider
     * later.
     */
    private ShadowLocationManager locations;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
        AccountTestSupport.loginByPhone(server);
        // Looked up by the token the log-in just stored, so it is this test's user.
        user = server.state().userByToken(UserManager.getInstance().getUserToken());
        // the country the app keeps after log-in (as the log-in presenter stores the server config)
        ServerConfigBean config = CartTestSupport.call(OkHttpManager.getInstance().create(ApiService2.class)
                .getServerConfig(RequestBuilder.fromJson("{}")));
        AppConfig2.getInstance().setCountryId(config.getCountryId()).setCountryName(config.getCountryName())
                .setPhoneCode(config.getPhoneCode()).setPhoneLength(config.getPhoneLength()).setAddressLevel(config.getAddressLevel());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        Location jeddah = new Location(LocationManager.GPS_PROVIDER);
        jeddah.setLatitude(21.54);
        jeddah.setLongitude(39.17);
        // The fix is given only for GPS, and the network provider is turned off; the latitude and
        // longitude checked after a save are these values.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, jeddah);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // a user's first tap comes later than the app's repeat-tap window (350 ms, wall clock) after the last test's tap
        CartTestSupport.idleUntil(() -> false, 400);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ActivityAddressEdit open(boolean gps) {
        // Set before the page opens, so passing false makes the page start with GPS off.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        return CartTestSupport.open("/ui/account/address/edit/ActivityAddressEdit", new AddressEditViewParams());
    }

    /** Waits until the map's located pin has been matched to a region by the server (shown in the form). */
    private static void awaitLocated(ActivityAddressEdit page) {
        TextView city = page.findViewById(R.id.tv_city);
        // The city row turns to Jeddah only after the server's region match, so it marks the end
        // of the locate; the province line must then read district, city and province together.
        CartTestSupport.idleUntil(() -> "Jeddah".contentEquals(city.getText()), 10_000);
        assertEquals("Jeddah", city.getText().toString());
        assertEquals("Al Hamra Jeddah Makkah Province", ((TextView) page.findViewById(R.id.tv_province)).getText().toString());
    }

    /**
     * Fills the four form fields with fixed values and taps Save; tests vary only the phone, to
     * trigger or pass the phone check.
     */
    private void save(ActivityAddressEdit page, String phone) {
        ((TextView) page.findViewById(R.id.et_first_name)).setText("Sara");
        ((TextView) page.findViewById(R.id.et_last_name)).setText("Ali");
        ((TextView) page.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) page.findViewById(R.id.et_address_line)).setText("King Road 5");
        page.findViewById(R.id.tv_add_save).performClick();
    }

    @Test
    public void locatedPinFillsTheRegionAndTheSaveReachesTheServer() {
        ActivityAddressEdit page = open(true);
        awaitLocated(page);
        // the located region reads in its rows, and the locate leaves no loading box over the page
        assertEquals("Country|Saudi Arabia|", CartTestSupport.texts(page.findViewById(R.id.cl_country)));
        assertEquals("Jeddah|", CartTestSupport.texts(page.findViewById(R.id.ll_city)));
        // A positive height shows the city row is laid out, not just filled.
        assertTrue(page.findViewById(R.id.ll_city).getHeight() > 0);
        // each field under its title, Save after the region rows
        assertEquals(page.findViewById(R.id.tv_first_name_title).getBottom(), page.findViewById(R.id.et_first_name).getTop());
        assertTrue(page.findViewById(R.id.tv_add_save).getTop() >= page.findViewById(R.id.ll_city).getBottom());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        save(page, AccountTestSupport.PHONE);
        // The save goes over the network, so the test waits for the server record to gain the
        // address.
        CartTestSupport.idleUntil(() -> !user.addresses.isEmpty(), 10_000);
        JsonObject saved = user.addresses.get(0);
        assertEquals("Jeddah", saved.get("cityName").getAsString());
        assertEquals("King Road 5", saved.get("defaultAddress").getAsString());
        // The pin's coordinates are saved unchanged from the planted fix.
        assertEquals(21.54, saved.get("latitude").getAsDouble(), 1e-9);
        assertEquals(39.17, saved.get("longitude").getAsDouble(), 1e-9);
        // The page finishes after a successful save; its result code is checked next.
        CartTestSupport.idleUntil(page::isFinishing, 5_000);
        assertEquals(2008, shadowOf(page).getResultCode());
    }

    @Test
    public void namesTypedBeforeThePinIsMatchedStay() {
        // hold delays the server's answer to matchRegion until the latch is counted down, so the
        // names are typed while the match is still pending.
        CountDownLatch match = server.hold("api/v1/address/matchRegion");
        ActivityAddressEdit page = open(true);
        ((TextView) page.findViewById(R.id.et_first_name)).setText("Sara");
        ((TextView) page.findViewById(R.id.et_last_name)).setText("Ali");
        // Releasing the match lets it fill the region; the check below shows that this does not
        // wipe the names typed before it.
        match.countDown();
        awaitLocated(page);
        assertEquals("Sara Ali", ((TextView) page.findViewById(R.id.et_first_name)).getText() + " "
                + ((TextView) page.findViewById(R.id.et_last_name)).getText());
    }

    @Test
    public void gpsOffAsksForTheLocationSettingsAndLocatesOnReturn() {
        ActivityAddressEdit page = open(false);
        // A one-slot array lets the lambda hand out the dialog it found.
        DialogFragment[] ask = new DialogFragment[1];
        CartTestSupport.idleUntil(() -> (ask[0] = dialogOf(page)) != null, 10_000);
        ask[0].getDialog().findViewById(R.id.btn_positive).performClick();
        // Robolectric records the settings intent instead of starting it; it is found only if the
        // page asked for a result.
        Intent settings = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // GPS is switched on before the result comes back, as a user would do in the settings
        // screen.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Handing the result back to the page must make it locate again, which awaitLocated then
        // waits for.
        shadowOf(page).receiveResult(settings, Activity.RESULT_OK, null);
        awaitLocated(page);
    }

    @Test
    public void invalidPhoneIsRefusedAndThePickedRegionStays() {
        ActivityAddressEdit page = open(true);
        awaitLocated(page);
        // A three-digit phone fails the page's check, and nothing reaches the server; the region
        // line must survive the refusal.
        save(page, "123");
        CartTestSupport.idleUntil(() -> CartTestSupport.toast() != null, 10_000);
        assertEquals("Invalid address: check the name and phone number", CartTestSupport.toast());
        assertEquals("Al Hamra Jeddah Makkah Province", ((TextView) page.findViewById(R.id.tv_province)).getText().toString());
        // the corrected number saves the address in the picked region
        CartTestSupport.idleUntil(() -> false, 400); // the app lets a repeated click through after 350 ms
        save(page, AccountTestSupport.PHONE);
        CartTestSupport.idleUntil(() -> !user.addresses.isEmpty(), 10_000);
        // The second save uses the region located before the refusal.
        assertEquals("Jeddah", user.addresses.get(0).get("cityName").getAsString());
    }

    @Test
    public void pickerAfterTheLocateSavesTheRegionPicked() {
        ActivityAddressEdit page = open(true);
        awaitLocated(page);
        page.findViewById(R.id.cl_province).performClick();
        // dialogOf finds the picker once its dialog exists.
        CartTestSupport.idleUntil(() -> dialogOf(page) != null, 5_000);
        // the picker opens on the located province, city and district; the user goes back to the first to change it
        TabLayout tabs = dialogOf(page).getDialog().findViewById(R.id.tl_region);
        // Three tabs for province, city and district, the first named after the located province.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Makkah Province", tabs.getTabAt(0).getText().toString());
        tabs.getTabAt(0).view.performClick();
        // the provinces show at once, the located one with its tick beside its name
        RecyclerView list = dialogOf(page).getDialog().findViewById(R.id.rv_region);
        View[] ticked = new View[1];
        // Waits until exactly two province rows are shown and one of them shows its tick with a
        // height above zero; the loop keeps the last row whose tick is visible.
        CartTestSupport.idleUntil(() -> {
            ticked[0] = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                ticked[0] = list.getChildAt(i).findViewById(R.id.iv_select).isShown() ? list.getChildAt(i) : ticked[0];
            }
            return list.getChildCount() == 2 && ticked[0] != null && ticked[0].getHeight() > 0;
        }, 5_000);
        assertEquals(2, list.getChildCount());
        // The second row ends inside the list, so both provinces fit without scrolling.
        assertTrue(list.getChildAt(1).getBottom() <= list.getHeight());
        assertEquals("Makkah Province|", CartTestSupport.texts(ticked[0]));
        View name = ticked[0].findViewById(R.id.tv_region_name);
        View tick = ticked[0].findViewById(R.id.iv_select);
        // The tick overlaps the name vertically and starts at or to the right of the name's right
        // edge, so it sits beside the name on one line.
        assertTrue(tick.getTop() < name.getBottom() && name.getTop() < tick.getBottom() && tick.getLeft() >= name.getRight());
        // Each pick moves the picker down one level, province, then city, then district, and the
        // picker closes after the district.
        pickRegion(page, "Riyadh Province");
        pickRegion(page, "Riyadh");
        pickRegion(page, "Olaya");
        CartTestSupport.idleUntil(() -> dialogOf(page) == null, 5_000);
        // The province line now reads district, city and province joined with hyphens.
        assertEquals("Olaya-Riyadh-Riyadh Province", ((TextView) page.findViewById(R.id.tv_province)).getText().toString());
        save(page, AccountTestSupport.PHONE);
        CartTestSupport.idleUntil(() -> !user.addresses.isEmpty(), 10_000);
        JsonObject a = user.addresses.get(0);
        // The server stores the picked names, not the located ones.
        assertEquals("Riyadh Province, Riyadh, Olaya", a.get("provinceName").getAsString() + ", " + a.get("cityName").getAsString()
                + ", " + a.get("districtName").getAsString());
    }

    @Test
    public void editTakesTheSpotsStreetNoOtherAddressAndAsksForAnEmptyLastName() {
        ShopApi api = OkHttpManager.getInstance().create(ShopApi.class);
        // Fields shared by two addresses at one spot; only the street line differs between them.
        String spot = "\"firstName\":\"Sara\",\"lastName\":\"Ali\",\"userPhone\":\"512345678\",\"provinceId\":10,\"cityId\":11,"
                + "\"latitude\":24.7,\"longitude\":46.7";
        AddressEditViewParams params = new AddressEditViewParams();
        // The first address, as the server returns it, is handed to the page as the one to edit.
        params.setAddressBean(CartTestSupport.call(api.saveUserAddress(RequestBuilder.fromJson("{" + spot + ",\"defaultAddress\":\"Tahlia Street 12\"}"))));
        // A second address at the same spot, which the edit must leave alone.
        CartTestSupport.call(api.saveUserAddress(RequestBuilder.fromJson("{" + spot + ",\"defaultAddress\":\"Olaya Street 88\"}")));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityAddressEdit page = CartTestSupport.open("/ui/account/address/edit/ActivityAddressEdit", params);
        // the map on the saved spot has the server match it: the district comes in with its street line and landmark
        CartTestSupport.idleUntil(() -> "Olaya".contentEquals(((TextView) page.findViewById(R.id.tv_district)).getText()), 10_000);
        // The street line and landmark now come from the server's match of the spot, replacing the
        // saved Tahlia Street 12.
        assertEquals("King Fahd Road|Kingdom Centre", ((TextView) page.findViewById(R.id.et_address_line)).getText() + "|"
                + ((TextView) page.findViewById(R.id.et_nearest_landmark)).getText());

        ((TextView) page.findViewById(R.id.et_last_name)).setText("");
        // Saving with an empty last name is refused with a toast.
        page.findViewById(R.id.tv_add_save).performClick();
        CartTestSupport.idleUntil(() -> CartTestSupport.toast() != null, 5_000);
        assertEquals("Please enter your last name", CartTestSupport.toast());
        ((TextView) page.findViewById(R.id.et_last_name)).setText("Ali");
        CartTestSupport.idleUntil(() -> false, 400); // the app lets a repeated click through after 350 ms
        page.findViewById(R.id.tv_add_save).performClick();
        // The page finishing marks the corrected save as done.
        CartTestSupport.idleUntil(page::isFinishing, 10_000);
        JsonObject a = user.addresses.get(0);
        // The edited address took the matched district and street line.
        assertEquals("Olaya, King Fahd Road", a.get("districtName").getAsString() + ", " + a.get("defaultAddress").getAsString());
        // The other address at the same spot kept its own street line.
        assertEquals("Olaya Street 88", user.addresses.get(1).get("defaultAddress").getAsString());
    }

    /** Taps the row of that name in the region picker once its list shows it. */
    private static void pickRegion(ActivityAddressEdit page, String name) {
        View[] row = new View[1];
        CartTestSupport.idleUntil(() -> {
            // Between levels the picker or its list may not exist yet, so a missing one just means
            // try again.
            DialogFragment picker = dialogOf(page);
            RecyclerView list = picker == null ? null : picker.getDialog().findViewById(R.id.rv_region);
            if (list == null) {
                return false;
            }
            // The list is measured and laid out by hand so its rows exist as children to search.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                // texts ends each text with a bar, so matching the name plus a bar keeps "Riyadh"
                // from matching the row "Riyadh Province|".
                if (CartTestSupport.texts(list.getChildAt(i)).contains(name + "|")) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        }, 10_000);
        // The tap happens outside the wait, once a matching row was found.
        row[0].performClick();
    }

    /**
     * Returns the first fragment that is a DialogFragment with a dialog, or null; fragments
     * without a dialog are skipped, so null means no dialog is open.
     */
    private static DialogFragment dialogOf(ActivityAddressEdit page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }
}
