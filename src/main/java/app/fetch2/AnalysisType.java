package app.fetch2;

/**
 * Analysis kinds; AppListCallback keeps the chosen one in its analysisType field.
 */
public enum AnalysisType
{
  BATTERY,
  CPU_COOLER,
  QUICK_SCAN,
  CHARGING
}
