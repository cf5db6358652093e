/*
 * Logs a user in, saves two addresses and opens the address book by its route, checking that the
 * default marker shows on the first saved row and not on the second. It then long-presses the
 * second row, confirms the dialog, and checks that both the list and the server's stored addresses
 * shrink.
 */
package com.dalnovel.point.ui.account.address;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.R;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ui.account.address.book.ActivityAddressBook;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.stub.server.ShopServer;
import com.dalnovel.stub.server.ShopState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Address book: the user's addresses from the server, the default one marked; a long press deletes one on the server. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {
    /**
     * A new server per test, since JUnit makes a fresh instance for each test method; tearDown
     * stops it.
     */
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listMarksTheDefaultAndLongPressDeletes() {
        CartTestSupport.login("book@shop.test");
        CartTestSupport.addAddress();
        CartTestSupport.addAddress();
        // Live server-side record of this user, read after the delete to see what the server kept.
        ShopState.User user = server.state().userByToken(UserManager.getInstance().getUserToken());
        ActivityAddressBook book = CartTestSupport.open("/ui/account/address/book/ActivityAddressBook", new ViewParamsModel());
        RecyclerView list = book.findViewById(R.id.rv_address);
        // Three rows: the header plus the two saved addresses.
        CartTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3, 10_000);
        // Measuring and laying out the list gives its rows view holders, which
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // row 0 is the add-address header; the first address saved is the default
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_default_address).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_default_address).getVisibility());

        list.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        // A short idle with no condition gives the confirm dialog time to be added.
        CartTestSupport.idleUntil(() -> false, 300);
        // The confirm dialog is taken to be the last fragment added to the manager.
        DialogFragment ask = (DialogFragment) book.getSupportFragmentManager().getFragments().get(book.getSupportFragmentManager().getFragments().size() - 1);
        ask.getDialog().findViewById(R.id.btn_positive).performClick();
        CartTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2, 10_000);
        // One address is left, and it is the former default, as its isDefault field of 0 shows.
        assertEquals(1, user.addresses.size());
        assertEquals(0, user.addresses.get(0).get("isDefault").getAsInt());
    }
}
