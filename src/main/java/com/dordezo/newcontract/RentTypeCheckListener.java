package com.dordezo.newcontract;

import android.widget.RadioGroup;

import com.dordezo.main.R;

final class RentTypeCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    RentTypeCheckListener(NewSetPrice newsetprice) {
        owner = newsetprice;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i) {
        owner.rentalMoneyEdit.setCursorVisible(false);
        // Maps the two radio ids to "1" and "0". Any other id leaves entireRent unchanged, which the
        // submit check treats as unset when empty.
        switch (i) {
        case R.id.new_rb_set_price_rental_type_zz:
            owner.app.contractInfo.entireRent = "1";
            break;

        case R.id.new_rb_set_price_rental_type_hz:
            owner.app.contractInfo.entireRent = "0";
            break;
        }
    }

    final NewSetPrice owner;
}
