/*
 * Reformats the card number field of NewAddBank into groups of four characters as the user types.
 * beforeTextChanged clears the buffer and counts the spaces in the old text. onTextChanged copies
 * the new text into the buffer and decides whether to reformat. afterTextChanged rewrites the
 * field and moves the cursor past any newly added spaces.
 */
package com.dordezo.newcontract;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;

// Groups the card number into blocks of four separated by spaces
final class CardNumberWatcher implements android.text.TextWatcher {

    @Override
    public final void afterTextChanged(Editable editable) {
        if (formatPending) {
            cursorPosition = owner.cardNumEdit.getSelectionEnd();
            for (int i = 0; i < digitBuffer.length();)
                if (digitBuffer.charAt(i) == ' ')
                    digitBuffer.deleteCharAt(i);
                else
                    i++;

            int j = 0;
            // A space is inserted at each index k where k+1 is a multiple of five, and the loop
            // sees the grown buffer; e.g. 123456789 becomes 1234 5678 9, with j = 2.
            for (int k = 0; k < digitBuffer.length(); k++)
                if ((k + 1) % 5 == 0) {
                    digitBuffer.insert(k, ' ');
                    j++;
                }

            // The cursor moves only when the space count grew; e.g. typing a fifth digit adds one
            // space and shifts the cursor by one, while deletions leave it where it was.
            if (j > spaceCount)
                cursorPosition = cursorPosition + (j - spaceCount);
            charBuffer = new char[digitBuffer.length()];
            digitBuffer.getChars(0, digitBuffer.length(), charBuffer, 0);
            String s = digitBuffer.toString();
            if (cursorPosition > s.length())
                cursorPosition = s.length();
            else if (cursorPosition < 0)
                cursorPosition = 0;
            // setText re-enters this watcher, but formatPending is still true there, so
            // onTextChanged resets it to false and the nested afterTextChanged does nothing.
            owner.cardNumEdit.setText(s);
            Selection.setSelection(owner.cardNumEdit.getText(),
                    cursorPosition);
            formatPending = false;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i,
            int j, int k) {
        previousLength = charsequence.length();
        if (digitBuffer.length() > 0)
            digitBuffer.delete(0, digitBuffer.length());
        spaceCount = 0;
        for (int l = 0; l < charsequence.length(); l++)
            if (charsequence.charAt(l) == ' ')
                spaceCount++;

    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j,
            int k) {
        if (TextUtils.isEmpty(charsequence))
            owner.cardNumEdit.setHint("\u8BF7\u8F93\u5165\u94F6\u884C\u5361\u53F7");
        currentLength = charsequence.length();
        digitBuffer.append(charsequence.toString());
        // Reformats only when the length changed and exceeds three; a same-length edit, such as
        // replacing one character with another, skips it.
        if (currentLength != previousLength && currentLength > 3
                && !formatPending)
            formatPending = true;
        else
            formatPending = false;
    }

    CardNumberWatcher(NewAddBank newaddbank) {
        owner = newaddbank;
        previousLength = 0;
        currentLength = 0;
        formatPending = false;
        cursorPosition = 0;
        digitBuffer = new StringBuffer();
        spaceCount = 0;
    }

    int previousLength;

    int currentLength;

    boolean formatPending;

    int cursorPosition;

    private StringBuffer digitBuffer;

    int spaceCount;

    final NewAddBank owner;

    private char charBuffer[];
}
