/*
 * Holds an immutable record of one app's details: names, version, icon, installation date and
 * package size. Its equals, hashCode and toString follow the data-class pattern, each covering all
 * seven fields in declaration order. Two instances are therefore equal only when every field
 * matches.
 */
package app.info;

import android.graphics.drawable.Drawable;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {

	public final String appName;
	public final String packageName;
	public final String versionName;
	public final long versionCode;
	public final Drawable icon;
	public final Date installationDate;
	public final long packageSize;

	/**
	 * appName, packageName, icon and installationDate are rejected when null by
	 * checkNotNullParameter, while versionName may be null; the two longs are stored as given.
	 */
	public AppInfo(String appName, String packageName, String versionName, long versionCode, Drawable icon, Date installationDate, long packageSize) {
		Intrinsics.checkNotNullParameter(appName, "name");
		Intrinsics.checkNotNullParameter(packageName, "packageName");
		Intrinsics.checkNotNullParameter(icon, "icon");
		Intrinsics.checkNotNullParameter(installationDate, "installationDate");
		this.appName = appName;
		this.packageName = packageName;
		this.versionName = versionName;
		this.versionCode = versionCode;
		this.icon = icon;
		this.installationDate = installationDate;
		this.packageSize = packageSize;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (!(obj instanceof AppInfo))
				return false;
			AppInfo appInfo = (AppInfo) obj;
			// areEqual treats two nulls as equal, so a null versionName on both sides matches; the
			// icon is compared through Drawable.equals, and the longs by value.
			if (!Intrinsics.areEqual(this.appName, appInfo.appName) || !Intrinsics.areEqual(this.packageName, appInfo.packageName) || !Intrinsics.areEqual(this.versionName, appInfo.versionName) || this.versionCode != appInfo.versionCode || !Intrinsics.areEqual(this.icon, appInfo.icon) || !Intrinsics.areEqual(this.installationDate, appInfo.installationDate) || this.packageSize != appInfo.packageSize)
				return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		String appName = this.appName;
		// Folds each field in as result * 31 + fieldHash, a null field adding 0, so equal
		// instances always produce the same hash.
		int result = (appName != null ? appName.hashCode() : 0) * 31;
		String packageName = this.packageName;
		result = (result + (packageName != null ? packageName.hashCode() : 0)) * 31;
		String versionName = this.versionName;
		result = ((result + (versionName != null ? versionName.hashCode() : 0)) * 31 + Long.hashCode(this.versionCode)) * 31;
		Drawable icon = this.icon;
		result = (result + (icon != null ? icon.hashCode() : 0)) * 31;
		Date installationDate = this.installationDate;
		return (result + (installationDate != null ? installationDate.hashCode() : 0)) * 31 + Long.hashCode(this.packageSize);
	}

	@Override
	public String toString() {
		// The printed form starts with "App(" rather than the class name; icon and
		// installationDate appear through their own toString.
		return "App(name=" + this.appName + ", packageName=" + this.packageName + ", versionName=" + this.versionName + ", versionCode=" + this.versionCode + ", icon=" + this.icon + ", installationDate=" + this.installationDate + ", packageSize=" + this.packageSize + ")";
	}
}
