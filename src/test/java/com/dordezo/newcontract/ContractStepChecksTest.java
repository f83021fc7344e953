/*
 * Walks the new-contract form and its step screens with empty or invalid input. It checks that
 * each finish button is refused with a dialog naming the first field that is missing or wrong.
 * Every step is opened from one form made by the shared helper. The bank step is reached only
 * through the owner step, so the calls follow the screens' own nesting.
 */
package com.dordezo.newcontract;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dordezo.JobTest;
import com.dordezo.main.R;

import org.junit.Test;

public class ContractStepChecksTest extends JobTest {

    @Test
    public void eachStepNamesWhatIsMissingOrWrong() {
        NewCreateSignContract form = NewCreateSignContractTest.openNewContract();
        click(form, R.id.new_tv_commit_house);
        // Committing with nothing filled stops at the first check, the community, before any later
        // step is looked at.
        assertTrue(dialogShows("请选择小区"));

        NewSelectVillage village = NewCreateSignContractTest.step(form, R.id.new_select_house, NewSelectVillage.class);
        click(village, R.id.new_tv_finish);
        assertTrue(dialogShows("您未设置小区"));
        // A refused finish leaves the step open instead of returning to the form.
        assertFalse(village.isFinishing());

        NewSetPrice price = NewCreateSignContractTest.step(form, R.id.new_set_price, NewSetPrice.class);
        click(price, R.id.new_tv_set_price_finish);
        assertTrue(dialogShows("请输入租金！"));
        // The rent checks fire one at a time: empty, then a rent of zero, then the rental type,
        // then the start date. Each fix moves the refusal on to the next field.
        type(price, R.id.new_et_set_price_rental_money_desc, "0");
        click(price, R.id.new_tv_set_price_finish);
        assertTrue(dialogShows("请正确填写租金！"));
        type(price, R.id.new_et_set_price_rental_money_desc, "4000");
        click(price, R.id.new_tv_set_price_finish);
        assertTrue(dialogShows("请选择租住类型！"));
        click(price, R.id.new_rb_set_price_rental_type_hz);
        click(price, R.id.new_tv_set_price_finish);
        assertTrue(dialogShows("请设置起租日期！"));
        assertFalse(price.isFinishing());

        NewSetOwnerInfo owner = NewCreateSignContractTest.step(form, R.id.new_owner_info, NewSetOwnerInfo.class);
        type(owner, R.id.new_et_set_owner_name, "张业主");
        // This number has only ten digits, so it is refused for its form before it is compared
        // with the tenant's own number.
        type(owner, R.id.new_et_set_owner_tel, "1371234567");
        click(owner, R.id.new_tv_set_owner_info_finish);
        assertTrue(dialogShows("请输入正确的手机号！"));
        // Typing the logged-in tenant's own number as the owner's phone is refused as matching.
        type(owner, R.id.new_et_set_owner_tel, NewCreateSignContractTest.TENANT);
        click(owner, R.id.new_tv_set_owner_info_finish);
        assertTrue(dialogShows("您的手机号与房东手机号一致，请重新输入！"));
        type(owner, R.id.new_et_set_owner_tel, "13712345678");
        click(owner, R.id.new_tv_set_owner_info_finish);
        assertTrue(dialogShows("请添加房东银行卡！"));

        click(owner, R.id.new_re_set_owner_info_add_back);
        NewAddBank bank = follow(owner, NewAddBank.class);
        // The finish is tried only once the bank step holds its codes, and the type sheet is
        // opened only once its list has arrived.
        waitFor(() -> bank.bankCodes != null);
        click(bank, R.id.new_tv_add_back_finish);
        assertTrue(dialogShows("银行卡类型不能为空！"));
        click(bank, R.id.new_re_add_back_type);
        waitFor(() -> bank.bankList != null);
        NewCreateSignContractTest.pickInSheet(R.id.lv_back, "中国工商银行");
        click(bank, R.id.new_tv_add_back_finish);
        assertTrue(dialogShows("支行名称不能为空!"));
        type(bank, R.id.et_bankName, "望京支行");
        // With the type and branch set, a twelve-digit card number is still refused for its
        // format.
        type(bank, R.id.new_et_add_back_num, "622588011234");
        click(bank, R.id.new_tv_add_back_finish);
        assertTrue(dialogShows("银行卡号格式不正确！"));
        assertFalse(bank.isFinishing());
    }
}
