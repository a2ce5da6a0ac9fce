// Stand-in for Google Fit's internal application record of a data source (com.google.android.gms.fitness.data.zzb).
package com.google.android.gms.fitness.data;

/** The app a data source belongs to, by package name (the library names this class zzb). */
public final class zzb {
    private final String packageName;

    public zzb(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
