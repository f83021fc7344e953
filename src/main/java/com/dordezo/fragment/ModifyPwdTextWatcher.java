/*
 * TextWatcher for ModifyPwd that shows oldClearBtn while the watched text is non-empty and
 * restores oldPwdInput's hint when the text is empty. The before and after hooks do nothing.
 */
package com.dordezo.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dordezo.main.R;

//添加内容监听，如果有内容改变则出现清除按钮
final class ModifyPwdTextWatcher
  implements TextWatcher
{
  final ModifyPwd owner;

  ModifyPwdTextWatcher(ModifyPwd parent)
  {
    this.owner = parent;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // Empty text puts the hint back and hides the clear button; INVISIBLE keeps the button's
    // space in the layout.
    if (TextUtils.isEmpty(text))
    {
      this.owner.oldPwdInput.setHint("当前密码");
      this.owner.oldClearBtn.setVisibility(View.INVISIBLE);
    }
    else
    {
      this.owner.oldClearBtn.setVisibility(View.VISIBLE);
      // The clear drawable is reset on every non-empty change, so each keystroke repeats this
      // call.
      this.owner.oldClearBtn.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.search_clear_pressed));
    }
  }
}
