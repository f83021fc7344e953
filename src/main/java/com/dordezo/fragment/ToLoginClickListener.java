/*
 * Click handler that moves to Login from the screen reached through owner.owner.owner. It copies
 * appiontment and, for some codes, code and sellid, then closes that screen.
 */
package com.dordezo.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.user.Login;

final class ToLoginClickListener
  implements View.OnClickListener
{
  final PageHolder owner;

  ToLoginClickListener(PageHolder parent)
  {
    this.owner = parent;
  }

  @Override
  public final void onClick(View view)
  {
    // Every extra below is copied from the launch intent of owner.owner.owner.
    Intent intent = new Intent(this.owner.owner.owner, Login.class);
    // appiontment is copied unconditionally, so if the launch intent lacks it, a null value is
    // put.
    intent.putExtra("appiontment", this.owner.owner.owner.getIntent().getStringExtra("appiontment"));
    // The forwarded codes are 10, 8, 2, 9, 7, 3 and 4; any other code, including the -1 default,
    // skips code and sellid.
    if ((this.owner.owner.owner.getIntent().getIntExtra("code", -1) == 10) || (this.owner.owner.owner.getIntent().getIntExtra("code", -1) == 8) || (this.owner.owner.owner.getIntent().getIntExtra("code", -1) == 2) || (this.owner.owner.owner.getIntent().getIntExtra("code", -1) == 9) || (this.owner.owner.owner.getIntent().getIntExtra("code", -1) == 7) || (this.owner.owner.owner.getIntent().getIntExtra("code", -1) == 3) || (this.owner.owner.owner.getIntent().getIntExtra("code", -1) == 4))
    {
      // An empty sellid is left out rather than copied.
      if (!TextUtils.isEmpty(this.owner.owner.owner.getIntent().getStringExtra("sellid")))
        intent.putExtra("sellid", this.owner.owner.owner.getIntent().getStringExtra("sellid"));
      intent.putExtra("code", this.owner.owner.owner.getIntent().getIntExtra("code", -1));
    }
    this.owner.owner.owner.startActivity(intent);
    this.owner.owner.owner.finish();
    // Uses the left-slide pair, unlike the right-slide pair used by the back handlers.
    this.owner.owner.owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }
}
