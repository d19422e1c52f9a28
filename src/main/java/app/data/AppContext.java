/*
 * Supplies hardware readings. The CPU temperature is read once from a thermal zone file through a
 * shell process and cached in a static field. Memory figures come from the ActivityManager,
 * reached through the static appContext.
 */
package app.data;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class AppContext implements HardwareRepository
{
  public static Context appContext;
  public static int cachedTemperature = -1;
  public static final AppContext INSTANCE = new AppContext();

  public int getCpuTemperature()
  {
    // -1 means not read yet. After one read, including a null line that caches 30, the value never
    // changes while the process lives.
    if (cachedTemperature != -1)
    {
      return cachedTemperature;
    }

    Process process = null;
    try
    {
      process = Runtime.getRuntime().exec("cat sys/class/thermal/thermal_zone0/temp");
      process.waitFor();
      final InputStream inputStream = process.getInputStream();
      final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
      final String line = reader.readLine();
      if (line == null)
      {
        cachedTemperature = 30;
      }
      else
      {
        // The value is reported in millidegrees Celsius.
        float milliDegrees = Float.parseFloat(line);
        // For example, "45900" gives 45.9, which the int cast truncates to 45.
        cachedTemperature = (int)(milliDegrees / 1000);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // A failed read returns 30 without caching it, so the next call tries again.
      return 30;
    }
    finally
    {
      // Ends the process and closes its streams, read or not.
      if (process != null)
      {
        process.destroy();
      }
    }

    return cachedTemperature;
  }

  public final ActivityManager.MemoryInfo getMemoryInfo()
  {
    final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    final Object service = (appContext != null)
      ? appContext.getSystemService(Context.ACTIVITY_SERVICE)
      : null;

    ActivityManager activityManager = (ActivityManager)service;
    // With no context or no service, the MemoryInfo comes back unfilled, with its default field
    // values.
    if (activityManager != null)
    {
      activityManager.getMemoryInfo(memoryInfo);
    }

    return memoryInfo;
  }
}
