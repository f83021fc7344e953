package com.dordezo.ui.sign;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.dordezo.JobTest;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/** Set-up for the tenant's signing and payment tests: accounts and contract states made through the stub server's HTTP API. */
abstract class TenantSetup extends JobTest {

    static final String TENANT = "13912345678", TENANT_PASSWORD = "tenant2580";

    /** One request to the stub server, as set-up only; fails unless it answers code 0. */
    static JSONObject api(String path, String... keysAndValues) {
        return stubCall(path, null, keysAndValues);
    }

    /** Registers the tenant with a complete profile (name, ID number, both ID photos); returns its session. */
    static String[] registerTenant() {
        return newTenant(TENANT, TENANT_PASSWORD);
    }

    /** The tenant applies for a house (12 months from today), as step one submits; returns the contract code. */
    static String apply(String[] tenant, String sellId) {
        return api("/contract/apply", "uid", tenant[0], "token", tenant[1], "house_sell_id", sellId, "room_id", "",
                "rentPeriod", "12", "checkInDate", java.time.LocalDate.now().toString()).optString("contract_code");
    }

    /** The seed landlord accepts the application (status 2 -> 1, the pay plan is made). */
    static void confirm(String code) {
        String[] landlord = session(LANDLORD, LANDLORD_PASSWORD);
        api("/contract/Confirm", "uid", landlord[0], "token", landlord[1], "contract_code", code);
    }

    /** The id of the contract's first pay-plan period. */
    static String firstPlan(String[] tenant, String code) {
        return api("/contract/GetContractDetail", "uid", tenant[0], "token", tenant[1], "contract_code", code)
                .optJSONObject("docs").optJSONArray("pay_plan").optJSONObject(0).optString("id");
    }

    /** The tenant declares the whole first period paid offline (the contract goes to 3, waiting for move-in). */
    static void payFirstPeriodOffline(String[] tenant, String code) {
        JSONObject tx = api("/payment/getPaymentTx", "uid", tenant[0], "token", tenant[1], "planId", firstPlan(tenant, code));
        api("/payment/offlinePay", "uid", tenant[0], "token", tenant[1], "paymentTxId", tx.optString("paymentTxId"),
                "amount", String.valueOf(tx.optInt("totalAmount")));
    }

    /** The status of the tenant's newest contract, as the server keeps it. */
    static int newestStatus(String[] tenant) {
        return api("/contract/getRenterContractList", "uid", tenant[0], "token", tenant[1]).optJSONArray("docs")
                .optJSONObject(0).optInt("status_code");
    }

    /** The tenant logs in through the app and opens 我的租房 from the drawer; waits for the list. */
    static MyRentHouse openMyRentHouses(int rows) {
        MainFrameLayout main = logIn(TENANT, TENANT_PASSWORD);
        click(main, R.id.tv_my_rentHouse);
        MyRentHouse list = follow(main, MyRentHouse.class);
        waitFor(() -> list.rentHouseAdapter != null && list.rentHouseAdapter.getCount() == rows);
        return list;
    }

    /** The texts of contract row {@code index}, as the list's adapter draws it. */
    static String row(MyRentHouse list, int index) {
        return texts(list.rentHouseAdapter.getView(index, null, list.rentHouseList.getRefreshableView()));
    }

    static String texts(View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Taps contract {@code index} (0 = the first row) of the list. */
    static void tapContract(MyRentHouse list, int index) {
        ListView rows = list.rentHouseList.getRefreshableView();
        int position = index + rows.getHeaderViewsCount();
        rows.performItemClick(rows.getChildAt(position), position, rows.getItemIdAtPosition(position));
        idle();
    }

    /** The latest dialog, once it shows this text. */
    static Dialog waitForDialog(String text) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the screen's own view with this id (list rows may carry views of the same id). */
    static void clickScreen(Activity activity, int id) {
        View v = outsideLists(activity.getWindow().getDecorView(), id);
        assertNotNull(v);
        v.performClick();
        idle();
    }

    private static View outsideLists(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof android.view.ViewGroup && !(view instanceof android.widget.AdapterView)) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = outsideLists(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks a button of an MAlertDialog (R.id.btn_pos or R.id.btn_neg). */
    static void clickDialog(Dialog dialog, int button) {
        View v = dialog.findViewById(button);
        assertNotNull(v);
        v.performClick();
        idle();
    }
}
