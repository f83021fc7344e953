package com.dordezo.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;

final class ToRegisterClickListener
  implements View.OnClickListener
{
  final PageHolder owner;

  ToRegisterClickListener(PageHolder parent)
  {
    this.owner = parent;
  }

  @Override
  public final void onClick(View view)
  {
    // Every extra below is copied from the launch intent of owner.owner.activity.
    Intent intent = new Intent(this.owner.owner.activity, UserRegisterStep1.class);
    intent.putExtra("appiontment", this.owner.owner.activity.getIntent().getStringExtra("appiontment"));
    // Only codes 10, 8, 2, 9, 7, 3 and 4 are passed on. A missing code reads as -1, so neither
    // code nor sellid is forwarded.
    if ((this.owner.owner.activity.getIntent().getIntExtra("code", -1) == 10) || (this.owner.owner.activity.getIntent().getIntExtra("code", -1) == 8) || (this.owner.owner.activity.getIntent().getIntExtra("code", -1) == 2) || (this.owner.owner.activity.getIntent().getIntExtra("code", -1) == 9) || (this.owner.owner.activity.getIntent().getIntExtra("code", -1) == 7) || (this.owner.owner.activity.getIntent().getIntExtra("code", -1) == 3) || (this.owner.owner.activity.getIntent().getIntExtra("code", -1) == 4))
    {
      // sellid is forwarded only when it is non-empty.
      if (!TextUtils.isEmpty(this.owner.owner.activity.getIntent().getStringExtra("sellid")))
        intent.putExtra("sellid", this.owner.owner.activity.getIntent().getStringExtra("sellid"));
      intent.putExtra("code", this.owner.owner.activity.getIntent().getIntExtra("code", -1));
    }
    this.owner.owner.activity.startActivity(intent);
    this.owner.owner.activity.finish();
    // This must come right after startActivity and finish for the left slide to apply.
    this.owner.owner.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }
}
