/*
 * TextWatcher on UserForgetStep3 that restores newPwdInput's hint and hides owner.clearBtn when
 * the text is empty, and shows clearBtn otherwise.
 */
package com.dordezo.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dordezo.main.R;

 final class Step3PasswordTextWatcher
   implements TextWatcher
 {
   final UserForgetStep3 owner;

   Step3PasswordTextWatcher(UserForgetStep3 parent)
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
     if (TextUtils.isEmpty(text))
     {
       this.owner.newPwdInput.setHint("请再次输入新密码");
       // clearBtn is also toggled by PasswordStrengthWatcher, so the last field edited sets its
       // state.
       this.owner.clearBtn.setVisibility(View.INVISIBLE);
     }
     else
     {
       this.owner.clearBtn.setVisibility(View.VISIBLE);
       // The drawable is set again on every non-empty change.
       this.owner.clearBtn.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.search_clear_pressed));
     }
   }
 }
