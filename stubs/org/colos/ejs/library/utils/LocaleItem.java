// Stand-in for the EJS library's LocaleItem.
package org.colos.ejs.library.utils;

import java.util.Locale;

public class LocaleItem {
  public Locale locale;

  public static LocaleItem getLocaleItem(String keyword) {
    LocaleItem item = new LocaleItem();
    item.locale = Locale.forLanguageTag(keyword);
    return item;
  }
}
