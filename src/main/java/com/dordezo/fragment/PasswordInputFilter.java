/*
 * InputFilter for UserForgetStep3 that drops certain characters as they are typed into a field.
 */
package com.dordezo.fragment;

import android.text.InputFilter;
import android.text.Spanned;

import com.dordezo.utils.PasswordUtils;

 final class PasswordInputFilter
   implements InputFilter
 {
   final UserForgetStep3 owner;

   PasswordInputFilter(UserForgetStep3 parent)
   {
     this.owner = parent;
   }

   @Override
   public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
   {
     // Each check compares the whole inserted text, so it matches only a single typed space, plus,
     // minus or colon; returning "" drops it.
     if (source.toString().equals(" "))
       return source.toString().replace(" ", "");
     if (source.toString().equals("+"))
       return source.toString().replace("+", "");
     if (source.toString().equals("-"))
       return source.toString().replace("-", "");
     if (source.toString().equals(":"))
       return source.toString().replace(":", "");
      // Otherwise, the inserted text is dropped whenever PasswordUtils.isForbiddenChar reports
      // true.
      if (PasswordUtils.isForbiddenChar(source.toString()))
       return "".toString().replace("", "");
       // Returning null keeps the inserted text unchanged.
       return null;
   }
 }
