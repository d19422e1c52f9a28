/*
 * Reads and writes app settings through one static SharedPreferences and keeps an in-memory map of
 * app lists. The preferences field is never assigned in this class, so it must be set before any
 * method runs, or each call throws NullPointerException. Values sit under fixed keys: string sets
 * for package ids, epoch milliseconds for dates, and a language code that getLanguage seeds from
 * the device locale on first launch.
 */
package app.data;

import android.content.SharedPreferences;

import app.domain.repository.AppRepository;
import app.info.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppConfig implements AppRepository
{
  public static SharedPreferences preferences;
  public static final AppConfig INSTANCE = new AppConfig();
  /**
   * Thread-safe map of app lists. It rejects null keys and values, so setCachedApps(null) throws
   * NullPointerException.
   */
  public static final ConcurrentHashMap<String, List<AppInfo>> cache;

  static
  {
    new ArrayList<>();
    cache = new ConcurrentHashMap<>();
  }

  public List<String> getLastExecutedApps()
  {
    // The non-null default is returned when the key is missing, so the null check only fails if
    // null was stored.
    final Set<String> lastExecutedApps = preferences.getStringSet("battery_report_last_executed_apps", Collections.<String>emptySet());
    Intrinsics.checkNotNull(lastExecutedApps);

    // Copies the set into a new mutable list, so caller edits never touch the stored set; the
    // order follows the set's iteration.
    return CollectionsKt.toMutableList(lastExecutedApps);
  }

  public List<String> getWhitelistedPackages()
  {
    // Package ids left out of the app lists; a missing key yields an empty list.
    final Set<String> whitelistedPackages = preferences.getStringSet("whitelisted_packages", Collections.<String>emptySet());
    return CollectionsKt.toMutableList(whitelistedPackages);
  }

  public LanguageOption getLanguage()
  {
    LanguageOption defaultLanguage = LanguageOption.English;
    // A counter of 0 means no earlier launch. It is bumped to 1 so the locale seeding below runs
    // only once per install.
    int firstLaunch = preferences.getInt("first_launch", 0);
    if (firstLaunch == 0)
    {
      final SharedPreferences.Editor editor = preferences.edit();
      editor.putInt("first_launch", firstLaunch + 1);
      editor.apply();
      editor.commit();

      // The device code is stored as is. A device in "fr" stores "fr", which matches no option, so
      // English is returned; "pt" gives Portuguese.
      String language = Locale.getDefault().getLanguage();
      setLanguage(language);
    }

    // The stored code, or "en" if no language was ever stored.
    String code = preferences.getString("selected_language", defaultLanguage.code);
    if (code == null)
    {
      code = defaultLanguage.code;
    }

    // Unknown codes fall back to the first language.
    LanguageOption selected = null;
    for (LanguageOption option : LanguageOption.values())
    {
      if (option.code.equals(code))
      {
        selected = option;
        break;
      }
    }

    return selected == null ? LanguageOption.values()[0] : selected;
  }

  private void setLanguage(String language)
  {
    // commit() writes synchronously, so the value is in place before getLanguage reads it back.
    preferences.edit()
      .putString("selected_language", language)
      .commit();
  }

  public void setLastExecutedApps(Set<String> set)
  {
    preferences.edit()
      .putStringSet("battery_report_last_executed_apps", set)
      .commit();
  }

  /**
   * Stored as milliseconds since the epoch; a null date throws NullPointerException.
   */
  public void setBatteryReportLastExecutedDate(Date date)
  {
    preferences.edit()
      .putLong("battery_report_last_executed_date", date.getTime())
      .commit();
  }

  public void setCpuCoolerLastExecutedDate(Date date)
  {
    preferences.edit()
      .putLong("cpu_cooler_last_executed_date", date.getTime())
      .commit();
  }

  public void setQuickScanLastExecutedDate(Date date)
  {
    preferences.edit()
      .putLong("quick_scan_last_executed_date", date.getTime())
      .commit();
  }

  public boolean isServiceEnabled()
  {
    // True until something stores false under this key.
    return preferences.getBoolean("is_service_enabled", true);
  }

  public void setCachedApps(List<AppInfo> items)
  {
    // One fixed key, so each call replaces the previous list.
    AppConfig.cache.put("KEY_APPS", items);
  }
}
