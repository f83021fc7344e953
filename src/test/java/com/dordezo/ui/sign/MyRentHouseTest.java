/*
 * Checks 我的租房, which lists the tenant's contracts and sends a tap to a screen chosen by the
 * contract's state. The first test builds one contract in each state through the API, then follows
 * each row's intent and checks its key extra. The second test shows the empty list and the add
 * button that leads to creating a new lease.
 */
package com.dordezo.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.ui.search.house.HouseInformation;

import org.junit.Test;

public class MyRentHouseTest extends TenantSetup {

    @Test
    public void eachContractOpensTheScreenForItsState() {
        String[] tenant = registerTenant();
        String[] house = houses();
        // house[0] is confirmed, so it waits for payment; house[1] stays waiting for the landlord;
        // house[2] is cancelled by the tenant.
        String confirmed = apply(tenant, house[0]);
        confirm(confirmed);
        String waiting = apply(tenant, house[1]);
        String cancelled = apply(tenant, house[2]);
        api("/contract/CloseContract", "uid", tenant[0], "token", tenant[1], "contract_code", cancelled);
        // The offline lease is published for community C1008, which the list shows as 芳城园.
        String offline = api("/offline/contractPublish", "uid", tenant[0], "token", tenant[1], "imageId", "",
                "communityCode", "C1008", "entireRent", "1", "rentBeginDate", "2025-03-01", "rentPrice", "3000",
                "depositMonth", "1", "periodMonth", "3", "rentPeriod", "12", "paidPlan", "1", "ownerName", "赵业主",
                "ownerMobile", "13700000000").optString("contractId");

        MyRentHouse list = openMyRentHouses(4);
        // The expected order is cancelled, waiting, confirmed, then the offline lease: the online
        // contracts newest first.
        assertTrue(row(list, 0).contains("已取消"));
        assertTrue(row(list, 1).contains("待房东确认"));
        assertTrue(row(list, 2).contains("待支付"));
        assertTrue(row(list, 3).contains("芳城园"));
        // an offline lease is open, so no second one may be added
        assertEquals(View.INVISIBLE, list.findViewById(R.id.tv_add).getVisibility());

        tapContract(list, 0);
        Intent house0 = nextIntent(list);
        // A cancelled contract reopens the house itself, keyed by its sell id, not a contract
        // screen.
        assertEquals(HouseInformation.class.getName(), house0.getComponent().getClassName());
        assertEquals(house[2], house0.getStringExtra("sellid"));

        tapContract(list, 1);
        Intent wait = nextIntent(list);
        assertEquals(StepTwoLandlordAffirm.class.getName(), wait.getComponent().getClassName());
        assertEquals(waiting, wait.getStringExtra("contract_code"));

        tapContract(list, 2);
        Intent pay = nextIntent(list);
        assertEquals(StepThreePaymentPreview.class.getName(), pay.getComponent().getClassName());
        assertEquals(confirmed, pay.getStringExtra("contract_code"));

        tapContract(list, 3);
        Intent off = nextIntent(list);
        assertEquals(OfflinePaymentDetail.class.getName(), off.getComponent().getClassName());
        // Offline leases travel under the contractId extra, not contract_code.
        assertEquals(offline, off.getStringExtra("contractId"));
    }

    @Test
    public void aTenantWithoutContractsSeesTheEmptyListAndMayAddAnOfflineLease() {
        registerTenant();
        MyRentHouse list = openMyRentHouses(0);
        // The add button is shown only once the empty list has loaded, so this wait comes before
        // the empty-text check.
        waitFor(() -> list.findViewById(R.id.tv_add).getVisibility() == View.VISIBLE);
        assertTrue(shows(list, "还没有租的房子哦"));
        click(list, R.id.tv_add);
        assertEquals(com.dordezo.newcontract.NewCreateSignContract.class.getName(),
                nextIntent(list).getComponent().getClassName());
    }
}
