/*
 * Stores surrounding text and selection bounds in an EditorInfo's extras under androidx
 * EditorInfoCompat key names, creating the extras bundle when it is absent.
 */
package app.database;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoHelper {
   public static final String[] EMPTY_STRINGS = new String[0];

   public static void putSurroundingText(EditorInfo info, CharSequence text, int selectionHead, int selectionEnd) {
      if (info.extras == null) {
         info.extras = new Bundle();
      }

      SpannableStringBuilder builder;
      if (text != null) {
         // Copying into a SpannableStringBuilder keeps the stored text from following later
         // changes to the caller's text; null text stores null.
         builder = new SpannableStringBuilder(text);
      } else {
         builder = null;
      }

      info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder);
      info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
      info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
   }
}
