/*
 * Rates the text on UserForgetStep3 and shows the result in owner.judgeImage, while also toggling
 * owner.clearBtn and pwdInput's hint. onTextChanged and afterTextChanged run the same rating;
 * afterTextChanged runs last and is the only one that hides judgeImage below six characters.
 * clearBtn is shared with Step3PasswordTextWatcher, so whichever field changed last decides its
 * visibility.
 */
package com.dordezo.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.utils.PasswordUtils;

/**
 * 负责密码强度监听和 显示清空按钮
 */
final class PasswordStrengthWatcher
  implements TextWatcher
{
  final UserForgetStep3 owner;

  PasswordStrengthWatcher(UserForgetStep3 parent)
  {
    this.owner = parent;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    // Below six characters the meter is hidden. At six or more, the first matching group wins: the
    // isOnly checks give weak, the two-part checks give in, and only isDigitsLettersAndSymbols
    // gives strong. If none reports true, the previous image stays. For example, 5 characters
    // hides it, and a sixth keystroke runs the checks.
    if (editable.length() >= 6)
      if ((PasswordUtils.isOnlyDigits(editable.toString()) == true) || (PasswordUtils.isOnlyLetters(editable.toString()) == true) || (PasswordUtils.isOnlySymbols(editable.toString()) == true))
      {
        this.owner.judgeImage.setVisibility(View.VISIBLE);
        this.owner.judgeImage.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.weak));
      }
      else if ((PasswordUtils.isDigitsAndLetters(editable.toString()) == true) || (PasswordUtils.isDigitsAndSymbols(editable.toString()) == true) || (PasswordUtils.isLettersAndSymbols(editable.toString()) == true))
      {
        this.owner.judgeImage.setVisibility(View.VISIBLE);
        this.owner.judgeImage.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.in));
      }
      else
      {
          if (PasswordUtils.isDigitsLettersAndSymbols(editable.toString()))
          {
              this.owner.judgeImage.setVisibility(View.VISIBLE);
              this.owner.judgeImage.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.strong));
          }
      }
    else {
        this.owner.judgeImage.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
      // Empty text restores the format hint and hides clearBtn without touching judgeImage;
      // afterTextChanged then hides it, because length 0 is under 6.
      if (TextUtils.isEmpty(text))
        {
            this.owner.pwdInput.setHint("由6-16位字母、数字或符号组成");
            this.owner.clearBtn.setVisibility(View.INVISIBLE);
        } else {
            this.owner.clearBtn.setVisibility(View.VISIBLE);
            owner.clearBtn.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.search_clear_pressed));
            // Text shorter than six characters leaves judgeImage as it was here; afterTextChanged
            // handles that case.
            if (text.length() >= 6)
                if ((PasswordUtils.isOnlyDigits(text.toString()) == true) || (PasswordUtils.isOnlyLetters(text.toString()) == true) || (PasswordUtils.isOnlySymbols(text.toString()) == true))
                {
                    owner.judgeImage.setVisibility(View.VISIBLE);
                    owner.judgeImage.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.weak));
                }
                else if ((PasswordUtils.isDigitsAndLetters(text.toString()) == true) || (PasswordUtils.isDigitsAndSymbols(text.toString()) == true) || (PasswordUtils.isLettersAndSymbols(text.toString()) == true))
                {
                    owner.judgeImage.setVisibility(View.VISIBLE);
                    owner.judgeImage.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.in));
                }
                else
                {
                    // When no branch matches, judgeImage keeps whatever it showed before this
                    // change.
                    if (PasswordUtils.isDigitsLettersAndSymbols(text.toString()))
                    {
                        owner.judgeImage.setVisibility(View.VISIBLE);
                        owner.judgeImage.setImageDrawable(this.owner.getResources().getDrawable(R.drawable.strong));
                    }
                }
        }
    }
  }
