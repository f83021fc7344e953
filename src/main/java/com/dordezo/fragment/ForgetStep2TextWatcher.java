/*
 * TextWatcher for UserForgetStep2 that shows owner.clearBtn while the text is non-empty and hides
 * it when the text is empty. Only onTextChanged does any work; the before and after hooks are
 * empty.
 */
package com.dordezo.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dordezo.main.R;

 final class ForgetStep2TextWatcher
   implements TextWatcher
 {
   final UserForgetStep2 owner;

   ForgetStep2TextWatcher(UserForgetStep2 parent)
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
     // Empty text puts the hint back and hides the clear button; INVISIBLE keeps
     // the button's space in the layout.
     if (TextUtils.isEmpty(text))
     {
       this.owner.codeInput.setHint("输入验证码");
       this.owner.clearBtn.setVisibility(View.INVISIBLE);
     }
     else
     {
       // The drawable is set again on each non-empty change, not only when the button first
       // appears.
       this.owner.clearBtn.setVisibility(View.VISIBLE);
       this.owner.clearBtn.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.search_clear_pressed));
     }
   }
 }
