// Stand-in for androidx.annotation.RecentlyNullable, which no served artifact holds.
package androidx.annotation;

public @interface RecentlyNullable {
}
