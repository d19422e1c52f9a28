package app.info;

import android.graphics.drawable.Drawable;

import e0.r.b.g;

import java.util.Date;

/**
 * Holds one app's name, package, version, icon, install date and size. Equality compares all seven
 * fields.
 */
public final class AppInfo {

	public final String appName;
	public final String packageName;
	public final String versionName;
	public final long versionCode;
	public final Drawable icon;
	public final Date installationDate;
	public final long packageSize;

	public AppInfo(String str, String str2, String str3, long j, Drawable drawable, Date date, long j2) {
		g.e(str, "name");
		g.e(str2, "packageName");
		g.e(drawable, "icon");
		g.e(date, "installationDate");
		this.appName = str;
		this.packageName = str2;
		this.versionName = str3;
		this.versionCode = j;
		this.icon = drawable;
		// The caller's Date object is kept, so mutating it later changes equals and hashCode.
		this.installationDate = date;
		this.packageSize = j2;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (!(obj instanceof AppInfo))
				return false;
			AppInfo appInfo = (AppInfo) obj;
			// icon and installationDate both count, so the same package loaded twice can compare
			// unequal when its icon objects differ.
			if (!g.a(this.appName, appInfo.appName) || !g.a(this.packageName, appInfo.packageName) || !g.a(this.versionName, appInfo.versionName) || this.versionCode != appInfo.versionCode || !g.a(this.icon, appInfo.icon) || !g.a(this.installationDate, appInfo.installationDate) || this.packageSize != appInfo.packageSize)
				return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		String str = this.appName;
		int result = (str != null ? str.hashCode() : 0) * 31;
		String str2 = this.packageName;
		result = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
		String str3 = this.versionName;
		// versionCode folds in right after versionName. Keep this order matching the field order
		// in equals.
		result = ((result + (str3 != null ? str3.hashCode() : 0)) * 31 + Long.hashCode(this.versionCode)) * 31;
		Drawable drawable = this.icon;
		result = (result + (drawable != null ? drawable.hashCode() : 0)) * 31;
		Date date = this.installationDate;
		return (result + (date != null ? date.hashCode() : 0)) * 31 + Long.hashCode(this.packageSize);
	}

	@Override
	public String toString() {
		return "App(name=" + this.appName + ", packageName=" + this.packageName + ", versionName=" + this.versionName + ", versionCode=" + this.versionCode + ", icon=" + this.icon + ", installationDate=" + this.installationDate + ", packageSize=" + this.packageSize + ")";
	}
}
