/*
 * Adds a card through the add-card page opened by its route, checks that the wallet's card tab
 * lists it masked, and then deletes it through the row's confirmation dialog. Dialogs are found by
 * scanning fragment managers: the expiry picker sits in the add page's manager, and the delete
 * confirmation in the card tab's child manager. cardsFragment and cardsTab read the tab's list
 * text and return an empty string while no card tab has a view, so the waits can poll them before
 * the tab exists.
 */
package com.dalnovel.point.ui.account.wallet;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static com.dalnovel.point.ui.cart.CartTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.account.wallet.careditcard.ActivityBankAddCard;
import com.dalnovel.point.ui.account.wallet.careditcard.BankCardFragment;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Cards: a card typed on the add-card page (opened by its route; nothing in the app opens it) is sent
 * encrypted with the server's public key and saved; the wallet's card tab then lists it masked, and its
 * confirmed delete takes it off.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addedCardIsListedMaskedInTheWallet() {
        String token = CartTestSupport.login("cards@shop.test");
        ActivityBankAddCard add = CartTestSupport.open("/ui/account/wallet/careditcard/ActivityBankAddCard", new ViewParamsModel());
        // The condition is never true, so only the 1500 ms span ends this wait before the card is
        // typed.
        idleUntil(() -> false, 1500);
        ((EditText) add.findViewById(R.id.et_card_number)).setText("4111111111111111");
        // Opening the expiry row shows a picker dialog; its confirm is tapped, so the card takes
        // whatever date the picker shows.
        add.findViewById(R.id.rl_expire_date).performClick();
        idleUntil(() -> false, 500);
        // Every DialogFragment in the page's manager has its confirm tapped; at this point that is
        // the date picker.
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).getDialog().findViewById(R.id.tv_confirm).performClick();
            }
        }
        ((EditText) add.findViewById(R.id.et_cvv)).setText("123");
        add.findViewById(R.id.rtv_bank_add_card_save).performClick();
        idleUntil(add::isFinishing, 10_000);
        // If the page never finishes, the failure message prints the cards the server holds.
        assertTrue(server.state().userByToken(token).cards.toString(), add.isFinishing());

        ActivityWallet wallet = CartTestSupport.open("/ui/account/wallet/ActivityWallet", new ViewParamsModel());
        String[] shown = {""};
        // The assignment inside the lambda keeps the last text read for the message below. The
        // masked form keeps the first six and last four digits, so 4111111111111111 appears as
        // 411111******1111.
        idleUntil(() -> (shown[0] = cardsTab(wallet)).contains("411111******1111"), 10_000);
        assertTrue(shown[0], shown[0].contains("411111******1111") && !shown[0].contains("4111111111111111"));

        // the row's delete, confirmed, takes the card off the server and the list
        BankCardFragment tab = cardsFragment(wallet);
        ((RecyclerView) tab.getView().findViewById(R.id.rv_data)).getChildAt(0).findViewById(R.id.tv_delete).performClick();
        idleUntil(() -> false, 500);
        // The confirmation lives in the tab fragment's child manager, and every fragment there is
        // cast to DialogFragment.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            ((DialogFragment) f).getDialog().findViewById(R.id.btn_positive).performClick();
        }
        idleUntil(() -> cardsTab(wallet).isEmpty(), 10_000);
        // After the list empties, the server's own card list is checked too, so the delete is
        // known to have reached the server.
        assertTrue(server.state().userByToken(token).cards.isEmpty());
        assertEquals("", cardsTab(wallet));
    }

    /**
     * Only a BankCardFragment whose view exists counts; null means the tab is not built yet.
     */
    private static BankCardFragment cardsFragment(ActivityWallet wallet) {
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
            if (f instanceof BankCardFragment && f.getView() != null) {
                return (BankCardFragment) f;
            }
        }
        return null;
    }

    private static String cardsTab(ActivityWallet wallet) {
        BankCardFragment tab = cardsFragment(wallet);
        // A missing tab reads as the empty string, the same text an emptied list gives.
        return tab == null ? "" : texts(tab.getView().findViewById(R.id.rv_data));
    }
}
